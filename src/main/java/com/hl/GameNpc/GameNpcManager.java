/*
 * Holds up to 50 enemies in a fixed slot array, loads one sprite sheet per enemy id, and spawns
 * enemies from map cells. initData must run before initImage, because initImage calls create,
 * which fills the first empty slot. Each update advances every enemy, frees and counts destroyed
 * ones, and switches a walking enemy that overlaps the player into state 1 facing it. render draws
 * each live enemy with the bitmap at its id.
 */
package com.hl.GameNpc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Face.FaceGame;
import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.commdata.GameData;

public class GameNpcManager {
	public Bitmap[] imMcNpc;
	public GameBasicNpc[] npc;
	public int npcNum;
	
	public void initData(){
		this.npc=new GameBasicNpc[50];
		this.npcNum=0;
	}
	public void initImage(){
		imMcNpc=new Bitmap[12];
		for(int i=0;i<imMcNpc.length;i++){
			imMcNpc[i]=TOOL.readBitmapFromAssetFile("imGame/imMcNpc"+i+".png");
		}
		// map cells 61..72 spawn npcs
		for(int i=0;i<Data.instance.Face.Game.mapTitle.mapTotalLine;i++){
			for(int j=0;j<Data.instance.Face.Game.mapTitle.mapTotalRow;j++){
				int curValue=Data.instance.Face.Game.mapTitle.mapData[i][j];
				if(curValue>60&&curValue<73){
					// Cell values 61-72 map to ids 0-11, and with 60-pixel cells x is the cell
					// centre and y its bottom edge, so value 67 at i=2, j=5 spawns id 6 at (330,
					// 180). The direction is 1 when the random draw is 0, and 0 otherwise.
					create(curValue-61, j*60+30, (i+1)*60, MathUtils.ranNumInt(0, 1)==0?1:0,0);
				}
			}
		}
	}
	public void render(Canvas cs,Paint paint){
		for(int i=0;i<npc.length;i++){
			if(npc[i]!=null){
				npc[i].render(cs, imMcNpc[npc[i].id], paint);
			}
		}
	}
	public void update(FaceGame game){
		for(int i=0;i<npc.length;i++){
			if(npc[i]!=null){
				npc[i].update(game);
				if(npc[i].destroy==true){
					GameData.curGameKillNpc++;
					npc[i]=null;
				}else{
					if(npc[i].state==0){
						if(npc[i].hitPlayer()){
							// setDirection runs after hitPlayer, so this choice replaces any
							// direction that hitPlayer set.
							npc[i].setDirection(npc[i].x>=game.player.getX()?0:1);
							npc[i].setState(1, 0);
						}
					}
					
				}
			}
		}
	}
	public void create(int _id,int _x, int _y,int _direction,int _other){
		for(int i=0;i<npc.length;i++){
			if(npc[i]==null){
				npcNum++;
				int[][] wh={
						{62,73},
						{79,43},
						{56,76},
						{78,53},
						{55,57},
						{71,61},
						{110,65},
						{74,76},
						{93,59},
						{76,90},
						{97,96},
						{85,94},
				}; 
				// _id must lie in 0..11: both tables are indexed before the switch, so any other
				// id throws here.
				int w=wh[_id][0];
				int h=wh[_id][1];
				int SpeedXY[]={
						5,
						2,
						5,
						5,
						5,
						5,
						5,
						3,
						5,
						5,
						3,
						4,
				}; 
				int speed=SpeedXY[_id];
				switch(_id){
				case 0:npc[i]=new GameNpc0(_id,_x,_y,w,h,speed,_direction,_other);break;
				case 1:npc[i]=new GameNpc1(_id,_x,_y,w,h,speed,_direction,_other);break;
				case 2:
					npcNum--;
					npc[i]=new GameNpc2(_id,_x,_y,w,h,speed,_direction,_other);break;
				case 3:npc[i]=new GameNpc3(_id,_x,_y,w,h,speed,_direction,_other);break;
				case 4:npc[i]=new GameNpc4(_id,_x,_y,w,h,speed,_direction,_other);break;
				case 5:npc[i]=new GameNpc5(_id,_x,_y,w,h,speed,_direction,_other);break;
				case 6:npc[i]=new GameNpc6(_id,_x,_y,w,h,speed,_direction,_other);break;
				case 7:npc[i]=new GameNpc7(_id,_x,_y,w,h,speed,_direction,_other);break;
				case 8:npc[i]=new GameNpc8(_id,_x,_y,w,h,speed,_direction,_other);break;
				case 9:npc[i]=new GameNpc9(_id,_x,_y,w,h,speed,_direction,_other);break;
				case 10:npc[i]=new GameNpc10(_id,_x,_y,w,h,speed,_direction,_other);break;
				case 11:npc[i]=new GameNpc11(_id,_x,_y,w,h,speed,_direction,_other);break;
				default:npcNum--;break;
				}
				// Only the first free slot is used; when all 50 slots are full, nothing is
				// created.
				break;
			}
		}
	}
	public void freeClass(){}
	public void freeData(){}
	public void freeImage(){
		TOOL.freeImgArr(imMcNpc);
	}
}
