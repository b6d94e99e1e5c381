/*
 * A stationary reward drawn from a strip of six 40x40 frames. The constructor picks a random
 * frame, and because update does nothing, that same frame is shown for the object's whole life.
 */
package com.hl.GameReward;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Face.FaceGame;
import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;

public class GameReward5 extends GameRewardBase {

	public GameReward5(int _id, int _x, int _y, int _width, int _height,
			int _num) {
		super(_id, _x, _y, _width, _height, _num);
		// frame: srcX, srcY, width, height, offsetX, offsetY
		fm = new int[][] {
				{ 40*0, 0, 40, 40, -20, -20 },
				{ 40*1, 0, 40, 40, -20, -20 },
				{ 40*2, 0, 40, 40, -20, -20 },
				{ 40*3, 0, 40, 40, -20, -20 },
				{ 40*4, 0, 40, 40, -20, -20 },
				{ 40*5, 0, 40, 40, -20, -20 }
		};
		fs = new int[]{ 0, 1, 2, 3, 4, 5 };
		fi = MathUtils.ranNumInt(0, 5);
	}

	@Override
	public void render(Canvas g, Bitmap im, Paint paint) {
		// fs[fi] selects the frame row, and its -20 offsets centre the 40x40 cut-out on the
		// position. For example, fi 3 draws source x 120 to 160.
		TOOL.paintImage(g, im, getScreenX() + (fm[fs[fi]][4]), 
				getScreenY() + (fm[fs[fi]][5]), 
				fm[fs[fi]][0], fm[fs[fi]][1], 
				fm[fs[fi]][2], fm[fs[fi]][3], paint);
	}

	@Override
	public void update(FaceGame game) {
		
	}

}
