package com.hl.ssqsdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hl.Face.FaceGame;
import com.hl.Face.FaceManager;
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
		// Levels 1..3 open, no stars, one of each item.
		TOOL.SaveStr(Host.save("6=3", "27=1", "28=1", "29=1"), RuntimeEnvironment.getApplication());
		Host host = Host.start();
		host.toLevelChoice();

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
}
