/*
 * Six-frame one-shot animation that shows each frame for one update; its play() override repeats
 * the base behaviour of wrapping and destroying at the end.
 */
package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

public class GameEffect7 extends GameBasicEffect {

	public GameEffect7(int _id, int _x, int _y, int _num) {
		super(_id, _x, _y, _num);

		fm = new int[6][];
		fm[0] = new int[] { 69, 92, 210, 152, -113, -97 };
		fm[1] = new int[] { 407, 55, 252, 198, -130, -128 };
		fm[2] = new int[] { 721, 23, 313, 260, -174, -164 };
		fm[3] = new int[] { 1071, 16, 357, 264, -179, -177 };
		fm[4] = new int[] { 1525, 9, 160, 203, -81, -180 };
		fm[5] = new int[] { 1882, 0, 158, 204, -82, -179 };

		fs = new int[] { 0, 1, 2, 3, 4, 5 };
		fi = 0;
	}



	@Override
	public void render(Canvas g, Bitmap img, Paint paint) {

		// With frame 3, for example, drawing starts 179 pixels left of and 177 pixels above the
		// effect's screen position.
		TOOL.paintImage(g, img, getScreenX() + fm[fs[fi]][4], getScreenY() + fm[fs[fi]][5],
				fm[fs[fi]][0], fm[fs[fi]][1], fm[fs[fi]][2],
				fm[fs[fi]][3], paint);
	}

	@Override
	public void update() {
		play();
	}

	@Override
	public void play() {
		fi++;
		if (fi > fs.length - 1) {
			fi = 0;
			destroy = true;//性能爆炸用完就销毁
			
		}
	}
}
