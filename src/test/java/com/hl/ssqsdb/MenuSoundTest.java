/*
 * Turns music and sound off with keys on the menu's sound button, then back on with a tap, then
 * off again before entering the hub. The save's fields 8 and 9 must then hold 0, and the music
 * must be silent.
 */
package com.hl.ssqsdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hl.Face.FaceManager;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J4: the sound button turns music and sound off and on together, the music follows, the choice is saved. */
@RunWith(RobolectricTestRunner.class)
public class MenuSoundTest {
	@Test
	public void soundButtonSwitchesMusicAndSoundAndIsSaved() throws Exception {
		TOOL.SaveStr(Host.save(), RuntimeEnvironment.getApplication());
		Host host = Host.start();
		assertTrue(Host.musicPlaying());
		// Two lefts from Start (option 2) reach option 0, the sound button; the tap at (71, 653)
		// hits the same button.
		host.keys("DPAD_LEFT", "DPAD_LEFT", "DPAD_CENTER");
		assertEquals(0, Data.isMusic);
		assertEquals(0, Data.isSound);
		assertFalse(Host.musicPlaying());
		host.tap(71, 653);
		assertEquals(1, Data.isMusic);
		assertEquals(1, Data.isSound);
		assertTrue(Host.musicPlaying());
		// CENTER switches sound off again, which the saved fields and silent music confirm once
		// the tap on Start has opened the hub.
		host.press("DPAD_CENTER");
		host.tap(663, 492);
		assertTrue(host.waitFor(() -> FaceManager.CanvasIndex == 13, 15000));
		String[] saved = TOOL.readString(Data.context).split("\\|");
		assertEquals("0", saved[8]);
		assertEquals("0", saved[9]);
		assertFalse(Host.musicPlaying());
	}
}
