/*
 * Buys the gold shop's packs through the pay window. One unpaid purchase must leave gold, spend
 * and the popup as they were. Then all eight packs are bought paid, in order, moving right each
 * time. After each purchase, gold, total spend and stamina must match the tables, and the save's
 * fields 4 and 11 must hold the new gold and spend.
 */
package com.hl.ssqsdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dangbei.dangbeipaysdknew.DangBeiPayActivity;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J11 through J24: the gold shop's packs, bought unpaid and then paid. */
@RunWith(RobolectricTestRunner.class)
public class PayGoldShopTest {
	private static final long T = 20000;

	@Test
	public void unpaidPackGrantsNothingAndEachPaidPackGrantsItsGoldAndIsSaved() {
		Host host = Host.start();
		host.toGoldShop();

		int gold = Data.getStone();
		host.press("DPAD_CENTER"); // pack 0, 8 元
		assertEquals("window", Host.popup());
		assertEquals(0, MID.mc.twosWindow.id);
		host.press("DPAD_CENTER"); // OK: the stand-in answers unpaid
		// Waiting until isCanPay and isRuning are both true lets the answered payment finish
		// before the asserts.
		assertTrue(host.waitFor(() -> DangBeiPort.getInstance().isCanPay && Data.isRuning, T));
		assertEquals("-", Host.popup());
		assertEquals(gold, Data.getStone());
		assertEquals(0, Data.PayRMBNum);

		DangBeiPayActivity.setAnswer(1);
		// Pack id adds packGold[id] gold and price[id] to the spend; after packs 0 and 1, for
		// example, gold has risen by 17000 and PayRMBNum is 15.
		int[] packGold = {10000, 7000, 6000, 6000, 4800, 3400, 2500, 1000};
		int[] price = {8, 7, 6, 5, 4, 3, 2, 1};
		int paid = 0;
		for (int id = 0; id < 8; id++) {
			if (id > 0) {
				host.press("DPAD_RIGHT");
			}
			host.press("DPAD_CENTER");
			assertEquals("pack " + id, id, MID.mc.twosWindow.id);
			host.press("DPAD_CENTER");
			gold += packGold[id];
			paid += price[id];
			int g = gold;
			assertTrue("pack " + id, host.waitFor(() -> Data.getStone() == g, T));
			assertEquals(paid, Data.PayRMBNum);
			assertEquals("only pack 1 gives stamina", id >= 1 ? 5 : 0, Data.getSaoDqNum());
			String[] saved = TOOL.readString(Data.context).split("\\|");
			assertEquals(String.valueOf(gold), saved[4]);
			assertEquals(String.valueOf(paid), saved[11]);
			assertTrue(host.waitFor(() -> Host.popup().equals("-"), T)); // the reward closes by itself
		}
		assertTrue(DangBeiPort.getInstance().isCanPay && Data.isRuning);
	}
}
