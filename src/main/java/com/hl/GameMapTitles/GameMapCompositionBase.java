/*
 * Holds what all map blocks share: a centre position, size, motion state, hit flag and step
 * counter. Drawing and updating both happen only while the block's screen position is between -60
 * and 1340 across and -60 and 780 down. Off-screen blocks therefore freeze, with no movement and
 * no time counting. Subclasses put their behaviour in updateFun and may override setIsHit to start
 * motion.
 */
package com.hl.GameMapTitles;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.MySprite;
import com.hl.Util.TOOL;
import com.hl.commdata.GameData;

/**
 * 地图加载单元块
 */
public abstract class GameMapCompositionBase extends MySprite{
    
    /**
     * Map tile value the block was built from; subclasses choose their starting moveState from it.
     */
    public int type;
    /**
     * -1 until a first hit picks a state in a subclass.
     */
    public int moveState;
    public boolean isHit;
    public boolean startMove;
    public int speed;
    /**
     * Updates counted in the current movement leg.
     */
    public int time;

    public GameMapCompositionBase(int $id, int $type, int $x, int $y, int $width, int $height){
        ID = $id;
        type = $type;
        x = $x;
        y = $y;
        width = $width;
        height = $height;
        moveState = -1;
        isHit = false;
        startMove = false;
        speed = 3;
        time = 0;
    }
    
    @Override
    public void render(Canvas g, Paint paint) {}
    
    @Override
    public void render(Canvas g, Bitmap im, Paint paint) {
        if(inScreen()){
            draw(g, im, paint);
        }
    }
    
    public void draw(Canvas g, Bitmap im, Paint paint) {
        // x and y are the centre, so the bitmap's top-left is offset by half the size.
        TOOL.drawBitmap(g, im, getScreenX() - width / 2, getScreenY() - height / 2, paint);
    }
    
    @Override
    public void update() {
        if(inScreen()){
            updateFun();
        }
    }
    
    public int[] getRect(){
        // Left, top, right, bottom in world coordinates; e.g. a 60 by 60 block centred at (30, 30)
        // gives 0, 0, 60, 60.
        return new int[]{getX() - width / 2, getY() - height / 2, getX() + width / 2, getY() + height / 2};
    }
    
    /**
     * 更新功能
     */
    public abstract void updateFun();
    
    public void setIsHit(boolean hit){
        isHit = hit;
    }
    
    public int getX(){
        return x;
    }
    public int getY(){
        return y;
    }
    
    public int getScreenX(){
        // World x plus the camera offset from GameData gives the screen x.
        return x + GameData.getScreenX();
    }
    
    public int getScreenY(){
        return y + GameData.getScreenY();
    }
    
    /**
     * 是否在屏幕内
     */
    public boolean inScreen(){
        return getScreenX() > -60 && getScreenX() < 1340 && getScreenY() > -60 && getScreenY() < 780;
    }
    
    public int getWidth(){
        return width;
    }
    
    public int getHeight(){
        return height;
    }
}
