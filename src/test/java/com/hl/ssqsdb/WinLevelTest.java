package com.hl.ssqsdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.hl.Face.FaceGame;
import com.hl.Face.FaceManager;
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
		Host host = Host.enterLevel();
		FaceGame game = MID.mc.Face.Game;
		// A run on the on-screen right button stops when the finger slides off it and lifts
		// elsewhere.
		touch(MotionEvent.ACTION_DOWN, 230, 650);
		host.settle(300);
		assertTrue(game.player.isRight);
		touch(MotionEvent.ACTION_UP, 640, 300);
		assertFalse(game.player.isRight);
		placeNearMapEnd(host);
		assertTrue(host.waitFor(() -> game.gameState == FaceGame.gameWin, 15000));

		assertEquals(2, Data.MaxLv);
		assertEquals(1, Data.starLv[0]); // the end reached; no NPC killed, no star picked up
		assertEquals(2000 + 100 + GameData.curGameGetGold, Data.getStone());
		String[] saved = TOOL.readString(Data.context).split("\\|");
		assertEquals("2", saved[6]); // MaxLv, saved with the win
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

	private static void touch(int action, int x, int y) {
		long t = SystemClock.uptimeMillis();
		MID.mc.onTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
	}

	/** Holds the game loop (as the pay screen does) while the view and the player are moved. */
	private static void placeNearMapEnd(Host host) {
		Data.isRuning = false;
		host.settle(500);
		Host.toMapEnd();
		Data.isRuning = true;
	}
}
