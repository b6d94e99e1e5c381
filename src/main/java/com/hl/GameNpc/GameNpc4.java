/*
 * Runs a stationary enemy. updateFun has no case for state 0, so that state does nothing beyond
 * play(), and draw always uses paintImage whatever the direction. In state 1, a hit at step actFi
 * both damages the player and creates effect 5 at the NPC; a miss returns it to state 0. State 2
 * only fades, with no vertical motion, until destroy is set.
 */
package com.hl.GameNpc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Face.FaceGame;
import com.hl.Util.TOOL;

public class GameNpc4 extends GameBasicNpc
{

    public GameNpc4(int _id, int _x, int _y, int _w, int _h, int _speed, int _direction, int _other)
    {
        super(_id, _x, _y, _w, _h, _speed, _direction, _other);
        
        fm = new int[][] { { 0, 0, 55, 57, -28, -57 }, { 56, 8, 57, 49, -29, -49 }, { 114, 25, 55, 32, -28, -32 }, };
        
        // Walking alternates frames 0 and 1 for two steps each, and the attack repeats that cycle
        // six times for 24 steps. State 2 shows frame 2, the 32-high cut.
        fs = new int[][] { { 0,0,1, 1 }, { 0,0,1, 1,0,0,1, 1,0,0,1, 1,0,0,1, 1,0,0,1, 1,0,0,1, 1 }, { 2 }, };
        
        fi = 0;
        
        // Step 7 shows frame 1.
        actFi = 7;
    }
    
    @Override
    public void draw(Canvas g, Bitmap im, Paint paint)
    {

            TOOL.paintImage(g, im, getScreenX()
                    + (fm[fs[state][fi]][4]), getScreenY()
                    + (fm[fs[state][fi]][5]),
                    fm[fs[state][fi]][0], fm[fs[state][fi]][1],
                    fm[fs[state][fi]][2], fm[fs[state][fi]][3], paint);
        

        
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
                        // The effect is placed height / 2 above getY(); with integer division, a
                        // height of 57 gives 28.
                        game.effectM.create(5, getX(), getY() - height / 2, 0);
                    }
                    else
                    {
                        setState(0, 0);
                    }
                }
                
                break;
            case 2:

                    // From the first update in state 2, alpha drops by 20 each frame until it is
                    // clamped to 0 and destroy is set.
                    alpha -= 20;
                    if (alpha <= 0)
                    {
                        alpha = 0;
                        destroy = true;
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
