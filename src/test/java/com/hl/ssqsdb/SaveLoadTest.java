/*
 * Fills every saved field of Data with distinct values, saves, overwrites them all and loads, then
 * compares the 132 fields in save order; the second case saves with an old login day to check
 * which daily counters a new day clears.
 */
package com.hl.ssqsdb;

import static org.junit.Assert.assertEquals;

import com.hl.Util.MathUtils;
import com.hl.commdata.Data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J2: Data.SaveData writes the 132 fields; the next start's Data.LoadData reads them back. */
@RunWith(RobolectricTestRunner.class)
public class SaveLoadTest {
	@Before
	public void context() {
		Data.context = RuntimeEnvironment.getApplication();
	}

	@Test
	public void saveThenLoadGivesBackEveryField() {
		// The login day is today, so no daily reset happens; the sign-in day differs from it, so
		// the two date fields can be told apart.
		fill(1000, MathUtils.getCurrentDate(), "20240105");
		List<String> saved = fields();
		Data.SaveData();
		// A different base and different dates, so any field the load skipped would still hold its
		// 5000-range value.
		fill(5000, "19990909", "19990909");
		Data.LoadData();
		assertEquals(132, saved.size());
		assertEquals(saved, fields());
	}

	@Test
	public void newDayResetsDailyCountersAndKeepsTheRest() {
		// A login day in the past makes LoadData treat this start as a new day.
		fill(1000, "20000101", "20000101");
		List<String> expected = fields();
		Data.SaveData();
		fill(5000, "19990909", "19990909");
		Data.LoadData();
		// loginTimePerDay becomes today; LuckTime, gameDayLvWinNum, gameDayUseGoldNum,
		// gameDayUseItemNum and SignInTime start again at 0.
		expected.set(1, MathUtils.getCurrentDate());
		for (int i : new int[] {3, 13, 16, 17, 18}) {
			expected.set(i, "0");
		}
		assertEquals(expected, fields());
	}

	/** Sets every saved field to a distinct value from base on, in the save's order. */
	private static void fill(int base, String loginDay, String signInDay) {
		// v also steps past the two date fields so each int keeps its save position: with base
		// 1000, LoginGameTime is 1000, SignInTime 1003 and gold 1004.
		int v = base;
		Data.LoginGameTime = v++;
		Data.loginTimePerDay = loginDay;
		v++;
		Data.SignInDate = signInDay;
		v++;
		Data.SignInTime = v++;
		// These setters add their argument, so target minus current sets the exact value.
		Data.setStone(v++ - Data.getStone());
		Data.setGold(v++ - Data.getGold());
		Data.MaxLv = v++;
		Data.NewGuidStep = v++;
		Data.isMusic = v++;
		Data.isSound = v++;
		Data.setSaoDqNum(v++ - Data.getSaoDqNum());
		Data.PayRMBNum = v++;
		Data.IphoneExchangeNum = v++;
		Data.LuckTime = v++;
		Data.RankPackage = v++;
		Data.CurFightPetID = v++;
		Data.gameDayLvWinNum = v++;
		Data.gameDayUseGoldNum = v++;
		Data.gameDayUseItemNum = v++;
		for (int[] a : arrays()) {
			for (int i = 0; i < a.length; i++) {
				a[i] = v++;
			}
		}
	}

	/** The 132 saved fields, in the save's order. */
	private static List<String> fields() {
		List<String> f = new ArrayList<>(Arrays.asList(String.valueOf(Data.LoginGameTime), Data.loginTimePerDay,
				Data.SignInDate, "" + Data.SignInTime, "" + Data.getStone(), "" + Data.getGold(), "" + Data.MaxLv,
				"" + Data.NewGuidStep, "" + Data.isMusic, "" + Data.isSound, "" + Data.getSaoDqNum(),
				"" + Data.PayRMBNum, "" + Data.IphoneExchangeNum, "" + Data.LuckTime, "" + Data.RankPackage,
				"" + Data.CurFightPetID, "" + Data.gameDayLvWinNum, "" + Data.gameDayUseGoldNum,
				"" + Data.gameDayUseItemNum));
		for (int[] a : arrays()) {
			for (int x : a) {
				f.add(String.valueOf(x));
			}
		}
		return f;
	}

	/**
	 * The save's order after its 19 single fields; 132 minus 19 leaves 113 entries across these
	 * arrays.
	 */
	private static int[][] arrays() {
		return new int[][] {Data.taskRewardData, Data.getMountData(), Data.itemNumData, Data.starLv, Data.scoreLv,
				Data.starMaxPackage, Data.titleReward, Data.titleState, Data.RankScoreData};
	}
}
