package com.hl.ssqsdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hl.Face.FaceGame;
import com.hl.Face.FaceManager;
import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.commdata.GameData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J17: from the hub's Fight button, choose an open level, see its info popup and start it. */
@RunWith(RobolectricTestRunner.class)
public class ChooseLevelTest {
	@Test
	public void openLevelOpensItsInfoAndStartsIt() {
		TOOL.SaveStr(save(3), RuntimeEnvironment.getApplication());
		Host host = Host.start();
		toLevelChoice(host);

		// The cursor starts on the furthest open level (3); one step left is level 2.
		host.press("DPAD_LEFT");
		host.press("DPAD_CENTER");
		assertEquals(2, GameData.curLv);
		assertEquals("lvinfo", Host.popup());

		host.press("DPAD_CENTER");
		assertTrue(host.waitFor(() -> FaceManager.CanvasIndex == FaceManager.Face_Game, 20000));
		assertEquals("-", Host.popup());
		assertEquals(2, GameData.curLv);
		// The level's map is loaded and the game runs.
		assertTrue(Data.instance.Face.Game.mapTitle.mapWidth > 1280);
		assertEquals(FaceGame.gameIng, Data.instance.Face.Game.getGameState());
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
