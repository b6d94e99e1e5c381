/*
 * Buys mount 1 in the mount shop. Unpaid, it stays locked, with no fighting mount and nothing
 * spent. Paid, it is owned, set to fight, charged 15 and saved in fields 24, 15 and 11, while
 * mounts 0, 2 and 3 stay unowned. CENTER then toggles it between rest and fight. Finally level 1
 * is entered with mount 1 fighting, and the loaded map must hold no water cell (26 or 27) and at
 * least one frozen cell (28 or 29).
 */
package com.hl.ssqsdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dangbei.dangbeipaysdknew.DangBeiPayActivity;
import com.hl.Face.FaceManager;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J12 through J24: a locked mount bought unpaid, then paid; it fights, rests, and freezes water in play (J20). */
@RunWith(RobolectricTestRunner.class)
public class PayMountShopTest {
	private static final long T = 20000;

	@Test
	public void lockedMountUnpaidStaysLockedPaidIsOwnedFightsAndFreezesWaterInPlay() {
		Host host = Host.start();
		host.signInToHub();
		host.keys("DPAD_UP", "DPAD_CENTER"); // the mount shop
		assertTrue(host.waitFor(() -> FaceManager.CanvasIndex == 9, T));
		// Gives the shop screen time to settle before keys are sent to it.
		host.settle(500);

		host.keys("DPAD_RIGHT", "DPAD_CENTER"); // mount 1, locked
		assertEquals("window", Host.popup());
		assertEquals(14, MID.mc.twosWindow.id);
		host.press("DPAD_CENTER"); // OK: unpaid
		assertTrue(host.waitFor(() -> DangBeiPort.getInstance().isCanPay && Data.isRuning, T));
		assertEquals("-", Host.popup());
		assertEquals(0, Data.getMountIndexData(1));
		assertEquals(-1, Data.CurFightPetID);
		assertEquals(0, Data.PayRMBNum);

		DangBeiPayActivity.setAnswer(1);
		// The first CENTER reopens mount 1's window and the second confirms it, now answered paid.
		host.keys("DPAD_CENTER", "DPAD_CENTER");
		assertTrue(host.waitFor(() -> Data.getMountIndexData(1) == 1, T));
		assertEquals(1, Data.CurFightPetID);
		assertEquals(15, Data.PayRMBNum);
		assertEquals(0, Data.getMountIndexData(0) + Data.getMountIndexData(2) + Data.getMountIndexData(3));
		String[] saved = TOOL.readString(Data.context).split("\\|");
		assertEquals("1", saved[24]);
		assertEquals("1", saved[15]);
		assertEquals("15", saved[11]);
		assertTrue(host.waitFor(() -> Host.popup().equals("-"), T));

		host.press("DPAD_CENTER"); // owned: rest
		assertEquals(-1, Data.CurFightPetID);
		host.press("DPAD_CENTER"); // fight again
		assertEquals(1, Data.CurFightPetID);

		host.press("BACK"); // the hub, where the offer may pop up again
		host.backAtHub();
		host.hubToLevelChoice();
		host.keys("DPAD_CENTER", "DPAD_CENTER"); // level 1, Start
		assertTrue(host.waitFor(() -> FaceManager.CanvasIndex == 6, T));
		// Counts the loaded map's cells; with mount 1 fighting, every water value must have been
		// turned into a frozen one.
		int water = 0;
		int frozen = 0;
		for (int[] row : Data.instance.Face.Game.mapTitle.mapData) {
			for (int v : row) {
				water += v == 26 || v == 27 ? 1 : 0;
				frozen += v == 28 || v == 29 ? 1 : 0;
			}
		}
		assertEquals("mount 1 freezes all water", 0, water);
		assertTrue(frozen > 0);
	}
}
