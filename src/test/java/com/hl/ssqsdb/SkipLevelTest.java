package com.hl.ssqsdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dangbei.dangbeipaysdknew.DangBeiPayActivity;
import com.hl.Face.FaceManager;
import com.hl.Util.MathUtils;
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
		TOOL.SaveStr(save(3), RuntimeEnvironment.getApplication());
		Host host = Host.start();
		toLevelChoice(host);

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

	/** Main menu → Start → hub (its first-entry tips closed) → Fight → level choice. */
	private static void toLevelChoice(Host host) {
		host.press("DPAD_CENTER");
		assertTrue(host.waitFor(() -> FaceManager.CanvasIndex == FaceManager.Face_DIALOG, 20000));
		assertTrue(host.waitFor(() -> Host.popup().equals("tips"), 10000));
		host.press("BACK");
		host.press("DPAD_CENTER");
		assertTrue(host.waitFor(() -> FaceManager.CanvasIndex == FaceManager.Face_ChooseLv, 20000));
		host.settle(500);
	}

	/** A save signed in today (no sign-in popup) with levels 1..maxLv open and no stars. */
	private static String save(int maxLv) {
		String d = MathUtils.getCurrentDate();
		StringBuilder s = new StringBuilder("0|" + d + "|" + d + "|2|2000|0|" + maxLv + "|0|1|1|0|0|0|0|0|-1|0|0|0|");
		for (int i = 19; i < 132; i++) {
			s.append(i >= 27 && i < 30 ? "1|" : "0|");
		}
		return s.toString();
	}
}
