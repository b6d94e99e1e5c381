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
		TOOL.SaveStr(Host.save("1=11112233", "2=11112233", "3=0", "6=2", "27=1", "28=1", "29=1"),
				RuntimeEnvironment.getApplication());
		Host host = Host.start();
		host.toLevel();
		FaceGame game = Data.instance.Face.Game;
		GamePlayer player = game.player;
		int full = Global.FPS * 60 * 5;

		DangBeiPayActivity.setAnswer(1);
		host.die();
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

		host.die();
		host.keys("DPAD_CENTER", "DPAD_LEFT", "DPAD_CENTER"); // relive? OK, then the window's Cancel
		assertEquals("-", Host.popup());
		assertEquals(FaceGame.gameLose, game.gameState);
		assertEquals(0, player.getCurHp());
		assertEquals(3, Data.PayRMBNum);
		assertFalse(host.waitFor(() -> Data.PayRMBNum != 3, 1000));
	}
}
