/*
 * One-shot four-frame animation played in reverse, each frame held for two updates, and removed
 * after eight updates.
 */
package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

public class GameEffect5 extends GameBasicEffect {

	public GameEffect5(int _id, int _x, int _y, int _num) {
		super(_id, _x, _y, _num);

		fm = new int[4][];
		fm[0] = new int[] { 0, 0, 92, 90, -46, -45 };
		fm[1] = new int[] { 92, 9, 85, 83, -43, -42 };
		fm[2] = new int[] { 185, 10, 83, 80, -42, -40 };
		fm[3] = new int[] { 279, 19, 82, 66, -41, -33 };


		// Reverse order: it starts on fm[3] and ends on fm[0], the largest frame.
		fs = new int[] { 3,3,2,2,1,1,0,0 };
		fi = 0;
	}



	@Override
	public void render(Canvas g, Bitmap img, Paint paint) {

		TOOL.paintImage(g, img, getScreenX() + fm[fs[fi]][4], getScreenY() + fm[fs[fi]][5],
				fm[fs[fi]][0], fm[fs[fi]][1], fm[fs[fi]][2],
				fm[fs[fi]][3], paint);
	}

	@Override
	public void update() {
		play();
	}

}
