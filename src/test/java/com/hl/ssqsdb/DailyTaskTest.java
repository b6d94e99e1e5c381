package com.hl.ssqsdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hl.Face.FaceManager;
import com.hl.Tooltip.FaceTwosEffect;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J15: with today's three tasks done, a task claim and the box claim add their gold and are saved. */
@RunWith(RobolectricTestRunner.class)
public class DailyTaskTest {
	@Test
	public void finishedTaskAndBoxPayTheirGoldAndAreSaved() throws Exception {
		TOOL.SaveStr(Host.save("16=1", "17=600", "18=5"), RuntimeEnvironment.getApplication());
		Host host = Host.start();
		host.menuToHub();
		host.keys("DPAD_LEFT", "DPAD_LEFT", "DPAD_LEFT", "DPAD_LEFT", "DPAD_CENTER");
		assertTrue(host.waitFor(() -> FaceManager.CanvasIndex == 24, 15000));
		host.press("DPAD_CENTER");
		assertEquals(2100, Data.getStone());
		assertEquals("effect", Host.popup());
		String[] saved = TOOL.readString(Data.context).split("\\|");
		assertEquals("2100", saved[4]);
		assertEquals("1", saved[19]);
		// Closed by BACK near the end of its time, the reward popup leaves the next one its own
		// full time (Global.FPS + 1 updates, over a second).
		Field shown = FaceTwosEffect.class.getDeclaredField("showTime");
		shown.setAccessible(true);
		assertTrue(host.waitFor(() -> {
			try {
				return shown.getInt(null) >= 15;
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}, 5000));
		host.press("BACK");
		assertEquals("-", Host.popup());
		host.tap(967, 629);
		host.settle(600);
		assertEquals("effect", Host.popup());
		assertEquals(2400, Data.getStone());
		saved = TOOL.readString(Data.context).split("\\|");
		assertEquals("2400", saved[4]);
		assertEquals("1", saved[22]);
	}
}
