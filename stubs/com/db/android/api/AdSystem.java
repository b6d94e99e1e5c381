package com.db.android.api;

import android.content.Context;

/** Stand-in for the ad SDK's entry point: no ad service can be reached here, so init and logging do nothing. */
public class AdSystem {
	private static AdSystem instance;

	public static AdSystem getInstance(Context context) {
		if (instance == null) {
			instance = new AdSystem();
		}
		return instance;
	}

	public void init(String appKey, String appSecret) {
	}

	public static void setLogState(boolean state) {
	}
}
