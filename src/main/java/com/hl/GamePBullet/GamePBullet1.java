/*
 * Bouncing projectile under gravity. Each update first applies a vertical step according to
 * jumpState and adjusts vy by G. The up and down probes then reverse direction on contact. A
 * horizontal step follows, and a wall hit destroys the bullet. Its probes use getMapIndexEnabled
 * instead of the bullet-specific query used by the base class. Landing on tile types 26 or 27
 * calls iceUp on that cell and destroys the bullet.
 */
package com.hl.GamePBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;
import com.hl.commdata.Data;

public class GamePBullet1 extends GameBasicPBullet {
    public GamePBullet1(int _id, int _x, int _y, int _w, int _h, int _speed, int _actVal, float _angle, int _other) {
        super(_id, _x, _y, _w, _h, _speed, _actVal, _angle, _other);
        // Any passed angle is discarded, so spinning always starts from 0.
        angle = 0.f;
        vx = speed;
        vy=0;
       setIsJump(true);
       setJumpState(1);
       // vy starts at 0, so setVy(7) leaves it at 7 and the bullet begins falling 7 px per update.
       setVy(7);
    }

    @Override
    public void render(Canvas g, Bitmap im, Paint paint) {
        TOOL.drawBitmap(g, im, getScreenX() + (-w / 2), getScreenY() + (-h / 2), paint);
    }

    @Override
    public void update() {
        if (isJump) {
            switch (jumpState) {
                // Rising moves up by vy and then subtracts G, so vy=7 rises 7 and then 2. On the
                // next call 2-5 clamps to 0, and setVy switches the bullet to falling.
                case 0://上升
                    y -= vy;
                    setVy(-G);
                    upEnable();
                    break;
                case 1://下降
                    // Falling moves down by vy and then adds G, capped at 15, before probing the
                    // floor.
                    y += vy;
                    setVy(G);
                    downEnable();
                    break;
            }
        }
      if(other==0){
          // Spins 30 degrees per update in the travel direction and resets to 0 once past ±360.
          angle -= 30;
          if (angle < -360) angle = 0;
            x -= vx;
            if (!leftEnable()) {
                 destroy = true;
                // Returning here skips release, since the bullet is already marked destroyed.
                return;
            }
      }else {
          angle += 30;
          if (angle > 360) angle = 0;
          x +=vx;
          if (!rightEnable()) {
              destroy = true;
              return;
          }
          }
        release();
    }
    /**
     * Same probe as the base version, but it queries getMapIndexEnabled.
     */
    @Override
    public boolean leftEnable() {
        boolean result = true;
        int x0 = getX()-getWidth()/2;//左
        int y0 = getY()-getHeight()/2+2;//上
        boolean point0 = Data.instance.Face.Game.mapTitle.getMapIndexEnabled(x0,y0);//上
        int x1 = getX()-getWidth()/2;
        int y1 = getY()+getHeight()/2-2;//下
        boolean point1 = Data.instance.Face.Game.mapTitle.getMapIndexEnabled(x1,y1);//下
        if(!point0||!point1){
            isHit = true;
            result = false;
        }
        return result;
    }
    public boolean rightEnable() {
        boolean result = true;
        int x0 = getX()+getWidth()/2;   //右
        int y0 = getY()-getHeight()/2+2;  //上
        boolean point0 = Data.instance.Face.Game.mapTitle.getMapIndexEnabled(x0,y0); //上
        int x1 = getX()+getWidth()/2;
        int y1 = getY()+getHeight()/2-2; //下
        boolean point1 =  Data.instance.Face.Game.mapTitle.getMapIndexEnabled(x1,y1);//下
        if(!point0||!point1){
            isHit = true;
            result = false;
        }
        return result;
    }
    public boolean upEnable() {
        boolean result = false;
        int x0 = getX()-getWidth()/2+2;  //左
        int y0 = getY()-getHeight()/2; //上
        boolean point0 = Data.instance.Face.Game.mapTitle.getMapIndexEnabled(x0,y0);
        int x1 = getX()+getWidth()/2-2;  //右
        int y1 = getY()-getHeight()/2;  //上
        boolean point1 =  Data.instance.Face.Game.mapTitle.getMapIndexEnabled(x1,y1); //上
        if (point0 &&point1) {
            result = true;
        }
        else{
            correctXY(0);
        }
        return result;
    }
    public boolean downEnable() {
        boolean result = true;
        int x0 = getX()-getWidth()/2+2;//左
        int y0 = getY()+getHeight()/2;//下
        boolean point0 = Data.instance.Face.Game.mapTitle.getMapIndexEnabled(x0,y0);
        int x1 = getX()+getWidth()/2-2;//右
        int y1 = getY()+getHeight()/2;//下
        boolean point1 = Data.instance.Face.Game.mapTitle.getMapIndexEnabled(x1,y1);
        if(!point0||!point1){
            correctXY(1);
            result = false;
        }

        return result;
    }
    @Override
    public void correctXY(int direction) {
        switch (direction) {
            //碰撞水平边
            case 0:
                y+=vy;
                setJumpState(1);
                break;
            case 1:
                // Reads the tile type under the bullet's centre. For 26 or 27 it passes row y/60
                // and column x/60 to iceUp, so x=130, y=250 gives row 4, column 2.
                int curLR = Data.instance.Face.Game.mapTitle.getMapIndex(getX(),getY());
                if(curLR==26||curLR==27){//地块26、27：交给iceUp处理该格并销毁子弹
                    Data.instance.Face.Game.mapTitle.iceUp(getY() / 60, getX() / 60);
                    destroy = true;
                }else{
                    // vy already includes this update's +G, so the push-back exceeds the step just
                    // taken. Falling at vy=10 moves down 10, vy becomes 15, and the bullet is
                    // lifted 15, a net rise of 5. It then rises at 15, 10 and 5 before falling
                    // again.
                    y-=vy;
                    setJumpState(0); //落地后反弹向上
                }
                break;
                //碰撞垂直边
            case 2:
                setX(vx);
                break;
            case 3:
                setX(-vx);
                break;
        }
    }
}
