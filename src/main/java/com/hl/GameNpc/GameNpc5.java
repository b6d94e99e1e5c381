/*
 * Animates, moves and attacks one kind of enemy through fields inherited from GameBasicNpc. Each
 * update, updateFun calls play() and then branches on state. State 0 walks by speed, calling the
 * side check only when downEnable() returns false. State 1 tests for a hit at step actFi, and
 * state 2 rises, then falls while fading until destroy is set. draw shows fm[fs[state][fi]],
 * subtracting the x offset for direction 0.
 */
package com.hl.GameNpc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Face.FaceGame;
import com.hl.Util.TOOL;

public class GameNpc5 extends GameBasicNpc
{

	public GameNpc5(int _id, int _x, int _y, int _w, int _h, int _speed,
			int _direction, int _other) {
		super(_id, _x, _y, _w, _h, _speed, _direction, _other);

		// Frame 1 has a y offset of -59 instead of -61, so it is drawn 2 pixels lower than the
		// other two frames.
		fm = new int[][] { { 0, 0, 71, 61, -28, -61 },
				{ 71, 0, 71, 61, -28, -59 }, { 142, 0, 72, 61, -29, -61 }, };

		// The 30-step attack is five repeats of the walk cycle 0,0,1,1,2,2. Step 7 (actFi) shows
		// frame 0.
		fs = new int[][] { { 0, 0, 1, 1, 2, 2 },
				{ 0, 0, 1, 1, 2, 2, 0, 0, 1, 1, 2, 2, 0, 0, 1, 1, 2, 2, 0, 0,
						1, 1, 2, 2, 0, 0, 1, 1, 2, 2, },
				{ 0 }, };

		fi = 0;

		actFi = 7;
	}

	@Override
	public void draw(Canvas g, Bitmap im, Paint paint) {

		if (direction == 0) {
			TOOL.drawBitmapScaleCut(g, im,
					getScreenX()
							- fm[fs[state][fi]][4],
					getScreenY()
							+ fm[fs[state][fi]][5],
					fm[fs[state][fi]][0],
					fm[fs[state][fi]][1],
					fm[fs[state][fi]][2],
					fm[fs[state][fi]][3], paint);

		} else {
			TOOL.paintImage(g, im,
					getScreenX()
							+ (fm[fs[state][fi]][4]),
					getScreenY()
							+ (fm[fs[state][fi]][5]),
					fm[fs[state][fi]][0],
					fm[fs[state][fi]][1],
					fm[fs[state][fi]][2],
					fm[fs[state][fi]][3], paint);
		}

	}

	@Override
	public void updateFun(FaceGame game) {
		play();

		switch (state) {
		case 0:
			switch (direction) {
			case 0:
				setX(-speed);
				// leftEnable() runs only when downEnable() returns false.
				if (!downEnable()) {
					leftEnable();
				}
				break;
			case 1:
				setX(speed);
				if (!downEnable()) {
					rightEnable();
				}
				break;
			}
			break;
		case 1:

			if (fi == actFi) {
				// A hit costs the player through setCurHp(-1, 1); a miss returns the NPC to state
				// 0 at step 0.
				if (hitPlayer()) {
					game.player.setCurHp(-1, 1);
				} else {
					setState(0, 0);
				}
			}

			break;
		case 2:
			if (isUp) {
				y -= vy;
				vy -= G;
				if (vy <= 0)
					isUp = false;
			} else {
				y += vy;
				vy += G;
				// alpha drops by 20 only while falling, and is clamped to 0 before destroy is set.
				alpha -= 20;
				if (alpha <= 0) {
					alpha = 0;
					destroy = true;
				}
			}

			release();
			break;
		}
	}

	/**
	 * Empty, so this NPC draws no health display.
	 */
	@Override
	public void drawHp(Canvas g, Bitmap im, Paint paint) {

	}
}
