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

/** J27: when MID goes to the background in a level, the level and its music stop; back in front they go on. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
	@Test
	public void levelAndMusicStopInTheBackgroundAndGoOnInFront() throws Exception {
		TOOL.SaveStr(save("6=2"), RuntimeEnvironment.getApplication());
		Host host = Host.start();
		host.press("DPAD_CENTER");
		assertTrue(host.waitFor(() -> FaceManager.CanvasIndex == 13, 15000));
		assertTrue(host.waitFor(() -> Host.popup().equals("tips"), 10000));
		host.keys("BACK", "DPAD_CENTER");
		assertTrue(host.waitFor(() -> FaceManager.CanvasIndex == 5, 15000));
		host.press("DPAD_CENTER");
		assertEquals("lvinfo", Host.popup());
		host.press("DPAD_CENTER");
		assertTrue(host.waitFor(() -> FaceManager.CanvasIndex == 6, 20000));
		assertTrue(host.waitFor(() -> Host.popup().equals("tips"), 10000));
		assertTrue(host.waitFor(() -> Host.popup().equals("-"), 15000));
		int time = clock();
		host.settle(500);
		assertTrue(clock() < time);
		assertTrue(playing());

		host.midController.pause().stop();
		assertFalse(Data.isRuning);
		assertFalse(playing());
		host.settle(200);
		time = clock();
		host.settle(1000);
		assertEquals(time, clock());

		host.midController.restart().resume();
		assertTrue(Data.isRuning);
		assertTrue(playing());
		host.settle(500);
		assertTrue(clock() < time);
	}

	private static int clock() {
		return MID.mc.Face.Game.mainUI.gameLvTime;
	}

	private static boolean playing() throws Exception {
		Field f = MediaUtil.class.getDeclaredField("player");
		f.setAccessible(true);
		MediaPlayer p = (MediaPlayer) f.get(MediaUtil.getDis());
		return p != null && p.isPlaying();
	}

	/** A save of today with the sign-in done, changed at "index=value". */
	private static String save(String... set) {
		String[] f = new String[132];
		Arrays.fill(f, "0");
		f[1] = MathUtils.getCurrentDate();
		f[2] = MathUtils.getCurrentDate();
		f[3] = "2";
		f[4] = "2000";
		f[6] = "1";
		f[8] = f[9] = "1";
		f[15] = "-1";
		for (String s : set) {
			f[Integer.parseInt(s.substring(0, s.indexOf('=')))] = s.substring(s.indexOf('=') + 1);
		}
		return String.join("|", f) + "|";
	}
}
