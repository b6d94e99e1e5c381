/*
 * Enemy with three states sharing one set of fm frames: 0 walks and turns at walls and ledges, 1
 * loops an attack that damages the player on one frame, and 2 flies up and falls while fading
 * until destroyed. play() advances fi before the state logic runs, so actFi is compared against
 * the frame already advanced.
 */
package com.hl.GameNpc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Face.FaceGame;
import com.hl.Util.TOOL;

public class GameNpc0 extends GameBasicNpc
{
    public GameNpc0(int _id, int _x, int _y, int _w, int _h, int _speed,
                    int _direction, int _other)
    {
        super(_id, _x, _y, _w, _h, _speed, _direction, _other);
        // Rows are source x, y, width, height, then draw offsets; each y offset equals the frame
        // height, so every frame sits on the foot anchor.
        int[][] rectTemp= {
            { 0, 0, 62, 73, -31, -73 },
            { 87, 0, 58, 73, -29, -73 },
            { 162, 0, 70, 73, -35, -73 },
            { 251, 0, 81, 73, -41, -73 } };
        fm = rectTemp;
        int[][] frameSequencesTemp= { 
                { 0, 0, 1, 1, 2, 2 }, 
                { 0, 0, 1, 1, 2, 2, 3, 3, 3, 0, 0, 1, 1, 2, 2, 0, 0, 1, 1, 2, 2, 0, 0, 1, 1, 2, 2 }, 
                { 0 } };
        fs = frameSequencesTemp;
        fi = 0;
        // Position 7 of the attack sequence shows frame 3, the last pose, and is the only point
        // where damage is tested.
        actFi = 7;
     }
    public void draw(Canvas g,Bitmap im,Paint pa)
    {
        // Facing left goes through drawBitmapScaleCut with the x offset subtracted; facing right
        // uses paintImage with it added.
        if (direction == 0)
        {
            TOOL.drawBitmapScaleCut(g,im, getScreenX()- fm[fs[state][fi]][4], getScreenY()+ fm[fs[state][fi]][5], fm[fs[state][fi]][0], fm[fs[state][fi]][1], fm[fs[state][fi]][2], fm[fs[state][fi]][3], pa);
        }
        else
        {
            TOOL.paintImage(g,im, getScreenX()+ fm[fs[state][fi]][4], getScreenY()+ fm[fs[state][fi]][5], fm[fs[state][fi]][0], fm[fs[state][fi]][1], fm[fs[state][fi]][2], fm[fs[state][fi]][3], pa);
        }
    }
    public void drawHp(Canvas g,Bitmap im,Paint pa){}
    public void updateFun(FaceGame game)
    {
        play();
        switch (state)
        {
            case 0:// move
                switch (direction)
                {
                    case 0:// 向左
                        // Move first, then probe: downEnable may already reverse at a ledge, and
                        // the wall ahead is checked only when it returns false. The empty branches
                        // exist only for these side effects.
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
            case 1://攻击
                // The else pairs with the inner if: on the strike frame a missed player ends the
                // attack, while a hit keeps state 1 looping.
                if(this.fi==actFi)
                    if(hitPlayer())
                        game.player.setCurHp(-1,1);
                    else
                        this.setState(0,0);
                break;
            case 2:// 上抛后下落消失
                // From vy 30 the rise takes five updates; while falling, alpha drops 20 per update
                // from 255, so destroy is set on the 13th falling update.
                if(isUp)
                {
                    this.y-=vy;
                    this.vy-=G;
                    if (vy <= 0)
                        isUp = false;
                }
                else
                {
                    this.y+=vy;
                    this.vy+=G;
                    alpha-=20;
                    if (alpha <= 0)
                    {//销毁.
                        alpha = 0;
                        destroy = true;
                    }
                }
                release();
                break;
        }
    }
}
