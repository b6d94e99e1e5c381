/*
 * Runs a four-frame projectile that loops its animation every four updates and moves horizontally
 * by speed, left when other is 0 and right otherwise. It is destroyed when the map blocks its
 * leading edge or its centre leaves the screen. Its hitbox uses the w and h passed in, not the 50
 * by 48 frame size.
 */
package com.hl.GameNBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

public class GameNBullet5  extends GameBasicNBullet{
    
    public GameNBullet5(int _id, int _x, int _y, int _w, int _h, int _speed, int _actVal, float _angle, int _other) {
        super(_id, _x, _y, _w, _h, _speed, _actVal, _angle, _other);
        isHurt = true;
        vx = speed;
        // The frames sit in one row of the sheet, 50 pixels apart, and the -25, -24 offset centres
        // each one on x and y.
        fm = new int[][]{
            //				    x,   y,   w,   h,   rpx, rpy,
            new int[]{				  0,    0,   50,  48, -25, -24 },
            new int[]{				  50,    0,   50,  48, -25, -24 },
            new int[]{				  100,    0,   50,  48, -25, -24 },
            new int[]{				  150,    0,   50,  48, -25, -24 }
        };
        fs = new int[] { 
                0,
                1,
                2,
                3};
        fi = 0;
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
        play();
        // Both directions draw the same way, since render ignores other.
        if(other == 0){
            x -= vx;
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
