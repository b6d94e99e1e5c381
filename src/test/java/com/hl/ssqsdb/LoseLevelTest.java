package com.hl.ssqsdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.hl.Face.FaceGame;
import com.hl.Face.FaceManager;
import com.hl.Tooltip.FaceTwosGuide;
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
		TOOL.SaveStr(save(2), RuntimeEnvironment.getApplication());
		Host host = enterLevel();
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
		assertEquals("-", Host.popup());
		assertEquals(6, FaceManager.CanvasIndex);
	}

	/** The default save with MaxLv set (layout in jobs.md "Save"). */
	private static String save(int maxLv) {
		StringBuilder s = new StringBuilder("0|11112233|11112233|0|2000|0|" + maxLv + "|0|1|1|0|0|0|0|0|-1|0|0|0|");
		for (int i = 0; i < 8; i++) {
			s.append("0|");
		}
		s.append("1|1|1|");
		for (int i = 0; i < 102; i++) {
			s.append("0|");
		}
		return s.toString();
	}

	/** Main menu → hub → Fight → OK on the highest open level → Start, past the guide and goals. */
	private static Host enterLevel() {
		Host host = Host.start();
		host.waitFor(() -> Host.popup().equals("box"), 5000);
		host.press("BACK");
		host.press("DPAD_CENTER");
		assertTrue(host.waitFor(() -> FaceManager.CanvasIndex == 13 && Host.popup().equals("tips"), 20000));
		host.press("BACK");
		host.press("DPAD_CENTER");
		assertTrue(host.waitFor(() -> FaceManager.CanvasIndex == 5, 20000));
		host.press("DPAD_CENTER");
		assertTrue(host.waitFor(() -> Host.popup().equals("lvinfo"), 5000));
		host.press("DPAD_CENTER");
		assertTrue(host.waitFor(() -> FaceManager.CanvasIndex == 6
				&& (GameData.curLv != 1 || FaceTwosGuide.getDis().show), 30000));
		if (GameData.curLv == 1) {
			host.press("BACK");
		}
		assertTrue(host.waitFor(() -> Host.popup().equals("tips"), 10000));
		assertTrue(host.waitFor(() -> Host.popup().equals("-"), 15000));
		return host;
	}
}
