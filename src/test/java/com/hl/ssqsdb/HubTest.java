package com.hl.ssqsdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hl.Face.FaceDialogue;
import com.hl.Face.FaceManager;
import com.hl.Util.TOOL;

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
		TOOL.SaveStr(Host.save(), RuntimeEnvironment.getApplication());
		host = Host.start();
		host.press("DPAD_CENTER");
		host.toHub();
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
		host.toHub();
	}
}
