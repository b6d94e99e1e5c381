/*
 * A reward that never moves and has no per-frame logic. Its bitmap is centred on x and y, which
 * are half the size in from its top-left corner.
 */
package com.hl.GameReward;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Face.FaceGame;
import com.hl.Util.TOOL;

public class GameReward4 extends GameRewardBase {
	public GameReward4(int _id, int _x, int _y, int _width, int _height,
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
