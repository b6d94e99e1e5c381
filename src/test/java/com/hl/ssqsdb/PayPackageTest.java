/*
 * Buys the value package twice. First it goes through the offer that pops up on the first entry to
 * the hub, answered unpaid, which must leave gold, items (one of each) and spend unchanged. Then
 * it goes through the hub's package button, answered paid, which must add 8888 gold, one of each
 * item and 8 to the spend, all saved in fields 4, 11 and 27 to 29.
 */
package com.hl.ssqsdb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dangbei.dangbeipaysdknew.DangBeiPayActivity;
import com.hl.Face.FaceManager;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J14 through J24: the value package (17), from the hub's own offer unpaid, then from its button paid. */
@RunWith(RobolectricTestRunner.class)
public class PayPackageTest {
	private static final long T = 20000;

	@Test
	public void packageUnpaidGrantsNothingPaidGrants8888GoldAndOneOfEachItem() {
		Host host = Host.start();
		host.press("BACK"); // the sign-in
		// Start is preselected on the menu, so CENTER opens the hub.
		host.press("DPAD_CENTER"); // Start
		assertTrue(host.waitFor(() -> FaceManager.CanvasIndex == 13, T));
		assertTrue(host.waitFor(() -> Host.popup().equals("tips"), T)); // the offer, on the first entry
		int gold = Data.getStone();
		host.press("DPAD_CENTER");
		assertEquals("window", Host.popup());
		assertEquals(17, MID.mc.twosWindow.id);
		host.press("DPAD_CENTER"); // unpaid
		assertTrue(host.waitFor(() -> DangBeiPort.getInstance().isCanPay && Data.isRuning, T));
		assertEquals("-", Host.popup());
		assertEquals(gold, Data.getStone());
		assertArrayEquals(new int[] {1, 1, 1}, Data.itemNumData);
		assertEquals(0, Data.PayRMBNum);

		DangBeiPayActivity.setAnswer(1);
		// Two lefts from Fight (9) pass the lucky draw (8) and reach the package button.
		host.keys("DPAD_LEFT", "DPAD_LEFT", "DPAD_CENTER"); // the package button
		assertEquals("tips", Host.popup());
		host.keys("DPAD_CENTER", "DPAD_CENTER"); // the offer's OK, the window's OK
		assertTrue(host.waitFor(() -> Data.PayRMBNum == 8, T));
		assertEquals(gold + 8888, Data.getStone());
		assertArrayEquals(new int[] {2, 2, 2}, Data.itemNumData);
		String[] saved = TOOL.readString(Data.context).split("\\|");
		assertEquals(String.valueOf(gold + 8888), saved[4]);
		assertEquals("8", saved[11]);
		assertEquals("2|2|2", saved[27] + "|" + saved[28] + "|" + saved[29]);
		assertEquals("effect", Host.popup());
	}
}
