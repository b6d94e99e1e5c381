package com.hl.ssqsdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dangbei.dangbeipaysdknew.DangBeiPayActivity;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J13 through J24: the free draw, a single draw unpaid then paid (10), and the five draws (11). */
@RunWith(RobolectricTestRunner.class)
public class PayLuckyDrawTest {
	private static final long T = 20000;

	@Test
	public void freeDrawThenPaidSingleAndFiveDrawsGrantTheirPrizesAndAreSaved() {
		Host host = Host.start();
		host.signInToHub();
		host.keys("DPAD_LEFT", "DPAD_CENTER"); // the lucky draw
		assertEquals("luck", Host.popup());

		host.press("DPAD_CENTER"); // the day's first single draw: free, the voucher
		assertTrue(host.waitFor(() -> Data.LuckTime == 1, T));
		assertEquals(1, Data.IphoneExchangeNum);
		assertEquals(0, Data.PayRMBNum);
		assertSaved(host);
		awaitRewardClosed(host);

		int[] before = wealth();
		host.press("DPAD_CENTER"); // a later single draw asks to pay
		assertEquals("window", Host.popup());
		assertEquals(10, MID.mc.twosWindow.id);
		host.press("DPAD_CENTER"); // unpaid
		assertTrue(host.waitFor(() -> DangBeiPort.getInstance().isCanPay && Data.isRuning, T));
		host.settle(3500); // as long as a spin would take
		assertEquals("luck", Host.popup());
		assertEquals(1, Data.LuckTime);
		assertEquals(0, Data.PayRMBNum);
		assertEquals(0, prizesBetween(before, wealth(), 0));

		DangBeiPayActivity.setAnswer(1);
		host.keys("DPAD_CENTER", "DPAD_CENTER"); // paid: the spin starts
		assertTrue(host.waitFor(() -> Data.LuckTime == 2, T));
		assertEquals(2, Data.PayRMBNum);
		assertEquals(1, prizesBetween(before, wealth(), 1));
		assertSaved(host);
		awaitRewardClosed(host);

		before = wealth();
		host.keys("DPAD_DOWN", "DPAD_CENTER"); // the five draws
		assertEquals(11, MID.mc.twosWindow.id);
		host.press("DPAD_CENTER");
		assertTrue(host.waitFor(() -> Data.LuckTime == 7, T));
		assertEquals(10, Data.PayRMBNum);
		assertEquals(5, prizesBetween(before, wealth(), 5));
		assertSaved(host);
		assertFalse(host.waitFor(() -> Data.LuckTime != 7, 1000));
	}

	/** The reward list shows and then closes by itself. */
	private static void awaitRewardClosed(Host host) {
		assertTrue(host.waitFor(() -> Host.popup().equals("effect"), T));
		assertTrue(host.waitFor(() -> Host.popup().equals("luck"), T));
	}

	/** Gold, items 0..2 and stamina. */
	private static int[] wealth() {
		return new int[] {Data.getStone(), Data.itemNumData[0], Data.itemNumData[1], Data.itemNumData[2],
				Data.getSaoDqNum()};
	}

	/**
	 * Returns n when the change is exactly n paid prizes (gold 8000 or 1000, an item +5, stamina +5
	 * or +15), or -1.
	 */
	private static int prizesBetween(int[] a, int[] b, int n) {
		int gold = b[0] - a[0];
		int big = gold / 8000;
		int small = (gold - big * 8000) / 1000;
		if (gold < 0 || gold != big * 8000 + small * 1000) {
			return -1;
		}
		int counted = big + small;
		for (int i = 1; i <= 3; i++) {
			int d = b[i] - a[i];
			if (d < 0 || d % 5 != 0) {
				return -1;
			}
			counted += d / 5;
		}
		int left = n - counted; // stamina prizes: 5 or 15 each
		int stamina = b[4] - a[4];
		int fifteens = left < 0 ? -1 : (stamina - 5 * left) / 10;
		return fifteens >= 0 && fifteens <= left && 5 * left + 10 * fifteens == stamina ? n : -1;
	}

	/** The save holds what Data holds (the game thread saves just after granting). */
	private static void assertSaved(Host host) {
		assertTrue(TOOL.readString(Data.context), host.waitFor(() -> {
			String[] saved = TOOL.readString(Data.context).split("\\|");
			return saved[4].equals("" + Data.getStone()) && saved[10].equals("" + Data.getSaoDqNum())
					&& saved[11].equals("" + Data.PayRMBNum) && saved[12].equals("" + Data.IphoneExchangeNum)
					&& saved[13].equals("" + Data.LuckTime) && saved[27].equals("" + Data.itemNumData[0])
					&& saved[28].equals("" + Data.itemNumData[1]) && saved[29].equals("" + Data.itemNumData[2]);
		}, T));
	}
}
