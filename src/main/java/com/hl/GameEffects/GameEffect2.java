/*
 * Seven-frame one-shot animation with each frame held for two updates through the doubled fs
 * entries; the fourteenth update wraps fi and sets destroy.
 */
package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

public class GameEffect2 extends GameBasicEffect {

	public GameEffect2(int _id, int _x, int _y, int _num) {
		super(_id, _x, _y, _num);

		fm = new int[7][];
		fm[0] = new int[] { 30, 112, 112, 115, -56, -60 };
		fm[1] = new int[] { 186, 93, 144, 150, -70, -78 };
		fm[2] = new int[] { 360, 104, 131, 130, -66, -65 };
		fm[3] = new int[] { 528, 67, 140, 176, -70, -106 };
		fm[4] = new int[] { 707, 41, 126, 186, -64, -133 };
		fm[5] = new int[] { 850, 13, 170, 221, -95, -145 };
		fm[6] = new int[] { 1057, 0, 99, 143, -50, -143 };

		// Length 14: the update that pushes fi to 14 resets it to 0 and sets destroy, and the
		// manager clears the effect in that same pass, so frame 0 is not drawn again.
		fs = new int[] { 0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 6, 6 };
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
