/*
 * Enemy hit zone that stays where it was created, plays three frames and lives for Global.FPS
 * updates: it tests the player once at the halfway update, damages on overlap, then flags itself
 * destroyed. The manager skips id 8 in its contact check, so this midpoint test is its only
 * damage.
 */
package com.hl.GameNBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.commdata.Global;

//敌人子弹八
public class GameNBullet8 extends GameBasicNBullet
{
    public GameNBullet8(int _id, int _x, int _y, int _w, int _h, int _speed,
                        int _actVal, float _angle, int _other)
    {
        super(_id, _x, _y, _w, _h, _speed, _actVal, _angle, _other);
        isHurt = true;
        vx = speed;
        int[][] frameTemp = {
                { 0, 0, 76, 76, -38, -38 },
                { 38, 0, 76, 76, -38, -38 },
                { 76, 0, 76, 76, -38, -38 } };
        fm = frameTemp;
        int[] frameSequenceTemp = { 0, 1, 2,  };
        fs = frameSequenceTemp;
        fi = 0;
    }
    public void render(Canvas g, Bitmap im, Paint paint)
    {
        TOOL.paintImage(g, im, this.getScreenX() + fm[fs[fi]][4], getScreenY() + fm[fs[fi]][5],
                fm[fs[fi]][0], fm[fs[fi]][1], fm[fs[fi]][2], fm[fs[fi]][3],paint);
    }
    public void update()
    {
        this.play();
        time++;
        // One test at the exact midpoint, e.g. with FPS 30 and time starting at 0 only on update
        // 15; overlapping the player on any other update does nothing.
        if(time==Global.FPS / 2)
            if (MathUtils.IsRectCrossing(getRect(), Data.instance.Face.Game.player.getRect()))
                Data.instance.Face.Game.player.setCurHp(-1, 0);
        if(time>=Global.FPS)
        { time = 0; destroy = true; }
        this.release();
    }
}
