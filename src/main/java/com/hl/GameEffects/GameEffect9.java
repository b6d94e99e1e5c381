/*
 * Grows the whole bitmap from scale 0.5 by 0.1 per update; once clamped at 1 it counts time and is
 * removed after Global.FPS more updates.
 */
package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;
import com.hl.commdata.Global;

public class GameEffect9 extends GameBasicEffect {
	private float sf = 0.5f;
	public GameEffect9(int _id, int _x, int _y, int _num) {
		super(_id, _x, _y, _num);

	}

	@Override
	public void render(Canvas g, Bitmap img, Paint paint) {
		TOOL.drawBitmapSF(g, img, x, y, img.getWidth() / 2, img.getHeight() / 2, sf, paint);

	}

	@Override
	public void update() {
		sf+=0.1f;
		if(sf >= 1f){
			sf = 1f;
			time++;
			if(time > Global.FPS){
				destroy = true;
			}
		}
	}

}
