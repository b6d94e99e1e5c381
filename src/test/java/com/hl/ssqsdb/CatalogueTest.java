/*
 * Opens the catalogue (CanvasIndex 4) twice from face 2, once by keys and once by touch. Each time
 * it moves the cursor and checks FaceChooseMode's Option and Intype, the icon array it loaded, and
 * the strings drawn via Host.texts. The first catalogue has 12 entries; the second, with Intype 1,
 * has 8. Data.SaveData is captured at the start and compared at the end, so browsing must change
 * nothing that is saved.
 */
package com.hl.ssqsdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.hl.Face.FaceChooseMode;
import com.hl.Face.FaceManager;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J8: in both catalogues the cursor moves over the entries, the text follows it, and BACK returns. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {
	@Test
	public void cursorMovesOverTheEntriesAndTheTextFollows() throws Exception {
		TOOL.SaveStr(Host.save(), RuntimeEnvironment.getApplication());
		Host host = Host.start();
		String data = Data.SaveData();
		// The same FaceChooseMode instance serves both catalogues, so its fields are read again
		// after the second entry.
		FaceChooseMode cat = MID.mc.Face.ChooseMode;
		host.keys("DPAD_RIGHT", "DPAD_CENTER");
		assertTrue(host.waitFor(() -> FaceManager.CanvasIndex == 4, 15000));
		assertTrue(shown("青蛇"));
		icons(cat, 12);
		host.keys("DPAD_DOWN", "DPAD_RIGHT");
		assertEquals(7, cat.Option);
		assertTrue(shown("臭鼬鼠"));
		host.press("BACK");
		assertTrue(host.waitFor(() -> FaceManager.CanvasIndex == 2, 15000));
		// Coordinates are on the 1280x720 canvas that MID.mc receives.
		host.tap(1201, 639);
		assertTrue(host.waitFor(() -> FaceManager.CanvasIndex == 4, 15000));
		assertEquals(1, cat.Intype);
		icons(cat, 8);
		host.tap(757, 420);
		assertEquals(6, cat.Option);
		assertTrue(shown("蛆虫洞"));
		// A touch near the top-right corner leaves the catalogue, as BACK did before.
		host.tap(1242, 35);
		assertTrue(host.waitFor(() -> FaceManager.CanvasIndex == 2, 15000));
		assertEquals(data, Data.SaveData());
	}

	/** The catalogue read one icon for each of its n entries, each from a file that ships. */
	private static void icons(FaceChooseMode cat, int n) throws Exception {
		// Reads the private imIconNpc array by reflection. Its length must equal the entry count,
		// and no slot may be null.
		Field f = FaceChooseMode.class.getDeclaredField("imIconNpc");
		f.setAccessible(true);
		Bitmap[] icons = (Bitmap[]) f.get(cat);
		assertEquals(n, icons.length);
		assertFalse(Arrays.asList(icons).contains(null));
	}

	private static boolean shown(String words) {
		// Paints a fresh frame and matches by substring, so text drawn around the words does not
		// matter.
		return Host.texts().stream().anyMatch(t -> t.contains(words));
	}
}
