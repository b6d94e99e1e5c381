/*
 * Defines a four-frame walking enemy that shares the three-state update of its siblings and calls
 * leftEnable or rightEnable on every walking step. Its walk cycle plays frames 3, 2, 1. Frame 0,
 * with its own source y and offsets, appears only at entries 6 and 7 of the attack sequence, where
 * actFi=7 triggers the damage check.
 */
package com.hl.GameNpc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Face.FaceGame;
import com.hl.Util.TOOL;

public class GameNpc9 extends GameBasicNpc {
	public GameNpc9(int _id ,int _x, int _y,int _w,int _h,int _speed,int _direction,int _other){
		super(_id,_x,_y,_w,_h,_speed,_direction,_other);
		// each frame: source x, source y, width, height, draw offset x, draw offset y
		int[][] sourceXY={
            	{  0,   5,76,90, -22, -86},
                { 76,   0,65,95, -33, -95},
                {159,   0,65,95, -33, -93},
                {242,   2,65,89, -33, -89},
               };
		fm=sourceXY;
    	int[][] frameSeg={
           {3,3,2,2,1,1},         
           {3,3,2,2,1,1,0,0,3,3,2,2,1,1,3,3,2,2,1,1,3,3,2,2,1,1},
           {3},
        };
		fs=frameSeg;
		this.fi=0;
		actFi=7;
	}
	@Override
	public void	drawHp(Canvas cs,Bitmap src,Paint paint){
	}
	@Override
	public void	draw(Canvas cs,Bitmap src,Paint paint){
		// The frames carry different x offsets (-22 for frame 0, -33 for the rest), so the anchor
		// shift changes with the frame; it is added when direction != 0 and subtracted when
		// direction is 0.
		if(direction!=0){
			TOOL.paintImage(cs, src,
            		 getScreenX()+fm[fs[state][fi]][4],
            		 getScreenY()+fm[fs[state][fi]][5]
					,fm[fs[state][fi]][0],
					fm[fs[state][fi]][1],
					fm[fs[state][fi]][2],
					fm[fs[state][fi]][3], paint);
		}else{
			TOOL.drawBitmapScaleCut(
					cs, src,
	            	    getScreenX()-fm[fs[state][fi]][4],
	            		getScreenY()+fm[fs[state][fi]][5]
					,fm[fs[state][fi]][0],
					fm[fs[state][fi]][1],
					fm[fs[state][fi]][2],
					fm[fs[state][fi]][3], paint);
		}
	}
	@Override
	public void	updateFun(FaceGame game){
		play();
		switch(state){
	    case 0:
	    	switch(direction){
		    case 0:{
		    	setX(-speed);
		    	leftEnable();
		    	}
		    	break;
		    case 1:{
		    	setX(speed);
		    	rightEnable();
		    	}
		    	break;
	    	}
		    break;
	    case 1:
	    	if(fi==actFi){
	    		if(hitPlayer()){
	    			game.player.setCurHp(-1,1);
	    		}else{
	    			setState(0,0);
	    		}
	    	}
	    	break;
	    case 2:
	    	if(isUp){
	    		y-=vy;
	    		vy-=G;
	    		if(vy<=0){
	    			isUp=false;
	    		}
	    	}else{
				y+=vy;
				vy+=G;
				alpha-=20;
				if(alpha<=0){
					alpha=0;
					destroy=true;
				}
			}
	    	// release() runs on every state-2 update, both while rising and while falling.
	    	release();
		    break;
		}
	}
}
