/*
 * A stationary reward drawn centred on its position, with no per-frame behaviour.
 */
package com.hl.GameReward;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Face.FaceGame;
import com.hl.Util.TOOL;

/**
 * 星星
 */
public class GameReward2 extends GameRewardBase{

	public GameReward2(int _id, int _x, int _y, int _width, int _height,
			int _num) {
		super(_id, _x, _y, _width, _height, _num);
	}

	@Override
	public void render(Canvas g, Bitmap im, Paint paint) {
		// Subtracting half the width and height centres the bitmap on x and y, which the manager
		// sets to a tile centre.
		TOOL.drawBitmap(g, im, getScreenX()-width/2, getScreenY()-height/2, paint);
	}

	@Override
	public void update(FaceGame game) {
		
	}

}
