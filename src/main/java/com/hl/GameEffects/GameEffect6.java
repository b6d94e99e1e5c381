/*
 * Four-frame one-shot animation that slides horizontally 10 pixels per update while playing, with
 * the direction chosen by num; it is removed after eight updates.
 */
package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

public class GameEffect6 extends GameBasicEffect {

	public GameEffect6(int _id, int _x, int _y, int _num) {
		super(_id, _x, _y, _num);

		fm = new int[4][];
		fm[0] = new int[] { 0, 11, 50, 41, -25, -21 };
		fm[1] = new int[] { 56, 6, 51, 51, -26, -26 };
		fm[2] = new int[] { 111, 5, 52, 52, -26, -26 };
		fm[3] = new int[] { 163, 0, 56, 55, -28, -28 };



		fs = new int[] { 0, 0, 1, 1, 2, 2, 3, 3 };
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
		// num 0 moves right and any other value moves left; over the eight updates the effect
		// travels 80 pixels.
		if(num == 0 ){//不是y轴反转
			x += 10;
		}
		else{
			x -= 10;
		}
	}

}
