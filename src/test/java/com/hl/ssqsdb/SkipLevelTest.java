package com.hl.ssqsdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dangbei.dangbeipaysdknew.DangBeiPayActivity;
import com.hl.Face.FaceManager;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.commdata.GameData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J17: Skip in the level-info popup asks to pay (id 9); unpaid nothing changes, paid the next level opens. */
@RunWith(RobolectricTestRunner.class)
public class SkipLevelTest {
	@After
	public void unpaid() {
		DangBeiPayActivity.setAnswer(0);
	}

	@Test
	public void skipOpensNextLevelOnlyWhenPaid() {
		// Levels 1..3 open, no stars, one of each item.
		TOOL.SaveStr(Host.save("6=3", "27=1", "28=1", "29=1"), RuntimeEnvironment.getApplication());
		Host host = Host.start();
		host.toLevelChoice();

		// Level 3, the furthest open one, then Skip, then OK on the pay window: unpaid.
		host.keys("DPAD_CENTER", "DPAD_RIGHT", "DPAD_CENTER");
		assertEquals("window", Host.popup());
		host.press("DPAD_CENTER");
		host.settle(1000);
		assertEquals(GameData.PAY_ID_JUMPLV, DangBeiPort.getInstance().payId);
		assertEquals(3, Data.MaxLv);
		assertEquals("3", savedMaxLv());
		assertEquals("lvinfo", Host.popup());

		// The same again, paid.
		DangBeiPayActivity.setAnswer(1);
		host.press("DPAD_CENTER");
		assertEquals("window", Host.popup());
		host.press("DPAD_CENTER");
		assertTrue(host.waitFor(() -> Data.MaxLv == 4, 10000));
		assertEquals("4", savedMaxLv());
		assertEquals("-", Host.popup());
		assertEquals(FaceManager.Face_ChooseLv, FaceManager.CanvasIndex);
	}

	private static String savedMaxLv() {
		return TOOL.readString(Data.context).split("\\|")[6];
	}
}
