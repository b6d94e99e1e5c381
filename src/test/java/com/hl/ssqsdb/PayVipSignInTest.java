/*
 * Drives the VIP sign-in offer on the sign-in box through the pay confirmation (window 18) twice:
 * unpaid, which must grant nothing, then paid with setAnswer(1), which must add 10000 gold, 5
 * SaoDqNum, one sign-in and 8 to PayRMBNum, all written to the save.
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

/** J7 through J24: the VIP sign-in (18) on the sign-in box, unpaid and then paid. */
@RunWith(RobolectricTestRunner.class)
public class PayVipSignInTest {
	private static final long T = 20000;

	@Test
	public void vipSignInUnpaidGrantsNothingPaidGrantsGoldStaminaAndASignIn() {
		Host host = Host.start();
		assertTrue(host.waitFor(() -> Host.popup().equals("box"), T));
		int gold = Data.getStone();
		host.press("DPAD_CENTER"); // VIP is preselected
		assertEquals("window", Host.popup());
		assertEquals(18, MID.mc.twosWindow.id);
		host.press("DPAD_CENTER"); // unpaid
		// Both flags true again marks the pay flow as over, so the checks below do not read state
		// from before it ended.
		assertTrue(host.waitFor(() -> DangBeiPort.getInstance().isCanPay && Data.isRuning, T));
		assertEquals("box", Host.popup());
		assertEquals(gold, Data.getStone());
		assertEquals(0, Data.getSaoDqNum());
		assertEquals(0, Data.SignInTime);
		assertEquals(0, Data.PayRMBNum);

		DangBeiPayActivity.setAnswer(1);
		host.keys("DPAD_CENTER", "DPAD_CENTER");
		assertTrue(host.waitFor(() -> Data.PayRMBNum == 8, T));
		assertEquals(gold + 10000, Data.getStone());
		assertEquals(5, Data.getSaoDqNum());
		assertEquals(1, Data.SignInTime);
		// Save fields by position: 3 is SignInTime, 4 gold, 10 SaoDqNum and 11 PayRMBNum.
		String[] saved = TOOL.readString(Data.context).split("\\|");
		assertEquals("1", saved[3]);
		assertEquals(String.valueOf(gold + 10000), saved[4]);
		assertEquals("5", saved[10]);
		assertEquals("8", saved[11]);
	}
}
