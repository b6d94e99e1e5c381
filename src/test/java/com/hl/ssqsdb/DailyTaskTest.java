package com.hl.ssqsdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hl.Face.FaceManager;
import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J15: with today's three tasks done, a task claim and the box claim add their gold and are saved. */
@RunWith(RobolectricTestRunner.class)
public class DailyTaskTest {
	@Test
	public void finishedTaskAndBoxPayTheirGoldAndAreSaved() {
		TOOL.SaveStr(save("16=1", "17=600", "18=5"), RuntimeEnvironment.getApplication());
		Host host = Host.start();
		host.press("DPAD_CENTER");
		assertTrue(host.waitFor(() -> FaceManager.CanvasIndex == 13, 15000));
		assertTrue(host.waitFor(() -> Host.popup().equals("tips"), 10000));
		host.keys("BACK", "DPAD_LEFT", "DPAD_LEFT", "DPAD_LEFT", "DPAD_LEFT", "DPAD_CENTER");
		assertTrue(host.waitFor(() -> FaceManager.CanvasIndex == 24, 15000));
		host.press("DPAD_CENTER");
		assertEquals(2100, Data.getStone());
		assertEquals("effect", Host.popup());
		String[] saved = TOOL.readString(Data.context).split("\\|");
		assertEquals("2100", saved[4]);
		assertEquals("1", saved[19]);
		assertTrue(host.waitFor(() -> Host.popup().equals("-"), 5000));
		host.tap(967, 629);
		assertEquals(2400, Data.getStone());
		saved = TOOL.readString(Data.context).split("\\|");
		assertEquals("2400", saved[4]);
		assertEquals("1", saved[22]);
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
