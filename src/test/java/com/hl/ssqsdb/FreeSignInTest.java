/*
 * Starts from a save dated yesterday, with 1000 gold and field 3 at 2, so the sign-in box opens at
 * start. LEFT then OK takes the free sign-in, and the test checks the gold and the rewritten save.
 * The box returns after the reward effect and must be closed before OK on the menu leads to face
 * 13.
 */
package com.hl.ssqsdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hl.Face.FaceManager;
import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J7: on the first start of a new day the sign-in opens; the free sign-in adds 500 gold and is saved. */
@RunWith(RobolectricTestRunner.class)
public class FreeSignInTest {
	@Test
	public void firstStartOfTheDayOffersTheFreeSignInWhichPaysAndIsSaved() {
		String yesterday = Host.yesterday();
		// Dates in fields 1 and 2 set to yesterday make this the first start of a day. The 1000
		// gold makes the +500 read as 1500.
		TOOL.SaveStr(Host.save("1=" + yesterday, "2=" + yesterday, "3=2", "4=1000"), RuntimeEnvironment.getApplication());
		Host host = Host.start();
		assertTrue(host.waitFor(() -> Host.popup().equals("box"), 5000));
		host.keys("DPAD_LEFT", "DPAD_CENTER");
		assertEquals(1500, Data.getStone());
		assertEquals("effect", Host.popup());
		assertTrue(host.waitFor(() -> Host.popup().equals("box"), 5000));
		host.press("BACK");
		assertEquals("-", Host.popup());
		host.press("DPAD_CENTER");
		assertTrue(host.waitFor(() -> FaceManager.CanvasIndex == 13, 15000));
		String[] saved = TOOL.readString(Data.context).split("\\|");
		// Field 2 now holds today's date, and field 3 has gone from 2 to 1.
		assertEquals(MathUtils.getCurrentDate(), saved[2]);
		assertEquals("1", saved[3]);
		assertEquals("1500", saved[4]);
	}
}
