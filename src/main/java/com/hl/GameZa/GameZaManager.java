package com.hl.GameZa;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Face.FaceGame;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;

/**
 * Up to 50 za live in fixed slots. Za ids 0..3 and 10..16 have classes and index the bitmaps.
 */
public class GameZaManager {
	private Bitmap[] imMcZa;
	public GameBasicZa[] Za;
	
	public void initData(){
		this.Za=new GameBasicZa[50];
	}
	/**
	 * This also spawns za from the map, so initData must run first to allocate the Za array.
	 */
	public void initImage(){
		imMcZa=new Bitmap[17];
		for(int i=0;i<imMcZa.length;i++){
			if(i<4||i>9){
				imMcZa[i]=TOOL.readBitmapFromAssetFile("imGame/imMcZa"+i+".png");
			}
		}
		// map cells 41..44 spawn za 0..3 and 81..87 spawn za 10..16, at the cell's bottom centre
		for(int i=0;i<Data.instance.Face.Game.mapTitle.mapTotalLine;i++){
			for(int j=0;j<Data.instance.Face.Game.mapTitle.mapTotalRow;j++){
				int curValue=Data.instance.Face.Game.mapTitle.mapData[i][j];
				if(curValue>40&&curValue<45){
					create(curValue-41, j*60+30, (i+1)*60, 0,0);
				}else if(curValue>80&&curValue<88){
					create(curValue-71, j*60+30, (i+1)*60, 0,0);
				}
			}
		}
	}
	public void render(Canvas cs,Paint paint){
		for(int i=0;i<Za.length;i++){
			if(Za[i]!=null){
				Za[i].render(cs, imMcZa[Za[i].id], paint);
			}
		}
	}
	public void update(FaceGame game){
		for(int i=0;i<Za.length;i++){
			if(Za[i]!=null){
				Za[i].update(game);
				if(Za[i].destroy==true){
					Za[i]=null;
				}
			}
		}
	}
	private void create(int _id,int _x, int _y,int _direction,int _other){
		// This takes the first free slot; with all 50 slots filled the call does nothing.
		for(int i=0;i<Za.length;i++){
			if(Za[i]==null){
				// The box is one 60x60 frame (60x90 for id 10); ids 0 and 1 set their own, and
				// 2, 3 and 13 draw the whole image, so they take its size. No za reads speed.
				int w=60;
				int h=_id==10?90:60;
				switch(_id){
				case 0:Za[i]=new GameZa0(_id,_x,_y,w,h,0,_direction,_other);break;
				case 1:Za[i]=new GameZa1(_id,_x,_y,w,h,0,_direction,_other);break;
				case 2:Za[i]=new GameZa2(_id,_x,_y,imMcZa[_id].getWidth(),imMcZa[_id].getHeight(),0,_direction,_other);break;
				case 3:Za[i]=new GameZa3(_id,_x,_y,imMcZa[_id].getWidth(),imMcZa[_id].getHeight(),0,_direction,_other);break;
				case 10:Za[i]=new GameZa10(_id,_x,_y,w,h,0,_direction,_other);break;
				case 11:Za[i]=new GameZa11(_id,_x,_y,w,h,0,_direction,_other);break;
				case 12:Za[i]=new GameZa12(_id,_x,_y,w,h,0,_direction,_other);break;
				case 13:Za[i]=new GameZa13(_id,_x,_y,imMcZa[_id].getWidth(),imMcZa[_id].getHeight(),0,_direction,_other);break;
				case 14:Za[i]=new GameZa14(_id,_x,_y,w,h,0,_direction,_other);break;
				case 15:Za[i]=new GameZa15(_id,_x,_y,w,h,0,_direction,_other);break;
				case 16:Za[i]=new GameZa16(_id,_x,_y,w,h,0,_direction,_other);break;
				}
				break;
			}
		}
	}
	public void freeImage(){
		TOOL.freeImgArr(imMcZa);
	}
}
