/*
 * Turret that loops a short three-frame animation and, every Global.FPS * 5 on-screen updates,
 * fires two bullets of kind 5 to either side and plays sound 16.
 */
package com.hl.GameZa;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Face.FaceGame;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.commdata.Global;

public class GameZa11 extends GameBasicZa {

	public GameZa11(int _id, int _x, int _y, int _w, int _h, int _speed,
			int _direction, int _other) {
		super(_id, _x, _y, _w, _h, _speed, _direction, _other);

		fm = new int[3][6];
		fm[0] = new int[] { 0, 0, 60, 60, -30, -60 };
		fm[1] = new int[] { 60, 0, 60, 60, -30, -60 };
		fm[2] = new int[] { 120, 0, 60, 60, -30, -60 };
		// Six steps, two updates per frame.
		fs = new int[] { 0, 0, 1, 1, 2, 2 };
		fi = 0;
	}

	@Override
	public void updateFun(FaceGame Game) {
		play();
		// time is incremented before the test, so the first volley comes on update Global.FPS * 5,
		// and resetting to 0 keeps the counter small.
		time++;
		if (time % (Global.FPS * 5) == 0) {
			time = 0;
			Game.nBulletM.create(5, getX() - 60, getY() - 30, 0.0F, 0);
			Game.nBulletM.create(5, getX() + 60, getY() - 30, 0.0F, 1);
			SoundUtil.getDis().play(16, 0, 0, 1);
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
