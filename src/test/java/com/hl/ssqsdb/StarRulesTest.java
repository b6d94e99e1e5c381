package com.hl.ssqsdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hl.Face.FaceGame;
import com.hl.Face.FaceManager;
import com.hl.commdata.Data;
import com.hl.commdata.GameData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * FaceWin's three stars: 1 for reaching the end, +1 when every NPC is killed, +1 when every star
 * created in the level is picked up (GameData.curGameGetStar against rewardM.starNum; the gold
 * picked up does not count). A win adds gold picked up + stars*100, so the gold shows the stars.
 * Level 2 is entered as its info popup's Start does; the player stands at the map's end, and each
 * case sets the counters the game keeps, then lets the game's own win check run again.
 */
@RunWith(RobolectricTestRunner.class)
public class StarRulesTest {
	@Test
	public void starsCountTheEndEveryNpcAndEveryStar() {
		Host host = Host.start();
		host.waitFor(() -> Host.popup().equals("box"), 5000);
		host.press("BACK");
		GameData.curLv = 2;
		MID.mc.Face.Game.ComeFace(MID.mc, 0);
		assertTrue(host.waitFor(() -> FaceManager.CanvasIndex == 6 && Host.popup().equals("tips"), 30000));
		assertTrue(host.waitFor(() -> Host.popup().equals("-"), 15000));
		FaceGame game = MID.mc.Face.Game;
		int npcs = game.npcM.npcNum;
		int stars = game.rewardM.starNum;
		assertTrue(npcs > 1 && stars > 1);

		// One short of each, with gold enough to match the stars: the end only.
		assertEquals(1, winWith(host, npcs - 1, stars - 1, stars));
		assertEquals(1, Data.starLv[1]);
		assertEquals(2, winWith(host, npcs, 0, 0));
		assertEquals(2, winWith(host, 0, stars, 0));
		assertEquals(2, Data.starLv[1]);
		assertEquals(3, winWith(host, npcs, stars, 0));
		assertEquals(3, Data.starLv[1]);
		assertEquals(1, winWith(host, 0, 0, 0));
		assertEquals(3, Data.starLv[1]); // the best stays
	}

	/** Returns the stars of a win with these counters, read from the gold it adds. */
	private static int winWith(Host host, int killed, int starsPicked, int gold) {
		FaceGame game = MID.mc.Face.Game;
		Data.isRuning = false; // holds the game loop, as the pay screen does
		host.settle(500);
		GameData.curGameKillNpc = killed;
		GameData.curGameGetStar = starsPicked;
		GameData.curGameGetGold = gold;
		int stone = Data.getStone();
		if (game.gameState == FaceGame.gameIng) {
			Host.toMapEnd();
		}
		game.setGameState(FaceGame.gameIng);
		Data.isRuning = true;
		assertTrue(host.waitFor(() -> game.gameState == FaceGame.gameWin, 15000));
		host.settle(200); // the win screen adds the gold just after the state changes
		return (Data.getStone() - stone - gold) / 100;
	}
}
