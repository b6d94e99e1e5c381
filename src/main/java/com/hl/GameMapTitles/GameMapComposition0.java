/*
 * Drops a block one 60-pixel cell per update while the map cell just below its bottom edge is
 * free.
 */
package com.hl.GameMapTitles;

import com.hl.commdata.Data;

/**
 * 下方为空时逐格下落、可被子弹击碎的方块
 */
public class GameMapComposition0 extends GameMapCompositionBase{

    public GameMapComposition0(int $id, int $type, int $x, int $y, int $width, int $height) {
        super($id, $type, $x, $y, $width, $height);
    }

    @Override
    public void updateFun() {
        if(Data.instance.Face.Game.mapTitle.getMapIndexEnabled(getX(), getY() + getHeight())){
            // The old cell is cleared before the move and 56 is written into the new cell, the
            // value the manager turns into this block type.
            Data.instance.Face.Game.mapTitle.setMapIndex(getY() / 60, getX() / 60, 0);
            y += 60;
            Data.instance.Face.Game.mapTitle.setMapIndex(getY() / 60, getX() / 60, 56);
        }
    }
}
