package com.hl.ssqsdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.hl.Face.FaceManager;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J27: when MID goes to the background in a level, the level and its music stop; back in front they go on. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
	@Test
	public void levelAndMusicStopInTheBackgroundAndGoOnInFront() throws Exception {
		TOOL.SaveStr(Host.save("6=2"), RuntimeEnvironment.getApplication());
		Host host = Host.start();
		host.menuToHub();
		host.press("DPAD_CENTER");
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
		assertTrue(Host.musicPlaying());

		host.midController.pause().stop();
		assertFalse(Data.isRuning);
		assertFalse(Host.musicPlaying());
		host.settle(200);
		time = clock();
		host.settle(1000);
		assertEquals(time, clock());

		host.midController.restart().resume();
		assertTrue(Data.isRuning);
		assertTrue(Host.musicPlaying());
		host.settle(500);
		assertTrue(clock() < time);

		// The view taken out of its window (as when it is destroyed): its game thread stops.
		((ViewGroup) MID.mc.getParent()).removeView(MID.mc);
		host.settle(200);
		time = clock();
		host.settle(1000);
		assertEquals(time, clock());
	}

	private static int clock() {
		return MID.mc.Face.Game.mainUI.gameLvTime;
	}
}
