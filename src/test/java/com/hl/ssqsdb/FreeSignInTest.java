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

/** J7: on the first start of a new day the sign-in opens; the free sign-in adds 500 gold and is saved. */
@RunWith(RobolectricTestRunner.class)
public class FreeSignInTest {
	@Test
	public void firstStartOfTheDayOffersTheFreeSignInWhichPaysAndIsSaved() {
		String yesterday = new SimpleDateFormat("yyyyMMdd", Locale.US)
				.format(new Date(System.currentTimeMillis() - 24L * 3600 * 1000));
		TOOL.SaveStr(save("1=" + yesterday, "2=" + yesterday, "3=2", "4=1000"), RuntimeEnvironment.getApplication());
		Host host = Host.start();
		assertTrue(host.waitFor(() -> Host.popup().equals("box"), 5000));
		host.keys("DPAD_LEFT", "DPAD_CENTER");
		assertEquals(1500, Data.getStone());
		assertEquals("effect", Host.popup());
		assertTrue(host.waitFor(() -> Host.popup().equals("box"), 5000));
		host.press("BACK");
		assertEquals("-", Host.popup());
		host.press("DPAD_CENTER");
		assertTrue(host.waitFor(() -> FaceManager.CanvasIndex == 13, 15000));
		String[] saved = TOOL.readString(Data.context).split("\\|");
		assertEquals(MathUtils.getCurrentDate(), saved[2]);
		assertEquals("1", saved[3]);
		assertEquals("1500", saved[4]);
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
