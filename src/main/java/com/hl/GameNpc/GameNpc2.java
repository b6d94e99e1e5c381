/*
 * Runs an NPC that never walks. The constructor forces direction to 0, and updateFun has no case
 * for state 0, so that state does nothing beyond play(). State 1 damages the player at attack step
 * actFi, or falls back to state 0 if hitPlayer() fails. State 2 is a timed hold that returns to
 * state 0. draw shows fm[fs[state][fi]] and flips the x offset when direction is 1.
 */
package com.hl.GameNpc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Face.FaceGame;
import com.hl.Util.TOOL;
import com.hl.commdata.Global;

public class GameNpc2 extends GameBasicNpc
{
    public GameNpc2(int _id, int _x, int _y, int _w, int _h, int _speed,
			int _direction, int _other) {
		super(_id, _x, _y, _w, _h, _speed, _direction, _other);

		fm = new int[][] { { 0, 3, 56, 76, -27, -68 },
				{ 71, 3, 58, 76, -28, -68 }, { 143, 4, 58, 75, -30, -67 },
				{ 217, 3, 56, 76, -27, -68 }, { 290, 0, 59, 79, -21, -71 },
				{ 357, 11, 76, 68, -43, -61 }, { 443, 22, 66, 57, -37, -49 }, };

		fs = new int[][] {
				{ 0, 0, 1, 1, 2, 2, 3, 3 },
				{ 4, 4, 5, 5, 0, 0, 1, 1, 2, 2, 3, 3, 0, 0, 1, 1, 2, 2, 3, 3 },
				{ 6 }, };

		fi = 0;

		// Index 3 of the attack row is the second step of frame 5.
		actFi = 3;

		// This replaces whatever _direction was passed in, so draw takes its paintImage branch
		// unless direction changes later.
		direction = 0;

	}

    @Override
    public void draw(Canvas g, Bitmap im, Paint paint)
    {
        
       
        if (direction == 1)
        {
            TOOL.drawBitmapScaleCut(g,im, 
                    getScreenX() - fm[fs[state][fi]][4],
                    getScreenY() + fm[fs[state][fi]][5],
                    fm[fs[state][fi]][0], 
                    fm[fs[state][fi]][1], 
                    fm[fs[state][fi]][2],
                    fm[fs[state][fi]][3], paint);
            
        }
        else
        {
            TOOL.paintImage(g, im, getScreenX()
                    + (fm[fs[state][fi]][4]), getScreenY()
                    + (fm[fs[state][fi]][5]),
                    fm[fs[state][fi]][0], fm[fs[state][fi]][1],
                    fm[fs[state][fi]][2], fm[fs[state][fi]][3], paint);
        }
        
    }
    
    @Override
    public void updateFun(FaceGame game)
    {
        play();
        
        switch (state)
        {
            case 1:
                
                if (fi == actFi)
                {
                    if (hitPlayer())
                    {
                        game.player.setCurHp(-1, 1);
                    }
                    else
                    {
                        setState(0, 0);
                    }
                }
                
                break;
            case 2:
                // time counts the updates spent in state 2 and is reset on leaving, so the next
                // visit starts from zero. The exit comes once time exceeds Global.FPS * 5, which
                // would be 151 updates if FPS were 30.
                time++;
                if (time > Global.FPS * 5)
                {
                    time = 0;
                    setState(0, 0);
                }
                break;
        }
    }
    
    @Override
    public void drawHp(Canvas g, Bitmap im, Paint paint)
    {
        
    }
}
