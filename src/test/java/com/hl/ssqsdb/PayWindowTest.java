package com.hl.ssqsdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dangbei.dangbeipaysdknew.DangBeiPayActivity;
import com.hl.commdata.Data;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J24, the pay confirmation (FaceTwosWindow) on a gold pack, with the stand-in set to answer paid:
 * Cancel (keys or touch) and BACK close it and charge nothing; OK (touch) pays.
 */
@RunWith(RobolectricTestRunner.class)
public class PayWindowTest {
	private static final long T = 20000;

	@Test
	public void cancelAndBackCloseTheWindowWithNoChargeOkPays() {
		Host host = Host.start();
		DangBeiPayActivity.setAnswer(1);
		host.toGoldShop();
		int gold = Data.getStone();

		host.keys("DPAD_CENTER", "DPAD_LEFT", "DPAD_CENTER"); // pack 0, then Cancel
		assertClosedUncharged(host, gold);
		host.keys("DPAD_CENTER", "BACK");
		assertClosedUncharged(host, gold);
		host.keys("DPAD_CENTER", "TAP:518,512"); // Cancel by touch
		assertClosedUncharged(host, gold);

		host.keys("DPAD_CENTER", "TAP:755,512"); // OK by touch
		assertTrue(host.waitFor(() -> Data.PayRMBNum == 8, T));
		assertEquals(gold + 10000, Data.getStone());
	}

	private static void assertClosedUncharged(Host host, int gold) {
		assertEquals("-", Host.popup());
		host.settle(1000);
		assertEquals(gold, Data.getStone());
		assertEquals(0, Data.PayRMBNum);
		assertTrue(DangBeiPort.getInstance().isCanPay && Data.isRuning);
	}
}
