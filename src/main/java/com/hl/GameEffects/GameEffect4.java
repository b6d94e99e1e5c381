/*
 * Static full-bitmap effect, centered on its screen position and shifted by Data.instance.offsetY,
 * that is removed after Global.FPS*3 updates.
 */
package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.commdata.Global;

public class GameEffect4 extends GameBasicEffect {

	public GameEffect4(int _id, int _x, int _y, int _num) {
		super(_id, _x, _y, _num);

	}



	@Override
	public void render(Canvas g, Bitmap img, Paint paint) {
		TOOL.drawBitmap(g, img, getScreenX()-img.getWidth()/2, getScreenY()-img.getHeight()/2+Data.instance.offsetY,paint);

	}

	@Override
	public void update() {
		time++;
		// The strict > means destroy is set on update FPS*3+1; play() is not used because fs stays
		// null.
		if(time > Global.FPS*3){
			destroy = true;
		}


	}

}
