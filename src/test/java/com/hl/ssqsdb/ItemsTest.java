package com.hl.ssqsdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hl.Face.FaceManager;
import com.hl.Tooltip.FaceTwosGuide;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.commdata.GameData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J21: DOWN in play opens the item panel. An owned item (the shield) is used; one not owned (the
 * clearing item, 200 gold) is bought with gold.
 */
@RunWith(RobolectricTestRunner.class)
public class ItemsTest {
	@Test
	public void anOwnedItemIsUsedAndAMissingOneBoughtWithGold() {
		TOOL.SaveStr(save(1, 1, 0), RuntimeEnvironment.getApplication());
		Host host = enterLevel();

		host.press("DPAD_DOWN");
		assertEquals("build", Host.popup());
		// The panel opens on key down with its cursor on heal; the release moves it to the shield.
		host.press("DPAD_CENTER");
		assertEquals(0, Data.itemNumData[1]);
		assertEquals(1, Data.gameDayUseItemNum);
		assertEquals("-", Host.popup());

		host.press("DPAD_DOWN");
		host.press("DPAD_RIGHT"); // the clearing item, of which none is left
		host.press("DPAD_CENTER");
		assertEquals(1, Data.itemNumData[2]);
		assertEquals(2000 - 200, Data.getStone());
		assertEquals(200, Data.gameDayUseGoldNum);
		assertEquals("effect", Host.popup());
	}

	/** The default save with the given item counts (layout in jobs.md "Save"). */
	private static String save(int heal, int shield, int clear) {
		StringBuilder s = new StringBuilder("0|11112233|11112233|0|2000|0|1|0|1|1|0|0|0|0|0|-1|0|0|0|");
		for (int i = 0; i < 8; i++) {
			s.append("0|");
		}
		s.append(heal + "|" + shield + "|" + clear + "|");
		for (int i = 0; i < 102; i++) {
			s.append("0|");
		}
		return s.toString();
	}

	/** Main menu → hub → Fight → OK on the highest open level → Start, past the guide and goals. */
	private static Host enterLevel() {
		Host host = Host.start();
		host.waitFor(() -> Host.popup().equals("box"), 5000);
		host.press("BACK");
		host.press("DPAD_CENTER");
		assertTrue(host.waitFor(() -> FaceManager.CanvasIndex == 13 && Host.popup().equals("tips"), 20000));
		host.press("BACK");
		host.press("DPAD_CENTER");
		assertTrue(host.waitFor(() -> FaceManager.CanvasIndex == 5, 20000));
		host.press("DPAD_CENTER");
		assertTrue(host.waitFor(() -> Host.popup().equals("lvinfo"), 5000));
		host.press("DPAD_CENTER");
		assertTrue(host.waitFor(() -> FaceManager.CanvasIndex == 6
				&& (GameData.curLv != 1 || FaceTwosGuide.getDis().show), 30000));
		if (GameData.curLv == 1) {
			host.press("BACK");
		}
		assertTrue(host.waitFor(() -> Host.popup().equals("tips"), 10000));
		assertTrue(host.waitFor(() -> Host.popup().equals("-"), 15000));
		return host;
	}
}
