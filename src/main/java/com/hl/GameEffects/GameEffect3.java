/*
 * Looping four-frame sprite that rises 10 pixels and fades by 10 alpha per update; its lifetime
 * comes from the fade, not from the frame sequence.
 */
package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

public class GameEffect3 extends GameBasicEffect {
	private int alpha;
	public GameEffect3(int _id, int _x, int _y, int _num) {
		super(_id, _x, _y, _num);

		fm = new int[4][];
		fm[0] = new int[] { 0, 0, 47, 45, -24, -45 };
		fm[1] = new int[] { 48, 0, 32, 45, -16, -45 };
		fm[2] = new int[] { 81, 0, 9, 45, -5, -45 };
		fm[3] = new int[] { 91, 0, 33, 45, -17, -45 };


		fs = new int[] { 0, 1, 2, 3 };
		fi = 0;

		alpha = 0xff;
	}



	@Override
	public void render(Canvas g, Bitmap img, Paint paint) {
		paint.setAlpha(alpha);
		TOOL.paintImage(g, img, getScreenX() + fm[fs[fi]][4], getScreenY() + fm[fs[fi]][5],
				fm[fs[fi]][0], fm[fs[fi]][1], fm[fs[fi]][2],
				fm[fs[fi]][3], paint);
		// Restores the shared Paint to its defaults so this alpha does not carry over to later
		// draws.
		paint.reset();
	}

	@Override
	public void update() {
		y -= 10;
		play();
		alpha-=10;
		// Starting from 255, alpha goes negative on the 26th update, so the effect ends after
		// rising 260 pixels.
		if(alpha<=0){
			alpha=0;
			destroy=true;
		}
	}
	@Override
	public void play() {
		fi++;
		if (fi > fs.length - 1) {
			fi = 0;
		}
	}
}
