package com.db.android.api.ui.factory;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/** Stand-in for the ad SDK's screen scaler: design pixels of a 1920x1080 screen to this screen's pixels. */
public class Axis {
	private static DisplayMetrics metrics() {
		return Resources.getSystem().getDisplayMetrics();
	}

	public static int scaleX(int x) {
		return x * metrics().widthPixels / 1920;
	}

	public static int scaleY(int y) {
		return y * metrics().heightPixels / 1080;
	}

	public static int scale(int v) {
		return Math.min(scaleX(v), scaleY(v));
	}
}
