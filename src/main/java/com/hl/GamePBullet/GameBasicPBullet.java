/*
 * Abstract base for player-side projectiles. Subclasses supply update and render, and share the
 * fields and helpers here. play cycles the animation index fi over the frame list fs, whose
 * entries index the sprite table fm. release flags bullets that leave the 1280x720 view. Four edge
 * probes query the map through Data.instance.Face.Game.mapTitle and either set isHit or call
 * correctXY to undo a vertical step. Positions x and y are map coordinates; screen positions add
 * GameData's current screen offset.
 */
package com.hl.GamePBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.commdata.Data;
import com.hl.commdata.GameData;

/**
 *  子弹的基类：帧动画、移动、出界销毁和地图碰撞检测
 */
abstract public class GameBasicPBullet {
    public boolean isHurt;
    public boolean canHurt;
    public int fi;
    public int[][] fm;
    public int[] fs;
    public int vx, vy,time;
    public boolean isJump;
    public boolean isLeft, isRight;
    public int jumpState;
    public int x, y, w, h;
    public int id, speed, actVal, other;
    public float angle;
    public boolean destroy;
    public int state;
    public final int maxvY = 15;
    public final int  G = 5;
    public int oldScreenX, oldScreenY;
    public boolean isHit;
    public int createX;
    /**
     * Stores the spawn parameters and starts the bullet live (destroy false) and able to hurt. It
     * also captures the screen offset at creation in oldScreenX, oldScreenY and createX.
     */
    public GameBasicPBullet(int _id, int _x, int _y, int _w, int _h, int _speed, int _actVal, float _angle, int _other) {
        id = _id;
        x = _x;
        y = _y;
        w = _w;
        h = _h;
        speed = _speed;
        actVal = _actVal;
        angle = _angle;
        other = _other;
        destroy = false;
        isHurt = true;
        canHurt = true;
        setIsJump(false);
        oldScreenX = GameData.getScreenX();
        oldScreenY = GameData.getScreenY();
        isHit = false;
        createX = GameData.getScreenX();
    }
    abstract public void update();
    abstract public void render(Canvas g, Bitmap im, Paint paint);
    public void play() {

        // Advances one frame per call and wraps once fi passes the last index of fs. With four
        // entries the sequence is 0,1,2,3,0.
        fi++;
        if (fi > fs.length - 1) {
            fi = 0;
        }
    }
    public void release() {
        // Destruction uses screen x, which is x plus the screen offset, but the raw y. For
        // example, x=1300 with offset -100 gives 1200 and the bullet stays, while any y above 720
        // ends it.
        if (x+GameData.getScreenX() > 1280) {
            destroy = true;
        } else if (x+GameData.getScreenX() < 0) {
            destroy = true;
        }else if (y<0) destroy = true;
        else if(y>720) destroy = true;
    }

    public void setIshurt(boolean _isHurt) {
        // Only changes the flag while isHurt is false. Once it is true, which the constructor
        // sets, later calls have no effect.
        if (!isHurt) {
            isHurt = _isHurt;
        }
    }

    public void setState(int _state) {
        if (state != _state) {
            state = _state;
        }
    }
    public int getX() {
        return x;
    }
    public void setX(int value) {
        // Adds to x rather than assigning it: x=100 followed by setX(5) gives 105. correctXY
        // relies on this to shift by a velocity.
        x+=value;
    }
    public int getY() {
        return y;
    }
    public void setY(int value) {

    }
    public int getScreenX() {

        return x + GameData.getScreenX();
    }
    public int getScreenY() {

        return y + GameData.getScreenY();
    }
    public boolean inScreen(){
        // Counts as on screen with a 60-pixel margin on every side, so screen x from -59 to 1339
        // passes.
        return getScreenX()>-60&&getScreenX()<1280+60&&getScreenY()>-60&&getScreenY()<720+60;
    }

    public int getWidth() {
        return w;
    }

    public int getHeight() {
        return h;
    }

    public void setIsJump(boolean jump) {

        if (isJump != jump) {
            isJump = jump;
        }
    }


    public void setJumpState(int newJumpState) {
        if (jumpState != newJumpState) {
            jumpState = newJumpState;
        }

    }

    public void setVy(int value) {
        // Adds a delta to vy and then clamps it. Reaching 0 or below sets vy to 0 and switches
        // jumpState to 1 (falling), and values above maxvY are capped at 15. For example, vy=3
        // with setVy(-5) gives 0 and starts falling, and vy=12 with setVy(5) gives 15.
        vy +=value;
        if (vy <= 0) {
            vy = 0;
            setJumpState(1);
        }
        if(vy>=maxvY)vy=maxvY;
    }

    public int[] getRect() {
        // Returns left, top, right, bottom around the centre point. Halving uses integer division,
        // so w=43 gives a half-width of 21.
        int[] rect = {x - w / 2, y - h / 2, x + w / 2, y + h / 2};
        return rect;
    }

    // 四个方向的碰撞检测
    public boolean leftEnable() {
        // Samples two points on the left edge, each inset 2 px from the top and bottom corners. If
        // either point is blocked, isHit is set and false is returned.
        boolean result = true;
        int x0 = getX() - getWidth() / 2;//左
        int y0 = getY() - getHeight() / 2 + 2;//上
        boolean point0 = Data.instance.Face.Game.mapTitle.getMapIndexEnabledForBullet(x0, y0);//上
        int x1 = getX() - getWidth() / 2;
        int y1 = getY() + getHeight() / 2 - 2;//下
        boolean point1 = Data.instance.Face.Game.mapTitle.getMapIndexEnabledForBullet(x1, y1);//下
        if (!point0 || !point1) {
            isHit = true;
            result = false;
        }
        return result;
    }
    public boolean rightEnable() {
        // Mirror of leftEnable on the right edge, with the same 2 px vertical inset.
        boolean result = true;
        int x0 = getX() + getWidth() / 2;   //右
        int y0 = getY() - getHeight() / 2 + 2;  //上
        boolean point0 = Data.instance.Face.Game.mapTitle.getMapIndexEnabledForBullet(x0, y0); //上
        int x1 = getX() + getWidth() / 2;
        int y1 = getY() + getHeight() / 2 - 2; //下
        boolean point1 =  Data.instance.Face.Game.mapTitle.getMapIndexEnabledForBullet(x1, y1);//下
        if (!point0 || !point1) {
            isHit = true;
            result = false;
        }
        return result;
    }

    public boolean upEnable() {
        // Starts from false and returns true only when both top-edge points, inset 2 px
        // horizontally, are clear. When blocked, correctXY(0) pushes the bullet back down by vy
        // and sets it falling.
        boolean result = false;
        int x0 = getX() - getWidth() / 2 + 2;  //左
        int y0 = getY() - getHeight() / 2; //上
        boolean point0 = Data.instance.Face.Game.mapTitle.getMapIndexEnabledForBullet(x0, y0);
        int x1 = getX() + getWidth() / 2 - 2;  //右
        int y1 = getY() - getHeight() / 2;  //上
        boolean point1 =  Data.instance.Face.Game.mapTitle.getMapIndexEnabledForBullet(x1, y1); //上

        if (point0&& point1) {
            result = true;
        } else {
            correctXY(0);
        }
        return result;
    }
    public boolean downEnable() {
        // When either bottom-edge point is blocked, correctXY(1) lifts the bullet by vy and sets
        // it rising (jumpState 0), and false is returned.
        boolean result = true;
        int x0 = getX() - getWidth() / 2 + 2; //左
        int y0 = getY() + getHeight() / 2;//下
        boolean point0 = Data.instance.Face.Game.mapTitle.getMapIndexEnabledForBullet(x0, y0);
        int x1 = getX() + getWidth() / 2 - 2;//右
        int y1 = getY() + getHeight() / 2;//下
        boolean point1 = Data.instance.Face.Game.mapTitle.getMapIndexEnabledForBullet(x1, y1);
        if (!point0 || !point1) {
            correctXY(1);
            result = false;
        }

        return result;
    }
    public void correctXY(int direction) {
        // Directions 0 and 1 undo a vertical step and flip jumpState. Directions 2 and 3 shift x
        // by +vx or -vx through the additive setX. Any other value does nothing.
        switch (direction) {
            case 0:
                y += vy;
                setJumpState(1);
                break;
            case 1:
                y -= vy;
                setJumpState(0);
                break;
            case 2:
                setX(vx);
                break;
            case 3:
                setX(-vx);
                break;
        }
    }

}
