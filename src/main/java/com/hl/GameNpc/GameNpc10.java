/*
 * Runs one kind of walking enemy on top of the fields it shares with GameBasicNpc: fm, fs, fi,
 * state, direction, x, y, vy and alpha. Each update, updateFun calls play() and then acts on
 * state. In state 0 it moves by speed in the facing direction. In state 1 it hurts the player at
 * attack step actFi, or goes back to walking if hitPlayer() fails. In state 2 it rises, then falls
 * while fading, and ends by setting destroy. draw shows fm[fs[state][fi]], so fi must stay inside
 * fs[state].
 */
package com.hl.GameNpc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Face.FaceGame;
import com.hl.Util.TOOL;

public class GameNpc10 extends GameBasicNpc
{
    
    public GameNpc10(int _id, int _x, int _y, int _w, int _h, int _speed, int _direction, int _other)
    {
        super(_id, _x, _y, _w, _h, _speed, _direction, _other);
        
        // Each row is one cut from the sprite sheet. Columns 0–3 go to TOOL as the cut's position
        // and size, and columns 4–5 are the x and y offsets from the screen anchor.
        fm = new int[][] {
            { 0, 0, 97, 96, -44, -96 }, { 99, 0, 96, 96, -44, -96 }, { 198, 0, 89, 96, -45, -96 },
            { 297, 0, 89, 96, -45, -96 }, { 396, 0, 89, 96, -45, -96 }, { 495, 0, 89, 96, -45, -96 },
            { 594, 0, 89, 96, -45, -96 }, };
        
        // Each row is indexed by state, and each entry picks an fm row. Walking steps back through
        // frames 6 to 2, and the 28-step attack runs frames 3 to 0 before replaying the walk
        // frames.
        fs = new int[][] {
            { 6, 6, 5, 5, 4, 4, 3, 3, 2, 2 }, { 3, 3, 2, 2, 1, 1, 0, 0, 6, 6, 5, 5, 4, 4, 3, 3, 2, 2, 6, 6, 5, 5, 4, 4, 3, 3, 2, 2 }, { 6 }, };
        
        fi = 0;
        
        // Step 7 of the attack row shows frame 0, so the hit test fires on that pose.
        actFi = 7;
    }
    
    @Override
    public void draw(Canvas g, Bitmap im, Paint paint)
    {
        
        if (direction == 0)
        {
            // For direction 0 the x offset is subtracted instead of added, so an offset of -44
            // puts the cut at screenX + 44 rather than screenX - 44.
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
                
                // Damage is tested only at step actFi; a miss there drops the NPC back to walking
                // from step 0.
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
                    // G slows the rise each update, and once vy reaches zero or below the NPC
                    // switches to falling.
                    vy -= G;
                    if (vy <= 0)
                        isUp = false;
                }
                else
                {
                    y += vy;
                    vy += G;
                    // Fading happens only while falling. alpha is clamped to 0 before destroy is
                    // set, so it never goes negative.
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
     * Empty override, so this NPC draws no health display.
     */
    @Override
    public void drawHp(Canvas g, Bitmap im, Paint paint)
    {
        
    }
    
}
