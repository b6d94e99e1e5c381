package com.db.android.api.listener;

/** Stand-in for the ad SDK's listener: every callback does nothing unless overridden. */
public abstract class AdListener {
	public void onAdOpened(boolean isSuccess) {
	}

	public void onAdCloseed() {
	}

	public void onAdCloseed(String url, int time) {
	}

	public void onAdKeyDownExit() {
	}

	public void onAdScreenEnd(String url, int time) {
	}
}
