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
 * J23 through J24: on the win screen the first chest is free and the rest go through "open all
 * chests" (12, ets 0), unpaid and then paid. The win is brought about by FaceGame.setGameState(2),
 * the call the player makes on reaching the flag.
 */
@RunWith(RobolectricTestRunner.class)
public class PayChestsWinTest {
	private static final long T = 20000;

	@Test
	public void winChestsUnpaidGrantNothingPaidOpenAllFor10000Gold() {
		TOOL.SaveStr(Host.save("1=11112233", "2=11112233", "3=0", "6=2", "27=1", "28=1", "29=1"),
				RuntimeEnvironment.getApplication());
		Host host = Host.start();
		host.toLevel();
		FaceGame game = Data.instance.Face.Game;
		game.setGameState(FaceGame.gameWin);
		int before = Data.getStone();
		host.pressUntil("DPAD_CENTER", () -> Host.popup().equals("effect")); // the free chest
		assertEquals(0, Data.PayRMBNum);
		assertTrue(Data.getStone() > before);
		assertTrue(host.waitFor(() -> Host.popup().equals("-"), T));

		int gold = Data.getStone();
		host.press("DPAD_CENTER"); // the next chest asks to pay
		assertEquals("window", Host.popup());
		assertEquals(12, MID.mc.twosWindow.id);
		assertEquals(0, MID.mc.twosWindow.ets);
		host.payAllChests(gold, FaceGame.gameWin);
	}
}
