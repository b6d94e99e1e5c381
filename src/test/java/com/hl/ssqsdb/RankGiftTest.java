package com.hl.ssqsdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Face.FaceManager;
import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J10: the hub lists the saved best scores highest first; a due ranking gift adds 1000..1500 gold. */
@RunWith(RobolectricTestRunner.class)
public class RankGiftTest {
	@Test
	public void hubListsBestScoresFirstAndPaysTheDueGift() throws Exception {
		TOOL.SaveStr(save("14=1", "122=300", "124=900", "125=100", "127=450"), RuntimeEnvironment.getApplication());
		Host host = Host.start();
		host.press("DPAD_CENTER");
		assertTrue(host.waitFor(() -> FaceManager.CanvasIndex == 13, 15000));
		assertTrue(host.waitFor(() -> Host.popup().equals("tips"), 10000));
		host.press("BACK");
		List<String> scores = new ArrayList<>();
		for (String t : texts()) {
			if (t.startsWith("关卡积分：")) {
				scores.add(t.substring(5));
			}
		}
		assertEquals(Arrays.asList("900", "450", "300", "100", "0", "0", "0", "0", "0", "0"), scores);
		host.keys("DPAD_RIGHT", "DPAD_CENTER");
		assertEquals(0, Data.RankPackage);
		assertTrue(Data.getStone() >= 3000 && Data.getStone() <= 3500);
		assertEquals("warn", Host.popup());
	}

	private static List<String> texts() {
		List<String> out = new ArrayList<>();
		MID.mc.Panit(new Canvas(Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				out.add(text);
			}
		});
		return out;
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
