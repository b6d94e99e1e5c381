/*
 * Claims the sign-in, switches the sound off and takes the ranking gift, moves to another face so
 * the game saves, then scrambles those fields in memory and checks that Data.LoadData restores
 * them.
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

/** J2: what the sign-in, the sound button and the ranking gift change is saved at the next face change and loads back. */
@RunWith(RobolectricTestRunner.class)
public class ProgressSaveTest {
	@Test
	public void changesSavedAtAFaceChangeLoadBack() {
		String yesterday = Host.yesterday();
		// Save entries are keyed by field position: 2 (SignInDate) at yesterday and 3 (SignInTime)
		// at 0 make the sign-in due, and 14 (RankPackage) at 1 makes the gift due.
		TOOL.SaveStr(Host.save("2=" + yesterday, "3=0", "14=1"), RuntimeEnvironment.getApplication());
		Host host = Host.start();
		assertTrue(host.waitFor(() -> Host.popup().equals("box"), 5000));
		host.keys("DPAD_LEFT", "DPAD_CENTER");
		assertTrue(host.waitFor(() -> Host.popup().equals("box"), 5000));
		host.keys("BACK", "DPAD_LEFT", "DPAD_LEFT", "DPAD_CENTER");
		host.tap(663, 492);
		assertTrue(host.waitFor(() -> FaceManager.CanvasIndex == 13, 15000));
		assertTrue(host.waitFor(() -> Host.popup().equals("tips"), 10000));
		host.keys("BACK", "DPAD_RIGHT", "DPAD_CENTER");
		assertEquals(0, Data.RankPackage);
		int stone = Data.getStone();
		assertTrue(stone >= 3500);
		host.tap(755, 648);
		// Entering the tasks face (24) is the face change whose save the load below reads back.
		assertTrue(host.waitFor(() -> FaceManager.CanvasIndex == 24, 15000));

		// setStone adds its argument, so -stone drops gold to 0; each field is set away from its
		// claimed value so only the load can bring it back.
		Data.setStone(-stone);
		Data.SignInDate = yesterday;
		Data.SignInTime = 0;
		Data.isMusic = Data.isSound = 1;
		Data.RankPackage = 1;
		Data.LoadData();
		assertEquals(stone, Data.getStone());
		assertEquals(MathUtils.getCurrentDate(), Data.SignInDate);
		assertEquals(1, Data.SignInTime);
		assertEquals(0, Data.isMusic);
		assertEquals(0, Data.isSound);
		assertEquals(0, Data.RankPackage);
	}
}
