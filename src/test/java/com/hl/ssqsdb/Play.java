package com.hl.ssqsdb;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: plays the keys of -Dkeys from the launcher on, writing each frame to target/play.
 * mvn -q test -Dtest=Play -Dkeys="DPAD_CENTER DPAD_RIGHT BACK"
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
	@Test
	public void play() throws Exception {
		File dir = new File("target/play");
		dir.mkdirs();
		for (File f : dir.listFiles()) {
			f.delete();
		}
		Host host = Host.start();
		host.shot(dir, 0, "START");
		int n = 1;
		for (String key : System.getProperty("keys", "").trim().split("\\s+")) {
			if (!key.isEmpty()) {
				host.press(key);
				host.shot(dir, n++, key);
			}
		}
	}
}
