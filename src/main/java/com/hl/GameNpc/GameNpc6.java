/*
 * Defines one walking enemy type: its sprite frames, its frame sequence for each state, and a
 * three-state update driven by the shared GameBasicNpc fields. State 0 walks in the facing
 * direction. State 1 plays an attack, and on step actFi it either damages the player or drops back
 * to walking. State 2 rises, then falls and fades until destroy is set. draw picks frame
 * fm[fs[state][fi]] and places it by that frame's stored offsets.
 */
package com.hl.GameNpc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Face.FaceGame;
import com.hl.Util.TOOL;

public class GameNpc6 extends GameBasicNpc {
	public GameNpc6(int _id ,int _x, int _y,int _w,int _h,int _speed,int _direction,int _other){
		super(_id,_x,_y,_w,_h,_speed,_direction,_other);
		// each frame: source x, source y, width, height, draw offset x, draw offset y
		int[][] sourceXY={
            	{  6-6, 0,110,65, -55, -65},
                {124-6, 0,111,65, -56, -65},
                {242-6, 0,110,65, -55, -65},
                {352-6, 0,111,65, -56, -65},
                {470-6, 0,118,65, -59, -65},
                {588-6, 0,113,65, -57, -65},
               };
		fm=sourceXY;
    	// Each row is the sequence for one state (0, 1, 2), and each entry is an index into fm; in
    	// state 1, entry 5 is frame 0, the step actFi checks.
    	int[][] frameSeg={
           {5,5,4,4,3,3},         
           {2,2,1,1,0,0,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3},	
           {5},
        };
		fs=frameSeg;
		this.fi=0;
		actFi=5;
	}
	@Override
	public void	drawHp(Canvas cs,Bitmap src,Paint paint){
	}
	@Override
	public void	draw(Canvas cs,Bitmap src,Paint paint){
		// The x offset is added when direction != 0 and subtracted when direction is 0, so an
		// offset of -55 draws from x-55 in one case and from x+55 in the other.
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
		    case 0:
		    	setX(-speed);
		    	if(!downEnable()){
		    		leftEnable();
		    	}
		    	break;
		    case 1:
		    	setX(speed);
		    	if(!downEnable()){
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
	    	release();
		    break;
		}
	}
}
