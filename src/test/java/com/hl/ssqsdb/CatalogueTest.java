package com.hl.ssqsdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Face.FaceChooseMode;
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

/** J8: in both catalogues the cursor moves over the entries, the text follows it, and BACK returns. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {
	@Test
	public void cursorMovesOverTheEntriesAndTheTextFollows() {
		TOOL.SaveStr(save(), RuntimeEnvironment.getApplication());
		Host host = Host.start();
		String data = Data.SaveData();
		FaceChooseMode cat = MID.mc.Face.ChooseMode;
		host.keys("DPAD_RIGHT", "DPAD_CENTER");
		assertTrue(host.waitFor(() -> FaceManager.CanvasIndex == 4, 15000));
		assertTrue(shown("青蛇"));
		host.keys("DPAD_DOWN", "DPAD_RIGHT");
		assertEquals(7, cat.Option);
		assertTrue(shown("臭鼬鼠"));
		host.press("BACK");
		assertTrue(host.waitFor(() -> FaceManager.CanvasIndex == 2, 15000));
		host.tap(1201, 639);
		assertTrue(host.waitFor(() -> FaceManager.CanvasIndex == 4, 15000));
		assertEquals(1, cat.Intype);
		host.tap(757, 420);
		assertEquals(6, cat.Option);
		assertTrue(shown("蛆虫洞"));
		host.tap(1242, 35);
		assertTrue(host.waitFor(() -> FaceManager.CanvasIndex == 2, 15000));
		assertEquals(data, Data.SaveData());
	}

	private static boolean shown(String words) {
		List<String> out = new ArrayList<>();
		MID.mc.Panit(new Canvas(Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				out.add(text);
			}
		});
		return out.stream().anyMatch(t -> t.contains(words));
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
