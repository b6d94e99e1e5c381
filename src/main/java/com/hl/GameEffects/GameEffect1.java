/*
 * Five-frame one-shot animation in which every frame is listed twice in fs, so it lasts ten
 * updates before play() marks it destroyed.
 */
package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

public class GameEffect1 extends GameBasicEffect {

	public GameEffect1(int _id, int _x, int _y, int _num) {
		super(_id, _x, _y, _num);

		fm = new int[5][];
		fm[0] = new int[] { 2, 118, 143, 131, -73, -98 };
		fm[1] = new int[] { 148, 43, 160, 204, -80, -173 };
		fm[2] = new int[] { 312, 5, 215, 252, -108, -224 };
		fm[3] = new int[] { 530, 3, 237, 264, -119, -220 };
		fm[4] = new int[] { 771, 1, 180, 234, -90, -225 };

		fs = new int[] {0, 0, 1, 1, 2, 2, 3, 3, 4, 4 };
		fi = 0;
	}



	@Override
	public void render(Canvas g, Bitmap img, Paint paint) {

		// The draw position is the screen-adjusted point plus the frame's offset columns; for
		// example, frame 0 draws at screenX-73, screenY-98.
		TOOL.paintImage(g, img, getScreenX() + fm[fs[fi]][4], getScreenY() + fm[fs[fi]][5],
				fm[fs[fi]][0], fm[fs[fi]][1], fm[fs[fi]][2],
				fm[fs[fi]][3], paint);
	}

	@Override
	public void update() {
		play();
	}

}
