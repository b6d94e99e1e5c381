/*
 * Shared base for walking enemies anchored at bottom-centre (x, y): render and update do nothing
 * while the NPC is outside the screen window, and otherwise hand off to the subclass draw and
 * updateFun. Subclasses index fs by state, treat state 2 as a thrown arc driven by vy, G and isUp,
 * and patrol with the edge probes, which back the NPC off and turn it when blocked. Hit points,
 * turning toward the player and off-screen destruction are kept here too.
 */
package com.hl.GameNpc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Face.FaceGame;
import com.hl.Util.MathUtils;
import com.hl.commdata.Data;
import com.hl.commdata.GameData;

public abstract class GameBasicNpc
{
	/**
	 * Launch speed of the thrown state and the gravity taken off or added each update; with 30 and
	 * 6 the rise lasts five updates and climbs 90 px.
	 */
	public final int MaxVy = 30;
	public final int G = 6;
	public int id;
    public int x, y;// 图片坐标
	public int width, height;// 宽度，高度
	public int speed;
    public int direction;// 0 左方向 1右方向
	public int other;
	public int state;
	public int time;
    public int alpha;// 透明值 0 透明 255 不透明
	public int createX;
	public int hp;//生命
	public int totalHp;//总生命值
	public int actFi;
    /** 当前脚步 */
	public int fi;
	public int[][] fs;
	public int[][] fm;
	public boolean destroy;
	public boolean isUp;
	public int vy;
	public int lv;

    public GameBasicNpc(int _id, int _x, int _y, int _w, int _h, int _speed,
                        int _direction, int _other)
	{
		id = _id;
        x = _x; y = _y;// 图片坐标

		width = _w;
		height = _h;// 宽度，高度
		speed = _speed;
		direction = _direction;// 0 左方向 1右方向

		other = _other;
		state = 0;
		time = 0;
        alpha = 255;// 透明值 0 透明
		// 255
		// 不透明
		createX = x;
		actFi = 0;
		isUp = false;// true上抛动画 和消息
		vy = MaxVy;// y速度
	}
    public void render(Canvas g, Bitmap im, Paint paint)
	{
        if (!inScreen())
			return;
		paint.setAlpha(alpha);
        draw(g, im, paint);
        // Resets the shared Paint so this alpha does not carry into later draws.
        paint.reset();
	}

    public void update(FaceGame game)
	{
        if (!inScreen())
			return;
		updateFun(game);
	}

    public void setState(int _state, int _ets)
	{
        // Only a real change rewinds the animation, so repeating the same state each frame does
        // not restart it; entering state 2 starts the upward half of the arc.
        if (state != _state)
		{
			state = _state;
			fi = 0;
			if (state == 2)
				isUp = true;
		}
	}

    /** 设置生命值增减num<0为减值，num>0为加值 */
    public void setHp(int num)
	{
		// Does nothing once hp is 0, so a dead NPC cannot be healed; the result is clamped to
		// 0..totalHp and reaching 0 flags destroy.
		if (hp > 0)
		{
            hp += num;
            if (hp > totalHp)
			{
				hp = totalHp;
			}
            else if (hp <= 0)
			{
				hp = 0;
				destroy = true;
			}
		}
	}

	public void play()
	{
		fi++;
		// Wraps to the first entry of the current state's sequence after its last.
		if (fi > fs[state].length - 1)
			fi = 0;
	}

	public int getX()
	{
		return x;
	}

	public void setX(int value)
	{
		// Adds to x rather than assigning it.
		this.x += value;
	}

	public int getY()
	{
		return y;
	}

	public int getScreenX()
	{
		return x + GameData.getScreenX();
	}

	public int getScreenY()
	{
		return y + GameData.getScreenY();
	}

    public boolean inScreen()
	{
        // Screen-space window with a 60 px margin on the left and top.
        return getScreenX() > -60 && getScreenX() < 1340
                && getScreenY() > -60
                && getScreenY() < 780;
	}

	public int getWidth()
	{
		return width;
	}

	public int getHeight()
	{
		return height;
	}

	public void setDirection(int _direction)
	{
		direction = _direction;
	}

    /** 左边点可穿过返回true，否则回退并转向 */
    public boolean leftEnable()
 {
     // Probes the left edge 2 px inside the top and the bottom; both must read true, or
     // correctXY(2) pushes the NPC right and turns it right.
     int deviationY = 2;
     boolean point0 = Data.instance.Face.Game.mapTitle.getMapIndexEnabled(getX() - getWidth() / 2,
                getY() - getHeight() + deviationY);
     boolean point1 = Data.instance.Face.Game.mapTitle.getMapIndexEnabled(getX() - getWidth() / 2,
                getY() - deviationY);
     if (point0 && point1)
         return true;
     correctXY(2);
     return false;
 }

    /** 右边点可穿过返回true，否则回退并转向 */
    public boolean rightEnable()
	{
     int deviationY = 2;
     boolean point0 = Data.instance.Face.Game.mapTitle.getMapIndexEnabled(
            getX() + getWidth() / 2, getY() - getHeight() + deviationY);
     boolean point1 = Data.instance.Face.Game.mapTitle.getMapIndexEnabled(
            getX() + getWidth() / 2, getY() - deviationY);
     if (point0 && point1)
         return true;
     correctXY(3);
     return false;
	}

    /** 下方两点都不可穿过返回false，否则回退并转向 */
    public boolean downEnable()
	{
     int deviationX = 2;
     // Probes 2 px below the feet, 2 px in from each side. If both read false it returns false; if
     // either reads true the NPC steps back against its facing, reverses and true is returned.
     boolean point0 = Data.instance.Face.Game.mapTitle.getMapIndexEnabled(getX() - getWidth() / 2
                + deviationX, getY() + deviationX);
     boolean point1 = Data.instance.Face.Game.mapTitle.getMapIndexEnabled(getX() + getWidth() / 2
                - deviationX, getY() + deviationX);
     if (!point0 && !point1)
         return false;
     correctXY(1);
     return true;
	}

    /** 按检测方向回退一步并转向 */
    public void correctXY(int side)
	{
		switch (side)
		{
		case 1:
			if (direction == 0)
			{
				setX(speed);
				setDirection(1);
			}
			else
			{
				setX(-speed);
				setDirection(0);
			}
			break;
		case 2:
			setX(speed);
			setDirection(1);
			break;
		case 3:
			setX(-speed);
			setDirection(0);
			break;
		}
	}

	public boolean hitPlayer()
	{
        if(MathUtils.IsRectCrossing(getRect(),Data.instance.Face.Game.player.getRect()))
        {
            // Turns to face the player: direction 1 when the player is right of x.
            if(Data.instance.Face.Game.player.getX()>x)
                this.setDirection(1);
            else
                this.setDirection(0);
            return true;
        }
        return false;
	}

	public int[] getRect()
	{
		// e.g. x 100, y 200, width 62, height 73 gives {69, 127, 131, 200}.
		int[] rect= {x - width / 2, y - height, x + width / 2, y};
		return rect;
	}

	public void release()
	{
        if (!inScreen())
            destroy = true;
	}

    public abstract void draw(Canvas g, Bitmap im, Paint paint);
	public abstract void drawHp(Canvas g, Bitmap im, Paint paint);
    public abstract void updateFun(FaceGame game);
}
