package com.hl.ssqsdb;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.view.KeyEvent;

import com.hl.Face.FaceGame;
import com.hl.Face.FaceManager;
import com.hl.Tooltip.FaceTwosGuide;
import com.hl.Util.TOOL;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Walks every screen from the start as a player would and fails when a frame can't be drawn, is
 * blank, or the game logged a file it could not open or an error of its own thread. Each frame
 * it checks is written to target/screens to be looked at.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	private final ByteArrayOutputStream log = new ByteArrayOutputStream();
	private final File dir = new File("target/screens");
	private Host host;
	private int shots;

	@Test
	public void everyScreenDrawsFromItsFiles() throws Exception {
		PrintStream out = System.out;
		PrintStream err = System.err;
		System.setOut(tee(out));
		System.setErr(tee(err));
		dir.mkdirs();
		// Every level open, two stars on the first ten, so locked, open and starred cells all show.
		List<String> save = new ArrayList<>(
				Arrays.asList("1=11112233", "2=11112233", "3=0", "6=28", "27=1", "28=1", "29=1"));
		for (int i = 30; i < 40; i++) {
			save.add(i + "=2");
		}
		TOOL.SaveStr(Host.save(save.toArray(new String[0])), RuntimeEnvironment.getApplication());
		try {
			host = Host.start();
			walk();
		} finally {
			System.setOut(out);
			System.setErr(err);
		}
	}

	private void walk() throws Exception {
		until(() -> Host.popup().equals("box"), "sign-in popup");
		host.keys("DPAD_LEFT", "DPAD_CENTER");
		until(() -> Host.popup().equals("effect"), "reward popup");
		host.waitFor(() -> Host.popup().equals("box"), 10000);
		host.press("BACK");
		until(() -> Host.popup().equals("-"), "main menu");
		host.keys("DPAD_RIGHT", "DPAD_CENTER");
		face(4, "monster catalogue");
		host.press("BACK");
		face(2, null);
		host.keys("DPAD_RIGHT", "DPAD_RIGHT", "DPAD_CENTER");
		face(4, "obstacle catalogue");
		host.press("BACK");
		face(2, null);
		host.press("DPAD_CENTER");
		face(13, null);
		until(() -> Host.popup().equals("tips"), "value pack offer");
		host.press("BACK");
		until(() -> Host.popup().equals("-"), "hub");
		host.keys("DPAD_UP", "DPAD_CENTER");
		face(9, "mount shop");
		host.press("DPAD_CENTER");
		until(() -> Host.popup().equals("window"), "pay confirmation");
		host.keys("BACK", "BACK");
		hub();
		host.keys("DPAD_DOWN", "DPAD_CENTER");
		face(10, "gold shop");
		host.press("BACK");
		hub();
		host.keys("DPAD_LEFT", "DPAD_CENTER");
		until(() -> Host.popup().equals("luck"), "lucky draw");
		host.keys("BACK", "DPAD_LEFT", "DPAD_LEFT", "DPAD_LEFT", "DPAD_CENTER");
		face(24, "tasks");
		host.press("BACK");
		hub();
		host.keys("DPAD_LEFT", "DPAD_LEFT", "DPAD_LEFT", "DPAD_CENTER");
		face(28, "achievements");
		host.press("BACK");
		hub();

		level(1);
		until(() -> FaceTwosGuide.getDis().show, "tutorial");
		host.press("BACK");
		until(() -> Host.popup().equals("-"), "level 1");
		host.press("DPAD_DOWN");
		until(() -> Host.popup().equals("build"), "item panel");
		host.keys("BACK", "BACK");
		until(() -> game().gameState == FaceGame.gamePause, "pause");
		quit();

		level(8);
		// The map end is out of reach of plain keys here: this is what reaching it calls
		// (GamePlayer.detectionVictory).
		game().setGameState(FaceGame.gameWin);
		host.settle(1500);
		see("win");
		host.keys("DPAD_LEFT", "DPAD_CENTER");
		hub();

		level(15);
		host.press("BACK");
		quit();

		level(22);
		// Run right into the water by the start until the last life is gone.
		int right = KeyEvent.KEYCODE_DPAD_RIGHT;
		for (int i = 0; i < 20 && !Host.popup().equals("tips"); i++) {
			host.mid.onKeyDown(right, new KeyEvent(KeyEvent.ACTION_DOWN, right));
			host.settle(700);
			host.mid.onKeyUp(right, new KeyEvent(KeyEvent.ACTION_UP, right));
			host.settle(300);
		}
		until(() -> Host.popup().equals("tips"), "relive offer");
		host.press("BACK");
		until(() -> game().gameState == FaceGame.gameLose, null);
		host.settle(1500);
		see("lose");
		host.keys("DPAD_LEFT", "DPAD_CENTER");
		hub();
	}

	/**
	 * From the hub, through the level choice and its popup, into level n (the cursor starts on
	 * 28); past level 1, on until its goals have shown and closed.
	 */
	private void level(int n) {
		host.press("DPAD_CENTER");
		face(5, n == 1 ? "level choice" : null);
		for (int i = (n - 1) / 7; i < 3; i++) {
			host.press("DPAD_UP");
		}
		for (int i = (n - 1) % 7; i < 6; i++) {
			host.press("DPAD_LEFT");
		}
		host.press("DPAD_CENTER");
		until(() -> Host.popup().equals("lvinfo"), n == 1 ? "level popup" : null);
		host.press("DPAD_CENTER");
		face(6, null);
		if (n > 1) {
			until(() -> Host.popup().equals("tips"), null);
			until(() -> Host.popup().equals("-"), "level " + n);
		}
	}

	/** From the pause screen: its third button, then OK, back to the hub. */
	private void quit() {
		host.keys("DPAD_RIGHT", "DPAD_RIGHT", "DPAD_CENTER", "DPAD_CENTER");
		hub();
	}

	/** Back on the hub, closing the value pack offer when it comes up by chance. */
	private void hub() {
		face(13, null);
		host.settle(1000);
		if (Host.popup().equals("tips")) {
			host.press("BACK");
		}
	}

	private static FaceGame game() {
		return MID.mc.Face.Game;
	}

	private void face(int index, String name) {
		until(() -> FaceManager.CanvasIndex == index, name);
	}

	private void until(java.util.function.BooleanSupplier shown, String name) {
		assertTrue("never came: " + name + " (" + Host.state() + ")", host.waitFor(shown, 20000));
		if (name != null) {
			see(name);
		}
	}

	/** The frame now: drawn, not blank, and nothing logged that says a file or a frame failed. */
	private void see(String name) {
		Bitmap frame;
		try {
			frame = host.frame();
		} catch (RuntimeException e) {
			throw new AssertionError(name + ": the frame can't be drawn", e);
		}
		Set<Integer> colours = new HashSet<>();
		for (int y = 0; y < 720; y += 16) {
			for (int x = 0; x < 1280; x += 16) {
				colours.add(frame.getPixel(x, y));
			}
		}
		assertTrue(name + ": blank frame", colours.size() > 4);
		String said = log.toString();
		for (String bad : new String[] { "Mc happened error", "FileNotFoundException", "Exception in thread" }) {
			assertFalse(name + ": the game logged " + bad + "\n" + said, said.contains(bad));
		}
		try (FileOutputStream png = new FileOutputStream(new File(dir, String.format("%02d-%s.png", shots++, name)))) {
			frame.compress(Bitmap.CompressFormat.PNG, 100, png);
		} catch (Exception e) {
			fail(name + ": " + e);
		}
	}

	private PrintStream tee(PrintStream to) {
		return new PrintStream(new OutputStream() {
			@Override
			public void write(int b) {
				to.write(b);
				log.write(b);
			}
		}, true);
	}
}
