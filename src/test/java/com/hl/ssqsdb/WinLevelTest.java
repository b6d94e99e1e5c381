package com.hl.ssqsdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hl.Face.FaceGame;
import com.hl.Face.FaceManager;
import com.hl.Tooltip.FaceTwosGuide;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.commdata.GameData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J23: level 1 won from a fresh start. Walking the whole level is long, so the player is placed
 * near the map's end as the game moves it (the view scrolled by GameData.setScreenX, the player's
 * screen x/y) and lands there on the ground, which is the game's own win check.
 */
@RunWith(RobolectricTestRunner.class)
public class WinLevelTest {
	@Test
	public void winOpensTheNextLevelGivesAFreeChestAndIsSaved() {
		Host host = enterLevel();
		FaceGame game = MID.mc.Face.Game;
		placeNearMapEnd(host);
		assertTrue(host.waitFor(() -> game.gameState == FaceGame.gameWin, 15000));

		assertEquals(2, Data.MaxLv);
		assertEquals(1, Data.starLv[0]); // the end reached; no NPC killed, no star picked up
		assertEquals(2000 + 100 + GameData.curGameGetGold, Data.getStone());
		String[] saved = TOOL.readString(Data.context).split("\\|");
		assertEquals("1", saved[30]); // starLv[0]
		assertTrue(Data.scoreLv[0] > 100);
		assertEquals(String.valueOf(Data.scoreLv[0]), saved[58]);

		// OK works once the panel has landed; the first chest is free (20..50 gold with 1 star).
		int stone = Data.getStone();
		for (int i = 0; i < 20 && !Host.popup().equals("effect"); i++) {
			host.press("DPAD_CENTER");
		}
		assertEquals("effect", Host.popup());
		assertTrue(Data.getStone() >= stone + 20 && Data.getStone() <= stone + 50);

		assertTrue(host.waitFor(() -> Host.popup().equals("-"), 10000));
		host.press("BACK"); // leaves the win screen for the hub
		assertTrue(host.waitFor(() -> FaceManager.CanvasIndex == 13, 20000));
		assertEquals("2", TOOL.readString(Data.context).split("\\|")[6]); // MaxLv
	}

	/** Main menu → hub → Fight → OK on the highest open level → Start, past the guide and goals. */
	private static Host enterLevel() {
		Host host = Host.start();
		host.waitFor(() -> Host.popup().equals("box"), 5000);
		host.press("BACK");
		host.press("DPAD_CENTER");
		assertTrue(host.waitFor(() -> FaceManager.CanvasIndex == 13 && Host.popup().equals("tips"), 20000));
		host.press("BACK");
		host.press("DPAD_CENTER");
		assertTrue(host.waitFor(() -> FaceManager.CanvasIndex == 5, 20000));
		host.press("DPAD_CENTER");
		assertTrue(host.waitFor(() -> Host.popup().equals("lvinfo"), 5000));
		host.press("DPAD_CENTER");
		assertTrue(host.waitFor(() -> FaceManager.CanvasIndex == 6
				&& (GameData.curLv != 1 || FaceTwosGuide.getDis().show), 30000));
		if (GameData.curLv == 1) {
			host.press("BACK");
		}
		assertTrue(host.waitFor(() -> Host.popup().equals("tips"), 10000));
		assertTrue(host.waitFor(() -> Host.popup().equals("-"), 15000));
		return host;
	}

	/** Holds the game loop (as the pay screen does) while the view and the player are moved. */
	private static void placeNearMapEnd(Host host) {
		FaceGame game = MID.mc.Face.Game;
		Data.isRuning = false;
		host.settle(500);
		GameData.setScreenX(-(game.mapTitle.getMapWidth() - 1280) - GameData.getScreenX());
		GameData.setScreenY(-GameData.getScreenY());
		game.player.x = 1180;
		game.player.y = 300;
		Data.isRuning = true;
	}
}
