package com.hl.ssqsdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hl.Face.FaceChooseMode;
import com.hl.Face.FaceManager;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J8: in both catalogues the cursor moves over the entries, the text follows it, and BACK returns. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {
	@Test
	public void cursorMovesOverTheEntriesAndTheTextFollows() {
		TOOL.SaveStr(Host.save(), RuntimeEnvironment.getApplication());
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
		return Host.texts().stream().anyMatch(t -> t.contains(words));
	}
}
