/*
 * Checks wrapping, opening by OK, and opening by touch on the menu. From Start (2), RIGHT, DOWN
 * and RIGHT end on 0, so the cursor wraps over the five buttons; LEFT and CENTER then open screen
 * 4 with ChooseMode.Intype 1.
 */
package com.hl.ssqsdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hl.Face.FaceManager;
import com.hl.Face.FaceMenu;
import com.hl.Util.TOOL;
import com.hl.commdata.GameData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J3: the arrows wrap over the five menu buttons, OK opens the one chosen, a touch on Start opens the hub. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	@Test
	public void arrowsWrapOverTheButtonsAndOkOrTouchOpensThem() {
		TOOL.SaveStr(Host.save(), RuntimeEnvironment.getApplication());
		Host host = Host.start();
		FaceMenu menu = MID.mc.Face.Menu;
		assertEquals(2, menu.Option);
		host.keys("DPAD_RIGHT", "DPAD_DOWN", "DPAD_RIGHT");
		assertEquals(0, menu.Option);
		host.keys("DPAD_LEFT", "DPAD_CENTER");
		assertTrue(host.waitFor(() -> FaceManager.CanvasIndex == 4, 15000));
		assertEquals(1, MID.mc.Face.ChooseMode.Intype);
		host.press("BACK");
		assertTrue(host.waitFor(() -> FaceManager.CanvasIndex == 2, 15000));
		// Setting curMode to 1 first lets the final assert show that entering the hub through
		// Start resets it to 0.
		GameData.curMode = 1;
		host.tap(663, 492);
		assertTrue(host.waitFor(() -> FaceManager.CanvasIndex == 13, 15000));
		assertEquals(0, GameData.curMode);
	}
}
