package com.hl.ssqsdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.dangbei.dangbeipaysdknew.DangBeiPayActivity;
import com.hl.Face.FaceDialogue;
import com.hl.Face.FaceGame;
import com.hl.Face.FaceManager;
import com.hl.GameMain.GamePlayer;
import com.hl.Tooltip.FaceTwosGuide;
import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;
import com.hl.Util.MediaUtil;
import com.hl.commdata.Data;
import com.hl.commdata.GameData;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's part, as Android would do it: starts the launcher activity and each activity it
 * starts, hands the pay activity's result back to MID, and sends keys and touches to MID while
 * the game's own thread runs.
 */
public class Host {
	public ActivityController<MID> midController;
	public MID mid;

	public static Host start() {
		// Robolectric's MediaPlayer needs media info for each data source: the host gives it.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
		ActivityController<SplashAdActivity> splash = Robolectric.buildActivity(SplashAdActivity.class).setup();
		Intent next = shadowOf(splash.get()).getNextStartedActivityForResult().intent;
		Host host = new Host();
		host.midController = Robolectric.buildActivity(MID.class, next).setup();
		host.mid = host.midController.get();
		host.waitFor(() -> FaceManager.CanvasIndex == 2, 10000);
		host.settle(1500);
		return host;
	}

	/**
	 * An Android key name (DPAD_UP, BACK, ...), WAIT, or TAP:x,y on the 1280x720 canvas; NAME*ms and
	 * TAP:x,y*ms hold the key or touch for ms while the game runs. A step of parts joined with commas
	 * runs them one after another: +NAME puts the key down, -NAME lets it up, ~ms lets the game run.
	 */
	public void press(String key) {
		if (key.equals("WAIT")) {
			settle(3000);
			return;
		}
		String[] held = key.split("\\*");
		long ms = held.length > 1 ? Long.parseLong(held[1]) : 0;
		if ("+-~".indexOf(key.charAt(0)) >= 0) {
			for (String part : key.split(",")) {
				if (part.startsWith("~")) {
					settle(Long.parseLong(part.substring(1)));
				} else {
					key(part.substring(1), part.startsWith("+"));
				}
			}
		} else if (key.startsWith("TAP:")) {
			String[] xy = held[0].substring(4).split(",");
			tap(Integer.parseInt(xy[0]), Integer.parseInt(xy[1]), ms);
		} else {
			key(held[0], true);
			if (ms > 0) {
				settle(ms);
			}
			key(held[0], false);
		}
		settle(500);
	}

	/** Puts the key of that Android name down, or lets it up. */
	private void key(String name, boolean down) {
		int code = KeyEvent.keyCodeFromString("KEYCODE_" + name);
		if (down) {
			mid.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
		} else {
			mid.onKeyUp(code, new KeyEvent(KeyEvent.ACTION_UP, code));
		}
	}

	public void keys(String... keys) {
		for (String k : keys) {
			press(k);
		}
	}

	public void tap(int x, int y) {
		tap(x, y, 0);
	}

	/** A touch at x,y, held for ms while the game runs. */
	public void tap(int x, int y, long ms) {
		long t = SystemClock.uptimeMillis();
		MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
		MotionEvent up = MotionEvent.obtain(t, t + Math.max(ms, 50), MotionEvent.ACTION_UP, x, y, 0);
		MID.mc.onTouchEvent(down);
		if (ms > 0) {
			settle(ms);
		}
		MID.mc.onTouchEvent(up);
	}

	/** Lets the game's thread run for ms, running the main looper and any pay screen started meanwhile. */
	public void settle(long ms) {
		long end = System.currentTimeMillis() + ms;
		do {
			shadowOf(Looper.getMainLooper()).idle();
			payIfAsked();
			sleep(50);
		} while (System.currentTimeMillis() < end);
	}

	public boolean waitFor(BooleanSupplier condition, long ms) {
		long end = System.currentTimeMillis() + ms;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				return false;
			}
			settle(50);
		}
		return true;
	}

	private void payIfAsked() {
		ShadowActivity.IntentForResult asked = shadowOf(mid).getNextStartedActivityForResult();
		if (asked == null) {
			return;
		}
		midController.pause().stop();
		DangBeiPayActivity pay = Robolectric.buildActivity(DangBeiPayActivity.class, asked.intent).setup().get();
		ShadowActivity paid = shadowOf(pay);
		midController.restart();
		shadowOf(mid).receiveResult(asked.intent, paid.getResultCode(), paid.getResultIntent());
		midController.resume();
	}

	public Bitmap frame() {
		Bitmap bmp = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
		MID.mc.paint(new Canvas(bmp));
		return bmp;
	}

	/** The name of the top popup that shows, or "-". */
	public static String popup() {
		MC mc = MID.mc;
		if (com.hl.Tooltip.FaceTwosStory.getDis().show) {
			return "story";
		}
		Object[][] layers = {{"effect", mc.twosEffect}, {"tips", mc.twosTips}, {"window", mc.twosWindow},
				{"vip", mc.twosCard}, {"build", mc.twosBuild}, {"box", mc.twosBox}, {"luck", mc.twosLuck},
				{"lvinfo", mc.twosLv}, {"model", mc.twosModel}};
		for (Object[] l : layers) {
			if (((com.hl.Face.FaceBase) l[1]).show) {
				return (String) l[0];
			}
		}
		return mc.twosWarn.show ? "warn" : "-";
	}

	public static String state() {
		return "CanvasIndex=" + FaceManager.CanvasIndex + " popup=" + popup() + " stone=" + Data.getStone()
				+ " MaxLv=" + Data.MaxLv + " curLv=" + GameData.curLv;
	}

	public void shot(File dir, int n, String key) throws Exception {
		try (FileOutputStream out = new FileOutputStream(new File(dir, String.format("%03d.png", n)))) {
			frame().compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println(n + " " + key + " " + state());
	}

	/**
	 * A save of today with the sign-in done, so the menu opens with no popup, changed at each
	 * "index=value" (the field order of Data.SaveData). Unchanged it has 2000 gold, level 1 open,
	 * music and sound on, no mount fighting and no items.
	 */
	public static String save(String... set) {
		String[] f = new String[132];
		Arrays.fill(f, "0");
		f[1] = MathUtils.getCurrentDate();
		f[2] = MathUtils.getCurrentDate();
		f[3] = "2";
		f[4] = "2000";
		f[6] = "1";
		f[8] = f[9] = "1";
		f[15] = "-1";
		for (String s : set) {
			f[Integer.parseInt(s.substring(0, s.indexOf('=')))] = s.substring(s.indexOf('=') + 1);
		}
		return String.join("|", f) + "|";
	}

	/** Yesterday, written as the save writes dates (yyyyMMdd). */
	public static String yesterday() {
		return new SimpleDateFormat("yyyyMMdd", Locale.US)
				.format(new Date(System.currentTimeMillis() - 24L * 3600 * 1000));
	}

	/**
	 * Waits for the hub, its panels slid in (input is dropped before), and closes the package
	 * offer it may show on entry.
	 */
	public void toHub() throws Exception {
		assertTrue(waitFor(() -> FaceManager.CanvasIndex == 13, 15000));
		Field showP = FaceDialogue.class.getDeclaredField("showP");
		Field x2 = FaceDialogue.class.getDeclaredField("x2");
		showP.setAccessible(true);
		x2.setAccessible(true);
		FaceDialogue hub = MID.mc.Face.Dialog;
		assertTrue(waitFor(() -> {
			try {
				return !showP.getBoolean(hub) && x2.getInt(hub) <= 0;
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}, 10000));
		settle(100);
		if (popup().equals("tips")) {
			press("BACK");
		}
	}

	/** Main menu → Start → hub, waiting for its first-entry package offer and closing it. */
	public void menuToHub() {
		menuToHub(15000, 10000);
	}

	/** As menuToHub(), giving the hub hubMs and then the offer offerMs to come. */
	private void menuToHub(long hubMs, long offerMs) {
		press("DPAD_CENTER");
		assertTrue(waitFor(() -> FaceManager.CanvasIndex == FaceManager.Face_DIALOG, hubMs));
		assertTrue(waitFor(() -> popup().equals("tips"), offerMs));
		press("BACK");
	}

	/** Main menu → Start → hub (its first-entry tips closed) → Fight → level choice. */
	public void toLevelChoice() {
		menuToHub(20000, 10000);
		hubToLevelChoice();
	}

	/** Hub → Fight → level choice. */
	public void hubToLevelChoice() {
		press("DPAD_CENTER");
		assertTrue(waitFor(() -> FaceManager.CanvasIndex == FaceManager.Face_ChooseLv, 20000));
		settle(500);
	}

	/**
	 * From the start, the sign-in box open: closes it (BACK, unwaited), then main menu → Start → hub,
	 * its package offer closed.
	 */
	public void signInToHub() {
		press("BACK");
		menuToHub(20000, 20000);
	}

	/** As signInToHub(), then hub → gold+ → the gold shop. */
	public void toGoldShop() {
		signInToHub();
		keys("DPAD_DOWN", "DPAD_CENTER");
		assertTrue(waitFor(() -> FaceManager.CanvasIndex == FaceManager.Face_Pays, 20000));
		settle(500);
	}

	/** As signInToHub(), then fight(). */
	public void toLevel() {
		signInToHub();
		fight();
	}

	/** Hub → Fight → OK on the highest open level → Start, waiting out the level goals. */
	public void fight() {
		hubToLevelChoice();
		keys("DPAD_CENTER", "DPAD_CENTER");
		assertTrue(waitFor(() -> FaceManager.CanvasIndex == FaceManager.Face_Game, 20000));
		assertTrue(waitFor(() -> popup().equals("tips"), 20000)); // the level goals, 5 s
		assertTrue(waitFor(() -> popup().equals("-"), 20000));
	}

	/** Waits for the hub, back from elsewhere, and closes the package offer if it pops up within 2 s. */
	public void backAtHub() {
		assertTrue(waitFor(() -> FaceManager.CanvasIndex == FaceManager.Face_DIALOG, 20000));
		if (waitFor(() -> popup().equals("tips"), 2000)) {
			press("BACK");
		}
	}

	/** In a level: HP to 0 by GamePlayer.setCurHp, as hits would bring it; the relive offer shows. */
	public void die() {
		GamePlayer player = MID.mc.Face.Game.player;
		player.setCurHp(-player.getCurHp(), 0);
		assertTrue(waitFor(() -> popup().equals("tips"), 20000));
		assertEquals("是否复活继续进行游戏？", MID.mc.twosTips.infoText);
	}

	/** For a panel that slides in and takes keys only once it has landed: presses key until it acts. */
	public void pressUntil(String key, BooleanSupplier acted) {
		long end = System.currentTimeMillis() + 20000;
		while (!acted.getAsBoolean()) {
			assertTrue(System.currentTimeMillis() < end);
			press(key);
		}
	}

	/**
	 * Starts the game, closes the sign-in box if it opens, then main menu → hub → Fight → OK on the
	 * highest open level → Start, past the guide and goals.
	 */
	public static Host enterLevel() {
		Host host = Host.start();
		host.waitFor(() -> popup().equals("box"), 5000);
		host.press("BACK");
		host.press("DPAD_CENTER");
		assertTrue(host.waitFor(() -> FaceManager.CanvasIndex == 13 && popup().equals("tips"), 20000));
		host.press("BACK");
		host.press("DPAD_CENTER");
		assertTrue(host.waitFor(() -> FaceManager.CanvasIndex == 5, 20000));
		host.press("DPAD_CENTER");
		assertTrue(host.waitFor(() -> popup().equals("lvinfo"), 5000));
		host.press("DPAD_CENTER");
		assertTrue(host.waitFor(() -> FaceManager.CanvasIndex == 6
				&& (GameData.curLv != 1 || FaceTwosGuide.getDis().show), 30000));
		if (GameData.curLv == 1) {
			host.press("BACK");
		}
		assertTrue(host.waitFor(() -> popup().equals("tips"), 10000));
		assertTrue(host.waitFor(() -> popup().equals("-"), 15000));
		return host;
	}

	/**
	 * In a level: scrolls the view to the map's end and puts the player near it, on screen at
	 * x 1180, y 300. Hold the game loop meanwhile (Data.isRuning false, as the pay screen does).
	 */
	public static void toMapEnd() {
		FaceGame game = MID.mc.Face.Game;
		GameData.setScreenX(-(game.mapTitle.getMapWidth() - 1280) - GameData.getScreenX());
		GameData.setScreenY(-GameData.getScreenY());
		game.player.x = 1180;
		game.player.y = 300;
	}

	/** The texts the game draws on a frame now. */
	public static List<String> texts() {
		List<String> out = new ArrayList<>();
		MID.mc.paint(new Canvas(Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				out.add(text);
			}
		});
		return out;
	}

	/** Whether MediaUtil's player (the music) is playing. */
	public static boolean musicPlaying() throws Exception {
		Field f = MediaUtil.class.getDeclaredField("player");
		f.setAccessible(true);
		MediaPlayer p = (MediaPlayer) f.get(MediaUtil.getDis());
		return p != null && p.isPlaying();
	}

	/**
	 * On the win or lose screen (state), with the pay window for all chests open and gold before
	 * it: OK unpaid changes nothing; then, paid, +10000 gold is granted and saved, and Continue
	 * leads to the hub.
	 */
	public void payAllChests(int gold, int state) {
		FaceGame game = Data.instance.Face.Game;
		press("DPAD_CENTER"); // unpaid
		assertTrue(waitFor(() -> DangBeiPort.getInstance().isCanPay && Data.isRuning, 20000));
		assertEquals("-", popup());
		assertEquals(gold, Data.getStone());
		assertEquals(0, Data.PayRMBNum);
		assertEquals(state, game.gameState);

		DangBeiPayActivity.setAnswer(1);
		keys("DPAD_CENTER", "DPAD_CENTER");
		assertTrue(waitFor(() -> Data.PayRMBNum == 8, 20000));
		assertEquals(gold + 10000, Data.getStone());
		String[] saved = TOOL.readString(Data.context).split("\\|");
		assertEquals(String.valueOf(gold + 10000), saved[4]);
		assertEquals("8", saved[11]);
		assertTrue(waitFor(() -> popup().equals("-"), 20000));
		press("DPAD_CENTER"); // the cursor is on Continue now
		assertTrue(waitFor(() -> FaceManager.CanvasIndex == 13, 20000));
		assertEquals(gold + 10000, Data.getStone());
	}

	static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}
}
