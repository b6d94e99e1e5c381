package com.db.android.api.ui.factory;

/** Stand-in for the ad SDK's ad view settings: the ad's size and its two text sizes. */
public class ViewConfig {
	public final int width;
	public final int height;
	public final int textSize;
	public final int smallTextSize;

	public ViewConfig(int width, int height, int textSize, int smallTextSize) {
		this.width = width;
		this.height = height;
		this.textSize = textSize;
		this.smallTextSize = smallTextSize;
	}
}
