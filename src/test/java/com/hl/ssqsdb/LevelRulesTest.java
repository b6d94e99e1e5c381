package com.hl.ssqsdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.hl.Face.FaceGame;
import com.hl.GameMain.GameMapTitle;
import com.hl.GameReward.GameRewardBase;
import com.hl.commdata.Data;
import com.hl.commdata.GameData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules the levels rest on: every level 1..28 loads through FaceGame's own load steps (a
 * rectangular map, and its NPCs, obstacles and rewards made from the map's markers), and neither a
 * win nor a paid skip at level 28 opens a level past 28.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelRulesTest {
	@Test
	public void everyLevelLoadsAndMaxLvStopsAt28() {
		Host.start();
		FaceGame game = Data.instance.Face.Game;
		for (int lv = 1; lv <= GameData.GAME_MAX_LV; lv++) {
			GameData.curLv = lv;
			// The steps FaceGaps runs for Game.ComeFace(.., 0) (GotoFace {1,1,1,15}).
			game.Intype = 0;
			for (int step = 1; step <= 15; step++) {
				game.LoadFace((byte) step);
			}

			GameMapTitle map = game.mapTitle;
			assertNotNull("level " + lv, map.mapData);
			assertTrue("level " + lv, map.mapHeight >= 720 && map.mapWidth > 1280);
			int za = 0, npc = 0, star = 0, chest = 0, key = 0;
			for (int[] row : map.mapData) {
				assertEquals("level " + lv + " is not rectangular", map.mapTotalRow, row.length);
				for (int v : row) {
					za += (v >= 41 && v <= 44) || (v >= 81 && v <= 87) ? 1 : 0;
					npc += v >= 61 && v <= 72 ? 1 : 0;
					star += v == 54 ? 1 : 0;
					chest += v == 53 ? 1 : 0;
					key += v == 55 ? 1 : 0;
				}
			}
			assertTrue("level " + lv + " has no obstacle", za > 0);
			assertTrue("level " + lv + " has no star", star > 0);
			assertEquals("level " + lv + " obstacles", za, count(game.za.Za));
			assertEquals("level " + lv + " npcs", npc, count(game.npcM.npc));
			assertEquals("level " + lv + " stars", star, game.rewardM.starNum);
			// Every third level's stars are fruit (reward 5).
			assertEquals("level " + lv + " stars", star, countReward(lv % 3 == 0 ? 5 : 2));
			assertEquals("level " + lv + " chests", chest, countReward(3));
			assertEquals("level " + lv + " keys", key, countReward(4));
		}

		// Level 28 is loaded and open: a win there keeps MaxLv at 28, and so does a paid skip.
		Data.MaxLv = 28;
		game.setGameState(FaceGame.gameWin);
		assertTrue("the win was scored", Data.starLv[27] >= 1);
		assertEquals(28, Data.MaxLv);
		GameData.successPay(GameData.PAY_ID_JUMPLV, 0);
		assertEquals(28, Data.MaxLv);
	}

	private static int count(Object[] slots) {
		int n = 0;
		for (Object o : slots) {
			n += o != null ? 1 : 0;
		}
		return n;
	}

	private static int countReward(int id) {
		int n = 0;
		for (GameRewardBase r : Data.instance.Face.Game.rewardM.reward) {
			n += r != null && r.id == id ? 1 : 0;
		}
		return n;
	}
}
