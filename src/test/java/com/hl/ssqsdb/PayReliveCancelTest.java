package com.hl.ssqsdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dangbei.dangbeipaysdknew.DangBeiPayActivity;
import com.hl.Face.FaceGame;
import com.hl.Face.FaceManager;
import com.hl.GameMain.GamePlayer;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J25: a relive declined in the offer (BACK) or in the pay window (BACK) shows the lose screen and
 * leaves the game there: HP stays 0, the timer stands, nothing is charged though the stand-in
 * would answer paid. HP is brought to 0 by GamePlayer.setCurHp, the call a hit makes.
 */
@RunWith(RobolectricTestRunner.class)
public class PayReliveCancelTest {
	private static final long T = 20000;

	@Test
	public void reliveDeclinedInTheOfferOrTheWindowShowsTheLoseScreen() {
		saveMaxLv(2);
		Host host = Host.start();
		DangBeiPayActivity.setAnswer(1);
		toLevel(host);
		die(host);
		host.press("BACK"); // the offer
		assertLost(host);

		host.press("BACK"); // the lose screen: back to the hub, where the offer may pop up
		assertTrue(host.waitFor(() -> FaceManager.CanvasIndex == 13, T));
		if (host.waitFor(() -> Host.popup().equals("tips"), 2000)) {
			host.press("BACK");
		}
		fight(host);
		die(host);
		host.press("DPAD_CENTER");
		assertEquals("window", Host.popup());
		host.press("BACK"); // the window
		assertLost(host);
	}

	private static void assertLost(Host host) {
		FaceGame game = Data.instance.Face.Game;
		assertEquals("-", Host.popup());
		assertEquals(FaceGame.gameLose, game.gameState);
		int t = game.mainUI.gameLvTime;
		assertFalse(host.waitFor(() -> game.gameState != FaceGame.gameLose || !Host.popup().equals("-")
				|| game.mainUI.gameLvTime != t || game.player.getCurHp() != 0 || Data.PayRMBNum != 0, 1500));
		assertTrue(DangBeiPort.getInstance().isCanPay && Data.isRuning);
	}

	private static void saveMaxLv(int maxLv) {
		String[] f = new String[132];
		Arrays.fill(f, "0");
		f[1] = f[2] = "11112233";
		f[4] = "2000";
		f[6] = String.valueOf(maxLv);
		f[8] = f[9] = "1";
		f[15] = "-1";
		f[27] = f[28] = f[29] = "1";
		TOOL.SaveStr(String.join("|", f) + "|", RuntimeEnvironment.getApplication());
	}

	/** From the start: close the sign-in, Start, close the offer, then fight. */
	private static void toLevel(Host host) {
		host.press("BACK");
		host.press("DPAD_CENTER");
		assertTrue(host.waitFor(() -> FaceManager.CanvasIndex == 13, T));
		assertTrue(host.waitFor(() -> Host.popup().equals("tips"), T));
		host.press("BACK");
		fight(host);
	}

	/** From the hub: Fight, the highest open level, Start. */
	private static void fight(Host host) {
		host.press("DPAD_CENTER");
		assertTrue(host.waitFor(() -> FaceManager.CanvasIndex == 5, T));
		host.settle(500);
		host.keys("DPAD_CENTER", "DPAD_CENTER");
		assertTrue(host.waitFor(() -> FaceManager.CanvasIndex == 6, T));
		assertTrue(host.waitFor(() -> Host.popup().equals("tips"), T)); // the level goals, 5 s
		assertTrue(host.waitFor(() -> Host.popup().equals("-"), T));
	}

	/** HP to 0 as hits would bring it: the relive offer shows. */
	private static void die(Host host) {
		GamePlayer player = Data.instance.Face.Game.player;
		player.setCurHp(-player.getCurHp(), 0);
		assertTrue(host.waitFor(() -> Host.popup().equals("tips"), T));
		assertEquals("是否复活继续进行游戏？", MID.mc.twosTips.infoText);
	}
}
