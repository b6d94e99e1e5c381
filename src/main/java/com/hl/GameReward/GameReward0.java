/*
 * A reward that falls 15 px per frame from the moment it is created. Once it has dropped far
 * enough, it calls downEnable every frame.
 */
package com.hl.GameReward;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Face.FaceGame;
import com.hl.Util.TOOL;

public class GameReward0 extends GameRewardBase {

	public GameReward0(int _id, int _x, int _y, int _width, int _height,
			int _num) {
		super(_id, _x, _y, _width, _height, _num);
		vy = 15;
		isDown = true;
	}

	@Override
	public void render(Canvas g, Bitmap im, Paint paint) {
		TOOL.drawBitmap(g, im, getScreenX()-width/2, getScreenY()-height/2, paint);
	}

	@Override
	public void update(FaceGame game) {
		if (isDown) {
			//下落
			y += vy;
			// time counts falling frames, so the check first runs on the sixth frame, when time is
			// 5 and 5 × 15 = 75, which exceeds 60.
			if (time * vy > 60) {
				downEnable();
			} else {
				time++;
			}
		}
		release();
	}

}
