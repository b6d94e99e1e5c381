package com.hl.ssqsdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dangbei.dangbeipaysdknew.DangBeiPayActivity;
import com.hl.Face.FaceGame;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;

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
		TOOL.SaveStr(Host.save("1=11112233", "2=11112233", "3=0", "6=2", "27=1", "28=1", "29=1"),
				RuntimeEnvironment.getApplication());
		Host host = Host.start();
		DangBeiPayActivity.setAnswer(1);
		host.toLevel();
		host.die();
		host.press("BACK"); // the offer
		assertLost(host);

		host.press("BACK"); // the lose screen: back to the hub, where the offer may pop up
		host.backAtHub();
		host.fight();
		host.die();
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
}
