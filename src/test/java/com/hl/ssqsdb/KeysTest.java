package com.hl.ssqsdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.hl.Face.FaceManager;
import com.hl.Tooltip.FaceTwosTips;
import com.hl.commdata.Data;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The remote's keys reach the screens through MID and KEY.keyTransform: arrows move the cursor
 * (up/down/left/right each its own way in the hub), DPAD_CENTER and ENTER confirm, BACK stays
 * BACK; the Home key pauses the game as MID.onPause does.
 */
@RunWith(RobolectricTestRunner.class)
public class KeysTest {
	@Test
	public void remoteKeysReachTheScreensAndHomePauses() {
		Host host = Host.start();
		MC mc = MID.mc;
		// BACK closes the top popup (the sign-in box that opens on the first menu entry).
		assertTrue(host.waitFor(() -> Host.popup().equals("box"), 10000));
		host.press("BACK");
		assertEquals("-", Host.popup());

		// Main menu: left and right move the cursor off Start and back.
		assertEquals(2, mc.Face.Menu.Option);
		host.press("DPAD_LEFT");
		assertEquals(1, mc.Face.Menu.Option);
		host.press("DPAD_RIGHT");
		assertEquals(2, mc.Face.Menu.Option);
		// BACK on the menu asks whether to exit; BACK again only closes the question.
		host.press("BACK");
		assertEquals("tips", Host.popup());
		assertTrue(((FaceTwosTips) mc.twosTips).infoText.contains("退出"));
		host.press("BACK");
		assertEquals("-", Host.popup());
		assertEquals(2, FaceManager.CanvasIndex);

		// DPAD_CENTER confirms Start: the hub.
		host.press("DPAD_CENTER");
		assertTrue(host.waitFor(() -> FaceManager.CanvasIndex == 13, 20000));
		assertTrue(host.waitFor(() -> Host.popup().equals("tips"), 10000));
		host.press("BACK");
		assertEquals("-", Host.popup());

		// Hub, from Fight (9): up to the mount shop (3), down back, left to the lucky draw (8),
		// right back.
		assertEquals(9, mc.Face.Dialog.Option);
		host.press("DPAD_UP");
		assertEquals(3, mc.Face.Dialog.Option);
		host.press("DPAD_DOWN");
		assertEquals(9, mc.Face.Dialog.Option);
		host.press("DPAD_LEFT");
		assertEquals(8, mc.Face.Dialog.Option);
		host.press("DPAD_RIGHT");
		assertEquals(9, mc.Face.Dialog.Option);

		// ENTER confirms too: Fight opens the level choice.
		host.press("ENTER");
		assertTrue(host.waitFor(() -> FaceManager.CanvasIndex == 5, 20000));

		// The Home key's broadcast reaches MID's HomeWatcherReceiver, which stops the game running.
		assertTrue(Data.isRuning);
		RuntimeEnvironment.getApplication().sendBroadcast(
				new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(Data.isRuning);
	}
}
