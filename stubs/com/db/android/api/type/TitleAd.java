package com.db.android.api.type;

import android.content.Context;
import android.view.ViewGroup;

import com.db.android.api.ui.factory.ViewConfig;

/** Stand-in for the ad SDK's title ad: the pause ad's plain grey box; resize switches it between the configured size and half of it. */
public class TitleAd extends PauseAd {
	public TitleAd(Context context, ViewGroup parent, ViewConfig config) {
		super(context, parent, config);
	}

	public void resize() {
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		boolean full = lp.width == config.width;
		lp.width = full ? config.width / 2 : config.width;
		lp.height = full ? config.height / 2 : config.height;
		view.setLayoutParams(lp);
	}
}
