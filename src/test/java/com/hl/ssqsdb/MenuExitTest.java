/*
 * Checks the main menu's exit question twice. Cancelling closes the popup and leaves both the menu
 * screen and the activity running; confirming reaches System.exit. A replacement SecurityManager
 * turns that exit into a SecurityException that carries the status, so the test JVM survives and
 * the status can be checked.
 */
package com.hl.ssqsdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.hl.Face.FaceManager;
import com.hl.Util.TOOL;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J6: BACK on the menu asks; cancel keeps the game, confirm asks the JVM to end with status 0. */
@RunWith(RobolectricTestRunner.class)
public class MenuExitTest {
	@Test
	public void backAsksCancelKeepsTheGameConfirmEndsIt() {
		TOOL.SaveStr(Host.save(), RuntimeEnvironment.getApplication());
		Host host = Host.start();
		host.press("BACK");
		assertEquals("tips", Host.popup());
		host.keys("DPAD_LEFT", "DPAD_CENTER");
		assertEquals("-", Host.popup());
		assertEquals(2, FaceManager.CanvasIndex);
		assertFalse(host.mid.isFinishing());
		host.press("BACK");
		assertEquals("tips", Host.popup());
		// Receives the status from checkExit; it stays -1 if exit is never requested.
		int[] status = {-1};
		SecurityManager before = System.getSecurityManager();
		// The empty checkPermission lets every other check pass, so only checkExit intercepts.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int code) {
				status[0] = code;
				throw new SecurityException("exit " + code);
			}
		});
		try {
			host.press("DPAD_CENTER");
			fail("confirm did not end the game");
		} catch (SecurityException e) {
			assertEquals(0, status[0]);
		} finally {
			System.setSecurityManager(before);
		}
	}
}
