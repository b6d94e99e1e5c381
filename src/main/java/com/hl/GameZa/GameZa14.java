/*
 * Turret that loops a 63-step animation and fires a bullet of kind 7 from 20 above its base each
 * time step 5 is reached, once per loop.
 */
package com.hl.GameZa;

import java.util.Arrays;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Face.FaceGame;
import com.hl.Util.TOOL;

public class GameZa14 extends GameBasicZa {

	public GameZa14(int _id, int _x, int _y, int _w, int _h, int _speed,
			int _direction, int _other) {
		super(_id, _x, _y, _w, _h, _speed, _direction, _other);

		fm = new int[3][6];
		fm[0] = new int[] { 0, 0, 60, 60, -30, -60 };
		fm[1] = new int[] { 60, 0, 60, 60, -30, -60 };
		fm[2] = new int[] { 120, 0, 60, 60, -30, -60 };
		// the rest of the sequence stays on frame 0
		fs = Arrays.copyOf(new int[] { 0, 0, 1, 1, 2, 2, 1, 1 }, 63);
		fi = 0;
	}

	@Override
	public void updateFun(FaceGame Game) {
		play();
		// Step 5 is the second update on frame 2, so the shot appears on the last frame before the
		// sequence falls back.
		if (fi == 5) {
			Game.nBulletM.create(7, getX(), getY() - 20, 0.0F, 0);
		}
	}

	@Override
	public void draw(Canvas g, Bitmap im, Paint p) {
		TOOL.paintImage(g, im,
				getScreenX() + fm[fs[fi]][4],
				getScreenY() + fm[fs[fi]][5],
				fm[fs[fi]][0],
				fm[fs[fi]][1],
				fm[fs[fi]][2],
				fm[fs[fi]][3], p);

	}

	@Override
	public void drawHp(Canvas g, Bitmap im, Paint p) {
	}

}
