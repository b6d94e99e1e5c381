package com.hl.ssqsdb;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Face.FaceMenu;
import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;
import com.hl.commdata.Global;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J5: help opens from the menu by key and by touch, shows the version, and any key or touch closes it. */
@RunWith(RobolectricTestRunner.class)
public class MenuHelpTest {
	@Test
	public void helpShowsTheVersionAndAnyKeyOrTouchClosesIt() {
		TOOL.SaveStr(save(), RuntimeEnvironment.getApplication());
		Host host = Host.start();
		FaceMenu menu = MID.mc.Face.Menu;
		host.keys("DPAD_LEFT", "DPAD_CENTER");
		assertTrue(menu.showHelp);
		assertTrue(Global.VERSION.matches("版本:\\S+"));
		assertTrue(texts().contains(Global.VERSION));
		host.press("DPAD_DOWN");
		assertFalse(menu.showHelp);
		host.tap(193, 653);
		assertTrue(menu.showHelp);
		host.tap(900, 200);
		assertFalse(menu.showHelp);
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
