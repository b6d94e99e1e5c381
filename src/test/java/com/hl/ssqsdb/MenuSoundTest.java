package com.hl.ssqsdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;

import com.hl.Face.FaceManager;
import com.hl.Util.MathUtils;
import com.hl.Util.MediaUtil;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J4: the sound button turns music and sound off and on together, the music follows, the choice is saved. */
@RunWith(RobolectricTestRunner.class)
public class MenuSoundTest {
	@Test
	public void soundButtonSwitchesMusicAndSoundAndIsSaved() throws Exception {
		TOOL.SaveStr(save(), RuntimeEnvironment.getApplication());
		Host host = Host.start();
		assertTrue(playing());
		host.keys("DPAD_LEFT", "DPAD_LEFT", "DPAD_CENTER");
		assertEquals(0, Data.isMusic);
		assertEquals(0, Data.isSound);
		assertFalse(playing());
		host.tap(71, 653);
		assertEquals(1, Data.isMusic);
		assertEquals(1, Data.isSound);
		assertTrue(playing());
		host.press("DPAD_CENTER");
		host.tap(663, 492);
		assertTrue(host.waitFor(() -> FaceManager.CanvasIndex == 13, 15000));
		String[] saved = TOOL.readString(Data.context).split("\\|");
		assertEquals("0", saved[8]);
		assertEquals("0", saved[9]);
		assertFalse(playing());
	}

	private static boolean playing() throws Exception {
		Field f = MediaUtil.class.getDeclaredField("player");
		f.setAccessible(true);
		MediaPlayer p = (MediaPlayer) f.get(MediaUtil.getDis());
		return p != null && p.isPlaying();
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
