/*
 * Same three-state behaviour as the other walker, with its own sprite sheet: state 0 patrols and
 * turns at walls and ledges, state 1 loops a 22-entry attack whose strike is tested at fi 7, and
 * state 2 is a single-frame thrown arc that fades out.
 */
package com.hl.GameNpc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Face.FaceGame;
import com.hl.Util.TOOL;

public class GameNpc1 extends GameBasicNpc
{
 public GameNpc1(int _id, int _x, int _y, int _w, int _h, int _speed,
                 int _direction, int _other)
	{
		super(_id, _x, _y, _w, _h, _speed, _direction, _other);
  int[][] rectTemp= {
      { 0, 0, 79, 43, -40, -40 },
      { 79, 0, 83, 43, -42, -41 },
      { 162, 0, 82, 40, -41, -39 },
			{ 252, 4, 43, 35, -22, -35 },
			{ 300, 4, 56, 36, -28, -36 },
			{ 363, 4, 60, 35, -30, -35 },
			{ 429, 4, 59, 35, -30, -35 },
			{ 493, 4, 57, 35, -29, -35 } };
		fm = rectTemp;
  // Walking alternates frames 0 and 1 for two updates each; fs[1][7] is frame 4, the pose at which
  // hitPlayer is tested.
  int[][] frameSequencesTemp= { { 0, 0, 1, 1 },
      { 2, 2, 2, 2, 2, 3, 3, 4, 4, 5, 5, 6, 6, 4, 4, 5, 5, 6, 6, 3, 3, 2 },
      { 3 } };
		fs = frameSequencesTemp;
		fi = 0;
		actFi = 7;
	}

	public void draw(Canvas g, Bitmap im, Paint pa)
	{

		// Facing left subtracts the x offset through drawBitmapScaleCut; facing right adds it
		// through paintImage.
		if (direction == 0)
		{
   TOOL.drawBitmapScaleCut(g, im,
                        getScreenX()
                                - fm[fs[state][fi]][4],
                        getScreenY()
                                + fm[fs[state][fi]][5],
                        fm[fs[state][fi]][0],
                        fm[fs[state][fi]][1],
                        fm[fs[state][fi]][2],
                        fm[fs[state][fi]][3], pa);
		}
		else
		{
   TOOL.paintImage(
      g,
      im,
      getScreenX() + fm[fs[state][fi]][4],
      getScreenY() + fm[fs[state][fi]][5],
      fm[fs[state][fi]][0],
      fm[fs[state][fi]][1],
      fm[fs[state][fi]][2],
      fm[fs[state][fi]][3], pa);
		}

	}

	public void drawHp(Canvas g, Bitmap im, Paint pa)
	{
	}

	public void updateFun(FaceGame game)
	{
		play();
		switch (state)
		{
		case 0:// move
			switch (direction)
			{
			case 0:// 向左
				// Move before probing; when downEnable turns the NPC at a ledge, the wall check is
				// skipped.
				setX(-speed);
				// 检测对应点能否穿过。
    if (downEnable())
					{}
    else if (leftEnable())
					{}
				break;
			case 1:
				setX(speed);
    if (downEnable())
					{}
    else if (rightEnable())
					{}
				break;
			}
			break;
        case 1:// 攻击
            // Tested after play() has advanced fi; the else belongs to the inner if, so only a
            // miss returns to walking.
            if (this.fi == actFi)
                if (hitPlayer())
                    game.player.setCurHp(-1, 1);
                else
                    this.setState(0, 0);
            break;
		case 2:// 上抛后下落消失
            // Rises until vy reaches 0, then falls ever faster while alpha drops 20 per update
            // until destroy is set.
            if (isUp)
			{
				this.y -= vy;
				this.vy -= G;
				if (vy <= 0)
					isUp = false;
			}
			else
			{
				this.y += vy;
				this.vy += G;
				alpha -= 20;
				if (alpha <= 0)
				{// 销毁.
					alpha = 0;
					destroy = true;
				}
			}
			release();
			break;
        }
    }
}
