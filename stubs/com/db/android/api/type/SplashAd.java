package com.db.android.api.type;

import android.content.Context;

import com.db.android.api.listener.AdListener;

/** Stand-in for the ad SDK's splash ad: no ad can be loaded here, so open reports that at once. */
public class SplashAd {
	private AdListener listener;

	public SplashAd(Context context) {
	}

	public void setmListener(AdListener listener) {
		this.listener = listener;
	}

	public void open(boolean skip) {
		if (listener != null) {
			listener.onAdOpened(false);
		}
	}

	public void onClear() {
		listener = null;
	}
}
