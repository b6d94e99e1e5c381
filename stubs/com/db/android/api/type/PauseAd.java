/*
 * open adds the box and reports success; close and onClear remove it, and onClear drops the
 * listener.
 */
package com.db.android.api.type;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.db.android.api.listener.AdListener;
import com.db.android.api.ui.factory.ViewConfig;

/** Stand-in for the ad SDK's pause ad: a plain grey box of the configured size; close removes it. */
public class PauseAd {
	protected final ViewGroup parent;
	protected final ViewConfig config;
	protected final View view;
	private AdListener listener;

	public PauseAd(Context context, ViewGroup parent, ViewConfig config) {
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

	public void close() {
		parent.removeView(view);
		if (listener != null) {
			listener.onAdCloseed();
		}
	}

	public void onClear() {
		parent.removeView(view);
		listener = null;
	}
}
