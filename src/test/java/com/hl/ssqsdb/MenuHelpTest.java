package com.hl.ssqsdb;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hl.Face.FaceMenu;
import com.hl.Util.TOOL;
import com.hl.commdata.Global;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J5: help opens from the menu by key and by touch, shows the version, and any key or touch closes it. */
@RunWith(RobolectricTestRunner.class)
public class MenuHelpTest {
	@Test
	public void helpShowsTheVersionAndAnyKeyOrTouchClosesIt() {
		TOOL.SaveStr(Host.save(), RuntimeEnvironment.getApplication());
		Host host = Host.start();
		FaceMenu menu = MID.mc.Face.Menu;
		host.keys("DPAD_LEFT", "DPAD_CENTER");
		assertTrue(menu.showHelp);
		assertTrue(Global.VERSION.matches("版本:\\S+"));
		assertTrue(Host.texts().contains(Global.VERSION));
		host.press("DPAD_DOWN");
		assertFalse(menu.showHelp);
		host.tap(193, 653);
		assertTrue(menu.showHelp);
		host.tap(900, 200);
		assertFalse(menu.showHelp);
	}
}
