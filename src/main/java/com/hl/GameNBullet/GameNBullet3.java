/*
 * Runs a single-image projectile that falls straight down by speed each update without any map
 * check. It is destroyed once its centre leaves the screen area.
 */
package com.hl.GameNBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

public class GameNBullet3 extends GameBasicNBullet{
    
    public GameNBullet3(int _id, int _x, int _y, int _w, int _h, int _speed, int _actVal, float _angle, int _other) {
        super(_id, _x, _y, _w, _h, _speed, _actVal, _angle, _other);
        isHurt = true;
        vx = speed;
    }
    
    @Override
    public void render(Canvas g, Bitmap im, Paint paint) {
        TOOL.drawBitmap(g, im, getScreenX() - w / 2, getScreenY() - h / 2, paint);
    }
    
    @Override
    public void update() {
        // vx holds speed but is applied vertically here.
        y += vx;
        release();
    }
}
