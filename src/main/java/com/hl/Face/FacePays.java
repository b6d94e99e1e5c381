/*
 * Shows the gold shop: eight gold packs in two rows of four, below counters for gold and stamina
 * that each have an add button, plus a back button. Option 0 to 10 indexes btnPositionData and
 * places the hand cursor. keyRelease moves the cursor through a fixed table, and enterFun opens a
 * purchase window for a pack, opens the twosLuck face, or leaves. Pack contents come from three
 * parallel arrays built in InitDatas and rebuilt in getPay, which credits the chosen pack and
 * shows the reward popup. exitFun returns to the face that was current when ComeFace ran.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;

import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.commdata.GameData;
import com.hl.ssqsdb.MC;

public class FacePays extends FaceBase
{
	private Bitmap imMcFunBack, imMcBigBottom;		//背景图、大底图
	private Bitmap imMcTextBack, imTextGoldShop, imBtnAdd, imBtnBack;
	private Bitmap imMcHand , imMcBackRect , imMcIconGold1, imMcGoldBack, imIconGold, imMcGoldNum;
	private Bitmap[] imIconActivity;
	private int[] stoneArr, typeArr, rewardArr;
	private Bitmap imIconMp;
 
	@Override
	public void InitClass(byte time)
	{
	}

	@Override
	public void InitDatas(byte time)
	{
		switch (time) {
		case 1:
			// The cursor starts on the first pack, not on a top-bar button.
			Option = 3;
			// Rows 0 to 2 are the top-bar buttons: two add buttons and back. Rows 3 to 10 are the
			// packs, with 3 to 6 on the upper row at y 250 and 7 to 10 on the lower row at y 490.
			// Pack i in the arrays below uses row i + 3.
			btnPositionData = new int[][] {	
					{ 236, 33, 54, 58 }, { 509, 33, 54, 58 }, { 1240, 34, 59, 61 }, 
					{ 311, 250, 103, 105 }, { 529, 250, 103, 105 }, { 748, 250, 103, 105 }, { 966, 250, 103, 105 },
					{ 311, 490, 103, 105 }, { 529, 490, 103, 105 }, { 748, 490, 103, 105 }, { 966, 490, 103, 105 }	};
			initSfArrData();
			
			// These are parallel arrays, one entry per pack. stoneArr is the base gold, typeArr
			// picks an imIconActivity badge or -1 for none, and rewardArr is a bonus. A bonus over
			// 100 is added to the gold (pack 0: 8000 + 2000 = 10000). A bonus from 1 to 99 is
			// stamina (pack 1: 7000 gold plus 5 stamina). A bonus of 0, or exactly 100, adds
			// nothing.
			stoneArr = new int[] {8000, 7000, 6000, 5000, 4000, 3000, 2000, 1000};
			typeArr = new int[] {0, 0, -1, 2, 1, 0, 1, -1};
			rewardArr = new int[] {2000, 5, 0, 1000, 800, 400, 500, 0};		//奖励：大于100加到金币，小于100为体力
			for (int i = 0; i < stoneArr.length; i++) {
				if(rewardArr[i] > 100) stoneArr[i] += rewardArr[i];
			}
			
			isFreeEnd = false;
			isFreeStart = false;
			isRenderEnd = false;
			isRenderStart = false;
			show = false;
			break;
		}
	}

	@Override
	public void InitImage(byte time)
	{
		switch (time) {
		case 2:
			imMcFunBack = TOOL.readBitmapFromAssetFile("imFunction/imMcFunBack.jpg");
			imMcBigBottom = TOOL.readBitmapFromAssetFile("imFunction/imMcBigBottom.png");
			imMcBackRect = TOOL.readBitmapFromAssetFile("imShop/imMcBackRect.png");
			imMcIconGold1 = TOOL.readBitmapFromAssetFile("imShop/imMcIconGold1.png");
			imTextGoldShop = TOOL.readBitmapFromAssetFile("imShop/imTextGoldShop.png");
			imMcTextBack = TOOL.readBitmapFromAssetFile("imShop/imMcTextBack.png");
			
			imMcHand = TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");
			imMcGoldBack = TOOL.readBitmapFromAssetFile("uiChoose/imMcGoldBack.png");
			imIconGold = TOOL.readBitmapFromAssetFile("uiChoose/imIconGold.png");
			imMcGoldNum = TOOL.readBitmapFromAssetFile("uiChoose/imMcGoldNum.png");
			imBtnAdd = TOOL.readBitmapFromAssetFile("uiChoose/imBtnAdd.png");
			imBtnBack = TOOL.readBitmapFromAssetFile("uiChoose/imBtnBack.png");
			imIconMp = TOOL.readBitmapFromAssetFile("uiChoose/imIconMp.png");
			imIconActivity = new Bitmap[] {
					TOOL.readBitmapFromAssetFile("imShop/imIconActivity0.png"),
					TOOL.readBitmapFromAssetFile("imShop/imIconActivity1.png"),
					TOOL.readBitmapFromAssetFile("imShop/imIconActivity2.png") };
			
			isRenderStart = true;
			show = true;
			break;
		}
	}

	@Override
	public void FreeClass()
	{
		
	}

	@Override
	public void FreeDatas()
	{
		
	}

	@Override
	public void FreeImage() {
				// If the last render did not complete, the face is only hidden. isFreeStart
				// ensures the release below runs at most once.
				if(!isRenderEnd){
					show=false;
					return;
				}
				if(!isFreeStart){
					isFreeStart=true;
					TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");
					
					TOOL.freeImg(imMcFunBack);
					TOOL.freeImg(imMcBigBottom);
					TOOL.freeImg(imMcBackRect);
					TOOL.freeImg(imTextGoldShop);
					TOOL.freeImg(imMcIconGold1);
					TOOL.freeImg(imMcTextBack);
					
					TOOL.freeImg(imMcHand);
					TOOL.freeImg(imMcGoldBack);
					TOOL.freeImg(imIconGold);
					TOOL.freeImg(imMcGoldNum);
					TOOL.freeImg(imBtnAdd);
					TOOL.freeImg(imBtnBack);
					TOOL.freeImg(imIconMp);
					TOOL.freeImgArr(imIconActivity);
					
					TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");
					isFreeEnd = true;
				}
				
	}

	@Override
	public void render(Canvas g, Paint p, MC Mc) {
		if(show && isRenderStart){
			isRenderEnd=false;
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");

			// 背景图
			TOOL.drawBitmap(g, this.imMcFunBack, 0, 0, p);
			
			// 画金币、体力 
			TOOL.drawRect(g, 0, 0, 1280, 720, Color.BLACK, 100, 1, p);
			TOOL.drawBitmap(g,this.imMcGoldBack, 10, 8, p);
			TOOL.drawBitmap(g,this.imIconGold, 17, 11, p);
			// The gold count comes from Data.getStone() and the stamina count from
			// Data.getSaoDqNum(), both read again every frame.
			TOOL.paintNums(g, this.imMcGoldNum, Data.getStone(), 209, 33, (byte) 2, p);
			TOOL.drawBitmap(g, this.imBtnAdd, 208, 5, p);
			TOOL.drawBitmap(g,this.imMcGoldBack, 282, 8, p);
			TOOL.drawBitmap(g,this.imIconMp, 294, 16, p);
			TOOL.paintNums(g, this.imMcGoldNum, Data.getSaoDqNum(), 478, 33, (byte) 2, p);
			TOOL.drawBitmap(g, this.imBtnAdd, 480, 5, p);

			TOOL.drawBitmap(g,this.imBtnBack, 1211, 5, p);
			
			TOOL.drawBitmap(g, this.imMcBackRect, 117, 70, p);
			TOOL.drawBitmap(g, this.imTextGoldShop, 556, 78, p);
			TOOL.drawBitmap(g, this.imMcBigBottom, 66, 206, p);
			
			// The same bottom image is drawn twice, once behind each row of four packs.
			TOOL.drawBitmap(g, this.imMcBigBottom, 66, 448, p);
			for (int i = 0; i < 8; i++) {
				TOOL.drawBitmap(g, this.imMcIconGold1, btnPositionData[i + 3][0], 
						btnPositionData[i + 3][1], btnPositionData[i + 3][2], btnPositionData[i + 3][3], p);
				TOOL.drawBitmap(g, this.imMcTextBack, btnPositionData[i + 3][0] - 77, 
						btnPositionData[i + 3][1] + 26, p);
				// A typeArr value of -1 skips the badge; values 0 to 2 index the three
				// imIconActivity images.
				if(typeArr[i] >= 0) TOOL.drawBitmap(g, imIconActivity[typeArr[i]], 
						btnPositionData[i + 3][0] - 99, btnPositionData[i + 3][1] - 71, p);
				String gold = "金币" + stoneArr[i];
				
				// Only a bonus strictly between 0 and 100 is shown as stamina, with the stamina
				// icon placed over the pack. Larger bonuses are already included in stoneArr[i].
				if (rewardArr[i] < 100 && rewardArr[i] > 0) {
					gold += "+体力" + rewardArr[i];
					TOOL.drawBitmap(g, imIconMp, btnPositionData[i + 3][0] - 16, 
							btnPositionData[i + 3][1] - 36, p);
				}
				
				TOOL.drawText(g, gold, btnPositionData[i + 3][0],
						btnPositionData[i + 3][1] + 60, 15, Align.CENTER, 0xffce5500, 255, p);
				// The price label comes from GameData.getPayToken for pack index i.
				TOOL.drawText(g, GameData.getPayToken(i + 0) + "元", 
						btnPositionData[i + 3][0], btnPositionData[i + 3][1] + 110, 
						15, Align.CENTER, 0xff000000, 255, p);
			}
			
			TOOL.drawText(g, MathUtils.getSMH(Data.instance.timeXianshi), 1000, 200, 15, Align.CENTER, 0xff000000, 255, p);
			TOOL.drawText(g, "(小提示:10V币=1000金币)", 640, 645, 15, Align.CENTER, 0xffce5500, 255, p);

			// The hand cursor is hidden while any of these eight popups is showing.
			if (!Data.instance.twosWindow.show 
					&& !Data.instance.twosTips.show
					&& !Data.instance.twosCard.show
					&& !Data.instance.twosBuild.show
					&& !Data.instance.twosBox.show
					&& !Data.instance.twosLuck.show
					&& !Data.instance.twosLv.show
					&& !Data.instance.twosModel.show
					) {
				TOOL.drawBitmap(g, this.imMcHand, btnPositionData[Option][0] + Data.instance.offsetY, 
						btnPositionData[Option][1] + Data.instance.offsetY, p);
			}
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render End");
			isRenderEnd = true;
			
		}
		
		
	}

	@Override
	public void upData(MC Mc) {
				// Each tick only checks whether a pending image release should run.
				if(isFreeStart && isRenderEnd){
					FreeImage();
				}
	}

	@Override
	public void ComeFace(MC Mc,int _intype ) {
				Intype = _intype;
				eFace = FaceManager.CanvasIndex;
				// eFace records the face that was current before the switch, and exitFun uses it
				// to go back there.
				Mc.Face.GotoFace(new int[]{1, 1, 1, 10},FaceManager.Face_Pays);
	}

	@Override
	public void keyPressed(int pkey, MC Mc) {
		
	}

	@Override
	public void keyRelease(int pkey, MC Mc) {
		// Key 13 moves up a level: lower-row packs go to the pack above, upper-row packs go to
		// option 0, and the top bar goes to the first pack. Key 14 moves the other way, and the
		// lower row wraps to option 0. For example, from option 5, key 14 gives 9 and pressing it
		// again gives 0.
		switch (pkey) {
		case 13:
			switch (Option) {
			case 0 : Option = 3; break;
			case 1 : Option = 3; break;
			case 2 : Option = 3; break;
			case 3 : Option = 0; break;
			case 4 : Option = 0; break;
			case 5 : Option = 0; break;
			case 6 : Option = 0; break;
			case 7 : Option = 3; break;
			case 8 : Option = 4; break;
			case 9 : Option = 5; break;
			case 10 : Option = 6; break;
			}
			break;
		case 14:
			switch (Option) {
			case 0 : Option = 3; break;
			case 1 : Option = 3; break;
			case 2 : Option = 3; break;
			case 3 : Option = 7; break;
			case 4 : Option = 8; break;
			case 5 : Option = 9; break;
			case 6 : Option = 10; break;
			case 7 : Option = 0; break;
			case 8 : Option = 0; break;
			case 9 : Option = 0; break;
			case 10 : Option = 0; break;
			}
			break;
		// Keys 15 and 16 step back and forward through all eleven options in index order, wrapping
		// between 10 and 0.
		case 15:
			switch (Option) {
			case 0 : Option = 10; break;
			case 1 : Option = 0; break;
			case 2 : Option = 1; break;
			case 3 : Option = 2; break;
			case 4 : Option = 3; break;
			case 5 : Option = 4; break;
			case 6 : Option = 5; break;
			case 7 : Option = 6; break;
			case 8 : Option = 7; break;
			case 9 : Option = 8; break;
			case 10 : Option = 9; break;
			}
			break;
		case 16:
			switch (Option) {
			case 0 : Option = 1; break;
			case 1 : Option = 2; break;
			case 2 : Option = 3; break;
			case 3 : Option = 4; break;
			case 4 : Option = 5; break;
			case 5 : Option = 6; break;
			case 6 : Option = 7; break;
			case 7 : Option = 8; break;
			case 8 : Option = 9; break;
			case 9 : Option = 10; break;
			case 10 : Option = 0; break;
			}
			break;
		case 10:
			enterFun(Option);
			break;
		}
	}

	@Override
	public void enterFun(int _option) {
		Option = _option;
		switch (Option) {
		// The purchase window numbers packs 0 to 7, so Option 5 opens pack 2. Option 0 has no case
		// here and does nothing.
		case 3 : case 4 : case 5 : case 6 :
		case 7 : case 8 : case 9 : case 10 :
			TOOL.showTwosWindow(Option - 3, 0);
			break;
		case 1 : Data.instance.twosLuck.ComeFace(); break;
		case 2 : exitFun(); break;
		}
	}
	
	public void getPay(int payId){
		// The arrays are rebuilt from their base values before bonuses are added, so each bonus is
		// counted once even if InitDatas already adjusted stoneArr. payId indexes these arrays and
		// must be 0 to 7.
		stoneArr = new int[] {8000, 7000, 6000, 5000, 4000, 3000, 2000, 1000};
		typeArr = new int[] {0, 0, -1, 2, 1, 0, 1, -1};
		rewardArr = new int[] {2000, 5, 0, 1000, 800, 400, 500, 0};		//奖励：大于100加到金币，小于100为体力
		for (int i = 0; i < stoneArr.length; i++) {
			if(rewardArr[i] > 100) stoneArr[i] += rewardArr[i];
		}
		
		int appendGold = stoneArr[payId];
		// For example, payId 1 gives appendGold 7000 and appendSdNum 5. payId 0 gives 10000 and 0,
		// because its 2000 bonus is already part of the gold.
		int appendSdNum = rewardArr[payId] > 0 && rewardArr[payId] < 100 ? rewardArr[payId] : 0;
		Data.setStone(appendGold);
		Data.setSaoDqNum(appendSdNum);
		
		// With no stamina, the reward popup lists only gold; otherwise it lists gold and stamina,
		// each with its icon.
		if(appendSdNum <= 0){
			Data.instance.twosEffect.ComeFace(0, "恭喜您获得以下物品", 
					new String[] { "金币" + appendGold  },
					new String[] {"imShop/imMcIconGold1.png"});
		} else {
			Data.instance.twosEffect.ComeFace(0, "恭喜您获得以下物品", 
					new String[] { "金币" + appendGold , "体力" + appendSdNum },
					new String[] {"imShop/imMcIconGold1.png", "uiChoose/imIconMp.png"});
		}
	}

	@Override
	public void exitFun() {
		// eFace holds the face recorded by ComeFace. From the game face, Intype 1 goes to the
		// dialog face and any other value resumes the game with type 1. Any face not listed falls
		// back to the menu.
		switch (eFace) {
		case FaceManager.Face_Task:
			Data.instance.Face.Task.ComeFace(Data.instance, 0);
			break;
		case FaceManager.Face_ChooseMode:
			Data.instance.Face.ChooseMode.ComeFace(Data.instance, Intype);
			break;
		case FaceManager.Face_ChooseLv: 
			Data.instance.Face.ChooseLv.ComeFace(Data.instance, Intype);
			break;
		case FaceManager.Face_Game:
			if (Intype == 1) {
				Data.instance.Face.Dialog.ComeFace(Data.instance, 0);
			} else {
				Data.instance.Face.Game.ComeFace(Data.instance, 1);
			}
			break;
		case FaceManager.Face_DIALOG:
			Data.instance.Face.Dialog.ComeFace(Data.instance, 0);
			break;
		case FaceManager.Face_Shop:
			Data.instance.Face.Shop.ComeFace(Data.instance, 0);
			break;
		default:
			Data.instance.Face.Menu.ComeFace(Data.instance, 0);
			break;
		}
	}


}
