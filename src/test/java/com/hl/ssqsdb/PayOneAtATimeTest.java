package com.hl.ssqsdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.dangbei.dangbeipaysdknew.DangBeiPayActivity;
import com.hl.commdata.Data;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J24: while one payment is under way (the pay screen asked for, not yet answered), a second
 * purchase confirmed in the meantime starts no payment; once the first is answered, the next can.
 */
@RunWith(RobolectricTestRunner.class)
public class PayOneAtATimeTest {
	private static final long T = 20000;

	@Test
	public void secondPurchaseWhileOneIsUnderWayStartsNoPayment() {
		Host host = Host.start();
		DangBeiPayActivity.setAnswer(1);
		host.toGoldShop();
		int gold = Data.getStone();
		host.press("DPAD_CENTER"); // pack 0 (8 元): the window

		// Keys that reach MID before the pay screen has come up: OK on pack 0, then pack 1, OK, OK.
		quick(host, KeyEvent.KEYCODE_DPAD_CENTER);
		assertFalse(DangBeiPort.getInstance().isCanPay);
		quick(host, KeyEvent.KEYCODE_DPAD_RIGHT);
		quick(host, KeyEvent.KEYCODE_DPAD_CENTER);
		assertEquals(1, MID.mc.twosWindow.id);
		quick(host, KeyEvent.KEYCODE_DPAD_CENTER);

		assertTrue(host.waitFor(() -> Data.PayRMBNum == 8, T)); // the first is answered, paid
		host.settle(2000);
		assertEquals(8, Data.PayRMBNum);
		assertEquals(gold + 10000, Data.getStone());
		assertEquals(0, Data.getSaoDqNum());
		assertTrue(DangBeiPort.getInstance().isCanPay && Data.isRuning);

		assertTrue(host.waitFor(() -> Host.popup().equals("-"), T));
		host.keys("DPAD_CENTER", "DPAD_CENTER"); // now pack 1 can be bought
		assertTrue(host.waitFor(() -> Data.PayRMBNum == 15, T));
		assertEquals(gold + 17000, Data.getStone());
		assertEquals(5, Data.getSaoDqNum());
	}

	/** A key down and up sent straight to MID, with no time for the host to run the pay screen. */
	private static void quick(Host host, int code) {
		host.mid.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
		host.mid.onKeyUp(code, new KeyEvent(KeyEvent.ACTION_UP, code));
	}
}
