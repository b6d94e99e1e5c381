package com.hl.ssqsdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hl.Face.FaceGame;
import com.hl.Face.FaceManager;
import com.hl.Tooltip.FaceTwosGuide;
import com.hl.commdata.GameData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J22: BACK in play pauses; Menu, once confirmed, quits to the hub. */
@RunWith(RobolectricTestRunner.class)
public class PauseQuitTest {
	@Test
	public void backPausesAndMenuQuitsToTheHub() {
		Host host = enterLevel();
		FaceGame game = MID.mc.Face.Game;

		host.press("BACK");
		assertEquals(FaceGame.gamePause, game.gameState);
		host.press("DPAD_LEFT"); // from Resume, wrapping to Menu
		host.press("DPAD_CENTER");
		assertEquals("tips", Host.popup());
		assertEquals(6, FaceManager.CanvasIndex);
		host.press("DPAD_CENTER"); // OK is preselected
		assertTrue(host.waitFor(() -> FaceManager.CanvasIndex == 13, 20000));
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
}
