/*
 * Scale-in effect: the whole bitmap grows from half size by 0.1 per update up to full size, then
 * stays for Global.FPS more updates.
 */
package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;
import com.hl.commdata.Global;

public class GameEffect8 extends GameBasicEffect {
	private float sf = 0.5f;
	public GameEffect8(int _id, int _x, int _y, int _num) {
		super(_id, _x, _y, _num);

	}

	@Override
	public void render(Canvas g, Bitmap img, Paint paint) {
		// Uses the raw x and y, without the GameData screen offset that the frame-based effects
		// add.
		TOOL.drawBitmapSF(g, img, x, y, img.getWidth() / 2, img.getHeight() / 2, sf, paint);

	}

	@Override
	public void update() {
		sf+=0.1f;
		// Float rounding means reaching 1 takes five or six updates.
		if(sf >= 1f){
			sf = 1f;
			time++;
			if(time > Global.FPS){
				destroy = true;
			}
		}
	}

}
