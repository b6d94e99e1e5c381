package com.hl.ssqsdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dangbei.dangbeipaysdknew.DangBeiPayActivity;
import com.hl.Face.FaceManager;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J21 through J24: in a level, an item bought with too little gold offers the 6 元 gold pack (2)
 * from the "not enough gold" tip, unpaid and then paid.
 */
@RunWith(RobolectricTestRunner.class)
public class PayShortOfGoldTest {
	private static final long T = 20000;

	@Test
	public void shortOfGoldInPlayOffersPack2UnpaidNothingPaid6000Gold() {
		// "4=50": too little gold for any item
		TOOL.SaveStr(Host.save("1=11112233", "2=11112233", "3=0", "4=50", "6=2"), RuntimeEnvironment.getApplication());
		Host host = Host.start();
		host.toLevel();

		host.press("DPAD_DOWN"); // the item panel
		assertEquals("build", Host.popup());
		host.press("DPAD_CENTER"); // heal: none held, 100 gold to buy
		assertEquals("tips", Host.popup());
		host.press("DPAD_CENTER"); // buy gold?
		assertEquals("window", Host.popup());
		assertEquals(2, MID.mc.twosWindow.id);
		host.press("DPAD_CENTER"); // unpaid
		assertTrue(host.waitFor(() -> DangBeiPort.getInstance().isCanPay && Data.isRuning, T));
		assertEquals("build", Host.popup());
		assertEquals(50, Data.getStone());
		assertEquals(0, Data.PayRMBNum);

		DangBeiPayActivity.setAnswer(1);
		host.keys("DPAD_CENTER", "DPAD_CENTER", "DPAD_CENTER");
		assertTrue(host.waitFor(() -> Data.PayRMBNum == 6, T));
		assertEquals(6050, Data.getStone());
		String[] saved = TOOL.readString(Data.context).split("\\|");
		assertEquals("6050", saved[4]);
		assertEquals("6", saved[11]);
		assertEquals(0, Data.itemNumData[0]);
		assertEquals(6, FaceManager.CanvasIndex);
	}
}
