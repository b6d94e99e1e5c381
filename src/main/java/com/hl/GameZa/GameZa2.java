/*
 * Launcher with no animation table that draws the whole bitmap bottom-centred and fires a bullet
 * of kind 0 every Global.FPS * 4 on-screen updates.
 */
package com.hl.GameZa;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Face.FaceGame;
import com.hl.Util.TOOL;
import com.hl.commdata.Global;

public class GameZa2 extends GameBasicZa {

	public GameZa2(int _id, int _x, int _y, int _w, int _h, int _speed,
			int _direction, int _other) {
		super(_id, _x, _y, _w, _h, _speed, _direction, _other);
		actFi = 3;
		// Overrides the direction passed in, so the object starts facing 0 whatever the
		// constructor gets.
		direction = 0;
	}

	@Override
	public void updateFun(FaceGame Game) {
		time++;
		if (time % (Global.FPS * 4) == 0) {
			time = 0;
			Game.nBulletM.create(0, getX() - 30, getY() - 60, 0.0F, 0);
		}
	}

	@Override
	public void draw(Canvas g, Bitmap im, Paint p) {
		TOOL.drawBitmap(g, im, getScreenX() - width / 2, getScreenY() - height,
				p);
	}

	@Override
	public void drawHp(Canvas g, Bitmap im, Paint p) {
	}

}
