/*
 * Hazard cycling six equal 60 by 90 frames over a 44-step loop; it takes one hit point from the
 * player when the overlap test passes on step 4, at most once per loop.
 */
package com.hl.GameZa;

import java.util.Arrays;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Face.FaceGame;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;

public class GameZa10 extends GameBasicZa {

	public GameZa10(int _id, int _x, int _y, int _w, int _h, int _speed,
			int _direction, int _other) {
		super(_id, _x, _y, _w, _h, _speed, _direction, _other);

		fm = new int[6][6];
		fm[0] = new int[] { 0, 0, 60, 90, -30, -90 };
		fm[1] = new int[] { 60, 0, 60, 90, -30, -90 };
		fm[2] = new int[] { 120, 0, 60, 90, -30, -90 };
		fm[3] = new int[] { 180, 0, 60, 90, -30, -90 };
		fm[4] = new int[] { 240, 0, 60, 90, -30, -90 };
		fm[5] = new int[] { 300, 0, 60, 90, -30, -90 };

		// the rest of the sequence stays on frame 0
		fs = Arrays.copyOf(new int[] { 0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 4, 4, 3, 3, 2, 2, 1, 1 }, 44);
		fi = 0;
	}

	@Override
	public void updateFun(FaceGame Game) {
		play();
		// Tests the fixed step 4, which shows frame 2, rather than actFi, and damages the player
		// through Data.instance instead of the Game argument.
		if (fi == 4) {
			if (hitPlayer()) {
				Data.instance.Face.Game.player.setCurHp(-1, 1);
			}
		}
	}

	@Override
	public void drawHp(Canvas g, Bitmap im, Paint p) {
	}

	@Override
	public void draw(Canvas g, Bitmap im, Paint p) {
		// Every row uses offsets -30 and -90, half its width and its full height.
		TOOL.paintImage(g, im,
				getScreenX() + fm[fs[fi]][4],
				getScreenY() + fm[fs[fi]][5],
				fm[fs[fi]][0],
				fm[fs[fi]][1],
				fm[fs[fi]][2],
				fm[fs[fi]][3], p);

	}

}
