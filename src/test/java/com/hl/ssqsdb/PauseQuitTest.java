package com.hl.ssqsdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hl.Face.FaceGame;
import com.hl.Face.FaceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J22: BACK in play pauses; Menu, once confirmed, quits to the hub. */
@RunWith(RobolectricTestRunner.class)
public class PauseQuitTest {
	@Test
	public void backPausesAndMenuQuitsToTheHub() {
		Host host = Host.enterLevel();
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
}
