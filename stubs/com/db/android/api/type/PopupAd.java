/*
 * open sizes the box at half the parent's size and ignores skip.
 */
package com.db.android.api.type;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.db.android.api.listener.AdListener;

/** Stand-in for the ad SDK's popup ad: a plain grey box in the given container. */
public class PopupAd {
	private final ViewGroup parent;
	private final View view;
	private AdListener listener;

	public PopupAd(Context context, ViewGroup parent) {
		this.parent = parent;
		view = new View(context);
		view.setBackgroundColor(Color.DKGRAY);
	}

	public void setmListener(AdListener listener) {
		this.listener = listener;
	}

	public void open(boolean skip) {
		parent.addView(view, new ViewGroup.LayoutParams(parent.getWidth() / 2, parent.getHeight() / 2));
		if (listener != null) {
			listener.onAdOpened(true);
		}
	}

	public void onClear() {
		parent.removeView(view);
		listener = null;
	}
}
