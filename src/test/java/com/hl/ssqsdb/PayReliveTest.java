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
import com.hl.commdata.Global;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J25 through J24: the relive (8) paid restores HP and the game goes on; the next loss, with the
 * window's Cancel, shows the lose screen at no charge. HP is brought to 0 by GamePlayer.setCurHp,
 * the call a hit makes.
 */
@RunWith(RobolectricTestRunner.class)
public class PayReliveTest {
	private static final long T = 20000;

	@Test
	public void paidReliveRestoresHpAndPlayGoesOnCancelledOneShowsTheLoseScreen() {
		saveMaxLv(2);
		Host host = Host.start();
		toLevel(host);
		FaceGame game = Data.instance.Face.Game;
		GamePlayer player = game.player;
		int full = Global.FPS * 60 * 5;

		DangBeiPayActivity.setAnswer(1);
		die(host);
		host.press("DPAD_CENTER"); // relive?
		assertEquals("window", Host.popup());
		assertEquals(8, MID.mc.twosWindow.id);
		host.press("DPAD_CENTER"); // pay 3 元
		assertTrue(host.waitFor(() -> Data.PayRMBNum == 3, T));
		assertEquals(player.getTotalHp(), player.getCurHp());
		assertEquals(FaceGame.gameIng, game.gameState);
		assertTrue(game.mainUI.gameLvTime > full - Global.FPS);
		assertEquals("3", TOOL.readString(Data.context).split("\\|")[11]);
		assertTrue(DangBeiPort.getInstance().isCanPay && Data.isRuning);
		// the level goals show again, then the timer runs on
		assertTrue(host.waitFor(() -> Host.popup().equals("-"), T));
		int t = game.mainUI.gameLvTime;
		assertTrue(host.waitFor(() -> game.mainUI.gameLvTime < t, T));
		assertEquals(6, FaceManager.CanvasIndex);

		die(host);
		host.keys("DPAD_CENTER", "DPAD_LEFT", "DPAD_CENTER"); // relive? OK, then the window's Cancel
		assertEquals("-", Host.popup());
		assertEquals(FaceGame.gameLose, game.gameState);
		assertEquals(0, player.getCurHp());
		assertEquals(3, Data.PayRMBNum);
		assertFalse(host.waitFor(() -> Data.PayRMBNum != 3, 1000));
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

	/** From the start: close the sign-in, Start, close the offer, Fight, the highest open level, Start. */
	private static void toLevel(Host host) {
		host.press("BACK");
		host.press("DPAD_CENTER");
		assertTrue(host.waitFor(() -> FaceManager.CanvasIndex == 13, T));
		assertTrue(host.waitFor(() -> Host.popup().equals("tips"), T));
		host.press("BACK");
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
