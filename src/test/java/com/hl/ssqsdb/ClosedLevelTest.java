package com.hl.ssqsdb;

import static org.junit.Assert.assertEquals;

import com.hl.Face.FaceManager;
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
		// Levels 1..2 open, no stars, one of each item.
		TOOL.SaveStr(Host.save("6=2", "27=1", "28=1", "29=1"), RuntimeEnvironment.getApplication());
		Host host = Host.start();
		host.toLevelChoice();

		// The cursor starts on level 2, the furthest open one; level 3 is closed.
		host.press("DPAD_RIGHT");
		host.press("DPAD_CENTER");
		assertEquals("warn", Host.popup());
		assertEquals(1, GameData.curLv);
		host.settle(1500);
		assertEquals(FaceManager.Face_ChooseLv, FaceManager.CanvasIndex);
		assertEquals(1, GameData.curLv);
	}
}
