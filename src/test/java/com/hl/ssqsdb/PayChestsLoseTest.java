package com.hl.ssqsdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dangbei.dangbeipaysdknew.DangBeiPayActivity;
import com.hl.Face.FaceGame;
import com.hl.Face.FaceManager;
import com.hl.GameMain.GamePlayer;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J26 through J24: on the lose screen every chest goes through "open all chests" (12, ets 1),
 * unpaid and then paid. HP is brought to 0 by GamePlayer.setCurHp, the call a hit makes, and the
 * relive is declined.
 */
@RunWith(RobolectricTestRunner.class)
public class PayChestsLoseTest {
	private static final long T = 20000;

	@Test
	public void loseChestsUnpaidGrantNothingPaidOpenAllFor10000Gold() {
		saveMaxLv(2);
		Host host = Host.start();
		toLevel(host);
		FaceGame game = Data.instance.Face.Game;
		die(host);
		host.press("BACK"); // no relive
		assertEquals(FaceGame.gameLose, game.gameState);

		int gold = Data.getStone();
		pressUntil(host, "DPAD_CENTER", () -> Host.popup().equals("window")); // a chest
		assertEquals(12, MID.mc.twosWindow.id);
		assertEquals(1, MID.mc.twosWindow.ets);
		host.press("DPAD_CENTER"); // unpaid
		assertTrue(host.waitFor(() -> DangBeiPort.getInstance().isCanPay && Data.isRuning, T));
		assertEquals("-", Host.popup());
		assertEquals(gold, Data.getStone());
		assertEquals(0, Data.PayRMBNum);
		assertEquals(FaceGame.gameLose, game.gameState);

		DangBeiPayActivity.setAnswer(1);
		host.keys("DPAD_CENTER", "DPAD_CENTER");
		assertTrue(host.waitFor(() -> Data.PayRMBNum == 8, T));
		assertEquals(gold + 10000, Data.getStone());
		String[] saved = TOOL.readString(Data.context).split("\\|");
		assertEquals(String.valueOf(gold + 10000), saved[4]);
		assertEquals("8", saved[11]);
		assertTrue(host.waitFor(() -> Host.popup().equals("-"), T));
		host.press("DPAD_CENTER"); // the cursor is on Continue now
		assertTrue(host.waitFor(() -> FaceManager.CanvasIndex == 13, T));
		assertEquals(gold + 10000, Data.getStone());
	}

	/** The panel slides in and takes keys only once it has landed: the key is pressed until it acts. */
	private static void pressUntil(Host host, String key, BooleanSupplier acted) {
		long end = System.currentTimeMillis() + T;
		while (!acted.getAsBoolean()) {
			assertTrue(System.currentTimeMillis() < end);
			host.press(key);
		}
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
