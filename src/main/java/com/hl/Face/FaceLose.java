/*
 * Runs the level-failure result screen: a star panel slides down from above, then three reward
 * boxes, a back button and a selection hand appear. InitDatas stage 1 pauses media, scores three
 * star tasks from the game face, rolls three gold amounts that sum to 10000, and saves. InitImage
 * stage 2 loads the bitmaps and enables drawing. upData drives the slide and the shrinking failure
 * stamp. Key input is ignored until the slide has finished, and FreeImage releases the bitmaps
 * only after a frame has been drawn with the panel in place.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;

import com.hl.Util.MathUtils;
import com.hl.Util.MediaUtil;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.commdata.GameData;
import com.hl.ssqsdb.MC;

public class FaceLose extends FaceBase {

	// 阵亡上浮距离
	private int curY;
	private float sfZ;

	// 阵亡标志
	private Bitmap imLoseZ;
	
	// 查看按钮
	private Bitmap imBtnStart;

	// 当前关卡星星数
	private int curLevelStar;
	private int[][] starPosition;

	private Bitmap imTextMoney;

	// 存档箱子
	private Bitmap imMcBox0, imMcBox1;
	private int[] cardData;
	private int[] taskData;

	private Bitmap imMcStar1, imMcStar0;
	private Bitmap imMcStarS, imMcLastRect;

	// 模拟返回值
	private int gameScore;
	private int rewardGold;
	private int[] cardGold;

	private Bitmap imIconGold, imMcChooseNum, imMcDataBack, imMcIconScore;
	private Bitmap imMcHand;

	public FaceLose() {

	}

	@Override
	public void InitClass(byte time) {
	}

	@Override
	public void InitDatas(byte time) {
		switch (time) {
		case 1:
			MediaUtil.getDis().pauseAll();

			// 初始选择项
			Option = 0;
			
			// On level 1 the focus starts on the back button, and keyRelease then refuses to move
			// it.
			if (GameData.curLv==1) {
				Option=3;
			}

			// 按钮个数
			btnPositionData = new int[][] {
					// 0碎片
					{ 452, 468, 144, 136 },
					// 1碎片
					{ 640, 468, 144, 136 },
					// 2碎片
					{ 828, 468, 144, 136 },
					// 返回
					{ 1153, 588, 158, 161 } };

			initSfArrData();

			// y
			curY = -720;
			// This is the starting scale of the failure stamp. Once the panel is down, it shrinks
			// by 0.5 per update to a floor of 1, which takes 8 updates.
			sfZ = 5f;
			curLevelStar = 0;
			taskData = new int[3];
			// 星星任务
			if (Data.instance.Face.Game.player.getCurHp() >= 1) {
				taskData[0] = 1;
				curLevelStar++;
			}
			if (Data.instance.Face.Game.npcM.npcNum <= 0) {
				taskData[1] = 1;
				curLevelStar++;
			}
			if (Data.instance.Face.Game.rewardM.starNum <= 0) {
				taskData[2] = 1;
				curLevelStar++;
			}

			gameScore = 0;
			rewardGold = 10;

			// 星星
			starPosition = new int[][] { { 483, 67 }, { 580, 41 }, { 676, 67 } };

			cardGold = new int[3];
			cardData = new int[3];

			// 价格
			cardGold = new int[] { MathUtils.ranNumInt(2000, 3000), MathUtils.ranNumInt(2000, 3000), 0 };
			cardGold[2] = 10000 - cardGold[0] - cardGold[1];

			/** 存档 */
			Data.SaveData();

			isFreeEnd = false;
			isFreeStart = false;
			isRenderEnd = false;
			isRenderStart = false;
			show = false;

			break;
		}
	}

	@Override
	public void InitImage(byte time) {
		switch (time) {
		case 2:
			// 查看
			imBtnStart = TOOL.readBitmapFromAssetFile("imLast/imBtnStart.png");
			// 未开启和已开启的宝箱
			imMcBox0 = TOOL.readBitmapFromAssetFile("imLast/imMcBox0.png");
			imMcBox1 = TOOL.readBitmapFromAssetFile("imLast/imMcBox1.png");
			imMcDataBack = TOOL.readBitmapFromAssetFile("imLast/imMcDataBack.png");
			imMcIconScore = TOOL.readBitmapFromAssetFile("imLast/imMcIconScore.png");

			imMcLastRect = TOOL.readBitmapFromAssetFile("imLast/imMcLastRect.png");
			imMcStar0 = TOOL.readBitmapFromAssetFile("imLast/imMcStar0.png");
			imMcStar1 = TOOL.readBitmapFromAssetFile("imLast/imMcStar1.png");
			imMcStarS = TOOL.readBitmapFromAssetFile("imLast/imMcStarS.png");

			imTextMoney = TOOL.readBitmapFromAssetFile("imLast/imTextMoney.png");

			imMcHand = TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");

			imIconGold = TOOL.readBitmapFromAssetFile("uiChoose/imIconGold.png");
			imMcChooseNum = TOOL.readBitmapFromAssetFile("uiChoose/imMcChooseNum.png");

			imLoseZ = TOOL.readBitmapFromAssetFile("imLast/imLoseZ.png");
			
			SoundUtil.getDis().play(11, 0, 0, 1);

			isRenderStart = true;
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
		if (!isRenderEnd) {
			// 如果绘制没有结束则先停止绘制
			show = false;
			return;
		}

		if (!isFreeStart) {
			isFreeStart = true;
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");

			/** 释放图片 */
			TOOL.freeImg(imBtnStart);

			TOOL.freeImg(imMcBox0);
			TOOL.freeImg(imMcBox1);
			TOOL.freeImg(imMcDataBack);
			TOOL.freeImg(imMcIconScore);

			TOOL.freeImg(imMcLastRect);
			TOOL.freeImg(imMcStar0);
			TOOL.freeImg(imMcStar1);
			TOOL.freeImg(imMcStarS);

			TOOL.freeImg(imTextMoney);

			TOOL.freeImg(imMcHand);

			TOOL.freeImg(imIconGold);
			TOOL.freeImg(imMcChooseNum);

			TOOL.freeImg(imLoseZ);

			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");
			isFreeEnd = true;
		}
	}

	@Override
	public void render(Canvas g, Paint paint, MC gv) {
		if (!show) {
			return;
		}
		if (!isRenderStart) {
			return;
		}
		isRenderEnd = false;
		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");

		/*---------------------绘制内容------------------------*/

		TOOL.paintRect(g, 0, 0, 1280, 720, Color.BLACK, 200, paint);

		// 矩形
		TOOL.drawBitmap(g, imMcLastRect, 227, 73 + curY, paint);

		// The first curLevelStar slots use imMcStar0 and the rest use imMcStar1. With 2 stars,
		// slots 0 and 1 use imMcStar0 and slot 2 uses imMcStar1.
		for (int i = 0; i < 3; i++) {
			if ((curLevelStar) > i) {
				// 亮
				TOOL.drawBitmap(g, imMcStar0, starPosition[i][0], starPosition[i][1] + curY, paint);
			} else {
				// 暗
				TOOL.drawBitmap(g, imMcStar1, starPosition[i][0], starPosition[i][1] + curY, paint);
			}
		}

		// 颗星星
		TOOL.drawBitmap(g, imMcStarS, 502, 231 + curY, paint);
		TOOL.drawBitmap(g, imMcStarS, 502, 259 + curY, paint);
		TOOL.drawBitmap(g, imMcStarS, 502, 287 + curY, paint);

		TOOL.drawText(g, "成功到达终点" + "(未达成)", 580, 250 + curY, 20, Align.LEFT, -1150410, 255, paint);
		TOOL.drawText(g, "消灭关卡内所有怪兽" + "(" + (taskData[1] == 0 ? "未达成" : "达成") + ")", 580, 279 + curY, 20, Align.LEFT, -1150410, 255, paint);
		String starName = "";
		// Every third level, such as 3 or 6, names the pickups as fruit instead of stars.
		if (GameData.curLv % 3 == 0) {
			starName = "水果";
		} else {
			starName = "星星";
		}
		TOOL.drawText(g, "拾取关卡内所有" + starName + "(" + (taskData[2] == 0 ? "未达成" : "达成") + ")", 580, 307 + curY, 20, Align.LEFT, -1150410, 255, paint);

		// 得分和收入
		TOOL.drawBitmap(g, imMcDataBack, 397, 329 + curY, paint);
		TOOL.drawBitmap(g, imMcDataBack, 651, 329 + curY, paint);

		TOOL.drawBitmap(g, imIconGold, 408, 331 + curY, paint);
		TOOL.paintNums(g, imMcChooseNum, rewardGold, 614, 350 + curY, (byte) 2, paint);
		TOOL.drawBitmap(g, imMcIconScore, 661, 331 + curY, paint);
		TOOL.paintNums(g, imMcChooseNum, gameScore, 870, 350 + curY, (byte) 2, paint);

		// 幸运宝箱
		if (curY >= 0) {
			// 按钮
			TOOL.drawBitmap(g, imBtnStart, 1074, 508, paint);

			// 文字
			TOOL.drawBitmap(g, imTextMoney, 130, 609, paint);

			// 宝箱
			for (int i = 0; i < 3; i++) {
				// An opened box uses a different bitmap drawn 20 pixels further left and 11
				// higher. Each box sits 188 pixels right of the previous one, so box 2 is drawn
				// closed at x 756.
				if (cardData[i] == 0) {
					// 没有开启
					TOOL.drawBitmap(g, imMcBox0, 380 + 188 * i, 400, paint);
				} else {
					TOOL.drawBitmap(g, imMcBox1, 360 + 188 * i, 389, paint);
				}
			}

			// 阵亡
			TOOL.drawBitmapSF(g, imLoseZ, 360, 273, 95, 81, sfZ, paint);

			// The selection hand is hidden while any of the listed pop-up windows is showing.
			if (!(Data.instance.twosWindow.show || Data.instance.twosTips.show || Data.instance.twosCard.show
					|| Data.instance.twosBuild.show || Data.instance.twosBox.show || Data.instance.twosLuck.show
					|| Data.instance.twosLv.show || Data.instance.twosModel.show)) {
				// The hand is placed at the selected entry's first two btnPositionData values,
				// each shifted by Data.instance.offsetY.
				TOOL.drawBitmap(g, imMcHand, btnPositionData[Option][0] + Data.instance.offsetY, btnPositionData[Option][1] + Data.instance.offsetY, paint);
			}
			/*---------------------绘制内容------------------------*/
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render End");
			// isRenderEnd is only set here, inside the curY >= 0 block. While the panel is still
			// sliding, FreeImage only hides the screen instead of releasing the bitmaps.
			isRenderEnd = true;
		}
	}

	@Override
	public void upData(MC gv) {

		// Once the panel reaches or passes 0, it is pinned there and the stamp starts shrinking;
		// until then the panel only moves down.
		if (curY >= 0) {
			curY = 0;
			sfZ -= 0.5f;
			if (sfZ < 1f) {
				sfZ = 1f;
			}
		}

		else {
			curY += 50;
		}

		// 自动停止绘制后主动释放资源
		if (isFreeStart && isRenderEnd) {
			FreeImage();
		}

	}

	@Override
	public void ComeFace(MC gv, int _intype) {

		Intype = _intype;

		eFace = FaceManager.CanvasIndex;

		// The face that was current is stored in eFace before switching to the failure face.
		gv.Face.GotoFace(new int[] { 1, 1, 1, 2 }, FaceManager.Face_Fail);

	}

	@Override
	public void enterFun(int _option) {
		// Confirm does nothing while the panel is sliding in. The choice is read from the Option
		// field.
		if (curY < 0) {
			return;
		}
		
		// -------开始实现确定按钮的行为-------
		switch (Option) {
		case 0:
		case 1:
		case 2:
			// A closed box calls TOOL.showTwosWindow, while an already opened box only shows a
			// notice.
			if (cardData[Option] == 0) {
				TOOL.showTwosWindow(12, 1);
			} else {
				Data.instance.twosWarn.ComeFace("系统提示:当前宝箱已经打开", 0, 0, 0);
			}
			break;
		case 3:
			Data.instance.Face.Dialog.ComeFace(Data.instance, 0);
			break;
		}
		
	}

	// 获得所有的存档箱子
	public void getAllBox() {
		// Opens all three boxes at once. It sets the flag and cardData, passes 10000 (the sum of
		// the three cardGold amounts) to Data.setStone, and the effect window lists each amount.
		GameData.hasGetAllCard = true;
		// 所有宝箱标记为已开启
		cardData = new int[] { 1, 1, 1 };
		// 得到
		Data.setStone(10000);
		Data.instance.twosEffect.ComeFace(0, "恭喜您获得以下物品",
				new String[] { cardGold[0] + "金币", cardGold[1] + "金币", cardGold[2] + "金币" }, new String[] { "imShop/imMcIconGold1.png", "imShop/imMcIconGold1.png", "imShop/imMcIconGold1.png" });

		// Focus moves to the back button once the boxes are open.
		Option = 3;
	}

	@Override
	public void exitFun() {
		// -------开始实现取消按钮的行为-------
		Data.instance.Face.Dialog.ComeFace(Data.instance, 0);
		// -------实现取消按钮的行为完毕-------
	}

	@Override
	public void keyPressed(int pkey, MC gv) {

	}

	@Override
	public void keyRelease(int pkey, MC gv) {
		// Keys are ignored until the panel has slid into place.
		if (curY < 0) {
			return;
		}
		switch (pkey) {
		case 10:
			enterFun(Option);
			break;

		case 13:
		case 15:
			// On level 1, left and right are ignored, which leaves focus on the back button set in
			// InitDatas.
			if (GameData.curLv == 1) {
				break;
			}
			Option--;
			// The selection wraps over the four entries: back from 0 goes to 3, and forward from 3
			// goes to 0.
			if (Option < 0) {
				Option = btnPositionData.length - 1;
			}
			break;
		case 14:
		case 16:
			if (GameData.curLv == 1) {
				break;
			}
			Option++;
			if (Option >= btnPositionData.length) {
				Option = 0;
			}
			break;
		default:
			break;
		}
	}

}
