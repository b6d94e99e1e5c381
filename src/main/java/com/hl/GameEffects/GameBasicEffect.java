/*
 * Base for short-lived sprite effects: subclasses fill the frame table fm and the sequence fs,
 * update() advances them each tick, and render() draws the current frame until destroy is set.
 */
package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.commdata.GameData;

public abstract class GameBasicEffect {
	public int id;
	public int x;
	public int y;
	public int[][] fm;
	public int[] fs;
	public int fi;
	public boolean destroy;
	public int num;
	public int time;

	public GameBasicEffect(int _id, int _x, int _y, int _num) {
		id = _id;
		x = _x;
		y = _y;

		this.num = _num;
		fi = 0;
		time = 0;
	}

	public abstract void update();

	public abstract void render(Canvas g, Bitmap img, Paint paint);

	public int getScreenX() {
		return x + GameData.getScreenX();
	}

	public int getScreenY() {
		return y + GameData.getScreenY();
	}

	/**
	 * Steps to the next sequence entry; past the last one it wraps fi to 0 and flags the effect
	 * for removal.
	 */
	public void play() {
		fi++;
		if (fi > fs.length - 1) {
			fi = 0;
			destroy = true;
		}
	}
}
