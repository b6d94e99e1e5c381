/*
 * Shows the level-victory results screen. Phase 1 of InitDatas rates the level at 1 to 3 stars
 * from its kill and pickup counts. It then updates the stored best stars, best score, rank total,
 * gold and unlocked level, and saves. Phase 2 of InitImage loads the bitmaps and switches
 * rendering on. Each upData slides the panel down, then spins the back light, counts gold and then
 * score upward, and shrinks the win stamp. Once the panel has landed, keys move a hand cursor over
 * three chests and a button, and the first chest opened is free.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.MathUtils;
import com.hl.Util.MediaUtil;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.commdata.GameData;
import com.hl.commdata.Global;
import com.hl.ssqsdb.MC;

/**
 * @Description: 关卡胜利结算界面
 * 
 */
public class FaceWin extends FaceBase {

	private Bitmap imBtnStart;
	private Bitmap imMcBackLight;
	private Bitmap imMcBox0;
	private Bitmap imMcBox1;
	private Bitmap imMcDataBack;
	private Bitmap imMcIconRefresh;
	private Bitmap imMcIconScore;
	private Bitmap imMcLastRect;
	private Bitmap imMcStar0;
	private Bitmap imMcStar1;
	private Bitmap imMcStarS;
	private Bitmap imTextFree;
	private Bitmap imTextMoney;
	private Bitmap imMcHand;
	private Bitmap imIconGold;
	private Bitmap imMcChooseNum;
	private Bitmap imWinZ;

	//本地数据

	private int curY;
	/**
	 * Screen x,y of each of the three stars, before curY is added.
	 */
	private int[][] starPosition;
	
	/**
	 * Scale of the win stamp: it starts at 5 and drops 0.5 per tick to 1, so it settles after 8
	 * landed ticks.
	 */
	private float sfZ;
	
	private boolean isRefresh;
	private int curLevelStar;// 当前关卡的星级
	/**
	 * Per-tick increments for the gold and score counters, so the counters visibly roll up to
	 * their targets.
	 */
	private int add1;
	private int add2;
	private int curGold;
	private int curScore;
	
	private int gameScore;
	private int rewardGold;
	
	/**
	 * One flag per task line, where 1 means met; index 0 is always 1 because reaching the end is
	 * the win itself.
	 */
	private int[] taskData;

	/**
	 * Gold won per chest, and each chest's open state (0 closed, 1 open), which selects the bitmap
	 * drawn.
	 */
	private int[] cardGold;
	private int[] cardData;
	
	private int showAngle;
	/**
	 * Set once the single free chest has been opened; after that, closed chests go through another
	 * window.
	 */
	private boolean hasFan;
	
	/**
	 * Two random parts of the 10000 all-chest reward, used only for the popup text.
	 */
	private int[] stoneArr;
	
	@Override
	public void InitClass(byte time) {
	}

	@Override
	public void InitDatas(byte time) {
		// Only phase 1 does any work here.
		switch (time) {
		case 0:
			break;
		case 1:
			MediaUtil.getDis().pauseAll();
			Option = 0;
			// Hand-cursor anchors indexed by Option: three chests, then the button at index 3.
			btnPositionData = new int[][] {

					{ 452, 468, 144, 136 }, { 640, 468, 144, 136 }, { 828, 468, 144, 136 }, { 1153, 588, 158, 161 } };
			initSfArrData();
			// The panel starts one screen height above view. At 50 per tick it reaches 30 after 15
			// ticks, and the next update clamps it to 0.
			this.curY = -720;
			starPosition = new int[][] { { 483, 67 }, { 580, 41 }, { 676, 67 } };

			this.sfZ = 5;
			this.isRefresh = false;
			this.curLevelStar = 1;// 默认为1星

			this.taskData = new int[3];
			this.taskData[0] = 1;
			// 1、消灭完关卡内的怪物
			if (Data.instance.Face.Game.npcM.npcNum <= GameData.curGameKillNpc) {
				this.curLevelStar++;
				this.taskData[1] = 1;
			}
			// 2、拾取完关卡内的星星或水果
			if (Data.instance.Face.Game.rewardM.starNum <= GameData.curGameGetStar) {
				this.curLevelStar++;
				this.taskData[2] = 1;
			}

			// starLv and scoreLv are indexed by curLv - 1, so curLv is 1-based and must be at
			// least 1.
			if (this.curLevelStar > Data.starLv[GameData.curLv - 1]) {// 判断是否刷新星级
				this.isRefresh = true;
				Data.starLv[GameData.curLv - 1] = this.curLevelStar;
			}

			// For example, 3 stars, gameLvTime 40 and 25 gold give 300 + 40 + 25 = 365.
			this.gameScore = this.curLevelStar * 100 + Data.instance.Face.Game.mainUI.gameLvTime + GameData.curGameGetGold;// 本次关卡得分
			if (this.gameScore > Data.scoreLv[GameData.curLv - 1]) {// 判断是否刷新单关卡本得分最高分数
				this.isRefresh = true;
				Data.scoreLv[GameData.curLv - 1] = this.gameScore;
			}

			// 判断是否刷新总分数
			int sn = 0;
			// The rank total is the sum of every level's best score, so it rises only if this run
			// set a new best.
			for (int i = 0; i < Data.scoreLv.length; i++) {
				sn += Data.scoreLv[i];
			}
			if (Data.refreshRankScore(sn)) {
				Data.RankPackage++;
			}

			// The reward is credited at once; the counting in upData is only for display.
			this.rewardGold = GameData.curGameGetGold + this.curLevelStar * 100;
			Data.setStone(this.rewardGold);

			this.curGold = 0;
			// Integer division makes gold reach its target in about half of Global.FPS ticks. With
			// FPS 20 and a reward of 325, 325/10 gives 32 per tick, and it is clamped after 11
			// ticks. The floor of 1 stops a small reward from stalling the counter.
			this.add1 = this.rewardGold / (Global.FPS / 2);
			if (this.add1 < 1) {
				this.add1 = 1;
			}

			this.curScore = 0;
			// Score rolls over about Global.FPS ticks, but upData only starts it once gold is
			// full.
			this.add2 = this.gameScore / Global.FPS;
			if (this.add2 < 1) {
				this.add2 = 1;
			}
			cardGold = new int[3];
			cardData = new int[3];
			showAngle = 0;
			hasFan = false;

			// 全部宝箱奖励的金币拆分
			stoneArr = new int[2];
			// The two parts always sum to 10000, which matches the amount getAllBox credits.
			stoneArr[0] = MathUtils.ranNumInt(2000, 4000);
			stoneArr[1] = 10000 - stoneArr[0];

			Data.gameDayLvWinNum++;

			// The next level unlocks only when this level was the highest one unlocked, capped at
			// 28.
			if (Data.MaxLv <= GameData.curLv) {
				Data.MaxLv++;
				if (Data.MaxLv > 28) {
					Data.MaxLv = 28;
				}
			}
			Data.SaveData();

			// Resets the lifecycle flags; render stays off until phase 2 of InitImage sets
			// isRenderStart and show.
			isFreeEnd = false;
			isFreeStart = false;
			isRenderEnd = false;
			isRenderStart = false;
			show = false;
			break;
		case 2:
			break;
		}
	}

	@Override
	public void InitImage(byte time) {
		switch (time) {
		case 0:
			break;
		case 1:
			break;
		case 2:
			imBtnStart = TOOL.readBitmapFromAssetFile("imLast/imBtnStart.png");
			imMcBackLight = TOOL.readBitmapFromAssetFile("imLast/imMcBackLight.png");
			imMcBox0 = TOOL.readBitmapFromAssetFile("imLast/imMcBox0.png");
			imMcBox1 = TOOL.readBitmapFromAssetFile("imLast/imMcBox1.png");
			imMcDataBack = TOOL.readBitmapFromAssetFile("imLast/imMcDataBack.png");
			imMcIconRefresh = TOOL.readBitmapFromAssetFile("imLast/imMcIconRefresh.png");
			imMcIconScore = TOOL.readBitmapFromAssetFile("imLast/imMcIconScore.png");
			imMcLastRect = TOOL.readBitmapFromAssetFile("imLast/imMcLastRect.png");
			imMcStar0 = TOOL.readBitmapFromAssetFile("imLast/imMcStar0.png");
			imMcStar1 = TOOL.readBitmapFromAssetFile("imLast/imMcStar1.png");
			imMcStarS = TOOL.readBitmapFromAssetFile("imLast/imMcStarS.png");
			imTextFree = TOOL.readBitmapFromAssetFile("imLast/imTextFree.png");
			imTextMoney = TOOL.readBitmapFromAssetFile("imLast/imTextMoney.png");
			imMcHand = TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");
			imIconGold = TOOL.readBitmapFromAssetFile("uiChoose/imIconGold.png");
			imMcChooseNum = TOOL.readBitmapFromAssetFile("uiChoose/imMcChooseNum.png");
			imWinZ = TOOL.readBitmapFromAssetFile("imLast/imWinZ.png");

			// Plays the win sound, then enables render now that every bitmap it draws is loaded.
			SoundUtil.getDis().play(13, 0, 0, 1);
			this.isRenderStart = true;
			show = true;
			break;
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
		// Images are freed only after a finished render pass; otherwise this just hides the screen
		// and returns.
		if (!isRenderEnd) {
			show = false;
			return;
		}
		if (isFreeStart)
			return;
		isFreeStart = true;
		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");

		TOOL.freeImg(imBtnStart);
		TOOL.freeImg(imMcBackLight);
		TOOL.freeImg(imMcBox0);
		TOOL.freeImg(imMcBox1);
		TOOL.freeImg(imMcDataBack);
		TOOL.freeImg(imMcIconRefresh);
		TOOL.freeImg(imMcIconScore);
		TOOL.freeImg(imMcLastRect);
		TOOL.freeImg(imMcStar0);
		TOOL.freeImg(imMcStar1);
		TOOL.freeImg(imMcStarS);
		TOOL.freeImg(imTextFree);
		TOOL.freeImg(imTextMoney);
		TOOL.freeImg(imMcHand);
		TOOL.freeImg(imIconGold);
		TOOL.freeImg(imMcChooseNum);
		TOOL.freeImg(imWinZ);

		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");
		isFreeEnd = true;
	}

	@Override
	public void keyRelease(int pkey, MC gamecanvas) {
		// Input is ignored until the panel has landed. Code 10 confirms, 13/15 step back and 14/16
		// step forward, wrapping, so stepping back from chest 0 selects the button.
		if (this.curY < 0)
			return;
		switch (pkey) {
		case 10:
			this.enterFun(Option);
			break;
		case 13:
		case 15:
			Option--;
			if (Option < 0) {
				Option = btnPositionData.length - 1;
			}
			break;
		case 14:
		case 16:
			Option++;
			if (Option >= btnPositionData.length) {
				Option = 0;
			}
			break;
		}
	}

	@Override
	public void keyPressed(int pkey, MC gamecanvas) {
	}

	@Override
	public void render(Canvas g, Paint paint, MC gamecanvas) {
		if (!(show && isRenderStart)) {
			return;
		}
		// Kept false while drawing and set true at the end; FreeImage reads it.
		isRenderEnd = false;
		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");

		TOOL.paintRect(g, 0, 0, 1280, 720, -16777216, 200, paint);
		TOOL.drawBitmapAngle(g, imMcBackLight, 640, this.curY + 220, showAngle, imMcBackLight.getWidth() / 2, imMcBackLight.getHeight() / 2, paint);
		TOOL.drawBitmap(g, this.imMcLastRect, 235, this.curY + 75, paint);
		for (int i = 0; i < 3; i++) {
			// Star i is drawn lit when curLevelStar > i, so 2 stars light indices 0 and 1.
			if (this.curLevelStar > i) {
				TOOL.drawBitmap(g, this.imMcStar0, this.starPosition[i][0], starPosition[i][1] + this.curY, paint);
			} else {
				TOOL.drawBitmap(g, this.imMcStar1, this.starPosition[i][0], starPosition[i][1] + this.curY, paint);
			}
		}

		TOOL.drawBitmap(g, this.imMcStarS, 552, this.curY + 231, paint);
		TOOL.drawBitmap(g, this.imMcStarS, 552, this.curY + 259, paint);
		TOOL.drawBitmap(g, this.imMcStarS, 552, this.curY + 287, paint);
		TOOL.drawText(g, "成功到达终点(" + "达成)", 580, this.curY + 250, 20, Paint.Align.LEFT, -1150410, 255, paint);
		TOOL.drawText(g, "消灭关卡内所有怪兽(" + (this.taskData[1] == 0 ? "未达成" : "达成") + ")", 580, this.curY + 279, 20, Paint.Align.LEFT, -1150410, 255, paint);
		String starName = "";
		// Every third level labels its pickups as fruit instead of stars.
		if (GameData.curLv % 3 == 0) {
			starName = "水果";
		} else {
			starName = "星星";
		}
		TOOL.drawText(g, "拾取关卡内所有" + starName + "(" + (this.taskData[2] == 0 ? "未达成" : "达成") + ")", 580, this.curY + 307, 20, Paint.Align.LEFT, -1150410, 255, paint);

		TOOL.drawBitmap(g, this.imMcDataBack, 397, this.curY + 329, paint);
		TOOL.drawBitmap(g, this.imMcDataBack, 651, this.curY + 329, paint);

		TOOL.drawBitmap(g, this.imIconGold, 408, this.curY + 331, paint);
		TOOL.paintNums(g, this.imMcChooseNum, this.curGold, 614, this.curY + 350, (byte) 2, paint);

		TOOL.drawBitmap(g, this.imMcIconScore, 661, this.curY + 331, paint);
		TOOL.paintNums(g, this.imMcChooseNum, this.curScore, 870, this.curY + 350, (byte) 2, paint);

		if (this.isRefresh) {
			TOOL.drawBitmap(g, this.imMcIconRefresh, 868, this.curY + 294, paint);
		}

		// Button, chests, stamp and hand use fixed positions and appear only after landing.
		if (this.curY >= 0) {
			TOOL.drawBitmap(g, this.imBtnStart, 1074, 508, paint);
			if (hasFan) {
				TOOL.drawBitmap(g, this.imTextMoney, 130, 609, paint);
			} else {
				TOOL.drawBitmap(g, this.imTextFree, 235, 609, paint);
			}

			for (int j = 0; j < 3; j++) {
				if (cardData[j] == 0) {
					TOOL.drawBitmap(g, this.imMcBox0, 380 + j * 188, 400, paint);
				} else {
					TOOL.drawBitmap(g, this.imMcBox1, 360 + j * 188, 389, paint);
				}
			}
			TOOL.drawBitmapSF(g, this.imWinZ, 360.0F, 273.0F, 95.0F, 81.0F, this.sfZ, paint);
			// The hand is hidden while any of the listed popups is showing.
			if (Data.instance.twosWindow.show || Data.instance.twosTips.show || Data.instance.twosCard.show || Data.instance.twosBuild.show
					|| Data.instance.twosBox.show || Data.instance.twosLuck.show || Data.instance.twosLv.show
					|| Data.instance.twosModel.show) {
			} else {
				TOOL.drawBitmap(g, this.imMcHand, btnPositionData[Option][0] + Data.instance.offsetY, btnPositionData[Option][1] + Data.instance.offsetY, paint);
			}
		}

		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render End");
		isRenderEnd = true;
	}

	@Override
	public void upData(MC gamecanvas) {
		// Keeps curY pinned at 0 after the slide overshoots to 30.
		if (this.curY >= 0) {
			this.curY = 0;
			showAngle += 60;
			// Angle steps 0, 60 … 360 and then back to 0, since 360 is not > 360.
			if (showAngle > 360) {
				showAngle = 0;
			}
			// 在下落完毕后，数字开始快速上涨
			this.curGold += this.add1;
			// Score only advances after gold has reached its target and been clamped.
			if (this.curGold >= this.rewardGold) {
				this.curGold = this.rewardGold;
				this.curScore += this.add2;
				if (this.curScore >= this.gameScore) {
					this.curScore = this.gameScore;
				}
			}
			sfZ -= 0.5f;
			if (sfZ < 1) {
				sfZ = 1;
			}
		} else {
			this.curY += 50;
		}
		if (this.isFreeStart && this.isRenderEnd) {
			this.FreeImage();
		}
	}

	@Override
	public void ComeFace(MC gamecanvas, int _intype) {
		// Records the entry type and the current canvas index before switching faces.
		Intype = _intype;
		eFace = FaceManager.CanvasIndex;
		gamecanvas.Face.GotoFace(new int[] { 1, 1, 1, 2 }, FaceManager.Face_Past);
	}

	@Override
	public void enterFun(int _option) {
		// Acts only after landing, switching on the field Option.
		if (this.curY >= 0) {
			switch (Option) {
			case 0:
			case 1:
			case 2:
				// The first chest is free, and its gold depends on stars: 1 gives 20–50, 2 gives
				// 100–200 and 3 gives 200–500. Since curLevelStar is always 1 to 3, the initial
				// 100–200 draw is always replaced.
				if (!hasFan) {
					hasFan = true;
					cardData[Option] = 1;
					int ranG = MathUtils.ranNumInt(100, 200);
					switch (curLevelStar) {
					case 1:
						ranG = MathUtils.ranNumInt(20, 50);
						break;
					case 2:
						ranG = MathUtils.ranNumInt(100, 200);
						break;
					case 3:
						ranG = MathUtils.ranNumInt(200, 500);
						break;
					}
					cardGold[Option] = ranG;
					Data.setStone(ranG);
					Data.instance.twosEffect.ComeFace(0, "恭喜您获得以下物品", new String[] { ranG + "金币" }, new String[] { "imShop/imMcIconGold1.png" });
					// Moves the cursor to the next chest, wrapping from 2 to 0.
					if (Option == 2) {
						Option = 0;
					} else {
						Option++;
					}
				} else {
					// A closed chest after the free one opens window 12; an open chest shows a
					// warning.
					if (cardData[Option] == 0) {
						TOOL.showTwosWindow(12, 0);
					} else {
						Data.instance.twosWarn.ComeFace("系统提示:当前宝箱已经打开", 0, 0, 0);
					}
				}
				break;
			case 3:
				// The button opens the Dialog face, the same as exitFun.
				Data.instance.Face.Dialog.ComeFace(Data.instance, 0);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Opens all three chests, credits 10000 shown as the two stoneArr parts, and moves the cursor
	 * to the button. It leaves hasFan unchanged.
	 */
	public void getAllBox() {
		GameData.hasGetAllCard = true;
		cardData = new int[] { 1, 1, 1 };
		Data.setStone(10000);
		Data.instance.twosEffect.ComeFace(0, "恭喜您获得以下物品", new String[] { stoneArr[0] + "金币", stoneArr[1] + "金币" }, new String[] { "imShop/imMcIconGold1.png", "imShop/imMcIconGold1.png" });
		Option = 3;
	}

	@Override
	public void exitFun() {
		Data.instance.Face.Dialog.ComeFace(Data.instance, 0);
	}
}
