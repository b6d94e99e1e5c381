package com.hl.ssqsdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dangbei.dangbeipaysdknew.DangBeiPayActivity;
import com.hl.Face.FaceManager;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;

import java.util.Arrays;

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
		String[] f = new String[132];
		Arrays.fill(f, "0");
		f[1] = f[2] = "11112233";
		f[4] = "50"; // too little for any item
		f[6] = "2";
		f[8] = f[9] = "1";
		f[15] = "-1";
		TOOL.SaveStr(String.join("|", f) + "|", RuntimeEnvironment.getApplication());
		Host host = Host.start();
		toLevel(host);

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

	/** From the start: close the sign-in, Start, close the offer, Fight, the highest open level, Start. */
	private static void toLevel(Host host) {
		host.press("BACK");
		host.press("DPAD_CENTER");
		assertTrue(host.waitFor(() -> FaceManager.CanvasIndex == 13, T));
		assertTrue(host.waitFor(() -> Host.popup().equals("tips"), T));
		host.press("BACK");
		host.press("DPAD_CENTER");
		assertTrue(host.waitFor(() -> FaceManager.CanvasIndex == 5, T));
		host.settle(500);
		host.keys("DPAD_CENTER", "DPAD_CENTER");
		assertTrue(host.waitFor(() -> FaceManager.CanvasIndex == 6, T));
		assertTrue(host.waitFor(() -> Host.popup().equals("tips"), T)); // the level goals, 5 s
		assertTrue(host.waitFor(() -> Host.popup().equals("-"), T));
	}
}
