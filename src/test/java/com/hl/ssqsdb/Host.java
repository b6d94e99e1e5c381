package com.hl.ssqsdb;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.dangbei.dangbeipaysdknew.DangBeiPayActivity;
import com.hl.Face.FaceManager;
import com.hl.commdata.Data;
import com.hl.commdata.GameData;

import java.io.File;
import java.io.FileOutputStream;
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

	/** An Android key name (DPAD_UP, BACK, ...), WAIT, or TAP:x,y on the 1280x720 canvas. */
	public void press(String key) {
		if (key.equals("WAIT")) {
			settle(3000);
			return;
		}
		if (key.startsWith("TAP:")) {
			String[] xy = key.substring(4).split(",");
			tap(Integer.parseInt(xy[0]), Integer.parseInt(xy[1]));
		} else {
			int code = KeyEvent.keyCodeFromString("KEYCODE_" + key);
			mid.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
			mid.onKeyUp(code, new KeyEvent(KeyEvent.ACTION_UP, code));
		}
		settle(500);
	}

	public void keys(String... keys) {
		for (String k : keys) {
			press(k);
		}
	}

	public void tap(int x, int y) {
		long t = SystemClock.uptimeMillis();
		MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
		MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
		MID.mc.onTouchEvent(down);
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
		MID.mc.Panit(new Canvas(bmp));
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

	static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}
}
