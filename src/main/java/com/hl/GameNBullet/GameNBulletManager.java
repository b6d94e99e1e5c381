/*
 * Owns a fixed pool of enemy bullets and one image per bullet id: initData allocates the slots and
 * initImage loads the bitmaps, both before create, which fills the first free slot by id. Each
 * update advances every live bullet, clears destroyed slots and tests the rest against the player,
 * while render draws each live bullet with images[id]. freeImage releases the images.
 */
package com.hl.GameNBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Face.FaceGame;
import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;

public class GameNBulletManager
{
    public GameBasicNBullet[] bullet;
    private Bitmap[] images;
    /** 初始化数据 */
    public void initData()
    {
        // Caps live bullets at 30; create drops a request when every slot is taken.
        bullet = new GameBasicNBullet[30];
    }
    /**初始化图片*/
    public void initImage()
    {
        images = new Bitmap[9];
        for (int i = 0; i < images.length; i++)
        {
            // Index i matches the bullet id, so render can pick images[bullet.id]; ids must stay
            // within 0-8.
            images[i]= TOOL.readBitmapFromAssetFile("imGame/imMcBullet" + i+".png");
        }
    }
    /** 绘制炸弹 */
    public void render(Canvas g,Paint paint)
    {
        for (int i = 0; i < bullet.length; i++)
        {
            if(bullet[i]!=null)
                bullet[i].render(g,images[bullet[i].id],paint);
        }
    }
    /** 炸弹更新 */
    public void update(FaceGame game)
    {
        for (int i = 0,len=bullet.length; i < len; i++)
        {
            if(bullet[i]!=null)
            {
                bullet[i].update();
                //销毁炸弹
                if (bullet[i].destroy)
                    bullet[i] = null;
                else
                {
                    //检测是否打到主角
                    if (MathUtils.IsRectCrossing(bullet[i].getRect(), game.player.getRect()) && bullet[i].id != 1 && bullet[i].id!=8)// 主角与炸弹碰撞
                    {
                        // Ids 1 and 8 are left out of this contact damage. A hit flags the bullet
                        // destroyed instead of clearing the slot, so it is still drawn once more
                        // and only nulled on the next update.
                        game.player.setCurHp(-1,1);
                        bullet[i].destroy=true;
                        game.effectM.create(0, bullet[i].getX(), bullet[i].getY(),0);
                    }
                }
            }
        }
    }
    /** 创建炸弹 
     * @param _angle 子弹角度
     * @param _x x坐标
     * @param _y y坐标
     * */
    public void create(int id,int _x, int _y,float _angle,int _other)
    {
        for (int i = 0; i < bullet.length; i++)
        {
            if(bullet[i]==null)
            {
                // Speed comes from a per-id table, e.g. id 7 gives 8; an id outside 0-8 throws
                // ArrayIndexOutOfBoundsException before any slot is filled.
                int _speed=(new int[]{15, 5, 15, 5, 5, 15, 15, 8, 5})[id];
                // Every bullet type gets the same attack value.
                int _actVal=10;
                switch (id)
                {
                    case 0:
                        bullet[i] = new GameNBullet0(id,_x,_y,77,28, _speed,_actVal,_angle,_other);
                        break;
                    case 1:
                        bullet[i] = new GameNBullet1(id,_x,_y,65,65, _speed,_actVal,_angle,_other);
                        break;
                    case 2:
                        // Ids 2-4 take their size from the loaded image, so initImage must have
                        // run before these are created.
                        bullet[i] = new GameNBullet2(id,_x,_y,images[id].getWidth(),images[id].getHeight(), _speed, _actVal,_angle,_other);
                        break;
                    case 3:
                        bullet[i] = new GameNBullet3(id,_x,_y,images[id].getWidth(),images[id].getHeight(), _speed, _actVal,_angle,_other);
                        break;
                    case 4:
                        bullet[i] = new GameNBullet4(id,_x,_y,images[id].getWidth(),images[id].getHeight(), _speed, _actVal,_angle,_other);
                        break;
                    case 5:
                        bullet[i] = new GameNBullet5(id,_x,_y,50,48, _speed, _actVal,_angle,_other);
                        break;
                    case 6:
                        bullet[i] = new GameNBullet6(id,_x,_y,60,60, _speed, _actVal,_angle,_other);
                        break;
                    case 7:
                        bullet[i] = new GameNBullet7(id,_x,_y,50,50, _speed, _actVal,_angle,_other);
                        break;
                    case 8:
                        bullet[i] = new GameNBullet8(id,_x,_y,76,76, _speed, _actVal,_angle,_other);
                        break;
                }
                // Stop after filling a single slot.
                break;
            }
        }
    }
    /**释放图片*/
    public void freeImage()
    {
        TOOL.freeImgArr(images);
    }
}
