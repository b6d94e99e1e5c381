/*
 * Four-frame bullet that flies horizontally, leftward when other is 0 and rightward otherwise. It
 * is destroyed when its leading edge meets a blocked tile or when release detects it leaving the
 * view.
 */
package com.hl.GamePBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

public class GamePBullet3 extends GameBasicPBullet {
    public GamePBullet3(int _id, int _x, int _y, int _w, int _h, int _speed, int _actVal, float _angle, int _other) {
        super(_id, _x, _y, _w, _h, _speed, _actVal, _angle, _other);
        isHurt = true;
        // Rows are frames laid out across one strip of the sheet. Columns 0-3 are the source
        // rectangle, and columns 4-5 are the draw offsets (-22, -22) that centre a roughly
        // 43-pixel frame.
        fm = new int[][]{
                // 0=x 1=y 2=w 3=h
                {0, 0, 43, 43, -22, -22},
                {43, 0, 43, 43, -22, -22},
                {86, 0, 44, 43, -22, -22},
                {130, 0, 43, 43, -22, -22},
        };
        fs = new int[]{0, 1, 2, 3};
        fi = 0;
        vx = speed;
    }

    @Override
    public void render(Canvas g, Bitmap im, Paint paint) {
        // The left-facing branch subtracts the x offset, so -22 shifts the frame 22 px to the
        // right. The other branch adds it and draws through paintImage.
        if (other == 0) {
            TOOL.drawBitmapScaleCut(g, im, getScreenX() - fm[fs[fi]][4],
                    getScreenY() + fm[fs[fi]][5],
                    fm[fs[fi]][0],
                    fm[fs[fi]][1],
                    fm[fs[fi]][2],
                    fm[fs[fi]][3], paint);
        } else {
            TOOL.paintImage(g, im, getScreenX() + fm[fs[fi]][4],
                    getScreenY() + fm[fs[fi]][5],
                    fm[fs[fi]][0],
                    fm[fs[fi]][1],
                    fm[fs[fi]][2],
                    fm[fs[fi]][3], paint);
        }
    }

    @Override
    public void update() {
        // The update order is: animate, move by vx, check the leading-edge tile, then check the
        // screen bounds.
        play();
        if (other == 0) {
            x -= vx;
            if (!leftEnable()) {
                destroy = true;
            }
        } else {
            x += vx;
            if (!rightEnable()) {
                destroy = true;
            }
        }
        release();
    }
}
