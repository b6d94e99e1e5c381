package com.hl.GameReward;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Face.FaceGame;
import com.hl.commdata.Data;
import com.hl.commdata.GameData;

/**
 * Base for rewards. x and y are the centre, in world coordinates.
 */
public abstract class GameRewardBase {

	public int id;
	public int x;
	public int y;
	public int width;
	public int height;
	public int vy;
	public int time;
	public boolean isDown;
	public boolean destroy;
	public int fi;
	public int[][] fm;
	public int[] fs;

	public GameRewardBase(int _id, int _x, int _y, int _width, int _height,
			int _num) {
		id = _id;
		x = _x;
		y = _y;
		width = _width;
		height = _height;
		// Falls until it lands; rewards that stay put never read it.
		isDown = true;
	}

	public abstract void render(Canvas g, Bitmap im, Paint paint);

	public abstract void update(FaceGame game);

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getScreenX() {
		return x + GameData.getScreenX();
	}

	public int getScreenY() {
		return y + GameData.getScreenY();
	}

	/**
	 * Lands on a solid tile under the bottom edge: stops falling and rests on the tile's top.
	 */
	public void downEnable() {
		if (!Data.instance.Face.Game.mapTitle.getMapIndexEnabled(x, y + height / 2)) {
			isDown = false;
			y = (y + height / 2) / 60 * 60 - height / 2;
		}
	}

	/**
	 * Marks the reward destroyed once it leaves the screen and its 60 px margin, as
	 * GameBasicNpc.inScreen.
	 */
	public void release() {
		if (getScreenX() <= -60 || getScreenX() >= 1340 || getScreenY() <= -60
				|| getScreenY() >= 780) {
			destroy = true;
		}
	}
}
