package com.db.android.api.type;

import android.content.Context;

import com.db.android.api.listener.AdListener;

/** Stand-in for the ad SDK's full-screen ad: open reports it opened; no ad is shown. */
public class ScreenAd {
	private AdListener listener;

	public ScreenAd(Context context) {
	}

	public void setmListener(AdListener listener) {
		this.listener = listener;
	}

	public void open() {
		if (listener != null) {
			listener.onAdOpened(true);
		}
	}

	public void onClear() {
		listener = null;
	}
}
