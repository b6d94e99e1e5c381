/*
 * Static object that draws the whole bitmap with its bottom centre at the object's position and
 * has no per-update behaviour or animation table.
 */
package com.hl.GameZa;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Face.FaceGame;
import com.hl.Util.TOOL;

public class GameZa13 extends GameBasicZa {

	public GameZa13(int _id, int _x, int _y, int _w, int _h, int _speed,
			int _direction, int _other) {
		super(_id, _x, _y, _w, _h, _speed, _direction, _other);
	}

	@Override
	public void updateFun(FaceGame Game) {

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
