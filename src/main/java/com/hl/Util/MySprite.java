/*
 * Base for sprites with an id, a position, a size and a release flag; each subclass supplies
 * update and both render forms, one drawing with its own images and one with a passed bitmap.
 */
package com.hl.Util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 精灵基类 (地图块和玩家)
 */
public abstract class MySprite {
	public int ID;
	public int x, y;
	public int width, height;
	// 为true时由管理器移除
	public boolean release;

	/**
	 * Leaves every field at zero or false.
	 */
	public MySprite() {
	}

	public MySprite(int id, String name, int x, int y, int width, int height, int state, int speed, int vx, int vy) {
		// name/state/speed/vx/vy 没有地方读取, 不保存
		this.ID = id;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public void setRelease(boolean b) {
		release = b;
	}

	public abstract void render(Canvas g, Paint p);

	public abstract void render(Canvas g, Bitmap im, Paint p);

	public abstract void update();
}
