/*
 * Keeps a fixed pool of 30 player bullets and six bitmaps, and render picks each bullet's bitmap
 * by its id. update moves every live bullet and tests it against each NPC not in state 2. A
 * destroyed bullet spawns an effect at its position and its slot is freed. create fills the first
 * empty slot using per-id tables.
 */
package com.hl.GamePBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Face.FaceGame;
import com.hl.Util.MathUtils;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;

public class GamePBulletManager {
	
	public GameBasicPBullet[] bullet;
	private Bitmap[] im;
	
	public void initData(){
		// Must run before render, update or create, because they all walk this array.
		bullet = new GameBasicPBullet[30];
	}
	public void initImage(){
		im = new Bitmap[6];
		for(int i=0;i<im.length;i++){
			im[i] = TOOL.readBitmapFromAssetFile("imGame/imMcPlayerBullet" + i + ".png");
		}
	}
	public void render(Canvas g, Paint paint) {
		for(int i=0;i<bullet.length;i++){
			if(bullet[i] != null){
				bullet[i].render(g, im[bullet[i].id], paint);
			}
		}
	}
	public void update(FaceGame game) {
		for(int i=0,length=bullet.length;i<length;i++){
			if(bullet[i] != null){
				bullet[i].update();
				// A bullet flagged by an NPC hit on an earlier pass is removed here, one frame
				// after the hit.
				if(bullet[i].destroy){
					game.effectM.create(0, bullet[i].getX(), bullet[i].getY(), 0);
					bullet[i] = null;
				} else {
					for(int j=0;j<game.npcM.npc.length;j++){
						// state 2: npc is dying
						if(game.npcM.npc[j] != null && game.npcM.npc[j].state != 2){
							if(MathUtils.IsRectCrossing(bullet[i].getRect(), game.npcM.npc[j].getRect())){
								SoundUtil.getDis().play(19, 0, 0, 1);
								
								bullet[i].destroy = true;
								game.npcM.npc[j].setState(2, 0);
								// Returning ends the whole pass, so bullets in later slots are not
								// updated until the next call.
								return;
							}
						}
					}
				}
			}
		}
	}
	public void create(int id, int _x, int _y, float _angle, int _other) {
		for(int i=0;i<bullet.length;i++){
			if(bullet[i] == null){
				int[] speedArr = new int[]{30,15,30,30,30,30,30,30};
				int[] actArr = new int[]{10,10,10,10,10,10,10,10};
				int[][] whArr = new int[][]{{30,30},{37,33},{30,30},{35,35},{35,35},{35,30},{40,40},{40,40}};
				// The tables are indexed by id: id 1 gives speed 15, value 10 and a 37x33 box, and
				// the other ids get speed 30.
				int _speed = speedArr[id];
				int _actVal = actArr[id];
				int w = whArr[id][0];
				int h = whArr[id][1];
				switch(id){
				case 0:
					bullet[i] = new GamePBullet0(id, _x, _y, w, h, _speed, _actVal, _angle, _other);
					break;
				case 1:
					bullet[i] = new GamePBullet1(id, _x, _y, w, h, _speed, _actVal, _angle, _other);
					break;
				case 2:
					bullet[i] = new GamePBullet2(id, _x, _y, w, h, _speed, _actVal, _angle, _other);
					break;
				case 3:
					bullet[i] = new GamePBullet3(id, _x, _y, w, h, _speed, _actVal, _angle, _other);
					break;
				case 4:
					bullet[i] = new GamePBullet4(id, _x, _y, w, h, _speed, _actVal, _angle, _other);
					break;
				case 5:
					bullet[i] = new GamePBullet5(id, _x, _y, w, h, _speed, _actVal, _angle, _other);
					break;
				}
				// Only one slot is filled per call, and when all 30 slots are in use the request
				// is dropped.
				break;
			}
		}
	}
	
	public void freeImage(){
		TOOL.freeImgArr(im);
	}
}
