/*
 * A player bullet that either climbs straight up by its speed each frame (angle -1) or moves by a
 * fixed velocity worked out once from its angle in degrees. Each edge probe samples two points on
 * one side of its box against the map. The left and right probes set isHit when blocked, and the
 * top and bottom probes pass the overlap to correctXY.
 */
package com.hl.GamePBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;
import com.hl.commdata.Data;

public class GamePBullet6 extends GameBasicPBullet{

	public GamePBullet6(int _id, int _x, int _y, int _w, int _h, int _speed,
			int _actVal, float _angle, int _other) {
		super(_id, _x, _y, _w, _h, _speed, _actVal, _angle, _other);
		isHurt = true;
		// Degrees are converted to radians and then truncated to whole pixels. Angle 45 with speed
		// 30 gives 21.2, so vx = vy = 21. Angle 90 gives vx 0 and vy 30, which moves down the
		// screen because y grows downward.
		double _rotation = angle/180f*Math.PI;
		vx = (int)(speed * Math.cos(_rotation));
		vy = (int)(speed * Math.sin(_rotation));
	}

	@Override
	public void render(Canvas g, Bitmap im, Paint paint) {
		// An angle of -1 marks the straight-up mode, so the sprite is drawn unrotated at its box.
		if (angle == -1) {
			TOOL.drawBitmap(g, im, x, y, w, h, paint);
		} else {
			TOOL.drawBitmapAngle(g, im, x - w / 2, y, (int)angle+90, im.getWidth() / 2, im.getHeight(), paint);
		}
	}

	@Override
	public void update() {
		if (angle == -1) {
			y -= speed;
		} else {
			y += vy;
			x += vx;
		}
		release();
	}
	@Override
	public boolean leftEnable() {
		boolean result = true;
		// The two probe points sit 2 px inside the top and bottom corners of the left edge, so a
		// cell touching only the corner is not sampled.
		int deviationY = 2;
		boolean point0 = Data.instance.Face.Game.mapTitle
				.getMapIndexEnabled(getX() - getWidth() / 2, getY() - getHeight() / 2
						+ deviationY);
		boolean point1 = Data.instance.Face.Game.mapTitle
				.getMapIndexEnabled(getX() - getWidth() / 2, getY() + getHeight() / 2
						- deviationY);

		if (!point0 || !point1) {
			isHit = true;
			result = false;
		}
		return result;
	}

	@Override
	public boolean rightEnable() {
		boolean result = true;
		int deviationY = 2;
		boolean point0 = Data.instance.Face.Game.mapTitle
				.getMapIndexEnabled(getX() + getWidth() / 2, getY() - getHeight() / 2
						+ deviationY);
		boolean point1 = Data.instance.Face.Game.mapTitle
				.getMapIndexEnabled(getX() + getWidth() / 2, getY() + getHeight() / 2
						- deviationY);

		if (!point0 || !point1) {
			isHit = true;
			result = false;
		}
		return result;
	}

	@Override
	public boolean upEnable() {
		// Unlike the other probes, this one starts false and becomes true only when both top-edge
		// points pass. A blocked top calls correctXY(0).
		boolean result = false;
		int deviationX = 2;
		boolean point0 = Data.instance.Face.Game.mapTitle
				.getMapIndexEnabled(getX() - getWidth() / 2 + deviationX, getY()
						- getHeight() / 2);
		boolean point1 = Data.instance.Face.Game.mapTitle
				.getMapIndexEnabled(getX() + getWidth() / 2 - deviationX, getY()
						- getHeight() / 2);
		if (point0 && point1) {
			result = true;
		} else {
			correctXY(0);
		}
		return result;
	}

	@Override
	public boolean downEnable() {
		boolean result = true;
		int deviationX = 2;
		boolean point0 = Data.instance.Face.Game.mapTitle
				.getMapIndexEnabled(getX() - getWidth() / 2 + deviationX, getY()
						+ getHeight() / 2);
		boolean point1 = Data.instance.Face.Game.mapTitle
				.getMapIndexEnabled(getX() + getWidth() / 2 - deviationX, getY()
						+ getHeight() / 2);

		if (!point0 || !point1) {
			correctXY(1);
			result = false;
		}
		return result;
	}

}
