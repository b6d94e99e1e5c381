package com.db.android.api;

import android.content.Context;

/** Stand-in for the ad SDK's entry point: no ad service is reached; it only keeps what init is given. */
public class AdSystem {
	private static AdSystem instance;
	private static boolean logState;
	private String appKey;
	private String appSecret;

	public static AdSystem getInstance(Context context) {
		if (instance == null) {
			instance = new AdSystem();
		}
		return instance;
	}

	public void init(String appKey, String appSecret) {
		this.appKey = appKey;
		this.appSecret = appSecret;
	}

	public static void setLogState(boolean state) {
		logState = state;
	}
}
