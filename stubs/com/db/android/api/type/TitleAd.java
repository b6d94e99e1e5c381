package com.db.android.api.type;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.db.android.api.listener.AdListener;
import com.db.android.api.ui.factory.ViewConfig;

/** Stand-in for the ad SDK's title ad: a plain grey box; resize switches it between the configured size and half of it. */
public class TitleAd {
	private final ViewGroup parent;
	private final ViewConfig config;
	private final View view;
	private AdListener listener;

	public TitleAd(Context context, ViewGroup parent, ViewConfig config) {
		this.parent = parent;
		this.config = config;
		view = new View(context);
		view.setBackgroundColor(Color.DKGRAY);
	}

	public void setmListener(AdListener listener) {
		this.listener = listener;
	}

	public void open() {
		parent.addView(view, new ViewGroup.LayoutParams(config.width, config.height));
		if (listener != null) {
			listener.onAdOpened(true);
		}
	}

	public void resize() {
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		boolean full = lp.width == config.width;
		lp.width = full ? config.width / 2 : config.width;
		lp.height = full ? config.height / 2 : config.height;
		view.setLayoutParams(lp);
	}

	public void onClear() {
		parent.removeView(view);
		listener = null;
	}
}
