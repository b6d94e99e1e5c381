/*
 * Runs a platform that, once hit, goes up and down 180 pixels at speed per update. Motion is
 * driven by moveState 0 (up) and 1 (down). The player is moved with it only on the downward leg
 * while isHit is set.
 */
package com.hl.GameMapTitles;

import com.hl.commdata.Data;

/**
 * 上下往返移动的平台
 */
public class GameMapComposition3 extends GameMapCompositionBase{

    public GameMapComposition3(int $id, int $type, int $x, int $y, int $width, int $height) {
        super($id, $type, $x, $y, $width, $height);
    }
    
    @Override
    public void updateFun() {
        if(startMove){
            time ++;
            if(moveState == 0){
                y -= speed;
                // With speed 3, each leg is 60 updates; time resets at each turn so the next leg
                // is measured from zero.
                if(time * speed >= 180){
                    time = 0;
                    moveState = 1;
                }
            }else if(moveState == 1){
                y += speed;
                if(time * speed >= 180){
                    time = 0;
                    moveState = 0;
                }
                if(isHit){
                    Data.instance.Face.Game.player.y += speed;
                }
            }
        }
    }
    
    @Override
    public void setIsHit(boolean hit){
        isHit = hit;
        // Only the first hit starts motion: type 51 rises first from state 0, and type 50 sinks
        // first from state 1.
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
