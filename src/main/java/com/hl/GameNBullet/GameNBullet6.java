/*
 * Enemy bullet that rises by its speed on every update while its drawn rotation advances, then
 * calls release(); render spins the image about its centre (w/2, h/2) by the current angle.
 */
package com.hl.GameNBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

//敌人子弹六
public class GameNBullet6 extends GameBasicNBullet
{
    private int angle=0;
    public GameNBullet6(int _id, int _x, int _y, int _w, int _h, int _speed,
                        int _actVal, float _angle, int _other)
    {
        super(_id, _x, _y, _w, _h, _speed, _actVal, _angle, _other);
        this.isHurt=true;
        this.vx=speed;
    }
    public void render(Canvas g,Bitmap im,Paint paint)
    {
        TOOL.drawBitmapAngle(g,im,this.getScreenX(),this.getScreenY(),angle,this.w/2,this.h/2,paint);
    }
    public void update()
    {
        y-=vx;
        // Six steps per turn: 0, 60, ... 300, and reaching 360 resets to 0.
        angle+=60;
        if(angle>=360)
            angle=0;
        this.release();
    }
}
