/*
 * Defines a four-frame walking enemy with the same three-state update as its siblings, except that
 * in state 0 leftEnable or rightEnable is called on every step rather than only when downEnable()
 * fails. Frame 3 appears only in the attack sequence, at entries 6 to 8, and actFi=7 falls on it,
 * so the damage check happens while that frame shows.
 */
package com.hl.GameNpc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Face.FaceGame;
import com.hl.Util.TOOL;

public class GameNpc8 extends GameBasicNpc {
	public GameNpc8(int _id ,int _x, int _y,int _w,int _h,int _speed,int _direction,int _other){
		super(_id,_x,_y,_w,_h,_speed,_direction,_other);
		// each frame: source x, source y, width, height, draw offset x, draw offset y
		int[][] sourceXY={
            	{  0, 0,93,59, -47, -59},
                { 93, 0,93,59, -47, -59},
                {186, 0,91,59, -46, -59},
                {277, 0,93,59, -47, -59},
               };
		fm=sourceXY;
    	int[][] frameSeg={
           {0,0,1,1,2,2},         
           {0,0,1,1,2,2,3,3,3,0,0,1,1,2,2,0,0,1,1,2,2,0,0,1,1,2,2},
           {0},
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
	    	// State 2 first rises, with vy shrinking by G each update until it is at most zero. It
	    	// then falls with vy growing and alpha dropping by 20, so an alpha of 100 reaches 0
	    	// and sets destroy after five falling updates.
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
