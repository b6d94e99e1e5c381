package com.hl.ssqsdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hl.Face.FaceManager;
import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J2: what the sign-in, the sound button and the ranking gift change is saved at the next face change and loads back. */
@RunWith(RobolectricTestRunner.class)
public class ProgressSaveTest {
	@Test
	public void changesSavedAtAFaceChangeLoadBack() {
		String yesterday = new SimpleDateFormat("yyyyMMdd", Locale.US)
				.format(new Date(System.currentTimeMillis() - 24L * 3600 * 1000));
		TOOL.SaveStr(save("2=" + yesterday, "3=0", "14=1"), RuntimeEnvironment.getApplication());
		Host host = Host.start();
		assertTrue(host.waitFor(() -> Host.popup().equals("box"), 5000));
		host.keys("DPAD_LEFT", "DPAD_CENTER");
		assertTrue(host.waitFor(() -> Host.popup().equals("box"), 5000));
		host.keys("BACK", "DPAD_LEFT", "DPAD_LEFT", "DPAD_CENTER");
		host.tap(663, 492);
		assertTrue(host.waitFor(() -> FaceManager.CanvasIndex == 13, 15000));
		assertTrue(host.waitFor(() -> Host.popup().equals("tips"), 10000));
		host.keys("BACK", "DPAD_RIGHT", "DPAD_CENTER");
		assertEquals(0, Data.RankPackage);
		int stone = Data.getStone();
		assertTrue(stone >= 3500);
		host.tap(755, 648);
		assertTrue(host.waitFor(() -> FaceManager.CanvasIndex == 24, 15000));

		Data.setStone(-stone);
		Data.SignInDate = yesterday;
		Data.SignInTime = 0;
		Data.isMusic = Data.isSound = 1;
		Data.RankPackage = 1;
		Data.LoadData();
		assertEquals(stone, Data.getStone());
		assertEquals(MathUtils.getCurrentDate(), Data.SignInDate);
		assertEquals(1, Data.SignInTime);
		assertEquals(0, Data.isMusic);
		assertEquals(0, Data.isSound);
		assertEquals(0, Data.RankPackage);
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
