/*
 * Shows a gallery screen that lists either twelve monsters (Intype 0) or eight obstacles (any
 * other Intype), each as an icon in a two-row grid, with a one-line description of the selected
 * entry. ComeFace stores the mode and switches to this face through the face manager. InitDatas(1)
 * builds the button layout and text table for that mode, and InitImage(2) loads the icons, sized
 * from that layout. Option is the shared cursor: keyRelease moves it across the grid and the three
 * top-bar buttons, render highlights it and shows its text, and the confirm key passes it to
 * enterFun. Only the top-bar buttons trigger actions: opening the pay face, opening the luck
 * window, or returning to the menu.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.ssqsdb.MC;

public class FaceChooseMode extends FaceBase {
	private Bitmap imMcBackRect;
	private Bitmap imTextNpcTitle;
	private Bitmap imMcItemIconBack;
	private Bitmap imMcNpcInfoBack;
	/**
	 * One icon per gallery entry, indexed like introduce and like the grid rows of
	 * btnPositionData.
	 */
	private Bitmap[] imIconNpc;
	private Bitmap imMcHand;

	/**
	 * Shared backing panel for both top-bar counters; render draws it at x 10 and again at x 282.
	 */
	private Bitmap imMcGoldBack;
	private Bitmap imIconGold;
	/**
	 * Digit image passed to TOOL.paintNums for both counter values.
	 */
	private Bitmap imMcGoldNum;
	/**
	 * Drawn twice, once beside each counter; the first two top-bar rows of btnPositionData sit
	 * over these two spots.
	 */
	private Bitmap imBtnAdd;
	private Bitmap imIconMp;
	private Bitmap imBtnBack;
	private Bitmap imMcFunBack;
	/**
	 * Holds a name and a description per entry; row i matches icon i and grid cell i, and render
	 * joins the pair as name:description.
	 */
	private String[][] introduce;

	@Override
	public void InitClass(byte time) {

	}

	@Override
	public void InitDatas(byte time) {
		// Only call time 1 builds data; any other value leaves the fields untouched.
		switch (time) {
		case 1:
			// The cursor starts on the first grid cell each time the data is rebuilt.
			Option=0;
			if(Intype==0){
				// Rows 0-11 are the 6x2 icon grid (x step 165, y 260 and 420), and rows 12-14 are
				// the two add buttons and the back button, matching where render draws imBtnAdd
				// and imBtnBack. The first two values of each row are the top-left corner that
				// render draws at.
				btnPositionData = new int[][] {
						{ 227, 260, 166, 143 },
						{ 392, 260, 166, 143 },
						{ 557, 260, 166, 143 },
						{ 722, 260, 166, 143 },
						{ 887, 260, 166, 143 },
						{ 1052, 260, 166, 143 },
						{ 227, 420, 166, 143 },
						{ 392, 420, 166, 143 },
						{ 557, 420, 166, 143 },
						{ 722,420, 166, 143 },
						{ 887, 420, 166, 143 }, 
						{ 1052, 420, 166, 143 },
						{ 236, 34, 54, 58 }, 
						{ 508, 34, 54, 58 },
						{ 1242, 35, 59, 61 }
						};
				initSfArrData();
				// 初始化 怪物介绍
				introduce = new String[][] {
						{ "青蛇 ", "生长在遗忘大陆，利用头部攻击玩家。", }, 
						{ "笨龟", "背着笨重的躯壳缓慢行走，被动攻击。", },
						{ "食人花", "加斯技能，利用尖牙攻击玩家。", },
						{ "小暴龙",  "行走急速，利用锋利的牙齿撕咬玩家。", }, 
						{ "紫毒菇", "有毒植物，死后会向四周喷射毒气。", }, 
						{ "红色小甲虫", "行走缓慢，被动攻击。", }, 
						{ "温顺小老虎", "行走迅速，被动攻击。",},
						{ "臭鼬鼠", "加斯技能，被攻击后会狡猾的放毒屁。", },
						{ "食人鱼", "浮游在无情之海，满嘴利牙攻击玩家。", },
						{ "海马", "漂浮在无情之海的可爱生物，被动攻击。", }, 
						{ "白色幽灵",  "形象可爱，利用小爪攻击玩家。", }, 
						{ "幽灵熊", "恐怖洞穴的幽灵，利用吼声攻击玩家。", }, };

			}else{
				// Same scheme with a 4x2 grid (cells 0-7, x step about 233), so the three top-bar
				// buttons become rows 8-10; keyRelease and enterFun use these shifted indices.
				btnPositionData = new int[][] {
						{ 291, 260, 166, 143 },
						{ 524, 260, 166, 143 },
						{ 757, 260, 166, 143 },
						{ 991, 260, 166, 143 },
						{ 291, 420, 166, 143 },
						{ 524, 420, 166, 143 },
						{ 757, 420, 166, 143 },
						{ 991, 420, 166, 143 }, 
						{ 236, 34, 54, 58 }, 
						{ 508, 34, 54, 58 },
						{ 1242, 35, 59, 61 }
						};
				initSfArrData();
				// 初始化 障碍介绍
				introduce = new String[][] {
						{ "\u9751\u5730\u523a", "埋藏在地面，伸出绿色利刺攻击玩家。", }, 
						{ "热泉眼", "隐藏在水陆的泉眼，碰触滚烫的泉水。", },
						{ "人像图腾","不断射出致命的毒箭的部落图腾。", },
						{ "火焰图腾", "喷射熊熊烈火攻击玩家的部落图腾。", }, 
						{ "炸弹台", "不断发射炮弹的部落炮台。", }, 
						{ "兽像图腾", "隐藏在岩层中，不断喷出毒液。", }, 
						{ "蛆虫洞", "小心地上的洞穴，窜出节节蛆虫。", },
						{ "迷惑起雾", "不能触碰的灰色有毒气雾。", }, };

			}
			break;


		}
	}

	@Override
	public void InitImage(byte time) {
		// Images load only for time 2; Intype picks the title image and the icon file prefix,
		// numbered from 0 up to the icon count.
		switch (time) {
		case 2:
			imMcFunBack = TOOL
					.readBitmapFromAssetFile("imFunction/imMcFunBack.jpg");
			imMcBackRect = TOOL.readBitmapFromAssetFile("imShop/imMcBackRect.png");
			imMcItemIconBack = TOOL.readBitmapFromAssetFile("imLvinfo/imMcItemIconBack.png");
			imMcNpcInfoBack = TOOL.readBitmapFromAssetFile("imShow/imMcNpcInfoBack.png");			
			if (Intype == 0) {
				imTextNpcTitle = TOOL
						.readBitmapFromAssetFile("imShow/imTextNpcTitle.png");
				// The size comes from btnPositionData, so InitDatas(1) must run before
				// InitImage(2). Less the three button rows, this gives 12 icons for the monster
				// layout and 8 for the obstacle layout.
				imIconNpc = new Bitmap[btnPositionData.length - 3];
				for (int i = 0; i < imIconNpc.length; i++) {
					imIconNpc[i] = TOOL
							.readBitmapFromAssetFile("imShow/imIconNpc" + i
									+ ".png");
				}
			} else {
				imTextNpcTitle  = TOOL
						.readBitmapFromAssetFile("imShow/imTextZaTitle.png");
				imIconNpc = new Bitmap[btnPositionData.length - 3];
				for (int i = 0; i < imIconNpc.length; i++) {
					imIconNpc[i] = TOOL
							.readBitmapFromAssetFile("imShow/imIconZa" + i
									+ ".png");
				}
			}
				// The cursor and top-bar images are the same in both modes.
				imMcHand = TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");
  			imMcGoldBack=TOOL.readBitmapFromAssetFile("uiChoose/imMcGoldBack.png");
  			imIconGold=TOOL.readBitmapFromAssetFile("uiChoose/imIconGold.png");
  			imMcGoldNum=TOOL.readBitmapFromAssetFile("uiChoose/imMcGoldNum.png");
  			imBtnAdd=TOOL.readBitmapFromAssetFile("uiChoose/imBtnAdd.png");
  			imBtnBack=TOOL.readBitmapFromAssetFile("uiChoose/imBtnBack.png");
  			imIconMp=TOOL.readBitmapFromAssetFile("uiChoose/imIconMp.png");
		}
	}

	@Override
	public void FreeClass() {

	}

	@Override
	public void FreeDatas() {

	}

	@Override
	public void FreeImage() {
		// Releases every bitmap this face loads, including each icon in imIconNpc; btnPositionData
		// and introduce stay allocated until InitDatas replaces them.
		TOOL.freeImg(imMcBackRect);
		TOOL.freeImg(imTextNpcTitle);
		TOOL.freeImg(imMcItemIconBack);
		TOOL.freeImg(imMcNpcInfoBack);			
		TOOL.freeImg(imMcHand);		
		TOOL.freeImg(imMcGoldBack);
		TOOL.freeImg(imIconGold);
		TOOL.freeImg(imMcGoldNum);
		TOOL.freeImg(imBtnAdd);
		TOOL.freeImg(imBtnBack);
		TOOL.freeImg(imIconMp);
		TOOL.freeImg(imMcFunBack);
		TOOL.freeImgArr(imIconNpc);
	}

	@Override
	public void render(Canvas g, Paint paint, MC Mc) {
		TOOL.drawBitmap(g, imMcFunBack, 0, 0, paint);	
		TOOL.drawBitmap(g, imMcGoldBack, 10,8,paint);	
		TOOL.drawBitmap(g, imIconGold, 17,11,paint);	
		// The counters read live values each frame: Data.getStone() in the first panel and
		// Data.getSaoDqNum() in the second, both drawn with imMcGoldNum digits.
		TOOL.paintNums(g, imMcGoldNum, Data.getStone(), 209,33, (byte) 2,paint);
		TOOL.drawBitmap(g, imBtnAdd, 208,5,paint);	
		TOOL.drawBitmap(g, imMcGoldBack, 282,8,paint);	
		TOOL.drawBitmap(g, imIconMp, 294,16,paint);	
		TOOL.paintNums(g, imMcGoldNum, Data.getSaoDqNum(), 478,33, (byte) 2,paint);
		TOOL.drawBitmap(g, imBtnAdd, 480,5,paint);	
		TOOL.drawBitmap(g, imBtnBack, 1211,5,paint);	
		TOOL.drawBitmap(g, imMcBackRect, 117,  70,paint);
	
		TOOL.drawBitmap(g, imTextNpcTitle,  555, 80,paint);
		// introduce.length equals the grid cell count (12 or 8), so this loop touches only grid
		// rows of btnPositionData and every imIconNpc entry; each frame and its icon share the
		// same corner.
		for (int i = 0; i < introduce.length; i++) {
			TOOL.drawBitmap(g, imMcItemIconBack, btnPositionData[i][0],btnPositionData[i][1],
					imMcItemIconBack.getWidth(),imMcItemIconBack.getHeight(), paint);
			TOOL.drawBitmap(g, imIconNpc[i], btnPositionData[i][0],btnPositionData[i][1],
					imIconNpc[i].getWidth(),imIconNpc[i].getHeight(), paint);
		}
		TOOL.drawBitmap(g, imMcNpcInfoBack, 232, 527,paint);
		// A grid cell shows its own text, while a top-bar button shows the first entry's text
		// instead; in Intype 0 with Option 13, the test 13 < 12 fails and introduce[0] is printed.
		if(Option<btnPositionData.length-3){
			TOOL.drawText(g, introduce[Option][0] + ":" + introduce[Option][1],  257, 590, 30, Paint.Align.LEFT, 0xffffc300, 0xff, paint);
		}else{
			TOOL.drawText(g, introduce[0][0] + ":" + introduce[0][1],  257, 590, 30, Paint.Align.LEFT, 0xffffc300, 0xff, paint);
		}
		// 没有弹窗时绘制光标
		if (!Data.instance.twosWindow.show
				&& !Data.instance.twosTips.show
				&& !Data.instance.twosCard.show
				&& !Data.instance.twosBuild.show
				&& !Data.instance.twosBox.show
				&& !Data.instance.twosLuck.show
				&& !Data.instance.twosLv.show
				&& !Data.instance.twosModel.show) {
			// The hand sits at the selected button's stored corner shifted by
			// Data.instance.offsetY, so it marks top-bar buttons as well as grid cells.
			TOOL.drawBitmap(g, imMcHand, btnPositionData[Option][0]
					+ Data.instance.offsetY, btnPositionData[Option][1]
					+ Data.instance.offsetY, paint);
		}

	}

	@Override
	public void upData(MC Mc) {

	}

	@Override
	public void ComeFace(MC Mc,int _intype) {
		// Intype is stored before the switch because InitDatas and InitImage branch on it to
		// choose the monster or obstacle set.
		Intype=_intype;
		// eFace takes FaceManager.CanvasIndex as read before GotoFace switches to this face.
		eFace = FaceManager.CanvasIndex;
		Mc.Face.GotoFace(new int[] { 1, 1, 1, 2 },FaceManager.Face_ChooseMode);

	}

	@Override
	public void keyRelease(int pkey, MC Mc) {
		// Key codes 13, 14, 15 and 16 move Option up, down, left and right over the layout from
		// InitDatas, and 10 confirms through enterFun; other codes are ignored.
		if(Intype==0){
			switch (pkey) {
			// Up: bottom-row cells subtract six, top-row cells go to the button above their pair
			// (0-1 to 12, 2-3 to 13, 4-5 to 14), and top-bar buttons return to cell 0.
			case 13:{
				switch (Option) {
				case 0:
					Option=12;		
					break;
				case 1:
					Option=12;		
					break;	
				case 2:
					Option=13;		
					break;	
				case 3:
					Option=13;		
					break;
				case 4:
					Option=14;		
					break;	
				case 5:
					Option=14;		
					break;	
				case 6:
					Option-=6;		
					break;	
				case 7:
					Option-=6;		
					break;	
				case 8:
					Option-=6;		
					break;	
				case 9:
					Option-=6;		
					break;					
				case 10:
					Option-=6;		
					break;			
				case 11:
					Option-=6;		
					break;		
				case 12:
					Option=0;		
					break;	
				case 13:
					Option=0;		
					break;	
				case 14:
					Option=0;		
					break;	
				}
			}break;	
			// Down: top-row cells add six, bottom-row cells go to the top-bar button for their
			// pair (6-7 to 12, 8-9 to 13, 10-11 to 14), and top-bar buttons return to cell 0.
			case 14:{
				switch (Option) {
				case 0:
					Option=6;		
					break;
				case 1:
					Option=7;		
					break;	
				case 2:
					Option=8;		
					break;	
				case 3:
					Option=9;		
					break;
				case 4:
					Option=10;		
					break;	
				case 5:
					Option=11;		
					break;	
				case 6:
					Option=12;		
					break;	
				case 7:
					Option=12;		
					break;	
				case 8:
					Option=13;		
					break;					
				case 9:
					Option=13;		
					break;			
				case 10:
					Option=14;		
					break;		
				case 11:
					Option=14;		
					break;	
				case 12:
					Option=0;		
					break;	
				case 13:
					Option=0;		
					break;	
				case 14:
					Option=0;		
					break;		
				}
			}break;
			// Left steps back one through 0-11, with 0 wrapping to 14; among the top-bar buttons
			// it cycles 14, 13, 12, 14, so it never leaves the bar.
			case 15:{
				switch (Option) {
				case 0:
					Option=14;		
					break;
				case 1:
					Option=0;		
					break;	
				case 2:
					Option=1;		
					break;	
				case 3:
					Option=2;		
					break;
				case 4:
					Option=3;		
					break;	
				case 5:
					Option=4;		
					break;	
				case 6:
					Option=5;		
					break;	
				case 7:
					Option=6;		
					break;	
				case 8:
					Option=7;		
					break;					
				case 9:
					Option=8;		
					break;			
				case 10:
					Option=9;		
					break;		
				case 11:
					Option=10;		
					break;	
				case 12:
					Option=14;		
					break;	
				case 13:
					Option=12;		
					break;	
				case 14:
					Option=13;		
					break;		
				}
				
			}break;
			// Right steps forward through all 15 positions in order, so 11 enters the top bar at
			// 12 and 14 wraps to 0.
			case 16:{
				switch (Option) {
				case 0:
					Option=1;		
					break;
				case 1:
					Option=2;		
					break;	
				case 2:
					Option=3;		
					break;	
				case 3:
					Option=4;		
					break;
				case 4:
					Option=5;		
					break;	
				case 5:
					Option=6;		
					break;	
				case 6:
					Option=7;		
					break;	
				case 7:
					Option=8;		
					break;	
				case 8:
					Option=9;		
					break;					
				case 9:
					Option=10;		
					break;			
				case 10:
					Option=11;		
					break;		
				case 11:
					Option=12;		
					break;	
				case 12:
					Option=13;		
					break;	
				case 13:
					Option=14;		
					break;	
				case 14:
					Option=0;		
					break;		
				}
			}break;
			// Confirm acts only on top-bar options; grid cells just keep the cursor.
			case 10:
				enterFun(Option);	
				break;
			}
			
		
		}else{
			switch (pkey) {
			// Obstacle mode up: bottom-row cells subtract four, top-row cells go to a top-bar
			// button (0-1 to 8, 2 to 9, 3 to 10), and the bar returns to cell 0.
			case 13:{
				switch (Option) {
				case 0:
					Option=8;		
					break;
				case 1:
					Option=8;		
					break;	
				case 2:
					Option=9;		
					break;	
				case 3:
					Option=10;		
					break;
				case 4:
					Option=0;		
					break;	
				case 5:
					Option=1;		
					break;	
				case 6:
					Option=2;		
					break;	
				case 7:
					Option=3;		
					break;	
				case 8:
					Option=0;		
					break;					
				case 9:
					Option=0;		
					break;			
				case 10:
					Option=0;		
					break;		
				}
			}break;	

			// Down: top-row cells add four, every bottom-row cell goes to 8, and the bar returns
			// to cell 0.
			case 14:{
				switch (Option) {
				case 0:
					Option=4;		
					break;
				case 1:
					Option=5;		
					break;	
				case 2:
					Option=6;		
					break;	
				case 3:
					Option=7;		
					break;
				case 4:
					Option=8;		
					break;	
				case 5:
					Option=8;		
					break;	
				case 6:
					Option=8;		
					break;	
				case 7:
					Option=8;		
					break;	
				case 8:
					Option=0;		
					break;					
				case 9:
					Option=0;		
					break;			
				case 10:
					Option=0;		
					break;		
				}
			}break;
			// Left is a plain decrement over 0-10 with 0 wrapping to 10, so unlike the monster
			// layout it moves from 8 back into the grid at 7.
			case 15:{
				switch (Option) {
				case 0:
					Option=10;		
					break;
				case 1:
					Option=0;		
					break;	
				case 2:
					Option=1;		
					break;	
				case 3:
					Option=2;		
					break;
				case 4:
					Option=3;		
					break;	
				case 5:
					Option=4;		
					break;	
				case 6:
					Option=5;		
					break;	
				case 7:
					Option=6;		
					break;	
				case 8:
					Option=7;		
					break;					
				case 9:
					Option=8;		
					break;			
				case 10:
					Option=9;		
					break;		
				}
				
			}break;
			// Right increments over 0-10 and wraps 10 to 0.
			case 16:{
				switch (Option) {
				case 0:
					Option=1;		
					break;
				case 1:
					Option=2;		
					break;	
				case 2:
					Option=3;		
					break;	
				case 3:
					Option=4;		
					break;
				case 4:
					Option=5;		
					break;	
				case 5:
					Option=6;		
					break;	
				case 6:
					Option=7;		
					break;	
				case 7:
					Option=8;		
					break;	
				case 8:
					Option=9;		
					break;					
				case 9:
					Option=10;		
					break;			
				case 10:
					Option=0;		
					break;		
				}
			}break;
			case 10:
				enterFun(Option);	
				break;
			}
			
		
		}

	}

	@Override
	public void keyPressed(int pkey, MC Mc) {

	}

	@Override
	public void enterFun(int _option) {
		// The option is stored first so the cursor stays on the confirmed button; grid cells match
		// no case below and do nothing more.
		Option = _option;
		if(Intype==0){
			switch (Option) {
			// Monster mode: 12 opens the pay face with argument 0, 13 opens the luck window, and
			// 14 leaves.
			case 12:
				Data.instance.Face.Pays.ComeFace(Data.instance,0);
				break;			
			case 13:
				Data.instance.twosLuck.ComeFace();
				break;
			case 14:
				exitFun();
				break;
			}
		}else{
			switch (Option) {
			// Obstacle mode uses the shifted indices 8-10 and passes 1 to the pay face.
			case 8:
				Data.instance.Face.Pays.ComeFace(Data.instance,1);
				break;			
			case 9:
				Data.instance.twosLuck.ComeFace();
				break;
			case 10:
				exitFun();
				break;
			}
		}

	}

	@Override
	public void exitFun() {
		// Leaving returns to the menu face with argument 0, whatever the Intype.
		Data.instance.Face.Menu.ComeFace(Data.instance, 0);
	}

}
