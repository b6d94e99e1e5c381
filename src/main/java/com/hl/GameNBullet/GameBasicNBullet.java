/*
 * Gives projectiles a shared base: centre position, size, velocity, frame animation, map collision
 * probes and an off-screen test. A subclass fills fm with source rectangles and draw offsets,
 * fills fs with a frame sequence and implements render and update. play steps fi through fs. Each
 * edge probe tests two points against the map grid and either sets isHit or steps the bullet back
 * when blocked. Setting destroy is how a bullet marks itself finished.
 */
package com.hl.GameNBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.commdata.Data;
import com.hl.commdata.GameData;

public abstract class GameBasicNBullet{

    /**
     * Current position in fs.
     */
    public int fi;
    /**
     * One row per frame: source x, y, width and height in the sheet, then the draw offset from the
     * centre.
     */
    public int[][] fm;
    /**
     * Frame order as rows of fm; repeated entries hold a frame for extra updates.
     */
    public int[] fs;

    public int x, y, w, h;
    public int id;
    public boolean isLeft;
    public boolean isRight;
    public int actVal;
    public int speed;
    public float angle;
    /**
     * Meaning set by the subclass; GameNBullet0 and GameNBullet5 move left when it is 0 and right
     * otherwise.
     */
    public int other;
    public int vx;//x轴速度
    public int vy;//y轴速度
    public final int maxvY = 15;//y轴最大速度
    public final int G = 5;//重力加速度系数
    public int state;
    public boolean destroy;
    public boolean isHurt;
    public boolean canHurt;
    /**
     * Camera offset captured at creation.
     */
    public int oldScreenX;
    public int oldScreenY;
    public boolean isHit;
    public boolean isJump;
    public int jumpState;//0 是上升  1 下降
    public int time;
    public int createX;

    public GameBasicNBullet(int _id, int _x, int _y, int _w, int _h, int _speed, int _actVal, float _angle, int _other) {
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

    public abstract void render(Canvas g, Bitmap im, Paint paint);

    /**
     * Advances one step per call and wraps; with three entries, fi runs 0, 1, 2, 0.
     */
    public void play() {
        fi++;
        if(fi > fs.length - 1) {
            fi = 0;
        }
    }

    public abstract void update();

    /**
     * Sets destroy once the centre leaves 0 to 1280 across or 0 to 720 down, so about half the
     * sprite is already past the edge.
     */
    public void release() {
        if(getScreenX() > 1280) {
            destroy = true;
        } else if(getScreenX() < 0) {
            destroy = true;
        } else if(getScreenY() < 0) {
            destroy = true;
        } else if(getScreenY() > 720) {
            destroy = true;
        }
    }

    /**
     * Only writes while isHurt is false, so once true it stays true through this setter.
     */
    public void setIshurt(boolean _isHurt) {
        if(!isHurt)
            isHurt = _isHurt;
    }

    public void setState(int _state) {
        if(state != _state)
            state = _state;
    }

    public int getX() {
        return x;
    }

    /**
     * Adds value to x instead of assigning it; correctXY relies on this to step back by vx.
     */
    public void setX(int value) {
        this.x += value;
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

    public int getWidth() {
        return w;
    }

    public int getHeight() {
        return h;
    }

    public void setIsJump(boolean $jump) {
        if(isJump != $jump)
            this.isJump = $jump;
    }

    public void setJumpState(int $state) {
        if(jumpState != $state){
            jumpState = $state;
        }
    }

    /**
     * Adds value to vy and clamps it to 0 through maxvY; dropping to 0 or below also switches
     * jumpState to 1. E.g. vy 3 plus -5 gives 0 and falling, and vy 12 plus 5 gives 15.
     */
    public void setVy(int value) {
        vy += value;
        if(vy <= 0){
            vy = 0;
            setJumpState(1);
        }
        if(vy >= maxvY) {
            vy = maxvY;
        }
    }

    public int[] getRect() {
        int[] rect = { x - w / 2, y - h / 2, x + w / 2, y + h / 2 };
        return rect;
    }

    /**
     * Tests the left edge 2 pixels inside the top and bottom corners, so a cell touching only a
     * corner does not block. Both points must be enabled; otherwise isHit is set and false is
     * returned.
     */
    public boolean leftEnable() {
        boolean result = true;
        int deviationY = 2;
        boolean point0 = Data.instance.Face.Game.mapTitle.getMapIndexEnabled(getX() - getWidth() / 2, getY() - getHeight() / 2 + deviationY);
        boolean point1 = Data.instance.Face.Game.mapTitle.getMapIndexEnabled(getX() - getWidth() / 2, getY() + getHeight() / 2 - deviationY);
        if(!(point0 && point1)){
            isHit = true;
            result = false;
        }
        return result;
    }

    public boolean rightEnable() {
        boolean result = true;
        int deviationY = 2;
        boolean point0 = Data.instance.Face.Game.mapTitle.getMapIndexEnabled(getX() + getWidth() / 2, getY() - getHeight() / 2 + deviationY);
        boolean point1 = Data.instance.Face.Game.mapTitle.getMapIndexEnabled(getX() + getWidth() / 2, getY() + getHeight() / 2 - deviationY);
        if(!(point0 && point1)){
            isHit = true;
            result = false;
        }
        return result;
    }

    /**
     * Unlike the side probes, a blocked top edge moves the bullet back down by vy and switches to
     * falling via correctXY(0).
     */
    public boolean upEnable() {
        boolean result = false;
        int deviationX = 2;
        boolean point0 = Data.instance.Face.Game.mapTitle.getMapIndexEnabled(getX() - getWidth() / 2 + deviationX, getY() - getHeight() / 2);
        boolean point1 = Data.instance.Face.Game.mapTitle.getMapIndexEnabled(getX() + getWidth() / 2 - deviationX, getY() - getHeight() / 2);
        if(point0 && point1){
            result = true;
        }else{
            correctXY(0);
        }
        return result;
    }

    /**
     * A blocked bottom edge moves the bullet up by vy and sets jumpState 0 via correctXY(1).
     */
    public boolean downEnable() {
        boolean result = true;
        int deviationX = 2;
        boolean point0 = Data.instance.Face.Game.mapTitle.getMapIndexEnabled(getX() - getWidth() / 2 + deviationX, getY() + getHeight() / 2);
        boolean point1 = Data.instance.Face.Game.mapTitle.getMapIndexEnabled(getX() + getWidth() / 2 - deviationX, getY() + getHeight() / 2);
        if(!(point0 && point1)){
            correctXY(1);
            result = false;
        }
        return result;
    }

    /**
     * Undoes one step of movement: 0 up, 1 down, 2 left, 3 right, and any other value does
     * nothing.
     */
    public void correctXY(int direction) {
        switch (direction) {
        case 0:// 上
            y += vy;
            setJumpState(1);
            break;
        case 1:// 下
            y -= vy;
            setJumpState(0);
            break;
        case 2:// 左
            setX(vx);
            break;
        case 3:// 右
            setX(-vx);
            break;
        default:
            break;
        }
    }
}
