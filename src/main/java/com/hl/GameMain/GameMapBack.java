/*
 * Draws and animates the level backdrop, floating decor sprites, the goal flag and the level-1
 * guide signs. initData picks the map id from the level and seeds sprite and sign data. initImage
 * then loads map-specific images by that id, so initData must run first. update, called per tick,
 * sets the parallax offset, moves sprites and respawns those that leave the screen, and advances
 * the flag frame. render draws everything, using GameData's screen offset for world-placed items.
 */
package com.hl.GameMain;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.commdata.GameData;

/**
 * 游戏背景地图，包括道具
 * 
 */
public class GameMapBack {
	private Bitmap imMcMap, imMcQi, imMcMapAdd, imMcGuideTb;
	private int mapID;
	/**
	 * Parallax offset for the backdrop, a tenth of the screen scroll.
	 */
	private int moveX;
	/**
	 * Flag animation frames. Only frames 0–4 of the six-cell strip are used.
	 */
	private int[] frameSequence;
	private int frameIndex;
	public GameMapBack() {
		mapID = 0;
	}
	public void initData() 
	{
		// Seven levels per map: levels 1–7 give map 0, 8–14 give map 1, and so on.
		mapID=(GameData.curLv-1)/7;
		//判断当前地图id
		moveX = 0;
		frameSequence = new int[] { 0, 1, 2, 3, 4 ,};
		frameIndex = 0;

		// Sprite count per map: 10, 2, 10, 1. mapID must be 0–3, meaning level 1–28, or this
		// lookup throws.
		mapAddData=new float[new int[]{10,2,10,1}[mapID]][6];
		for(int i=0;i<mapAddData.length;i++)
		{
			initAddDataIndex(i);
		}// 运动+主要数据
		
		showState=new int[4];
		// Guide signs shown only on level 1 until hideShowTextIndex hides them. showState 0 means
		// visible.
		showText=new String[]{"按上键跳跃，获得火球术","按OK键使用火球术，可打掉木箱","按上键跳跃，获得冰冻术","按OK键使用冰冻术，可冰冻水面"};
		showPosition=new int[][]{{13,6},{21,5},{31,4},{35,7}};
		
		for(int i=0;i<showPosition.length;i++)
		{
			// Converts tile coordinates (60 px tiles) to the sign's top-left pixel; e.g. {13,6}
			// becomes x 13*60-30-89 = 661 and y 6*60-174 = 186.
			showPosition[i][0]=showPosition[i][0]*60-30-89;
			showPosition[i][1]=showPosition[i][1]*60-174;
		}
	}
	private float[][] mapAddData;
	/**
	 * Respawns sprite i with a fresh random position, scale, angle and velocity for the current
	 * map.
	 */
	private void initAddDataIndex(int i)
	{
		// 0x0,1y0,2s1,3a2,4xs3,5ys4
		switch(mapID)
		{
			case 0:
				// Map 0 sprites start just above the top edge and fall with a positive y speed.
				mapAddData[i][0] = MathUtils.ranNumInt(100, 1180);
				mapAddData[i][1] = MathUtils.ranNumInt(-50, -10);
				// Picks one of 17 scale steps by index 0–16.
				mapAddData[i][2] = new float[] { 0.20f, 0.25f, 0.30f, 0.35f,
						0.40f, 0.45f, 0.50f, 0.55f, 0.60f, 0.65f, 0.70f,
						0.75f, 0.80f, 0.85f, 0.90f, 0.75f, 1.0f }[MathUtils
						.ranNumInt(0, 16)];
				mapAddData[i][3] = MathUtils.ranNumInt(0, 360);
				mapAddData[i][4] = MathUtils.ranNumInt(-3, 3);
				mapAddData[i][5] = MathUtils.ranNumInt(2, 4);
				break;
			case 1:
				mapAddData[i][0] = MathUtils.ranNumInt(100, 1180);
				mapAddData[i][1] = MathUtils.ranNumInt(-100, 0);
				// Map 1's scale table has 11 entries, so its index range is 0–10.
				mapAddData[i][2] = new float[] {  0.50f,  
						0.55f, 0.60f, 0.65f, 0.70f,
						0.75f, 0.80f, 0.85f, 0.90f, 0.75f, 1.0f }[MathUtils
						.ranNumInt(0, 10)];
				mapAddData[i][3] = 0;
				mapAddData[i][4] = MathUtils.ranNumInt(3, 5);
				mapAddData[i][5] = MathUtils.ranNumInt(-4, 4);
				break;
			case 2:
				mapAddData[i][0] = MathUtils.ranNumInt(100, 1180);
				// Map 2 sprites start just below the 720-px bottom edge and rise with a negative y
				// speed.
				mapAddData[i][1] = MathUtils.ranNumInt(720, 770);
				mapAddData[i][2] = new float[] { 0.20f, 0.25f, 0.30f, 0.35f,
						0.40f, 0.45f, 0.50f, 0.55f, 0.60f, 0.65f, 0.70f,
						0.75f, 0.80f, 0.85f, 0.90f, 0.75f, 1.0f }[MathUtils
						.ranNumInt(0, 16)];
				mapAddData[i][3] = MathUtils.ranNumInt(0, 360);
				mapAddData[i][4] = MathUtils.ranNumInt(-3, 3);
				mapAddData[i][5] = MathUtils.ranNumInt(-4, -2);
				break;
			case 3:
				mapAddData[i][0] = MathUtils.ranNumInt(100, 1180);
				mapAddData[i][1] = MathUtils.ranNumInt(-100, 0);
				mapAddData[i][2] = new float[] { 0.20f, 0.25f, 0.30f, 0.35f,
						0.40f, 0.45f, 0.50f, 0.55f, 0.60f, 0.65f, 0.70f,
						0.75f, 0.80f, 0.85f, 0.90f, 0.75f, 1.0f }[MathUtils
						.ranNumInt(0, 16)];
				mapAddData[i][3] = MathUtils.ranNumInt(0, 360);
				mapAddData[i][4] = MathUtils.ranNumInt(3, 5);
				mapAddData[i][5] = MathUtils.ranNumInt(-4, 4);
				break;
		}
	}
	private int[] showState;
	private String[] showText;
	private int[][] showPosition;
	/**
	 * index must be 0–3, matching the four guide signs.
	 */
	public void hideShowTextIndex(int index)
	{
		showState[index]=1;
	}
	public void initImage() 
	{
		// Map-specific files are chosen by mapID, so initData must have run.
		imMcMap = TOOL.readBitmapFromAssetFile("imMap/imMcMap"+mapID+".jpg");
		imMcQi = TOOL.readBitmapFromAssetFile("imGame/imMcQi.png");
		imMcMapAdd = TOOL.readBitmapFromAssetFile("imMap/imMcMapAdd"+mapID+".png");
		imMcGuideTb = TOOL.readBitmapFromAssetFile("imGame/imMcGuideTb.png");
	}

	/**
	 * 绘制
	 * 
	 * @param g
	 * @param paint
	 */
	public void render(Canvas g, Paint paint) {
		// Two copies side by side, 1280 px apart, tile the screen as moveX shifts; e.g. moveX -300
		// draws them at -300 and 980.
		TOOL.drawBitmap(g, imMcMap, 0 + moveX, 0, paint);
		TOOL.drawBitmap(g, imMcMap, 1280 + moveX, 0, paint);
		
		// Only maps 0 and 2 draw or move their sprites. Maps 1 and 3 seed data that is not drawn.
		switch(mapID)
		{
			case 0:
				for(int i=0;i<mapAddData.length;i++)
				{
					TOOL.drawBitmapAngleSize(g, imMcMapAdd, (int)mapAddData[i][0], (int)mapAddData[i][1], (int)mapAddData[i][3], imMcMapAdd.getWidth()/2, imMcMapAdd.getHeight()/2, mapAddData[i][2], paint);
				}
			break;
			case 2:
				for(int i=0;i<mapAddData.length;i++)
				{
					TOOL.drawBitmapAngleSize(g, imMcMapAdd, (int)mapAddData[i][0], (int)mapAddData[i][1], (int)mapAddData[i][3], imMcMapAdd.getWidth()/2, imMcMapAdd.getHeight()/2, mapAddData[i][2], paint);
				}
			break;
		}
		
		// mapWidth plus screenX is the map's right end on screen. The flag is drawn 120 px left of
		// it, only once that end is within 180 px of the screen's right side.
		if ((Data.instance.Face.Game.mapTitle.getMapWidth() + GameData
				.getScreenX()) < 1460) {
			TOOL.paintImage(g, imMcQi, (Data.instance.Face.Game.mapTitle
					.getMapWidth() - 120 + GameData
					.getScreenX()), (540 - imMcQi.getHeight()
					+ GameData.getScreenY()), frameSequence[frameIndex] * (imMcQi.getWidth() / 6),
					0, imMcQi.getWidth() / 6, imMcQi.getHeight(),
					paint);
		}
		
		
		if(GameData.curLv==1)
		{
			for(int i=0;i<showState.length;i++)
			{
				if(showState[i]==0)
				{
					TOOL.drawBitmap(g, imMcGuideTb, showPosition[i][0]+GameData.getScreenX(), showPosition[i][1]+GameData.getScreenY(), paint);
					TOOL.paintString(g, showText[i],showPosition[i][0]+10+GameData.getScreenX(), showPosition[i][1]+60/2+GameData.getScreenY(),160, 0xff000000, 20, 255, Paint.Align.LEFT, 5, paint);
				}
			}
		}
	}

	/**
	 * 逻辑更新
	 */
	public void update() 
	{
		// Scroll offsets are usually zero or negative, so moveX is too; the wrap keeps a positive
		// offset under one screen width.
		moveX = GameData.getScreenX() / 10;
		if (moveX > 1280)
		{
			moveX %= 1280;
		}
		
		switch(mapID)
		{
			case 0:
				for(int i=0;i<mapAddData.length;i++)
				{
					mapAddData[i][0]+=mapAddData[i][4];
					mapAddData[i][1]+=mapAddData[i][5];
					// Map 0 sprites respawn when they drift off either side or fall past the
					// bottom.
					if(mapAddData[i][0]<0||mapAddData[i][0]>1280||mapAddData[i][1]>720)
					{
						initAddDataIndex(i);
					}
				}
				break;
			case 2:
				for(int i=0;i<mapAddData.length;i++)
				{
					mapAddData[i][0]+=mapAddData[i][4];
					mapAddData[i][1]+=mapAddData[i][5];
					// Map 2 sprites respawn when they drift off either side or rise past the top.
					if(mapAddData[i][0]<0||mapAddData[i][0]>1280||mapAddData[i][1]<0)
					{
						initAddDataIndex(i);
					}
				}
				break;
		}
		// One flag frame per update tick, looping 0–4.
		frameIndex++;
		if (frameIndex > frameSequence.length - 1)
			frameIndex = 0;
	}

	/**
	 * 销毁
	 */
	public void freeImage() {
		TOOL.freeImg(imMcMap);
		TOOL.freeImg(imMcQi);
		TOOL.freeImg(imMcMapAdd);
		TOOL.freeImg(imMcGuideTb);
		
	}

}
