/*
 * Holds up to 100 rewards and loads their six bitmaps, and while loading it places the map's fixed
 * rewards from tile codes. Each update runs every reward's own update and removes those flagged
 * destroy. It then applies the pickup of any reward whose box overlaps the player's, which changes
 * the player's state or the star, gold and key counts in GameData.
 */
package com.hl.GameReward;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Face.FaceGame;
import com.hl.Util.MathUtils;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.commdata.GameData;

public class GameRewardManager {

	public GameRewardBase[] reward;
	public Bitmap[] im;
	public int starNum;
	
	public void initData(){
		// Must run before initImage, because initImage already calls create on this array.
		reward = new GameRewardBase[100];
		starNum = 0;
	}
	public void initImage(){
		im = new Bitmap[6];
		for(int i=0;i<im.length;i++){
			im[i] = TOOL.readBitmapFromAssetFile("imGame/imMcReward" + i + ".png");
		}
		// place rewards at the centre of their 60x60 map tiles
		for(int i=0;i<Data.instance.Face.Game.mapTitle.mapTotalLine;i++){
			for(int j=0;j<Data.instance.Face.Game.mapTitle.mapTotalRow;j++){
				int curValue = Data.instance.Face.Game.mapTitle.mapData[i][j];
				if(curValue == 54){
					if(GameData.curLv % 3 == 0){
						create(5,j*60+30,i*60+30,0);
					} else {
						create(2,j*60+30,i*60+30,0);
					}
				} else if(curValue == 53){
					create(3,j*60+30,i*60+30,0);
				} else if(curValue == 55){
					create(4,j*60+30,i*60+30,0);
				}
			}
		}
	}
	public void render(Canvas g, Paint paint) {
		for(int i=0;i<reward.length;i++){
			if(reward[i] != null){
				reward[i].render(g, im[reward[i].id], paint);
			}
		}
	}
	public void update(FaceGame game) {
		for(int i=0;i<reward.length;i++){
			if(reward[i] != null){
				reward[i].update(game);
				if(reward[i].destroy){
					reward[i] = null;
				} else {
					int[] rectA = new int[]{reward[i].getX()-reward[i].width/2, reward[i].getY()-reward[i].height/2, reward[i].getX()+reward[i].width/2, reward[i].getY()+reward[i].height/2};
					// The player's box is centred on x but hangs above y, so y serves as its
					// bottom edge.
					int[] rectB = new int[]{game.player.getX()-game.player.width/2, game.player.getY()-game.player.height, game.player.getX()+game.player.width/2, game.player.getY()};
					if(MathUtils.IsRectCrossing(rectA, rectB)){
						switch(reward[i].id){
						case 0:
							game.player.setActState(1);
							if(GameData.curLv == 1){
								game.map.hideShowTextIndex(0);
							}
							reward[i].destroy = true;
							break;
						case 1:
							game.player.setActState(2);
							if(GameData.curLv == 1){
								game.map.hideShowTextIndex(2);
							}
							reward[i].destroy = true;
							break;
						case 2:
						case 5:
							GameData.curGameGetStar++;
							// Each star adds one gold, or two while CurFightPetID is 3.
							GameData.curGameGetGold += (Data.CurFightPetID == 3)?2:1;
							SoundUtil.getDis().play(6, 0, 0, 1);
							reward[i].destroy = true;
							break;
						case 3:
							// With a key, the key is spent for a random gold amount from
							// ranNumInt(50, 100). Without one, the chest stays, and its effect and
							// hint repeat on every frame the player overlaps it.
							if(GameData.curGameGetKey > 0){
								GameData.curGameGetKey--;
								int ran = MathUtils.ranNumInt(50, 100);
								GameData.curGameGetGold += ran;
								reward[i].destroy = true;
								Data.instance.twosWarn.ComeFace("恭喜您打开宝箱获得星星" + ran,2,0,0);
								SoundUtil.getDis().play(17, 0, 0, 1);
							} else {
								Data.instance.Face.Game.effectM.create(4, reward[i].getX(), reward[i].getY(), 0);
								Data.instance.twosWarn.ComeFace("提示:需要钥匙才能打开宝箱",2,0,0);
							}
							break;
						case 4:
							GameData.curGameGetKey++;
							Data.instance.twosWarn.ComeFace("恭喜您获得一把宝箱钥匙",4,0,0);
							reward[i].destroy = true;
							SoundUtil.getDis().play(18, 0, 0, 1);
							break;
						}
					}
				}
			}
		}
	}
	/**
	 * Fills the first empty slot, and if all 100 slots are taken nothing is created and starNum is
	 * unchanged.
	 */
	public void create(int _id, int _x, int _y, int _num) {
		for(int i=0,length=reward.length;i<length;i++){
			if(reward[i] == null){
				switch(_id){
				case 0:
					reward[i] = new GameReward0(_id, _x, _y, im[_id].getWidth(), im[_id].getHeight(), _num);
					break;
				case 1:
					reward[i] = new GameReward1(_id, _x, _y, im[_id].getWidth(), im[_id].getHeight(), _num);
					break;
				case 2:
					reward[i] = new GameReward2(_id, _x, _y, im[_id].getWidth(), im[_id].getHeight(), _num);
					starNum++;
					break;
				case 3:
					reward[i] = new GameReward3(_id, _x, _y, im[_id].getWidth(), im[_id].getHeight(), _num);
					break;
				case 4:
					reward[i] = new GameReward4(_id, _x, _y, im[_id].getWidth(), im[_id].getHeight(), _num);
					break;
				case 5:
					// This bitmap is a strip of six frames, so its width is divided by 6 to give
					// one frame's box.
					reward[i] = new GameReward5(_id, _x, _y, im[_id].getWidth()/6, im[_id].getHeight(), _num);
					starNum++;
					break;
				}
				break;
			}
		}
	}
	
	public void freeImage(){
		TOOL.freeImgArr(im);
	}
}
