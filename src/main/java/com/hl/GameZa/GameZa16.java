/*
 * Turret that plays six frames over 14 steps, then shows frame 0 for the rest of a 77-step loop,
 * firing a bullet of kind 2 at the end of the active part.
 */
package com.hl.GameZa;

import java.util.Arrays;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Face.FaceGame;
import com.hl.Util.TOOL;

public class GameZa16 extends GameBasicZa {

	public GameZa16(int _id, int _x, int _y, int _w, int _h, int _speed,
			int _direction, int _other) {
		super(_id, _x, _y, _w, _h, _speed, _direction, _other);

		fm = new int[6][6];
		fm[0] = new int[] { 0, 0, 60, 60, -30, -60 };
		fm[1] = new int[] { 60, 0, 60, 60, -30, -60 };
		fm[2] = new int[] { 120, 0, 60, 60, -30, -60 };
		fm[3] = new int[] { 180, 0, 60, 60, -30, -60 };
		fm[4] = new int[] { 240, 0, 60, 60, -30, -60 };
		fm[5] = new int[] { 300, 0, 60, 60, -30, -60 };

		// the rest of the sequence stays on frame 0
		fs = Arrays.copyOf(new int[] { 0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 5,
				5 }, 77);
		fi = 0;
	}

	@Override
	public void updateFun(FaceGame Game) {
		play();
		// Step 13 is the last non-padded step, the fourth update on frame 5.
		if (fi == 13) {
			// The bullet starts 60 left of x and 40 above y, and comes once per 77 on-screen
			// updates.
			Game.nBulletM.create(2, getX() - 60, getY() - 40, 0.0F, 0);
		}
	}

	@Override
	public void draw(Canvas g, Bitmap im, Paint p) {
		// Each row offsets by half its 60 width and its full 60 height.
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
