package com.hl.ssqsdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hl.Face.FaceManager;
import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;
import com.hl.commdata.GameData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J17: OK on a level past Data.MaxLv is refused with a warning. */
@RunWith(RobolectricTestRunner.class)
public class ClosedLevelTest {
	@Test
	public void closedLevelShowsWarningAndStartsNothing() {
		TOOL.SaveStr(save(2), RuntimeEnvironment.getApplication());
		Host host = Host.start();
		toLevelChoice(host);

		// The cursor starts on level 2, the furthest open one; level 3 is closed.
		host.press("DPAD_RIGHT");
		host.press("DPAD_CENTER");
		assertEquals("warn", Host.popup());
		assertEquals(1, GameData.curLv);
		host.settle(1500);
		assertEquals(FaceManager.Face_ChooseLv, FaceManager.CanvasIndex);
		assertEquals(1, GameData.curLv);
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
