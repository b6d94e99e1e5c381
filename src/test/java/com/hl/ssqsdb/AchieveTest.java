/*
 * Drives the game through Host from a save with field 6 at 28 to the screen with CanvasIndex 28,
 * claims two rows with OK, and checks both the gold held in Data and the fields written back to
 * the save.
 */
package com.hl.ssqsdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hl.Face.FaceManager;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J16: with level 28 open, claiming the first row and a row scrolled into view adds their gold and is saved. */
@RunWith(RobolectricTestRunner.class)
public class AchieveTest {
	@Test
	public void finishedAchievementsPayTheirGoldAndAreSaved() {
		TOOL.SaveStr(Host.save("6=28"), RuntimeEnvironment.getApplication());
		Host host = Host.start();
		host.menuToHub();
		host.keys("DPAD_LEFT", "DPAD_LEFT", "DPAD_LEFT", "DPAD_CENTER");
		assertTrue(host.waitFor(() -> FaceManager.CanvasIndex == 28, 15000));
		host.press("DPAD_CENTER");
		// Host.save's default 2000 gold plus the first row's 200 gives 2200.
		assertEquals(2200, Data.getStone());
		// No popup may show before the cursor moves on.
		assertTrue(host.waitFor(() -> Host.popup().equals("-"), 5000));
		host.keys("DPAD_DOWN", "DPAD_DOWN", "DPAD_DOWN", "DPAD_CENTER");
		// The row three steps down adds 3000: 2200 + 3000 = 5200.
		assertEquals(5200, Data.getStone());
		// Split on '|', as Host.save joins it, so the indexes follow Data.SaveData's field order.
		String[] saved = TOOL.readString(Data.context).split("\\|");
		assertEquals("5200", saved[4]);
		assertEquals("1", saved[90]);
		assertEquals("0", saved[92]);
		assertEquals("1", saved[93]);
		assertEquals("1", saved[106 + 5]);
		assertEquals("0", saved[106 + 6]);
	}
}
