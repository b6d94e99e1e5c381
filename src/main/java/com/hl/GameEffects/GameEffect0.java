/*
 * One-shot six-frame animation that shows each frame for a single update and is removed once the
 * sequence ends.
 */
package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

public class GameEffect0 extends GameBasicEffect {

	public GameEffect0(int _id, int _x, int _y, int _num) {
		super(_id, _x, _y, _num);

		// Each row holds six values: the first four go to TOOL.paintImage after the position, and
		// the last two are added to the screen position as a draw offset.
		fm = new int[6][];
		fm[0] = new int[] { 0, 1, 76, 82, -38, -41 };
		fm[1] = new int[] { 77, 0, 88, 86, -44, -43 };
		fm[2] = new int[] { 166, 0, 85, 86, -43, -43 };
		fm[3] = new int[] { 251, 0, 90, 86, -45, -43 };
		fm[4] = new int[] { 341, 0, 90, 86, -45, -43 };
		fm[5] = new int[] { 431, 13, 58, 58, -29, -29 };

		fs = new int[] { 0, 1, 2, 3, 4, 5 };
		fi = 0;
	}



	@Override
	public void render(Canvas g, Bitmap img, Paint paint) {

		TOOL.paintImage(g, img, getScreenX() + fm[fs[fi]][4], getScreenY() + fm[fs[fi]][5],
				fm[fs[fi]][0], fm[fs[fi]][1], fm[fs[fi]][2],
				fm[fs[fi]][3],paint);
	}

	@Override
	public void update() {
		play();
	}

}
