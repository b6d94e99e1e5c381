package com.hl.ssqsdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hl.Face.FaceDialogue;
import com.hl.Face.FaceManager;
import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J9: Start leads to the hub, and each hub button, by arrows or touch, leads where it should. */
@RunWith(RobolectricTestRunner.class)
public class HubTest {
	private Host host;

	@Test
	public void everyHubButtonLeadsWhereItShould() throws Exception {
		TOOL.SaveStr(save(), RuntimeEnvironment.getApplication());
		host = Host.start();
		host.press("DPAD_CENTER");
		toHub();
		FaceDialogue hub = MID.mc.Face.Dialog;
		assertEquals(9, hub.Option);
		host.keys("DPAD_LEFT", "DPAD_CENTER");
		assertEquals("luck", Host.popup());
		host.keys("BACK", "DPAD_LEFT", "DPAD_CENTER");
		assertEquals("tips", Host.popup());
		host.keys("BACK", "DPAD_RIGHT", "DPAD_RIGHT", "DPAD_RIGHT", "DPAD_CENTER");
		assertEquals("warn", Host.popup());
		opens("DPAD_UP", 9);
		opens("DPAD_DOWN", 10);
		host.keys("DPAD_LEFT", "DPAD_LEFT");
		opens("DPAD_LEFT", 28);
		opens("TAP:755,648", 24);
		host.tap(1083, 643);
		assertEquals("luck", Host.popup());
		host.press("BACK");
		host.press("TAP:1193,643");
		assertTrue(host.waitFor(() -> FaceManager.CanvasIndex == 5, 15000));
	}

	/** Presses key then OK (or taps), waits for the face, then goes back to the hub. */
	private void opens(String key, int face) throws Exception {
		host.press(key);
		if (!key.startsWith("TAP")) {
			host.press("DPAD_CENTER");
		}
		assertTrue(key, host.waitFor(() -> FaceManager.CanvasIndex == face, 15000));
		host.press("BACK");
		toHub();
	}

	/**
	 * Waits for the hub, its panels slid in (input is dropped before), and closes the package
	 * offer it may show on entry.
	 */
	private void toHub() throws Exception {
		assertTrue(host.waitFor(() -> FaceManager.CanvasIndex == 13, 15000));
		Field showP = FaceDialogue.class.getDeclaredField("showP");
		Field x2 = FaceDialogue.class.getDeclaredField("x2");
		showP.setAccessible(true);
		x2.setAccessible(true);
		FaceDialogue hub = MID.mc.Face.Dialog;
		assertTrue(host.waitFor(() -> {
			try {
				return !showP.getBoolean(hub) && x2.getInt(hub) <= 0;
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}, 10000));
		host.settle(100);
		if (Host.popup().equals("tips")) {
			host.press("BACK");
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
