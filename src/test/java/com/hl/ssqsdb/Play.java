package com.hl.ssqsdb;

import com.hl.Util.TOOL;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: plays the keys of -Dkeys from the launcher on, writing each frame to target/play and
 * keeping the game's save between runs in target/play.save.
 * mvn -q test -Dtest=Play -Dkeys="DPAD_CENTER DPAD_RIGHT*400 BACK"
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
		File save = new File("target/play.save");
		if (save.exists()) {
			TOOL.SaveStr(new String(Files.readAllBytes(save.toPath()), StandardCharsets.UTF_8),
					RuntimeEnvironment.getApplication());
		}
		Host host = Host.start();
		host.shot(dir, 0, "START");
		keep(save);
		int n = 1;
		for (String key : System.getProperty("keys", "").trim().split("\\s+")) {
			if (!key.isEmpty()) {
				host.press(key);
				host.shot(dir, n++, key);
				keep(save);
			}
		}
	}

	/** Writes what the game has saved to the file. */
	private static void keep(File save) throws Exception {
		Files.write(save.toPath(), TOOL.readString(RuntimeEnvironment.getApplication()).getBytes(StandardCharsets.UTF_8));
	}
}
