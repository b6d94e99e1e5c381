/*
 * Animates, moves and attacks one kind of enemy through the state and frame fields inherited from
 * GameBasicNpc. Each update, updateFun calls play() and then branches on state. In state 0 it
 * walks, calling the side check only when downEnable() returns false. State 1 tests for a hit at
 * step actFi, and state 2 makes a rise-and-fall fade that ends with destroy set. draw shows
 * fm[fs[state][fi]] with the x offset subtracted for direction 0.
 */
package com.hl.GameNpc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Face.FaceGame;
import com.hl.Util.TOOL;

public class GameNpc3 extends GameBasicNpc
{

    public GameNpc3(int _id, int _x, int _y, int _w, int _h, int _speed, int _direction, int _other)
    {
        super(_id, _x, _y, _w, _h, _speed, _direction, _other);
        
        // All five cuts are about 79 by 53 and are anchored near their bottom centre by offsets of
        // about -40,-53.
        fm = new int[][] { { 0, 0, 78, 53, -39, -53 }, { 79, 0, 78, 53, -39, -53 },
            { 169, 0, 79, 53, -40, -53 }, { 256, 1, 79, 52, -40, -52 }, { 343, 0, 79, 53, -40, -53 }, };
        
        // Walking steps through frames 4, 3 and 2. The 27-step attack runs frames 4 down to 0,
        // then holds frame 2 for 17 steps, and state 2 shows frame 3.
        fs = new int[][] { { 4, 4, 3, 3, 2, 2 }, { 4, 4, 3, 3, 2, 2, 1, 1, 0, 0, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2 },
                { 3 }, };
        
        fi = 0;
        
        // Step 7 of the attack row is frame 1.
        actFi = 7;
    }

    @Override
    public void draw(Canvas g, Bitmap im, Paint paint)
    {
        
       
        if (direction == 0)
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
            case 0:
                switch (direction)
                {
                    case 0:
                        setX(-speed);
                        // leftEnable() runs only when downEnable() returns false, so the side
                        // check is skipped whenever downEnable() reports true.
                        if (!downEnable())
                        {
                            leftEnable();
                        }
                        break;
                    case 1:
                        setX(speed);
                        if (!downEnable())
                        {
                            rightEnable();
                        }
                        break;
                }
                break;
            case 1:
                
                // A hit costs the player through setCurHp(-1, 1); a miss at this step returns the
                // NPC to state 0 at step 0.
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
                if (isUp)
                {
                    y -= vy;
                    // The rise ends once G has pulled vy to zero or below.
                    vy -= G;
                    if (vy <= 0)
                        isUp = false;
                }
                else
                {
                    y += vy;
                    vy += G;
                    // alpha drops by 20 only while falling, and is clamped to 0 before destroy is
                    // set.
                    alpha -= 20;
                    if (alpha <= 0)
                    {
                        alpha = 0;
                        destroy = true;
                    }
                }
                
                release();
                break;
        }
    }
    
    @Override
    public void drawHp(Canvas g, Bitmap im, Paint paint)
    {
        
    }
}
