/*
 * Defines a walking enemy like the others in this package, with three frames and an attack that
 * also spawns an effect. On attack step actFi, a hit costs the player health and asks game.effectM
 * to create effect 6 beside the enemy, while a miss returns it to state 0. hitPlayer is overridden
 * so the enemy turns toward the player whenever their rectangles overlap.
 */
package com.hl.GameNpc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Face.FaceGame;
import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;

public class GameNpc7 extends GameBasicNpc {
	public GameNpc7(int _id ,int _x, int _y,int _w,int _h,int _speed,int _direction,int _other){
		super(_id,_x,_y,_w,_h,_speed,_direction,_other);
		// each frame: source x, source y, width, height, draw offset x, draw offset y
		int[][] sourceXY={
            	{  6-6, 0,74,76, -37, -76},
                { 81-6, 0,75,76, -38, -76},
                {158-6, 0,75,76, -38, -76},
               };
		fm=sourceXY;
    	int[][] frameSeg={
           {0,0,1,1},         
           {0,0,1,1,2,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},
           {0},
        };
		fs=frameSeg;
		this.fi=0;
		// Entry 5 of fs[1] shows frame 2, so fs[1] must keep more than 5 entries.
		actFi=5;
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
	    	// fi is read after play() has already run in this update.
	    	if(fi==actFi){
	    		if(hitPlayer()){
	    			game.player.setCurHp(-1,1);
	    			// The effect sits half a width ahead on the facing side and a third of the
	    			// height up: with width 74 and height 76 it goes to x+37 for direction 0 or
	    			// x-37 otherwise, at y-25.
	    			game.effectM.create(6, getX()+(direction==0?width/2:-width/2), getY()-height/3,direction);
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
	
	/**
	 * 查询是否命中player，命中时转向player
	 */
	@Override
	public boolean hitPlayer(){
		boolean bHit=false;
		if(MathUtils.IsRectCrossing(getRect(), Data.instance.Face.Game.player.getRect())){
			// Direction 0 is chosen when the player's x is greater than this enemy's x; equal x
			// gives direction 1.
			if(Data.instance.Face.Game.player.getX()>x){
				setDirection(0);
			}else setDirection(1);
			bHit=true;
		}
		return bHit;
	}
}
