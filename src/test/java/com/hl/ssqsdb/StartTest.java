/*
 * Checks that a fresh start lands on the main menu face (CanvasIndex 2) and that the sign-in box
 * pops up within three seconds.
 */
package com.hl.ssqsdb;

import static org.junit.Assert.assertEquals;

import com.hl.Face.FaceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void launcherReachesMainMenuWithSignIn() {
		Host host = Host.start();
		assertEquals(2, FaceManager.CanvasIndex);
		host.waitFor(() -> !Host.popup().equals("-"), 3000);
		assertEquals("box", Host.popup());
	}
}
