package com.hl.ssqsdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.hl.Face.FaceGame;
import com.hl.Face.FaceManager;
import com.hl.Tooltip.FaceTwosWindow;
import com.hl.Util.TOOL;
import com.hl.commdata.GameData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J25/J26: on level 2 (level 1 cannot be lost) the player runs right into the NPCs until HP is 0;
 * the relive offer asks to pay (id 8), and unpaid the lose screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LoseLevelTest {
	@Test
	public void hpZeroOffersReliveAndUnpaidShowsTheLoseScreen() {
		// An old save (the sign-in opens) with levels 1..2 open and one of each item.
		TOOL.SaveStr(Host.save("1=11112233", "2=11112233", "3=0", "6=2", "27=1", "28=1", "29=1"),
				RuntimeEnvironment.getApplication());
		Host host = Host.enterLevel();
		assertEquals(2, GameData.curLv);
		FaceGame game = MID.mc.Face.Game;

		int right = KeyEvent.KEYCODE_DPAD_RIGHT;
		host.mid.onKeyDown(right, new KeyEvent(KeyEvent.ACTION_DOWN, right));
		assertTrue(host.waitFor(() -> Host.popup().equals("tips"), 40000));
		// The release reaches the offer, which moves its cursor from OK to Cancel.
		host.mid.onKeyUp(right, new KeyEvent(KeyEvent.ACTION_UP, right));
		assertEquals(0, game.player.getCurHp());
		assertEquals(FaceGame.gameIng, game.gameState);

		host.press("DPAD_RIGHT");
		host.press("DPAD_CENTER");
		assertEquals("window", Host.popup());
		assertEquals(GameData.PAY_ID_RELIVE, ((FaceTwosWindow) MID.mc.twosWindow).id);
		host.press("DPAD_CENTER"); // the pay screen answers unpaid
		assertTrue(host.waitFor(() -> game.gameState == FaceGame.gameLose, 10000));
		assertEquals(GameData.PAY_ID_RELIVE, DangBeiPort.getInstance().payId);
		// The relive offer and the pay window have closed (a toast, FaceTwosWarn, may show meanwhile).
		assertFalse(MID.mc.twosTips.show);
		assertFalse(MID.mc.twosWindow.show);
		assertEquals(6, FaceManager.CanvasIndex);
	}
}
