package com.hl.ssqsdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hl.Face.FaceGame;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;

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
		TOOL.SaveStr(Host.save("1=11112233", "2=11112233", "3=0", "6=2", "27=1", "28=1", "29=1"),
				RuntimeEnvironment.getApplication());
		Host host = Host.start();
		host.toLevel();
		FaceGame game = Data.instance.Face.Game;
		host.die();
		host.press("BACK"); // no relive
		assertEquals(FaceGame.gameLose, game.gameState);

		int gold = Data.getStone();
		host.pressUntil("DPAD_CENTER", () -> Host.popup().equals("window")); // a chest
		assertEquals(12, MID.mc.twosWindow.id);
		assertEquals(1, MID.mc.twosWindow.ets);
		host.payAllChests(gold, FaceGame.gameLose);
	}
}
