package com.hl.ssqsdb;

import static org.junit.Assert.assertEquals;

import com.hl.Util.TOOL;
import com.hl.commdata.Data;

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
		// An old save (the sign-in opens) with one heal, one shield and no clearing item.
		TOOL.SaveStr(Host.save("1=11112233", "2=11112233", "3=0", "27=1", "28=1", "29=0"),
				RuntimeEnvironment.getApplication());
		Host host = Host.enterLevel();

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
}
