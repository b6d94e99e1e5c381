/*
 * A stationary reward that does nothing per frame and is drawn with its bitmap centred on its
 * position.
 */
package com.hl.GameReward;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Face.FaceGame;
import com.hl.Util.TOOL;

public class GameReward3 extends GameRewardBase{

	public GameReward3(int _id, int _x, int _y, int _width, int _height,
			int _num) {
		super(_id, _x, _y, _width, _height, _num);
	}

	@Override
	public void render(Canvas g, Bitmap im, Paint paint) {
		TOOL.drawBitmap(g, im, getScreenX()-width/2, getScreenY()-height/2, paint);
	}

	@Override
	public void update(FaceGame game) {
		
	}

}
