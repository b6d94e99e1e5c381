/*
 * Three-frame horizontal bullet, moving left when other is 0 and right otherwise. It is destroyed
 * when a wall probe at its leading edge fails or when release sees it outside the view.
 */
package com.hl.GamePBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

public class GamePBullet5 extends GameBasicPBullet {
    public GamePBullet5(int _id, int _x, int _y, int _w, int _h, int _speed, int _actVal, float _angle, int _other) {
        super(_id, _x, _y, _w, _h, _speed, _actVal, _angle, _other);
        isHurt = true;
        // Columns 0-3 locate each frame in the sheet, and columns 4-5 offset it from the bullet's
        // screen position. The third frame is wider, with an x offset of -53.
        fm = new int[][]{
                // 0=x 1=y 2=w 3=h
                {0, 0, 66, 38, -46, -20},
                {71, 0, 66, 39, -47, -19},
                {138, 1, 71, 38, -53, -19},
        };
        fs = new int[]{0, 1, 2 };
        fi = 0;
        vx = speed;
    }

    @Override
    public void render(Canvas g, Bitmap im, Paint paint) {
        // The left-facing path subtracts the x offset, mirroring the anchor, for example -46 gives
        // +46. The right-facing path adds it via paintImage.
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
        // Animates first, then moves by vx, checks the leading-edge tiles, and finally applies the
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
