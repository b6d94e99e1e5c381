/*
 * Enemy bullet that falls by its speed on every update while cycling a three-frame strip, then
 * calls release(); the fm row picked by fs[fi] supplies both the source cut and the draw offset.
 */
package com.hl.GameNBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

//敌人子弹七
public class GameNBullet7 extends GameBasicNBullet
{
    public GameNBullet7(int _id, int _x, int _y, int _w, int _h, int _speed,
                        int _actVal, float _angle, int _other)
    {
        super(_id, _x, _y, _w, _h, _speed, _actVal, _angle, _other);
        this.isHurt=true;
        this.vx=speed;
        // Each row is source x, y, width, height, then x and y offsets added to the screen
        // position; -25 and -55 centre the 50-wide frame on the anchor and put 55 of its 85 pixels
        // above it.
        int[][] frameTemp= {
            { 0, 0, 50, 85, -25, -55 },
            { 50, 0, 50, 85, -25, -55 },
            { 100, 0, 50, 85, -25, -55 } };
        fm = frameTemp;
        int[] frameSequenceTemp= { 0, 1, 2 };
        fs = frameSequenceTemp;
        fi = 0;
    }
    public void render(Canvas g,Bitmap im,Paint paint)
    {
        TOOL.paintImage(g,im, getScreenX()+ fm[fs[fi]][4], getScreenY()+fm[fs[fi]][5],
                fm[fs[fi]][0], fm[fs[fi]][1], fm[fs[fi]][2], fm[fs[fi]][3],paint);
    }
    public void update()
    {
        play();
        y+=vx;
        this.release();
    }
}
