/*
 * Achievement screen: it lists 13 achievements three rows at a time, lets the player claim each
 * gold reward once, and links to two top-bar panels and a back action. InitDatas promotes any
 * achievement whose condition is now met from state 0 to 1, InitImage loads the art, and render
 * draws three rows starting at curIndex. Touch drags and keys both move curIndex and the selected
 * button Option, and enterFun acts on Option, writing claims into Data.titleReward and saving.
 * Selection state is shared through the FaceBase fields Option, downOption and btnPositionData.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.hl.Util.MathUtils;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.commdata.GameData;
import com.hl.ssqsdb.MC;

public class FaceAchieve extends FaceBase {
	private Bitmap imMcBackRect;
	private Bitmap imIconFinish;// 完成标记
	private Bitmap[] imIconAchieve;
	private Bitmap imMcTaskRect;
	private Bitmap imTextGetReward;
	private Bitmap imTextHasGet;
	private Bitmap imMcHand;
	private Bitmap imMcGoldBack;
	private Bitmap imIconGold;
	private Bitmap imMcGoldNum;// 积分
	private Bitmap imBtnAdd;
	private Bitmap imBtnBack;
	private Bitmap imIconMp;
	private Bitmap imMcFunBack;
	private Bitmap imTextAchieve;
	private Bitmap imBtnBack1;
	private Bitmap imMcChooseJ;
	/**
	 * Achievement index shown in the top row. The rows show curIndex, curIndex + 1 and curIndex +
	 * 2, so it is kept in 0..10 to reach index 12 of the 13 entries.
	 */
	private int curIndex;

	@Override
	public void InitClass(byte time) {

	}

	@Override
	public void InitDatas(byte time) {
		switch (time) {
		case 1:
			// Starts the selection on the first claim button, entry 3 of btnPositionData.
			Option = 3;
			// Entry order matters: Option indexes this table, enterFun treats 0-2 as the top bar
			// and 3-5 as the three rows, and the hand pointer is drawn at the selected entry's
			// corner.
			btnPositionData = new int[][] {
					{ 236, 34, 54, 58 }, // 增加积分
					{ 508, 34, 54, 58 }, // 增加梅花
					{ 1242, 35, 59, 61 }, // 返回
					{ 961, 271, 182, 61 }, // 领取按钮
					{ 961, 408, 182, 61 }, // 领取按钮
					{ 961, 545, 182, 61 } // 领取按钮
			};
			// 初始化sf
			initSfArrData();
			//成就检查
			for (int i = 0; i < 13; i++) {
				// Only entries still at 0 are checked, so an achievement already marked done (1)
				// is never reset here; claims are tracked separately in titleReward. Example:
				// MaxLv 12, no mounts and PayRMBNum 0 marks entries 0, 1 and 2.
				if(Data.titleState[i]==0){
					switch (i) {
					case 0:
						if(Data.MaxLv>1){
							Data.titleState[i]=1;
						}
						break;
					case 1:
						if(Data.MaxLv>5){
							Data.titleState[i]=1;
						}
						break;
					case 2:
						if(Data.MaxLv>10){
							Data.titleState[i]=1;
						}
						break;
					case 3:
						if(Data.MaxLv>15){
							Data.titleState[i]=1;
						}
						break;
					case 4:
						if(Data.MaxLv>20){
							Data.titleState[i]=1;
						}
						break;
					case 5:
						// Unlike the strict thresholds above, this one includes 28 itself.
						if(Data.MaxLv>=28){
							Data.titleState[i]=1;
						}
						break;
					case 6:
						// Entries 6 to 9 are met when getMountIndexData(0) to getMountIndexData(3)
						// returns 1.
						if(Data.getMountIndexData(0)==1){
							Data.titleState[i]=1;
						}
						break;
					case 7:
						if(Data.getMountIndexData(1)==1){
							Data.titleState[i]=1;
						}
						break;
					case 8:
						if(Data.getMountIndexData(2)==1){
							Data.titleState[i]=1;
						}
						break;
					case 9:
						if(Data.getMountIndexData(3)==1){
							Data.titleState[i]=1;
						}
						break;
					case 10:
						// Entries 10 to 12 use thresholds of 10, 50 and 100 on PayRMBNum, so a
						// value of 50 unlocks both 10 and 11.
						if(Data.PayRMBNum>=10){
							Data.titleState[i]=1;
						}
						break;
					case 11:
						if(Data.PayRMBNum>=50){
							Data.titleState[i]=1;
						}
						break;
					case 12:
						if(Data.PayRMBNum>=100){
							Data.titleState[i]=1;
						}
						break;
					}
				}
			}
			// Each load starts the list at the top.
			curIndex=0;
			break;
		}
	}

	@Override
	public void InitImage(byte time) {
		switch (time) {
		// Images load only when time is 2, while InitDatas acts only when time is 1.
		case 2:
			imMcBackRect = TOOL.readBitmapFromAssetFile("imShop/imMcBackRect.png");
			imIconFinish = TOOL.readBitmapFromAssetFile("imTask/imIconFinish.png");
			// One icon per achievement, read as imIconAchieve0.png to imIconAchieve12.png. Render
			// indexes it with curIndex + row, so its length must stay 13.
			imIconAchieve = new Bitmap[13];
			for (int i = 0; i < imIconAchieve.length; i++) {
				imIconAchieve[i] = TOOL.readBitmapFromAssetFile("imTask/imIconAchieve" + i + ".png");
			}
			imMcTaskRect = TOOL.readBitmapFromAssetFile("imTask/imMcTaskRect.png");
			imTextGetReward = TOOL.readBitmapFromAssetFile("imTask/imTextGetReward.png");
			imTextHasGet = TOOL.readBitmapFromAssetFile("imTask/imTextHasGet.png");
			imMcHand = TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");
			imMcGoldBack = TOOL.readBitmapFromAssetFile("uiChoose/imMcGoldBack.png");
			imIconGold = TOOL.readBitmapFromAssetFile("uiChoose/imIconGold.png");
			imMcGoldNum = TOOL.readBitmapFromAssetFile("uiChoose/imMcGoldNum.png");
			imBtnAdd = TOOL.readBitmapFromAssetFile("uiChoose/imBtnAdd.png");
			imBtnBack = TOOL.readBitmapFromAssetFile("uiChoose/imBtnBack.png");
			imIconMp = TOOL.readBitmapFromAssetFile("uiChoose/imIconMp.png");
			imMcFunBack = TOOL.readBitmapFromAssetFile("imFunction/imMcFunBack.jpg");
			imTextAchieve = TOOL.readBitmapFromAssetFile("imTask/imTextAchieve.png");
			imBtnBack1 = TOOL.readBitmapFromAssetFile("imLvinfo/imBtnBack.png");
			imMcChooseJ = TOOL.readBitmapFromAssetFile("uiChoose/imMcChooseJ.png");
			break;
		}
	}

	@Override
	public void keyPressed(int pkey, MC Mc) {

	}

	/**
	 * Y of the touch anchor for drag scrolling. It is reset on down and up, and again after each
	 * one-row scroll.
	 */
	private int downXy;

	@Override
	public void onTouchMove(float tx, float ty) {
		// Touches outside the 1280x720 screen space are ignored.
		if (tx > 0 && tx < 1280.0F && ty > 0 && ty < 720.0F) {
			// 纵向滑动超过150像素时翻动一行
			if (MathUtils.abs(downXy, (int) ty) >= 150) {
				// Moving the finger up (smaller y) reveals later achievements. Example: down at y
				// 500 and a move to 340 gives a distance of 160, so curIndex goes up by 1 and 340
				// becomes the new anchor; a second row needs another 150 pixels.
				if (downXy > ty) {
					setCurIndex(1);
				} else {
					setCurIndex(-1);
				}
				downXy = (int) ty;
			}
		}
	}

	@Override
	public void onTouchDown(float tx, float ty) {
		// Same button logic as FaceBase.onTouchDown, plus recording the drag anchor.
		downXy = (int) ty;
		if (btnPositionData != null && btn_sf != null) {
			downOption = -1;
			for (int i = 0; i < btnPositionData.length; i++) {
				if (TOOL.hitTestPoint1(tx, ty, btnPositionData[i][0], btnPositionData[i][1], btnPositionData[i][2],
						btnPositionData[i][3])) {
					Option = i;
					btn_sf[Option] = 0.9f;
					SoundUtil.getDis().play(4, 0, 0, 1);
					downOption = Option;// 按下按钮
					return;
				}
			}
		}
	}

	@Override
	public void onTouchUp(float tx, float ty) {
		downXy = (int) ty;
		if (btnPositionData != null && btn_sf != null) {
			initSfArrData();
			for (int i = 0; i < btnPositionData.length; i++) {
				if (TOOL.hitTestPoint1(tx, ty, btnPositionData[i][0], btnPositionData[i][1], btnPositionData[i][2],
						btnPositionData[i][3])) {
					Option = i;
					if (downOption == Option) {// 当抬起与按下也为同意按钮时
						enterFun(Option);// 响应点击事件
					}
					return;
				}
			}
		}
	}

	/**
	 * Adds num and clamps the result to 0..10. Example: 9 + 3 gives 10, so render never reads past
	 * entry 12.
	 */
	private void setCurIndex(int num) {
		curIndex += num;
		if (curIndex < 0) {
			curIndex = 0;
		}
		if (curIndex > 10) {
			curIndex = 10;
		}
	}

	@Override
	public void keyRelease(int pkey, MC Mc) {
		// Key codes move Option around the layout. 16 and 15 cycle the three top-bar buttons
		// forwards and backwards and send a row selection to 2 or 0, 14 and 13 step down and up
		// through the rows, and 10 activates the selection.
		switch (pkey) {
		case 16:
			switch (Option) {
			case 0:
				Option = 1;
				break;
			case 1:
				Option = 2;
				break;
			case 2:
				Option = 0;
				break;
			case 3:
				Option = 2;
				break;
			case 4:
				Option = 2;
				break;
			case 5:
				Option = 2;
				break;
			}
			break;
		case 15:
			switch (Option) {
			case 0:
				Option = 2;
				break;
			case 1:
				Option = 0;
				break;
			case 2:
				Option = 1;
				break;
			case 3:
				Option = 0;
				break;
			case 4:
				Option = 0;
				break;
			case 5:
				Option = 0;
				break;
			}
			break;
		case 14:
			switch (Option) {
			case 0:
				Option = 3;
				break;
			case 1:
				Option = 3;
				break;
			case 2:
				Option = 3;
				break;
			case 3:
				Option = 4;
				break;
			case 4:
				Option = 5;
				break;
			case 5:
				// At the bottom row the list scrolls one entry instead of moving the selection;
				// once the last entry is visible, the selection wraps to the back button.
				if(curIndex==10){
					Option = 2;
				}else{
					setCurIndex(1);
				}
				break;
			}
			break;
		case 10:
			enterFun(Option);
			break;
		case 13:
			switch (Option) {
			case 0:
				Option = 3;
				break;
			case 1:
				Option = 3;
				break;
			case 2:
				Option = 3;
				break;
			case 3:
				// Mirror case: the top row scrolls back, and only at curIndex 0 does the selection
				// leave for button 0.
				if(curIndex==0){
					Option = 0;
				}else{
					setCurIndex(-1);
				}
				break;
			case 4:
				Option = 3;
				break;
			case 5:
				Option = 4;
				break;
			}
			break;
		}
	}

	@Override
	public void render(Canvas g, Paint paint, MC Mc) {
		// 背景
		TOOL.drawBitmap(g, imMcFunBack, 0, 0, paint);
		// 半透明遮罩
		TOOL.drawRect(g, 0, 0, 1280, 720, -16777216, 200, 1, paint);
		// 积分栏
		TOOL.drawBitmap(g, imMcGoldBack, 10, 8, paint);
		TOOL.drawBitmap(g, imIconGold, 17, 11, paint);
		// Two counters share the imMcGoldNum digit strip: getStone here and getSaoDqNum in the
		// second bar.
		TOOL.paintNums(g, imMcGoldNum, Data.getStone(), 209, 33, (byte) 2, paint);
		TOOL.drawBitmap(g, imBtnAdd, 208, 5, paint);// 增加按钮
		// 梅花币栏
		TOOL.drawBitmap(g, imMcGoldBack, 282, 8, paint);
		TOOL.drawBitmap(g, imIconMp, 294, 16, paint);
		TOOL.paintNums(g, imMcGoldNum, Data.getSaoDqNum(), 478, 33, (byte) 2, paint);
		TOOL.drawBitmap(g, imBtnAdd, 480, 5, paint);// 增加按钮
		// 返回按钮
		TOOL.drawBitmap(g, imBtnBack, 1211, 5, paint);
		// 内容底
		TOOL.drawBitmap(g, imMcBackRect, 117, 70, paint);
		// 成就
		TOOL.drawBitmap(g, imTextAchieve, 602, 76, paint);
		// 绘制三行成就
		for (int i = 0; i < 3; i++) {
			// 成就栏
			TOOL.drawBitmap(g, imMcTaskRect, 190, 200 + i * 137, paint);
			// 图标
			TOOL.drawBitmap(g, imIconAchieve[curIndex + i], 235, 229 + i * 137, paint);
			// 领取按钮
			TOOL.drawBitmap(g, imBtnBack1, 873, 234 + i * 137, paint);
			// 按钮文字
			if (Data.titleReward[curIndex + i] == 1) {
				TOOL.drawBitmap(g, imTextHasGet, 908, 254 + i * 137, paint);
			} else {
				TOOL.drawBitmap(g, imTextGetReward, 887, 255 + i * 137, paint);
			}
			// 文字：
			TOOL.drawText(g, "内容:" + GameData.getTitleInfo(curIndex + i), 334, 259 + i * 137, 20, Paint.Align.LEFT,
					Color.WHITE, 255, paint);
			TOOL.drawText(g, "奖励:金币" + GameData.getTitleReward(curIndex + i), 334, 293 + i * 137, 20, Paint.Align.LEFT,
					Color.YELLOW, 255, paint);
			// 完成标记
			if (Data.titleState[curIndex + i] == 1) {
				TOOL.drawBitmap(g, imIconFinish, 693, 232 + i * 137, paint);
			}
		}
		// 上下方向键
		if (curIndex == 0) {
			// The arrow toward earlier entries stays still when the list is at the top and
			// otherwise bobs with Mc.offsetY; the bottom arrow below mirrors this at curIndex 10.
			TOOL.drawBitmapAngle(g, imMcChooseJ, 640, 180, 90, imMcChooseJ.getWidth() / 2, imMcChooseJ.getHeight() / 2,
					paint);
		} else {
			TOOL.drawBitmapAngle(g, imMcChooseJ, 640, 172 + Mc.offsetY, 90, imMcChooseJ.getWidth() / 2,
					imMcChooseJ.getHeight() / 2, paint);
		}
		if (curIndex == 10) {
			TOOL.drawBitmapAngle(g, imMcChooseJ, 640, 635, 270, imMcChooseJ.getWidth() / 2, imMcChooseJ.getHeight() / 2,
					paint);
		} else {
			TOOL.drawBitmapAngle(g, imMcChooseJ, 640, 643 - Mc.offsetY, 270, imMcChooseJ.getWidth() / 2,
					imMcChooseJ.getHeight() / 2, paint);
		}
		// 当前主页面面板不显示浮窗时显示小手
		if (Data.instance.twosWindow.show == false && Data.instance.twosTips.show == false
				&& Data.instance.twosCard.show == false && Data.instance.twosBuild.show == false
				&& Data.instance.twosBox.show == false && Data.instance.twosLuck.show == false
				&& Data.instance.twosLv.show == false && Data.instance.twosModel.show == false) {
			// The hand pointer follows Option at the button's top-left corner, shifted on both
			// axes by Data.instance.offsetY. It is hidden while any of the eight popups is shown.
			TOOL.drawBitmap(g, imMcHand, btnPositionData[Option][0] + Data.instance.offsetY,
					btnPositionData[Option][1] + Data.instance.offsetY, paint);
		}
	}

	@Override
	public void enterFun(int _option) {
		// Switches on the field Option; every caller shown passes Option as _option.
		switch (Option) {
		case 0:
			Data.instance.Face.Pays.ComeFace(Data.instance, 0);
			break;
		case 1:
			Data.instance.twosLuck.ComeFace();
			break;
		case 2: // 返回
			exitFun();
			break;
		case 3:
		case 4:
		case 5:
			// Row slot plus scroll offset. Example: Option 4 with curIndex 2 claims achievement 3.
			int index=Option-3+curIndex;
			// A reward is granted only when it is unclaimed (titleReward 0) and achieved
			// (titleState 1). The claim is marked and saved before the popup shows, so it cannot
			// be taken twice.
			if(Data.titleReward[index]==0){
				if(Data.titleState[index]==1){
					//发放奖励+领取
					Data.setStone(GameData.getTitleReward(index));
					Data.titleReward[index]=1;
					//存储
					Data.SaveData();
					//打开获得物品界面
					Data.instance.twosEffect.ComeFace(0, "恭喜您获得以下物品", 
							new String[]{"金币"+GameData.getTitleReward(index)}, 
							new String[]{"imShop/imMcIconGold1.png"});
				}else{
					//条件未达到提示界面
					Data.instance.twosWarn.ComeFace("当前成就未完成", 2, 0, -1);
				}
			}else {
				Data.instance.twosWarn.ComeFace("奖励已经领取", 2, 0, -1);
			}
			break;

		}
	}

	@Override
	public void exitFun() {
		// Back opens the Dialog face with entry type 0.
		Data.instance.Face.Dialog.ComeFace(Data.instance, 0);
	}

	@Override
	public void FreeClass() {
	}

	@Override
	public void FreeDatas() {
	}

	@Override
	public void FreeImage() {
		// Releases every bitmap that InitImage loads, so any image added there must also be freed
		// here.
		TOOL.freeImg(imMcBackRect);
		TOOL.freeImg(imIconFinish);
		TOOL.freeImgArr(imIconAchieve);
		TOOL.freeImg(imMcTaskRect);
		TOOL.freeImg(imTextGetReward);
		TOOL.freeImg(imTextHasGet);
		TOOL.freeImg(imMcHand);
		TOOL.freeImg(imMcGoldBack);
		TOOL.freeImg(imIconGold);
		TOOL.freeImg(imMcGoldNum);
		TOOL.freeImg(imBtnAdd);
		TOOL.freeImg(imBtnBack);
		TOOL.freeImg(imIconMp);
		TOOL.freeImg(imMcFunBack);
		TOOL.freeImg(imTextAchieve);
		TOOL.freeImg(imBtnBack1);
		TOOL.freeImg(imMcChooseJ);
	}

	@Override
	public void ComeFace(MC Mc, int _intype) {
		Intype = _intype;
		// Stores the face shown before this one in eFace before switching to Face_Achieve.
		eFace = FaceManager.CanvasIndex;
		Mc.Face.GotoFace(new int[] { 1, 1, 1, 2 }, FaceManager.Face_Achieve);
	}

	@Override
	public void upData(MC Mc) {

	}

}
