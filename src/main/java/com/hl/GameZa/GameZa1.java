/*
 * Hazard that loops a 55-step animation over six frames and takes one hit point from the player
 * when step actFi is reached while the boxes overlap.
 */
package com.hl.GameZa;

import java.util.Arrays;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Face.FaceGame;
import com.hl.Util.TOOL;

public class GameZa1 extends GameBasicZa {

	public GameZa1(int _id, int _x, int _y, int _w, int _h, int _speed,int _direction, int _other) {
		super(_id, _x, _y, _w, _h, _speed, _direction, _other);

		fm = new int[6][6];
		fm[0] = new int[] { 11, 101, 118, 48, -59, -48 };
		fm[1] = new int[] { 146, 64, 115, 85, -58, -85 };
		fm[2] = new int[] { 275, 19, 130, 130, -65, -130 };
		fm[3] = new int[] { 415, 0, 119, 149, -60, -149 };
		fm[4] = new int[] { 552, 0, 113, 149, -57, -149 };
		fm[5] = new int[] { 675, 0, 129, 149, -65, -149 };

		// the rest of the sequence stays on frame 0
		fs = Arrays.copyOf(new int[] { 0, 1, 2, 3, 4, 5, 5, 4, 3, 2, 1 }, 55);
		fi = 0;
		// Step 6 is fs entry 5, the last frame; the damage box below stays 60 by 110 whatever
		// frame is shown.
		actFi = 6;
		this.width = 60;
		this.height = 110;
	}

	@Override
	public void updateFun(FaceGame Game) {
		play();
		if (fi == actFi) {
			if (hitPlayer()) {
				Game.player.setCurHp(-1, 1);
			}
		}

	}

	@Override
	public void draw(Canvas g, Bitmap im, Paint p) {
		// Columns 4 and 5 of the row chosen by fs[fi] offset the screen position, and columns 0 to
		// 3 go to paintImage.
		TOOL.paintImage(g, im,
				getScreenX() + fm[fs[fi]][4],
				getScreenY() + fm[fs[fi]][5],
				fm[fs[fi]][0],
				fm[fs[fi]][1],
				fm[fs[fi]][2],
				fm[fs[fi]][3], p);

	}

	@Override
	public void drawHp(Canvas g, Bitmap im, Paint p) {
	}

}
