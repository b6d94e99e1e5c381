/*
 * Animates, moves and attacks one kind of enemy using the frame and state fields inherited from
 * GameBasicNpc. Each update, updateFun calls play() and then branches on state: 0 walks by speed,
 * 1 checks for a hit at step actFi, and 2 makes a rising-then-falling fade that ends with destroy
 * set. draw shows the cut fm[fs[state][fi]], flipping the x offset's sign for direction 0.
 */
package com.hl.GameNpc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Face.FaceGame;
import com.hl.Util.TOOL;

public class GameNpc11 extends GameBasicNpc
{
    
    public GameNpc11(int _id, int _x, int _y, int _w, int _h, int _speed, int _direction, int _other)
    {
        super(_id, _x, _y, _w, _h, _speed, _direction, _other);
        
        // Row 0 is the only frame used while walking and in state 2. Rows 1–4 appear only in the
        // attack, and all of them share the 129-high size and the -48,-122 offset.
        fm = new int[][] {
            {543,24,85,94,-43,-94},
            {449,17,80,100,-40,-100},
            
            {316,0,121,129,-48,-122},
            {163,0,138,129,-48,-122},
            {0,0,157,129,-48,-122},
            
            };
        
        // The 23-step attack plays frames 1 to 4 for two steps each, then holds frame 0 for the
        // last 15 steps.
        fs = new int[][] {
            { 0 },
            { 1, 1, 2, 2, 3, 3, 4, 4, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 },
            { 0 } };
        
        fi = 0;
        // Step 7 is the second step of frame 4, the widest cut at 157, so the hit test falls at
        // the end of the swing.
        actFi = 7;
    }
    
    @Override
    public void draw(Canvas g, Bitmap im, Paint paint)
    {
        
       
        if (direction == 0)
        {
            // Direction 0 subtracts the x offset of -48, placing the cut at screenX + 48; other
            // directions add it instead.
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
                        leftEnable();
                        break;
                    case 1:
                        setX(speed);
                        rightEnable();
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
                    // The rise ends once G has pulled vy to zero or below; after that vy grows
                    // again while falling.
                    vy -= G;
                    if (vy <= 0)
                        isUp = false;
                }
                else
                {
                    y += vy;
                    vy += G;
                    // Each falling update removes 20 from alpha; clamping at 0 happens before
                    // destroy is set.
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
    
    /**
     * Left empty, so no health display is drawn for this NPC.
     */
    @Override
    public void drawHp(Canvas g, Bitmap im, Paint paint)
    {
        
    }
    
}
