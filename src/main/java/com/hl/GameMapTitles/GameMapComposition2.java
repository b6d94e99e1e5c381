/*
 * Runs a platform that, once hit, sinks by speed each update when started in moveState 1. A player
 * on it is moved down by the same amount, and the platform flags itself for release when y reaches
 * 720.
 */
package com.hl.GameMapTitles;

import com.hl.commdata.Data;

public class GameMapComposition2 extends GameMapCompositionBase{

    public GameMapComposition2(int $id, int $type, int $x, int $y, int $width, int $height) {
        super($id, $type, $x, $y, $width, $height);
    }
    
    @Override
    public void updateFun() {
        if(startMove){
            time ++;
            if(moveState == 1){
                y += speed;
            }
            if(isHit){
                // 玩家随平台一起下落
                Data.instance.Face.Game.player.y += speed;
            }
            if(y >= 720){
                // The manager sets this slot to null in the same update pass once release is seen.
                setRelease(true);
            }
        }
    }
    
    @Override
    public void setIsHit(boolean hit){
        isHit = hit;
        // Only the first hit sets the state; type 50 gives state 1, the one state this update
        // moves.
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
