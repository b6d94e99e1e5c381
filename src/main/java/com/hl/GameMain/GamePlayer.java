/*
 * Player sprite for a side-scrolling platform level. Key events enter through downFun and upFun,
 * update advances animation, protection timers, gravity, tile and object collision each frame, and
 * render draws the current frame. Position is held as screen coordinates x and y, while getX and
 * getY add the GameData scroll offsets, so setX and setY scroll the view instead of moving the
 * sprite past fixed screen points. The tile map, NPCs, map components and the bullet, effect and
 * reward managers are shared through Data.instance.Face.Game. initData must run before initImage
 * and render, because the sprite sheet name and the frame tables depend on the shapeID it picks.
 */
package com.hl.GameMain;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Face.FaceGame;
import com.hl.Tooltip.FaceTwosGuide;
import com.hl.Tooltip.FaceTwosTips;
import com.hl.Util.MathUtils;
import com.hl.Util.MySprite;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.commdata.GameData;
import com.hl.commdata.Global;

public class GamePlayer extends MySprite {
	public static final byte JUMP_UP = 0;
	public static final byte JUMP_DOWN = 1;
	/**
	 * Added to vy on each falling frame and subtracted on each rising frame; it is 5 in both
	 * constructors.
	 */
	private final int g;
	private int jumpState;
	
	/**
	 * 0 faces left (key 15) and 1 faces right (key 16); it picks the drawing branch and the side
	 * where bullets spawn.
	 */
	private int playerToward;

	public static final int SHAPE_STAND = 0;
	private static final int SHAPE_RUN = 1;
	private static final int SHAPE_JUMP = 2;
	private static final int SHAPE_ACT = 3;
	private static final int SHAPE_JUMP2 = 4;
	public boolean isRight;
	public boolean isLeft;
	private int shapeState;
	private int shapeID;
	/**
	 * jumpMaxTime caps how often key 13 can jump before landing; jumpCurTime counts those jumps
	 * and setIsJump(false) resets it.
	 */
	private int jumpMaxTime;
	private int jumpCurTime;
	/**
	 * 0 means no skill; 1 and 2 pick the fire or ice overlay and bullet types 0 and 1.
	 */
	private int actState;
	/**
	 * Protection length in frames; petSaveTime is the recharge countdown used only when shapeID is
	 * 3.
	 */
	private int saveTime;
	private int petSaveTime;

	private int curHp;
	private int totalHp;

	private int vx;
	private int vy;
	private int vyMax;
	private boolean isJump;

	private Bitmap imMcPlayer;
	private int fiShape;
	/**
	 * Each fmShape row holds source x, source y, width, height and the x and y draw offsets of one
	 * frame; fsShape gives, per shape state, the fmShape rows of its animation, and fiShape
	 * indexes that list.
	 */
	private int[][] fmShape;
	private int[][] fsShape;
	
	private Bitmap imMcPlayerFire;
	private int fiFire;
	private int[][] fmFire;
	private int[] fsFire;

	private Bitmap imMcPlayerIce;

	private Bitmap imMcPlayerSave;
	private int fiSave;
	private int[][] fmSave;
	private int[] fsSave;

	public GamePlayer() {
		vyMax = 35;
		g = 5;
	}

	public GamePlayer(int _id, String _name, int _x, int _y, int _width,
			int _height, int _state, int _speed, int _vx, int _vy) {
		super(_id, _name, _x, _y, _width, _height, _state, _speed, _vx, _vy);
		vyMax = 35;
		g = 5;
	}

	public void initData() {
		vx = 300 / Global.FPS;
		vy = 0;

		isRight = false;
		isLeft = false;

		totalHp = 3;
		curHp = 3;

		playerToward = 1;
		shapeID = 0;
		// shapeID 0 is the character on its own; a fighting pet gives shapeID = pet ID + 1 and
		// raises vyMax by 5, e.g. 35 becomes 40.
		if (Data.CurFightPetID != -1) {//加载当前宠物
			shapeID = Data.CurFightPetID + 1;
			vyMax += 5;
		}

		setIsJump(true);
		jumpState = JUMP_DOWN;
		jumpCurTime = 0;
		// Indexed by shapeID, so with pet 0 (shapeID 1) three jumps are allowed before landing.
		jumpMaxTime = new int[] { 2, 3, 2, 2, 2 }[shapeID];
		setShapeState(SHAPE_JUMP);

		switch (shapeID) {
		case 0:
			fmShape = new int[][] { { 0, 0, 41, 98, -21, -98 },
					{ 77, 1, 41, 97, -21, -96 }, { 152, 2, 42, 96, -21, -95 },
					{ 195, 10, 65, 87, -33, -87 }, { 265, 10, 64, 91, -32, -88 },
					{ 349, 10, 49, 93, -17, -91 }, { 401, 10, 65, 91, -33, -91 },
					{ 469, 10, 66, 89, -33, -89 }, { 539, 10, 65, 91, -32, -91 },
					{ 618, 10, 54, 92, -22, -92 }, { 680, 10, 61, 90, -28, -90 },
					{ 755, 10, 55, 92, -22, -92 }, { 829, 18, 44, 65, -17, -81 },
					{ 885, 33, 64, 44, -24, -60 }, { 963, 21, 44, 65, -22, -81 },
					{ 1018, 30, 65, 45, -42, -61 }, { 1106, 6, 41, 93, -21, -92 } };
			// Rows are indexed by the SHAPE_ constants, e.g. SHAPE_RUN (1) cycles fmShape rows 3
			// to 10.
			fsShape = new int[][] { { 0 }, { 3, 4, 5, 6, 7, 8, 9, 10 }, { 11 },
					{ 1, 1, 2, 2 }, { 11, 12, 13, 14, 15, 16 } };
			break;
		case 1:
			fmShape = new int[][] { { 0, 0, 115, 119, -58, -118 },
					{ 117, 0, 118, 119, -61, -118 },
					{ 237, 0, 116, 122, -59, -120 },
					{ 356, 0, 116, 123, -59, -120 },
					{ 475, 0, 117, 123, -59, -120 },
					{ 595, 0, 116, 123, -59, -120 },
					{ 714, 0, 116, 124, -59, -121 },
					{ 833, 0, 116, 124, -59, -120 },
					{ 952, 0, 116, 124, -59, -120 } };
			fsShape = new int[][] { { 0 }, { 2, 3, 4, 5, 6, 7, 8 }, { 8 },
					{ 0, 0, 1, 1 }, { 8 } };
			break;
		case 2:
			fmShape = new int[][] { { 0, 0, 88, 118, -47, -118 },
					{ 107, 0, 94, 118, -45, -118 },
					{ 207, 0, 94, 119, -50, -118 },
					{ 315, 0, 85, 118, -46, -118 },
					{ 413, 0, 97, 119, -53, -118 },
					{ 522, 0, 96, 118, -48, -118 },
					{ 627, 0, 88, 119, -48, -118 },
					{ 732, 0, 98, 118, -48, -118 },
					{ 836, 0, 99, 118, -48, -118 }, };
			fsShape = new int[][] { { 0 }, { 1, 2, 3, 4, 5 }, { 2 },
					{ 6, 6, 7, 7, 8, 8 }, { 2 } };
			// With this pet every map cell holding 26 or 27 is rewritten to 28 or 29, so the death
			// check in downEnable no longer fires on those cells.
			int curValue = 0;
			for (int i = 0; i < Data.instance.Face.Game.mapTitle.mapTotalLine; i++) {
				for (int j = 0; j < Data.instance.Face.Game.mapTitle.mapTotalRow; j++) {
					curValue = Data.instance.Face.Game.mapTitle.mapData[i][j];
					if (curValue == 26 || curValue == 27) {
						Data.instance.Face.Game.mapTitle.setMapIndex(i, j, curValue + 2);
					}
				}
			}
			break;
		case 3:
			fmShape = new int[][] { { 0, 0, 99, 140, -44, -140 },
					{ 104, 0, 95, 132, -41, -132 },
					{ 207, 0, 93, 118, -46, -117 },
					{ 306, 0, 95, 119, -46, -117 },
					{ 407, 0, 92, 118, -45, -116 } };
			fsShape = new int[][] { { 4 }, { 2, 2, 1, 1, 0, 0 }, { 1 },
					{ 4, 4, 3, 3 }, { 1 } };
			petSaveTime = 30 * Global.FPS;
			break;
		case 4:
			fmShape = new int[][] { { 0, 0, 120, 122, -60, -121 },
					{ 136, 3, 121, 119, -52, -118 },
					{ 257, 0, 119, 123, -56, -122 },
					{ 383, 0, 122, 122, -60, -121 },
					{ 512, 0, 121, 122, -59, -121 },
					{ 640, 0, 121, 121, -59, -121 },
					{ 768, 0, 121, 123, -59, -123 },
					{ 896, 1, 121, 122, -59, -122 },
					{ 1024, 0, 121, 123, -58, -121 },
					{ 1152, 0, 121, 123, -59, -122 } };
			fsShape = new int[][] { { 0 }, { 2, 3, 4, 5, 6, 7, 8 }, { 9 },
					{ 1, 1, 1, 1, 1, 2, 2 }, { 9 } };
			break;
		}
		fiShape = 0;
		// Size comes from the first frame; for shapeID 0 width 41 gives x = 21 and height 98 gives
		// y = 99, so the sprite starts fully inside the top-left corner and falls.
		width = fmShape[0][2];
		height = fmShape[0][3];
		x = width / 2 + 1;
		y = height + 1;

		setActState(0);
		fmFire = new int[][] { { 0, 0, 20, 36, -10, -36 },
				{ 20, 4, 20, 32, -11, -32 }, { 41, 3, 20, 33, -11, -33 },
				{ 61, 1, 21, 35, -11, -35 } };
		fsFire = new int[] { 0, 1, 2, 3 };
		fiFire = 0;

		fmSave = new int[][] { { 0, 0, 111, 145, -55, -144 },
				{ 115, 0, 108, 144, -52, -144 },
				{ 226, 0, 109, 146, -53, -144 },
				{ 339, 0, 109, 150, -52, -144 },
				{ 450, 0, 110, 150, -53, -144 }, };
		fsSave = new int[] { 0, 1, 2, 3, 4 };
		fiSave = 0;

		// setSaveTime takes seconds, so level 1 starts with 600 × FPS frames of protection.
		if (GameData.curLv == 1) {
			setSaveTime(600);
		}

	}

	public void initImage() {
		imMcPlayer = TOOL.readBitmapFromAssetFile("imGame/imMcPlayer"+shapeID+".png");
		imMcPlayerFire = TOOL.readBitmapFromAssetFile("imGame/imMcPlayerFire.png");
		imMcPlayerIce = TOOL.readBitmapFromAssetFile("imGame/imMcPlayerIce.png");
		imMcPlayerSave = TOOL.readBitmapFromAssetFile("imGame/imMcPlayerSave.png");
	}

	@Override
	public void render(Canvas g, Paint paint) {
		// Nothing is drawn while the guide is shown.
		if (!FaceTwosGuide.getDis().show) {
			// Facing left uses drawBitmapScaleCut and subtracts the frame's x offset, while the
			// facing-right branch uses paintImage and adds it.
			if (playerToward == 0) {
				TOOL.drawBitmapScaleCut(g, imMcPlayer,
						x - fmShape[fsShape[shapeState][fiShape]][4],
						y + fmShape[fsShape[shapeState][fiShape]][5],
						fmShape[fsShape[shapeState][fiShape]][0], fmShape[fsShape[shapeState][fiShape]][1],
						fmShape[fsShape[shapeState][fiShape]][2], fmShape[fsShape[shapeState][fiShape]][3], paint);

				// The skill overlay is drawn only for shapeID 0 while standing, 28 px above the
				// feet and 7 px from x, with the sign of the 7 flipped per facing; fire and ice
				// share the fmFire frame table.
				if (shapeState == SHAPE_STAND && shapeID == 0) {
					switch (actState) {
					case 1:
						TOOL.drawBitmapScaleCut(g, imMcPlayerFire, x + 7
								- fmFire[fsFire[fiFire]][4], y - 28
								+ fmFire[fsFire[fiFire]][5], fmFire[fsFire[fiFire]][0],
								fmFire[fsFire[fiFire]][1], fmFire[fsFire[fiFire]][2],
								fmFire[fsFire[fiFire]][3], paint);
						break;
					case 2:
						TOOL.drawBitmapScaleCut(g, imMcPlayerIce, x + 7
								- fmFire[fsFire[fiFire]][4], y - 28
								+ fmFire[fsFire[fiFire]][5], fmFire[fsFire[fiFire]][0],
								fmFire[fsFire[fiFire]][1], fmFire[fsFire[fiFire]][2],
								fmFire[fsFire[fiFire]][3], paint);
						break;
					}
				}
			} else {
				TOOL.paintImage(g, imMcPlayer,
						x + fmShape[fsShape[shapeState][fiShape]][4],
						y + fmShape[fsShape[shapeState][fiShape]][5],
						fmShape[fsShape[shapeState][fiShape]][0], fmShape[fsShape[shapeState][fiShape]][1],
						fmShape[fsShape[shapeState][fiShape]][2], fmShape[fsShape[shapeState][fiShape]][3], paint);
				if (shapeState == SHAPE_STAND && shapeID == 0) {
					switch (actState) {
					case 1:
						TOOL.paintImage(g, imMcPlayerFire, x - 7
								+ fmFire[fsFire[fiFire]][4], y - 28
								+ fmFire[fsFire[fiFire]][5], fmFire[fsFire[fiFire]][0],
								fmFire[fsFire[fiFire]][1], fmFire[fsFire[fiFire]][2],
								fmFire[fsFire[fiFire]][3], paint);
						break;
					case 2:
						TOOL.paintImage(g, imMcPlayerIce, x - 7
								+ fmFire[fsFire[fiFire]][4], y - 28
								+ fmFire[fsFire[fiFire]][5], fmFire[fsFire[fiFire]][0],
								fmFire[fsFire[fiFire]][1], fmFire[fsFire[fiFire]][2],
								fmFire[fsFire[fiFire]][3], paint);
						break;
					}
				}
			}

			// The protection overlay is drawn in both facings, 10 px lower than the frame offset.
			if (saveTime > 0) {
				TOOL.paintImage(g, imMcPlayerSave,
						x + fmSave[fsSave[fiSave]][4], y + 10
							+ fmSave[fsSave[fiSave]][5], fmSave[fsSave[fiSave]][0],
						fmSave[fsSave[fiSave]][1], fmSave[fsSave[fiSave]][2],
						fmSave[fsSave[fiSave]][3], paint);
			}
		}
	}

	/**
	 * Animation counters and the protection timer advance first, then vertical motion, horizontal
	 * motion, landing checks and the win check.
	 */
	public void update() {
		playShape();
		playFire();
		playSave();

		updateSave();
		
		if (isJump) {
			switch (jumpState) {
			case JUMP_DOWN:
				// Falling: move down by vy, speed up by g up to vyMax, then test the floor, stomp
				// NPCs and push out of walls.
				setY(vy);
				setVy(g);
				downEnable();
				hitNpc();
				
				leftEnable();
				rightEnable();
				break;
			case JUMP_UP:
				// Rising from vy 35 moves 35, 30, 25, 20, 15, 10, 5 and 0 px, 140 px in all,
				// before setVy clamps at 0 and switches to JUMP_DOWN.
				setY(-vy);
				setVy(-g);
				upEnable();
				break;
			}
		}
		
		if (isLeft) {
			setX(-vx,0);
		}else if (isRight) {
			setX(vx,0);
		}

		
		// While rising, map components and the floor below are not checked.
		if (!isJump || jumpState != JUMP_UP) {
			// When no map component holds the player, runningDetectionDown starts a fall if no
			// tile is underfoot.
			if (!hitMapCom()) {
				runningDetectionDown();
			}
		}
		
		detectionVictory();
	}

	/**
	 * Only the first overlapping on-screen NPC not in state 2 is hit; it goes to state 2 and the
	 * player bounces into JUMP_UP with the current fall speed as the rise speed.
	 */
	public void hitNpc(){
		for (int i = 0; i < Data.instance.Face.Game.npcM.npc.length; i++) {
			if (Data.instance.Face.Game.npcM.npc[i] != null) {
				if (Data.instance.Face.Game.npcM.npc[i].inScreen()
					&& Data.instance.Face.Game.npcM.npc[i].state != 2){
					if (MathUtils.IsRectCrossing(Data.instance.Face.Game.npcM.npc[i].getRect(), getRect())) {
						SoundUtil.getDis().play(19, 0, 0, 1);
						Data.instance.Face.Game.npcM.npc[i].setState(2, 0);
						setIsJump(true);
						jumpState = JUMP_UP;
						break;
					}
				}
			}
		}
	}

	/**
	 * Every component's isHit flag is refreshed each call; on overlap the feet snap to the
	 * component's y minus half its height and the player lands, so when several overlap the last
	 * one in the array sets y.
	 */
	public boolean hitMapCom(){
		boolean hit = false;
		int i = 0;
		for (i = 0; i < Data.instance.Face.Game.mapComM.comp.length; i++) {
			if (Data.instance.Face.Game.mapComM.comp[i] != null) {
				if (Data.instance.Face.Game.mapComM.comp[i].ID != 0
					&& Data.instance.Face.Game.mapComM.comp[i].inScreen()) {
					if (MathUtils.IsRectCrossing(getHitRect(), Data.instance.Face.Game.mapComM.comp[i].getRect())) {		
						hit = true;
						Data.instance.Face.Game.mapComM.comp[i].setIsHit(true);
						y = Data.instance.Face.Game.mapComM.comp[i].getY()
								- Data.instance.Face.Game.mapComM.comp[i].height/2;
						setIsJump(false);
						if (shapeState == SHAPE_JUMP || shapeState == SHAPE_JUMP2) {
							setShapeState(SHAPE_STAND);
						}
					}else{
						Data.instance.Face.Game.mapComM.comp[i].setIsHit(false);
					}
				}else{
					Data.instance.Face.Game.mapComM.comp[i].setIsHit(false);
				}
			}
		}
		return hit;
	}

	/**
	 * After a head bump the fall starts at half of vyMax, e.g. 35 / 2 = 17.
	 */
	private void setDownVyData(){
		vy = vyMax/2;
		jumpState = JUMP_DOWN;
	}

	/**
	 * Key 10 attacks, 13 jumps, 14 opens the build face and stops the player, 15 and 16 run left
	 * and right.
	 */
	public void downFun(int key) 
	{
		switch (key) 
		{
		case 10:
			// Without a pet or a skill there is nothing to fire, so only a warning is shown.
			if (shapeID == 0 && actState == 0) {
				Data.instance.twosWarn.ComeFace("当前没有攻击技能",2,150,0);
			}else{
				setShapeState(SHAPE_ACT);
				int ran = MathUtils.ranNumInt(0, 2);
				SoundUtil.getDis().play(new int[]{0,1,2}[ran], 0, 0, 1);
			}
			
			break;
		case 13:
			// The first jump uses SHAPE_JUMP and later ones SHAPE_JUMP2; each press resets vy to
			// vyMax.
			if (jumpCurTime < jumpMaxTime) {
				setIsJump(true);
				jumpState = JUMP_UP;
				vy = vyMax;
				jumpCurTime++;
				if (jumpCurTime == 1) {
					setShapeState(SHAPE_JUMP);
				}else{
					setShapeState(SHAPE_JUMP2);
				}
				SoundUtil.getDis().play(8, 0, 0, 1);
			}
			break;
		case 14:
			Data.instance.twosBuild.ComeFace();
			
			isRight = false;
			isLeft = false;
			setShapeState(SHAPE_STAND);
			break;
		case 15:
			isLeft = true;
			playerToward = 0;
			setShapeState(SHAPE_RUN);
			break;
		case 16:
			isRight = true;
			playerToward = 1;
			setShapeState(SHAPE_RUN);
			break;
		}
	}

	/**
	 * Releasing either direction key clears both flags.
	 */
	public void upFun(int key) {
		switch (key) {
		case 15:
		case 16:
			isRight = false;
			isLeft = false;
			setShapeState(SHAPE_STAND);
			break;
		}
	}

	/**
	 * Animations loop, except SHAPE_JUMP2, which holds its last frame until the state changes.
	 */
	private void playShape() {
		fiShape++;
		if (fiShape > fsShape[shapeState].length - 1) {
			if(shapeState == SHAPE_JUMP2){//跳2下后，跳地行为
				fiShape = fsShape[shapeState].length - 1;
			}else{
				fiShape = 0;
			}
		}
		// The shot is released on the fourth frame of the attack animation, and the state then
		// changes, so one attack fires once.
		if (shapeState == SHAPE_ACT && fiShape == 3) {//攻击判定

			// Spawn offsets per shapeID; e.g. shapeID 1 facing left spawns at getX() - 50, getY()
			// - 53.
			int[][] addWH = {{5,-40},{50,-53},{52,-36},{49,-35},{60,-50}};
			int addW = addWH[shapeID][0];
			int addH = addWH[shapeID][1];
			
			// Without a skill the pet's own bullet type shapeID + 1 is used; shapeID 0 has no case
			// here.
			if (actState == 0) {
				switch (shapeID) {
				case 1:
					Data.instance.Face.Game.pBulletM.create(shapeID+1,
							getX()+(playerToward==0?-addW:addW), getY() + addH, 0,
							playerToward);
					break;
				case 2:
					Data.instance.Face.Game.pBulletM.create(shapeID+1,
							getX()+(playerToward==0?-addW:addW), getY() + addH, 0,
							playerToward);
					break;
				case 3:
					Data.instance.Face.Game.pBulletM.create(shapeID+1,
							getX()+(playerToward==0?-addW:addW), getY() + addH, 0,
							playerToward);
				break;
				case 4:
					Data.instance.Face.Game.pBulletM.create(shapeID+1,
							getX()+(playerToward==0?-addW:addW), getY() + addH, 0,
							playerToward);
				break;
				}
			}else{
				switch (actState) {
				case 1:
					Data.instance.Face.Game.pBulletM.create(0,
							getX()+(playerToward==0?-addW:addW), getY() + addH, 0,
							playerToward);
					break;
				case 2:
					Data.instance.Face.Game.pBulletM.create(1,
							getX()+(playerToward==0?-addW:addW), getY() + addH, 0,
							playerToward);
					// On level 1 the first ice shot also hides map text 3.
					if (GameData.curLv == 1) {
						Data.instance.Face.Game.map.hideShowTextIndex(3);
					}
					break;
				}

			}

			// After firing, the state returns to jumping, running or standing from the current
			// flags.
			if (isJump) {
				setShapeState(SHAPE_JUMP);
			} else {
				if (isLeft || isRight) {
					setShapeState(SHAPE_RUN);
				} else {
					setShapeState(SHAPE_STAND);
				}
			}
		}
	}
	
	/**
	 * The skill overlay animates only while it is drawn: standing with a skill.
	 */
	private void playFire() {
		if (shapeState == SHAPE_STAND && actState != 0) {

			fiFire++;
			if (fiFire > fsFire.length - 1) {
				fiFire = 0;
			}
		}
	}

	private void playSave() {
		if (saveTime > 0) {
			fiSave++;
			if (fiSave > fsSave.length - 1) {
				fiSave = 0;
			}
		}
	}

	/**
	 * Three points on the left edge are sampled: 2 px below the top of the hit box, its middle and
	 * 2 px above the feet. When one is blocked, correctXY(2) pushes right by vx + 5 with ets 1, so
	 * setX does not re-run this check.
	 */
	private boolean leftEnable(){
		//进行越过底边的数据补正， 以防人物嵌入底线 
		int deviationY = 2;
		boolean point0 = Data.instance.Face.Game.mapTitle.getMapIndexEnabled(getX()-width/2,
				getY()-getHitHeight()+deviationY),
		point1 = Data.instance.Face.Game.mapTitle.getMapIndexEnabled(getX()-width/2,
				getY()-getHitHeight()/2),
		point2 = Data.instance.Face.Game.mapTitle.getMapIndexEnabled(getX()-width/2,
				getY()-deviationY);

		if (point0 && point1 && point2) {
			return true;
		}else {
			correctXY(2);
		}
		return false;
	}
	
	/**
	 * Same check on the right edge, pushing left on a block.
	 */
	private boolean rightEnable(){
		//进行越过底边的数据补正， 以防人物嵌入底线 
		int deviationY = 2;
		boolean point0 = Data.instance.Face.Game.mapTitle.getMapIndexEnabled(getX()+width/2,
				getY()-getHitHeight()+deviationY),
		point1 = Data.instance.Face.Game.mapTitle.getMapIndexEnabled(getX()+width/2,
				getY()-getHitHeight()/2),
		point2 = Data.instance.Face.Game.mapTitle.getMapIndexEnabled(getX()+width/2,
				getY()-deviationY);

		if (point0 && point1 && point2) {
			return true;
		}else {
			correctXY(3);
		}
		return false;
	}
	
	/**
	 * Three points on the head line are sampled, inset 4 px from each side of the 20 px hit width.
	 */
	private boolean upEnable(){
		boolean point0 = true, point1 = true, point2 = true;
		int deviationX = 4;
		point0 = Data.instance.Face.Game.mapTitle.getMapIndexEnabled(getX()-getHitWidth()/2+deviationX,
					getY()-getHitHeight());
		point1 = Data.instance.Face.Game.mapTitle.getMapIndexEnabled(getX(), getY()-getHitHeight());
		point2 = Data.instance.Face.Game.mapTitle.getMapIndexEnabled(getX()+getHitWidth()/2-deviationX,
				getY()-getHitHeight());


		
		if (point0 && point1 && point2 ) {
			return true;
		}else {
			
			int hitMapID, line, row;
			if (!point0) {
				hitMapID = Data.instance.Face.Game.mapTitle.getMapIndex(getX()-getHitWidth()/2+deviationX, getY()-getHitHeight());
				line = (getY()-getHitHeight())/60;
				row = (getX()-getHitWidth()/2+deviationX)/60;
			}else if (!point1) {
				hitMapID = Data.instance.Face.Game.mapTitle.getMapIndex(getX(), getY()-getHitHeight());
				line = (getY()-getHitHeight())/60;
				row = getX()/60;
			}else{
				hitMapID = Data.instance.Face.Game.mapTitle.getMapIndex(getX()+getHitWidth()/2-deviationX, getY()-getHitHeight());
				line = (getY()-getHitHeight())/60;
				row = (getX()+getHitWidth()/2-deviationX)/60;
			}
			
			// Tile 25 turns into 24 on roughly half the hits and always gives an effect and 10
			// gold, or 20 with pet 3; tiles 30 and 31 become 24 and drop reward 0 or 1 at the tile
			// centre.
			switch (hitMapID) {
			case 25:
				if (MathUtils.ranNumInt(0, 100) > 50) {
					Data.instance.Face.Game.mapTitle.setMapIndex(line, row, 24);
				}
				Data.instance.Face.Game.effectM.create(3, row * 60 + 30, line * 60, 0);
				GameData.curGameGetGold += (Data.CurFightPetID==3? 20:10);
				SoundUtil.getDis().play(6, 0, 0, 1);
				break;
			case 30:
				Data.instance.Face.Game.mapTitle.setMapIndex(line, row, 24);
				Data.instance.Face.Game.rewardM.create(0, row * 60 + 30, line * 60 + 30, 0);
				break;
			case 31:
				Data.instance.Face.Game.mapTitle.setMapIndex(line, row, 24);
				Data.instance.Face.Game.rewardM.create(1, row * 60 + 30, line * 60 + 30, 0);
				break;
			}

			// The bump sound plays only when the top of the sprite is inside the map.
			if (getY()-height >= 0) {
				SoundUtil.getDis().play(5, 0, 0, 1);
			}

			correctXY(0);
		}
		
		return false;
	}
	
	/**
	 * Returns true when all three feet points are free; a 26 or 27 tile under the centre kills
	 * instead of landing.
	 */
	private boolean downEnable(){
		boolean point0 = Data.instance.Face.Game.mapTitle.getMapIndexEnabled(getX()-getHitWidth()/2+4, getY()),
		point1 = Data.instance.Face.Game.mapTitle.getMapIndexEnabled(getX(), getY()),
		point2 = Data.instance.Face.Game.mapTitle.getMapIndexEnabled(getX()+getHitWidth()/2-4, getY());
		
		int hitMapID = Data.instance.Face.Game.mapTitle.getMapIndex(getX(), getY());
		if (hitMapID == 26 || hitMapID == 27) {
			dieFunction();
		}else{
			if (!point0 || !point1 || !point2) {
				if (isJump) {
					SoundUtil.getDis().play(10, 0, 0, 1);
				}
				correctXY(1);
				return false;
			}
		}
		return true;
	}

	/**
	 * Case 0: head at 160 gives 160 % 60 = 40, so setY(20) puts it at the tile edge 180 and starts
	 * a fall. Case 1: feet at 250 gives setY(-10), landing on 240. Cases 2 and 3 push out of a
	 * wall.
	 */
	private void correctXY(int direction){
		switch (direction) {
		case 0:
			setY(60 -(getY()-getHitHeight())%60);
			setDownVyData();
			break;
		case 1:
			setY(-(getY()%60));
			setIsJump(false);
			break;
		case 2:
			setX(vx+5,1);
			break;
		case 3:
			setX(-(vx+5),1);
			break;
		}
	}
	
	/**
	 * Walking off a ledge starts a fall from vy 0 instead of the last jump speed.
	 */
	private void runningDetectionDown(){
		if (downEnable()) {
			if (!isJump) {
				setIsJump(true);
				jumpState = JUMP_DOWN;
				vy = 0;
			}
		}
	}

	/**
	 * A death always resets position and removes one hp through setCurHp, which can still block
	 * it.
	 */
	private void dieFunction(){
		resetStartState();
		setCurHp(-1,0);
	}

	
	/**
	 * The current scroll offsets are passed negated to GameData, and setVy(-vy) brings vy to
	 * exactly 0 while jumpState stays JUMP_DOWN.
	 */
	public void resetStartState(){
		x = width/2;
		y = 0;
		GameData.setScreenX(-GameData.getScreenX());
		GameData.setScreenY(-GameData.getScreenY());

		isRight = false;
		isLeft = false;
		
		setIsJump(true);
		jumpState = JUMP_DOWN;
		setVy(-vy);
	}

	public int getCurHp() {
		return curHp;
	}

	/**
	 * Level 1 ignores all changes, and damage is ignored while protected; hp is clamped to
	 * 0..totalHp and reaching 0 asks whether to revive.
	 */
	public void setCurHp(int value,int _ets) {
		if (!(saveTime > 0 && value < 0) && GameData.curLv != 1) {
			curHp += value;
			if (value < 0) {
				SoundUtil.getDis().play(5, 0, 0, 1);
			}
			if (curHp > totalHp) {
				curHp = totalHp;
			}
			if (curHp <= 0) {
				curHp = 0;
				Data.instance.twosTips.ComeFace("系统提示", "是否复活继续进行游戏？",FaceTwosTips.TipsID_Relive);
			}
		}
	}

	public int getTotalHp() {
		return totalHp;
	}
	
	/**
	 * The screen is 1280 px wide; while the map is scrolled, x is held at 640 and the scroll takes
	 * the move, e.g. moving right by vx at x 640 leaves x at 640 and passes -vx to setScreenX. ets
	 * 0 also runs the wall check on the moving side.
	 */
	public void setX(int value,int ets){
		x += value;
		if (value < 0) {
			if (x-width/2 <= 0) {//左临界点
				x = width/2;
			}
			if (x <= 1280/2 && GameData.getScreenX() < 0) {
				x = 1280 / 2;
				GameData.setScreenX(-value);
			}
			if (ets == 0) leftEnable();
		}else{
			if (x+width/2 >= 1280) {//右临界点
				x = 1280 - width/2;
			}
			if (x >= 1280/2 && Data.instance.Face.Game.mapTitle.getMapWidth()-Math.abs(GameData.getScreenX()) > 1280) {
				x = 1280 / 2;
				GameData.setScreenX(-value);
			}
			if (ets == 0) rightEnable();
		}
	}

	/**
	 * Winning needs the player on the ground within 120 px of the map's right end.
	 */
	private void detectionVictory(){
		if (getX() >= Data.instance.Face.Game.mapTitle.getMapWidth()-120 && !isJump) {
			Data.instance.Face.Game.setGameState(FaceGame.gameWin);
		}
	}
	
	/**
	 * Rising above screen y 200 holds y there and scrolls; reaching 720 while falling is a death.
	 */
	public void setY(int value) {
		y += value;
		
		if (value < 0) {//跳起来
			if (y <= 200) {
				y = 200;
				
				GameData.setScreenY(-value);
			}

		}else{//摔地下去
			if (y >= 720) {
				y = 720;
				
				dieFunction();
			}else{
				// Falling past y 200 scrolls while more than 720 px of map remain below; if the
				// offset becomes positive, it is passed negated to setScreenY and y moves down by
				// the same amount.
				if (y >= 200 && Data.instance.Face.Game.mapTitle.getMapHeight() - (-GameData.getScreenY()) > 720) {

					y = 200;
					GameData.setScreenY(-value);
					if (GameData.getScreenY() < 0) {
						int num = -GameData.getScreenY();
						GameData.setScreenY(num);
						y += num;
					}
				}
			}
		}
		
	}

	/**
	 * Map coordinates: screen x 640 with screenX -300 gives 940; screenY is subtracted the same
	 * way.
	 */
	public int getX(){
		return x+Math.abs(GameData.getScreenX());
	}

	public int getY(){
		return y+(-GameData.getScreenY());
	}

	public int getScreenX(){
		return x;
	}

	public int getScreenY(){
		return y;
	}
	
	public int getHitWidth() {
		return 20;
	}
	
	/**
	 * The hit box is 20 px wide and 90 px tall, or 110 px with a pet.
	 */
	public int getHitHeight() {
		int hitHei = 90;
		if (Data.CurFightPetID != -1) {
			hitHei = 110;
		}
		return hitHei;
	}
	
	/**
	 * Keeps vy within 0..vyMax; falling below 0 also ends the rise.
	 */
	public void setVy(int value) {
		vy += value;
		if (vy < 0) {
			vy = 0;
			jumpState = JUMP_DOWN;
		} else if (vy > vyMax) {
			vy = vyMax;
		}
	}
	
	/**
	 * Tile line and row use 60 px tiles and are clamped at 0 above or left of the map.
	 */
	public int getCurLine() {
		int line = getY()/60;
		if (line<0) line = 0;
		return line;
	}
	
	public int getCurRow() {
		int row = getX()/60;
		if (row<0) row = 0;
		return row;
	}
	
	public int getShapeState() {
		return shapeState;
	}
	
	/**
	 * The frame index resets only on a real change, so repeated calls do not restart an animation.
	 */
	public void setShapeState(int value) {
		if (shapeState != value) {
			shapeState = value;
			fiShape = 0;
		}
	}

	/**
	 * Landing clears the jump counter and picks run or stand; leaving the ground picks SHAPE_JUMP.
	 */
	public void setIsJump(boolean value) {
		if (isJump != value) {
			isJump = value;
			if (!isJump) {
				jumpCurTime = 0;
				if (isLeft || isRight) {
					setShapeState(SHAPE_RUN);
				} else {
					setShapeState(SHAPE_STAND);
				}
			}else{
				setShapeState(SHAPE_JUMP);
			}
		}
	}

	/**
	 * A message is shown only when the skill changes to a positive value.
	 */
	public void setActState(int value){
		if (actState != value) {
			actState = value;
			if (actState > 0) {
				if (actState == 1) {
					Data.instance.twosWarn.ComeFace("恭喜获得“火球术”，OK键使用",2,150,0);
				}else{
					Data.instance.twosWarn.ComeFace("恭喜获得“冰冻术”，OK键使用",2,150,0);
				}
			}
		}
	}

	/**
	 * Seconds are converted to frames, e.g. 10 s × FPS.
	 */
	public void setSaveTime(int _time){//人物保护
		saveTime = Global.FPS * _time;

	}

	public int getJumpState(){
		return jumpState;
	}

	public boolean getIsJump() {
		return isJump;
	}

	/**
	 * Protection counts down except on level 1; with shapeID 3 every 30 s without protection
	 * grants 10 s more.
	 */
	private void updateSave(){

		if (GameData.curLv != 1) {
			if (saveTime > 0) {
				saveTime--;
			}else{
				if (shapeID ==3) {
					petSaveTime--;
					if (petSaveTime <= 0) {
						petSaveTime = 30 * Global.FPS;
						setSaveTime(10);
						Data.instance.twosWarn.ComeFace("神兽技能出发，获得自然守护",2,100,0);
					}
				}
			}
		}
	}

	/**
	 * Full sprite box, used for NPC stomps; getHitRect is the narrower box used against map
	 * components.
	 */
	public int[] getRect(){
		return new int[]{getX()-width/2, getY()-height, getX()+width/2, getY()};
	}
	
	public int[] getHitRect(){
		return new int[]{getX()-getHitWidth()/2, getY()-getHitHeight(),
				getX()+getHitWidth()/2, getY()};
	}
	
	public void freeImage(){
		TOOL.freeImg(imMcPlayer);
		TOOL.freeImg(imMcPlayerFire);
		TOOL.freeImg(imMcPlayerIce);
		TOOL.freeImg(imMcPlayerSave);
	}

	@Override
	public void render(Canvas g, Bitmap im, Paint paint) {
		
	}
}
