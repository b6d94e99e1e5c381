package com.hl.ssqsdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.hl.Face.FaceManager;
import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;

import java.security.Permission;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J6: BACK on the menu asks; cancel keeps the game, confirm asks the JVM to end with status 0. */
@RunWith(RobolectricTestRunner.class)
public class MenuExitTest {
	@Test
	public void backAsksCancelKeepsTheGameConfirmEndsIt() {
		TOOL.SaveStr(save(), RuntimeEnvironment.getApplication());
		Host host = Host.start();
		host.press("BACK");
		assertEquals("tips", Host.popup());
		host.keys("DPAD_LEFT", "DPAD_CENTER");
		assertEquals("-", Host.popup());
		assertEquals(2, FaceManager.CanvasIndex);
		assertFalse(host.mid.isFinishing());
		host.press("BACK");
		assertEquals("tips", Host.popup());
		int[] status = {-1};
		SecurityManager before = System.getSecurityManager();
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

	/** A save of today with the sign-in done, so the menu opens with no popup. */
	private static String save() {
		String[] f = new String[132];
		Arrays.fill(f, "0");
		f[1] = MathUtils.getCurrentDate();
		f[2] = MathUtils.getCurrentDate();
		f[3] = "2";
		f[4] = "2000";
		f[6] = "1";
		f[8] = f[9] = "1";
		f[15] = "-1";
		return String.join("|", f) + "|";
	}
}
