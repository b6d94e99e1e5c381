/*
 * Turret with a four-step, two-frame idle loop that fires a bullet of kind 8 from 30 above its
 * base every Global.FPS * 5 on-screen updates.
 */
package com.hl.GameZa;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Face.FaceGame;
import com.hl.Util.TOOL;
import com.hl.commdata.Global;

public class GameZa15 extends GameBasicZa {

	public GameZa15(int _id, int _x, int _y, int _w, int _h, int _speed,
			int _direction, int _other) {
		super(_id, _x, _y, _w, _h, _speed, _direction, _other);

		fm = new int[2][6];
		fm[0] = new int[] { 0, 0, 60, 60, -30, -60 };
		fm[1] = new int[] { 60, 0, 60, 60, -30, -60 };

		fs = new int[] { 0, 0, 1, 1 };
		fi = 0;
	}

	@Override
	public void updateFun(FaceGame Game) {
		play();
		// The shot timer is separate from the animation step, so firing does not line up with any
		// particular frame.
		time++;
		if (time % (Global.FPS * 5) == 0) {
			time = 0;
			Game.nBulletM.create(8, getX(), getY() - 30, 0.0F, 0);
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
