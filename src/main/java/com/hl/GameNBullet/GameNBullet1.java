/*
 * Runs a burst that stays in place and plays six frames, each for two updates. The player loses
 * health only on the update where fi becomes 4, and only if the rectangles overlap. The burst then
 * destroys itself when the sequence ends.
 */
package com.hl.GameNBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;

public class GameNBullet1 extends GameBasicNBullet{
    
    public GameNBullet1(int _id, int _x, int _y, int _w, int _h, int _speed, int _actVal, float _angle, int _other) {
        super(_id, _x, _y, _w, _h, _speed, _actVal, _angle, _other);
        isHurt = true;
        fm = new int[][]{
            //				    x,   y,   w,   h,   rpx, rpy,
            new int[]{				  100,    0,   141,  71, -70, -36 },
            new int[]{				  66,    86,   175,  87, -103, -44 },
            new int[]{				  50,   175,   191,  90, -119, -45 },
            new int[]{				  28,   265,   213,  92, -141, -46 },
            new int[]{				  8,   360,   233,  83, -161, -42 },
            new int[]{				  9,   451,   232,  82, -160, -41 },
        };
        fs = new int[] { 
                0,0,
                1,1,
                2,2,
                3,3,
                4,4,
                5,5};
        fi = 0;
        vx = speed;
    }
    
    @Override
    public void render(Canvas g, Bitmap im, Paint paint) {
        TOOL.paintImage(g, im, 
                getScreenX() + fm[fs[fi]][4], getScreenY() + fm[fs[fi]][5], 
                fm[fs[fi]][0], fm[fs[fi]][1], 
                fm[fs[fi]][2], fm[fs[fi]][3], paint);
    }
    
    @Override
    public void update() {
        // The hitbox takes the size of the frame about to advance, so at fi 4 it is frame 1's 175
        // by 87.
        w = fm[fs[fi]][2];
        h = fm[fs[fi]][3];

        // Frames advance here instead of through play so the end can be caught: on the 12th update
        // fi reaches 12, resets and destroy is set.
        fi ++;
        if(fi == 4 && MathUtils.IsRectCrossing(getRect(), Data.instance.Face.Game.player.getRect())) {
            Data.instance.Face.Game.player.setCurHp(-1, 0);
        }
        if(fi > fs.length - 1){
            fi = 0;
            destroy = true;
        }
    }
}
