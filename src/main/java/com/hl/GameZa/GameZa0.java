/*
 * Hazard that loops a 54-step animation and takes one hit point from the player when step actFi is
 * reached while the boxes overlap, so it can hit at most once per 54 on-screen updates.
 */
package com.hl.GameZa;

import java.util.Arrays;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Face.FaceGame;
import com.hl.Util.TOOL;

public class GameZa0 extends GameBasicZa {

	public GameZa0(int _id, int _x, int _y, int _w, int _h, int _speed, int _direction, int _other) {
		super(_id, _x, _y, _w, _h, _speed, _direction,_other);
				
		fm = new int[4][6];
		fm[0] = new int[] { 0, 99, 29, 14, -15, -14 };
		fm[1] = new int[] { 44, 76, 41, 37, -21, -37 };
		fm[2] = new int[] { 88, 34, 46, 79, -23, -79 };
		fm[3] = new int[] { 145, 1, 36, 112, -18, -112 };
		// the rest of the sequence stays on frame 0
		fs = Arrays.copyOf(new int[] { 0, 0, 1, 1, 2, 2, 3, 3, 2, 2, 1, 1 }, 54);
		fi = 0;
		// Step 6 is fs entry 3, the tallest frame, which matches the 36 by 112 box set below.
		actFi = 6;
		// These replace the size passed to the constructor.
		this.width = 36;
		this.height = 112;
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
