/*
 * Runs a three-frame projectile that moves horizontally by speed each update, left when other is 0
 * and right otherwise. It is destroyed when the map blocks its leading edge or its centre leaves
 * the screen. Its hitbox is fixed at 77 by 28, the size of the first frame.
 */
package com.hl.GameNBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

public class GameNBullet0 extends GameBasicNBullet{
    
    public GameNBullet0(int _id, int _x, int _y, int _w, int _h, int _speed, int _actVal, float _angle, int _other) {
        super(_id, _x, _y, _w, _h, _speed, _actVal, _angle, _other);
        isHurt = true;
        fm = new int[][]{
            //				    x,   y,   w,   h,   rpx, rpy,
            new int[]{				  0,    0,   77,  28, -40, -16 },
            new int[]{				  0,   29,   70,  29, -40, -17 },
            new int[]{				  0,   60,   77,  29, -40, -17 },
        };
        fs = new int[] { 
                0,
                1,
                2};
        fi = 0;
        // vx is the per-update horizontal step.
        vx = speed;
        w = 77;
        h = 28;
    }
    
    @Override
    public void render(Canvas g, Bitmap im, Paint paint) {
        // The right-moving path draws with a different helper and subtracts rpx instead of adding
        // it, placing the frame on the other side of the centre.
        if(other == 0){
            TOOL.paintImage(g, im, 
                    getScreenX() + fm[fs[fi]][4], getScreenY() + fm[fs[fi]][5], 
                    fm[fs[fi]][0], fm[fs[fi]][1], 
                    fm[fs[fi]][2], fm[fs[fi]][3], paint);
        }else
            TOOL.drawBitmapScaleCut(g, im, 
                    getScreenX() - fm[fs[fi]][4], getScreenY() + fm[fs[fi]][5], 
                    fm[fs[fi]][0], fm[fs[fi]][1], 
                    fm[fs[fi]][2], fm[fs[fi]][3], paint);
    }
    
    @Override
    public void update() {
        play();
        if(other == 0){
            x -= vx;
            // The edge is probed after moving, so the bullet ends in the same update it reaches a
            // blocked cell.
            if(!leftEnable()){
                destroy = true;
            }
        }else{
            x += vx;
            if(!rightEnable()){
                destroy = true;
            }
        }
        release();
    }
}
