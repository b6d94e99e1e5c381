/*
 * Builds the map's interactive blocks from the tile grid and keeps them in a fixed array of 50
 * slots. Each frame it updates them, removes released ones and tests blocks of id 0 against player
 * bullets. initData must run before initImage, because initImage fills comp through create. The
 * four images are indexed by block id, and render draws each block with the image at its ID.
 */
package com.hl.GameMapTitles;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Face.FaceGame;
import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.commdata.GameData;

public class GameMapCompositionManager {
    
    /**
     * A null slot is free; create fills the first free one and creates nothing once all 50 are
     * used.
     */
    public GameMapCompositionBase[] comp;


    //图片资源
    private Bitmap[] images;

    public void initData(){
        comp = new GameMapCompositionBase[50];
    }
    
    /**
     * 初始化ca地图上功能道具
     */
    public void initImage(){
        int curValue;

        // Image i belongs to block id i, for ids 0 to 3.
        images = new Bitmap[4];
        for(int i = 0; i < images.length; i++){
            images[i] = TOOL.readBitmapFromAssetFile("imMap/imMcMapTitle" + i + ".png");
        }
        for(int i = 0; i < Data.instance.Face.Game.mapTitle.mapTotalLine; i++){
            for(int j = 0; j < Data.instance.Face.Game.mapTitle.mapTotalRow; j++){
                curValue = Data.instance.Face.Game.mapTitle.mapData[i][j];
                // Tile values 49, 50 and 51 become ids 1, 2 and 3 by subtracting 48, and 56
                // becomes id 0. The centre x is the column j * 60 + 30, and y is the row top plus
                // half the image height, e.g. row 2 with a 60-high image gives 150.
                if(curValue == 49 || curValue == 50 || curValue == 51){
                    create(curValue - 48, curValue, j * 60 + 30, i * 60 + images[curValue - 48].getHeight() / 2);
                }else if(curValue == 56){
                    create(0, curValue, j * 60 + 30, i * 60 + images[0].getHeight() / 2);
                }
            }
        }
    }
    
    public void render(Canvas g, Paint paint){
        for(int i = 0, imax = comp.length; i < imax; i++){
            if(comp[i] == null){
                continue;
            }
            comp[i].render(g, images[comp[i].ID], paint);
        }
    }
    
    public void update(FaceGame game){
        for(int i = 0, imax = comp.length; i < imax; i++){
            if(comp[i] == null){
                continue;
            }
            comp[i].update();
            // A block that flags itself during its own update is removed in the same pass and
            // skips the bullet test below.
            if(comp[i].release)
                comp[i] = null;
        }
        for(int i = 0, imax = comp.length; i < imax; i++){
            // Only id 0 blocks can be broken by bullets.
            if(comp[i] == null || comp[i].ID != 0){
                continue;
            }
            for(int j = 0; j < game.pBulletM.bullet.length; j++){
                if(game.pBulletM.bullet[j] != null && !game.pBulletM.bullet[j].destroy){
                    if(MathUtils.IsRectCrossing(game.pBulletM.bullet[j].getRect(), comp[i].getRect())){
                        //子弹消失 方块消除
                        game.pBulletM.bullet[j].destroy = true;
                        comp[i].release = true;
                        // The grid cell is cleared with 0, the same value GameMapComposition0
                        // writes into a cell it leaves.
                        game.mapTitle.setMapIndex(comp[i].getY() / 60, comp[i].getX() / 60, 0);
                        if(GameData.curLv == 1){
                            Data.instance.Face.Game.map.hideShowTextIndex(1);
                        }
                    }
                }
            }
        }
    }
    
    public void create(int _id, int _type, int _x, int _y){
        for(int i = 0; i < comp.length; i++){
            if(comp[i] != null){
                continue;
            }
            // Only ids 0 to 3 build a block, and the break after the switch ends the search at the
            // first free slot either way.
            switch (_id) {
            case 0:
                comp[i] = new GameMapComposition0(_id, _type, _x, _y, images[_id].getWidth(), images[_id].getHeight());
                break;
            case 1:
                comp[i] = new GameMapComposition1(_id, _type, _x, _y, images[_id].getWidth(), images[_id].getHeight());
                break;
            case 2:
                comp[i] = new GameMapComposition2(_id, _type, _x, _y, images[_id].getWidth(), images[_id].getHeight());
                break;
            case 3:
                comp[i] = new GameMapComposition3(_id, _type, _x, _y, images[_id].getWidth(), images[_id].getHeight());
                break;
            default:
                break;
            }
            break;
        }
    }
    
    public void freeImage(){
        TOOL.freeImgArr(images);
    }
}
