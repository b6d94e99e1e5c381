/*
 * Base for stage objects with a position, a box, hit points and a frame animation. update and
 * render both do nothing while the screen position is outside a fixed window, so off-screen
 * objects neither draw nor advance. Subclasses fill fm with frame rows and fs with a sequence of
 * fm indices, and step fi through play. They may call hitPlayer to test overlap with the player.
 */
package com.hl.GameZa;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Face.FaceGame;
import com.hl.Util.MathUtils;
import com.hl.commdata.Data;
import com.hl.commdata.GameData;

public abstract class GameBasicZa {

	public final int G = 6;
	public final int MaxVy = 30;
	public int id;
	public int actFi;
	public int x;
	public int y;
	public int width;
	public int height;
	public int hp;
	public int totalHp;
	public int createX;
	public int speed;
	public int direction;// 0=左边 1=右边
	public int state;
	public int time;
	public boolean destroy;
	public int fi;
	public int[][] fm;
	public int[] fs;
	public boolean isUp;
	public int vy;
	public int lv;
	public int other;

	public GameBasicZa(int _id, int _x, int _y, int _w, int _h, int _speed,
			int _direction, int _other) {
		id = _id;
		x = _x;
		y = _y;
		width = _w;
		height = _h;
		speed = _speed;
		direction = _direction;
		other = _other;

		state = 0;
		time = 0;
		alpha = 255;
		createX = x;
		actFi = 0;
		isUp = false;
		vy = MaxVy;
		canUpdate = true;
	}

	public boolean canUpdate;

	public abstract void updateFun(FaceGame Game);

	public abstract void drawHp(Canvas g, Bitmap im, Paint p);

	public void render(Canvas g, Bitmap im, Paint p) {
		if (!inScreen()) {
			return;
		}
		p.setAlpha(alpha);
		draw(g, im, p);
		// Clears the shared Paint so this alpha does not carry into later draws.
		p.reset();

	}

	public void update(FaceGame Game) {
		if (!inScreen()) {
			return;
		}
		if (canUpdate) {
			updateFun(Game);
		}

	}

	public int alpha;

	public void setState(int _state, int _ets) {
	}

	public abstract void draw(Canvas g, Bitmap im, Paint p);

	public void setHp(int num) {
		// Has no effect once hp is 0 or was never set; otherwise the result is clamped to
		// 0..totalHp, e.g. hp 5 plus -7 gives 0 and sets destroy.
		if (hp > 0) {
			hp += num;
			if (hp > totalHp) {

				hp = totalHp;
			} else if (hp <= 0) {
				hp = 0;
				destroy = true;

			}
		}
	}

	public void play() {
		// fi wraps to 0 after the last entry, so a 12-step fs repeats every 12 calls.
		fi++;
		if (fi > fs.length - 1) {
			fi = 0;
		}
	}

	public int[] getRect() {
		int rect[] = new int[4];

		// x is the horizontal centre and y the bottom edge; width 36 and height 112 at (100, 200)
		// gives [82, 88, 118, 200].
		rect[0] = x - width / 2;
		rect[1] = y - height;
		rect[2] = x + width / 2;
		rect[3] = y;

		return rect;
	}

	public int getX() {
		return x;
	}

	public void setX(int value) {
		// Moves by value rather than assigning it.
		x += value;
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

	public boolean inScreen() {

		if (getScreenX() > -60 && getScreenX() < 1340
				&& getScreenY() > -60
				&& getScreenY() < 780) {
			return true;
		}

		return false;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public void setDirection(int _direction) {
		direction = _direction;
	}

	public boolean hitPlayer() {
		if (MathUtils.IsRectCrossing(getRect(),
				Data.instance.Face.Game.player.getRect())) {

			// Turns toward the player: 1 when the player is to the right, else 0, including equal
			// x.
			if (Data.instance.Face.Game.player.getX() > x) {
				setDirection(1);
			} else {
				setDirection(0);
			}

			return true;
		}

		return false;
	}
}
