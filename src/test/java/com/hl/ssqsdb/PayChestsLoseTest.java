package com.hl.ssqsdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dangbei.dangbeipaysdknew.DangBeiPayActivity;
import com.hl.Face.FaceGame;
import com.hl.Face.FaceManager;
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
}
