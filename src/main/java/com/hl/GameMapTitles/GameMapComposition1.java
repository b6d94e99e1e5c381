/*
 * Runs a platform that starts moving on its first hit and then goes back and forth 180 pixels. It
 * moves by speed on each update and passes the same step to the player while isHit is set. The
 * update moves it only in moveState 3 (right) and 2 (left), and setIsHit picks the starting state
 * from the tile type.
 */
package com.hl.GameMapTitles;

import com.hl.commdata.Data;

/**
 * 左右往返移动的平台，站在上面的玩家随之移动
 */
public class GameMapComposition1 extends GameMapCompositionBase{

    public GameMapComposition1(int $id, int $type, int $x, int $y, int $width, int $height) {
        super($id, $type, $x, $y, $width, $height);
    }
    
    @Override
    public void updateFun() {
        if(startMove){
            time ++;
            if(moveState == 3){
                x += speed;
                // At speed 3 each leg lasts 60 updates, 60 * 3 = 180 pixels, after which time
                // resets and the direction flips.
                if(time * speed >= 180){
                    time = 0;
                    moveState = 2;
                }
                if(isHit){
                    Data.instance.Face.Game.player.setX(speed, 1);
                }
            }else if (moveState == 2) {
                x -= speed;
                if(time * speed >=180){
                    time = 0;
                    moveState = 3;
                }
                if(isHit){
                    Data.instance.Face.Game.player.setX(-speed, 1);
                }
            }
        }
    }
    
    @Override
    public void setIsHit(boolean hit){
        isHit = hit;
        // Only the first hit starts motion, and later calls just refresh isHit; type 49 starts in
        // state 3, so the platform heads right first.
        if(isHit && !startMove){//激活启动标记
            startMove = true;
            switch (type) {
                case 49:
                    moveState = 3;
                    break;
                case 50:
                    moveState = 1;
                    break;
                case 51:
                    moveState = 0;
                    break;
                default:
                    break;
            }
        }
    }
}
