/*
 * Runs a treasure-draw screen with nine prize slots in a three-by-three grid. LoadFace calls
 * InitClass, InitDatas and InitImage in that order, and then render draws the slots, prices,
 * counters and a hand cursor. For a single draw, startZhuan picks the result in advance and sets
 * isZhuan. Each upData tick then moves a random highlight until it lands on that result, grants it
 * through getRewardIndex and opens a popup. getFiveReward grants five rewards at once with no
 * animation. The isZhuan flag blocks both enterFun and exitFun while a spin runs.
 */
package com.hl.Tooltip;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;

import com.hl.Face.FaceBase;
import com.hl.Face.FaceManager;
import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.commdata.GameData;
import com.hl.commdata.Global;
import com.hl.ssqsdb.MC;

/**
 * 探宝
 */
public class FaceTwosLuck extends FaceBase {

	private Bitmap imMcLuckBack;
	private Bitmap imMcRectUp;// 奖励位置框

	private Bitmap imTextOneLuck;
	private Bitmap imTextLuckTen;
	private Bitmap imMcItemIconBack;

	private Bitmap imMcHand;
	private Bitmap imBtnBack;
	private Bitmap[] imIcon;

	private Bitmap imTextLuckTitle;// 探宝界面字

	private Bitmap imBtnBack1;

	/**
	 * Top-left corners of the nine slot backgrounds. Slot i matches infoText[i], url[i] and
	 * imIcon[i], and also reward code i in getRewardIndex.
	 */
	private int[][] pointData;// 奖励放置点数据
	private boolean isZhuan;// 是否在转动

	private String[] infoText;
	private String[] url;
	private int resultIndex;// 最终的索引

	private int totalNum;
	private int curIndex;// 当前转到的位置
	/**
	 * Counts running upData ticks between highlight hops; it resets after passing 3, so the
	 * highlight moves on every fourth tick.
	 */
	private int mt;

	@Override
	public void InitClass(byte time) {
	}

	@Override
	public void InitDatas(byte time) {
		Option = 1;
		// Rows are indexed by Option: 0 exits, 1 starts or pays for a single draw, and 2 opens pay
		// window 11. Render also uses these rows to place the price labels and the hand cursor.
		btnPositionData = new int[][] {
				{ 1242, 35, 59, 61 }, { 833, 301, 182, 85 },
				{ 833, 426, 182, 85 } };

		initSfArrData();

		pointData = new int[][] { { 351, 188 }, { 477, 188 }, { 602, 188 },
				{ 351, 302 }, { 477, 302 }, { 602, 302 }, { 351, 416 },
				{ 477, 416 }, { 602, 416 }, };

		isZhuan = false;

		// infoText and url are parallel nine-entry arrays, and their index is the same reward code
		// that getRewardIndex and startZhuan use.
		infoText = new String[] { "iPhone6s", "金币1000",
				GameData.getSkillName(0) + "5", "体力5",
				GameData.getSkillName(1) + "5", "体力15",
				GameData.getSkillName(2) + "5", "金币8000", "iPhone兑换券" };

		url = new String[] { "uiMenu/imIconLuck0.png", "uiMenu/imIconPay12.png",
				"imLvinfo/imIconItem0.png", "uiChoose/imIconMp.png",
				"imLvinfo/imIconItem1.png", "uiChoose/imIconMp.png",
				"imLvinfo/imIconItem2.png", "uiMenu/imIconPay12.png",
				"uiMenu/imIconLuck8.png", };

		// -1 means no slot is highlighted, so render skips drawing the selection frame.
		curIndex = -1;
		isFreeEnd = false;
		isFreeStart = false;
		isRenderEnd = false;
		isRenderStart = false;
		show = false;
	}

	/***
	 * 开始抽奖
	 */
	public void startZhuan() {
		// If te is 10 or less, the result comes from {7,5}; otherwise it comes from {2,3,4,6}. For
		// example, te = 42 picks one of 2, 3, 4 or 6.
		resultIndex = 1;
		int te = MathUtils.ranNumInt(0, 100);

		if (te <= 10) {
			int[] lv = { 7, 5 };
			int ran = MathUtils.ranNumInt(0, lv.length - 1);
			resultIndex = lv[ran];
		} else {
			int[] lv = { 2, 3, 4, 6 };
			int ran = MathUtils.ranNumInt(0, lv.length - 1);
			resultIndex = lv[ran];
		}

		// When no draw has been granted yet, the result is forced to 8. It becomes 1 instead once
		// IphoneExchangeNum has reached 20.
		if (Data.LuckTime <= 0) {
			resultIndex = 8;

			if (Data.IphoneExchangeNum >= 20) {
				resultIndex = 1;
			}
		}

		// Number of random highlight hops before the spin lands on resultIndex.
		totalNum = MathUtils.ranNumInt(10, 15);
		mt = 0;
		isZhuan = true;
	}

	/***
	 * 获取5个奖励
	 */
	public void getFiveReward() {
		int[] curReward = new int[5];
		curReward[1]=3;
		curReward[2]=7;
		curReward[4]=7;
		// Each of the five draws rolls separately: a roll of 30 or less picks from {5,7}, and any
		// other roll picks from {2,3,4,6}.
		for (int i = 0; i < 5; i++) {
			int te = MathUtils.ranNumInt(0, 100);
			if (te <= 30) {
				int[] lv = { 5, 7 };
				int ran = MathUtils.ranNumInt(0, lv.length - 1);
				curReward[i] = lv[ran];
			} else {
				int[] lv = { 2, 3, 4, 6 };
				int ran = MathUtils.ranNumInt(0, lv.length - 1);
				curReward[i] = lv[ran];
			}
		}

		// The first of the five is forced to code 8 only when no draw has been granted yet and
		// fewer than 9 exchange coupons are held.
		if (Data.LuckTime <= 0 && Data.IphoneExchangeNum < 9) {
			curReward[0] = 8;
		}

		// Each grant increments LuckTime and saves, so five grants add 5 to LuckTime.
		for (int i = 0; i < curReward.length; i++) {
			getRewardIndex(curReward[i]);
		}

		Data.instance.twosEffect.ComeFace(0, "恭喜您获得以下物品",
				new String[] { getInfoText(curReward[0]),
						getInfoText(curReward[1]), getInfoText(curReward[2]),
						getInfoText(curReward[3]), getInfoText(curReward[4]) },
				new String[] { url[curReward[0]], url[curReward[1]],
						url[curReward[2]], url[curReward[3]],
						url[curReward[4]] });
		Data.SaveData();
	}

	/**
	 * 获取奖励文字说明
	 */
	private String getInfoText(int index) {
		return infoText[index];
	}

	/**
	 * 获取奖励数据
	 */
	private void getRewardIndex(int index) {
		// Reward codes match slot indices. Code 0 grants nothing, but it still counts as a draw
		// below.
		switch (index) {
		case 0:
			break;
		case 1:
			Data.setStone(1000);
			break;
		case 2:
			Data.itemNumData[0] += 5;
			break;
		case 3:
			Data.setSaoDqNum(5);
			break;
		case 4:
			Data.itemNumData[1] += 5;
			break;
		case 5:
			Data.setSaoDqNum(15);
			break;
		case 6:
			Data.itemNumData[2] += 5;
			break;
		case 7:
			Data.setStone(8000);
			break;
		case 8:
			// The counter is capped at 9: for example, 9 goes up to 10 and is then set back to 9.
			Data.IphoneExchangeNum++;
			if (Data.IphoneExchangeNum >= 10) {
				Data.IphoneExchangeNum = 9;
			}
			break;
		}

		// LuckTime counts every granted reward. While it is 0, render shows the free label and
		// enterFun starts a draw without payment.
		Data.LuckTime++;

		Data.SaveData();
	}

	@Override
	public void InitImage(byte time) {
		imMcLuckBack = TOOL.readBitmapFromAssetFile("imFunction/imMcLuckBack.png");
		imMcRectUp = TOOL.readBitmapFromAssetFile("imFunction/imMcRectUp.png");

		imTextOneLuck = TOOL.readBitmapFromAssetFile("imFunction/imTextOneLuck.png");
		imTextLuckTen = TOOL.readBitmapFromAssetFile("imFunction/imTextLuckTen.png");
		imMcItemIconBack = TOOL.readBitmapFromAssetFile("imFunction/imMcItemIconBack.png");
		imMcHand = TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");
		imBtnBack = TOOL.readBitmapFromAssetFile("imLvinfo/imBtnBack.png");
		imBtnBack1 = TOOL.readBitmapFromAssetFile("uiChoose/imBtnBack.png");

		// The array is sized from url, so InitDatas must run before InitImage, as LoadFace does.
		imIcon = new Bitmap[url.length];

		for (int i = 0; i < url.length; i++) {
			imIcon[i] = TOOL.readBitmapFromAssetFile(url[i]);
		}

		imTextLuckTitle = TOOL.readBitmapFromAssetFile("imFunction/imTextLuckTitle.png");

		// Render draws nothing until this flag is set.
		isRenderStart = true;
		show = true;
	}

	@Override
	public void FreeClass() {
	}

	@Override
	public void FreeDatas() {
	}

	@Override
	public void FreeImage() {
		// Bitmaps are freed only after a complete render; before that upData retries. isFreeEnd
		// makes sure they are freed once.
		if (!isRenderEnd) {
			show = false;
			isFreeStart = true;
			return;
		}

		if (!isFreeEnd) {
			isFreeStart = isFreeEnd = true;
		} else {
			return;
		}

		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");

		TOOL.freeImg(imMcLuckBack);
		TOOL.freeImg(imMcRectUp);

		TOOL.freeImg(imTextOneLuck);
		TOOL.freeImg(imTextLuckTen);

		TOOL.freeImg(imMcHand);
		TOOL.freeImg(imMcItemIconBack);
		TOOL.freeImg(imBtnBack);
		TOOL.freeImg(imBtnBack1);

		TOOL.freeImgArr(imIcon);
		TOOL.freeImg(imTextLuckTitle);

		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");

	}

	@Override
	public void render(Canvas g, Paint paint, MC Mc) {
		if (!show) {
			return;
		}
		if (!isRenderStart) {
			return;
		}
		// Cleared while drawing, so a FreeImage triggered from upData waits until a complete frame
		// has been drawn.
		isRenderEnd = false;
		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");

		TOOL.drawRect(g, 0, 0, 1280, 720,
				Color.BLACK, 200, 1, paint);

		TOOL.drawBitmap(g, imMcLuckBack, 247, 45, paint);
		TOOL.drawBitmap(g, imTextLuckTitle, 533, 53, paint);

		TOOL.drawBitmap(g, imBtnBack, 742, 259, paint);
		TOOL.drawBitmap(g, imBtnBack, 742, 384, paint);

		for (int i = 0; i < pointData.length; i++) {
			TOOL.drawBitmap(g, imMcItemIconBack, pointData[i][0],
					pointData[i][1], paint);

			// Each icon is drawn at the center point of its slot background, using its own width
			// and height.
			TOOL.drawBitmap(g, imIcon[i], pointData[i][0]
					+ imMcItemIconBack.getWidth() / 2, pointData[i][1]
					+ imMcItemIconBack.getHeight() / 2, imIcon[i].getWidth(),
					imIcon[i].getHeight(), paint);

			TOOL.drawText(g, infoText[i], pointData[i][0]
					+ imMcItemIconBack.getWidth() / 2, pointData[i][1]
					+ imMcItemIconBack.getHeight() + 10, 12, Align.CENTER,
					0xfffdf1d7, 255, paint);

			if (curIndex == -1) {
				continue;
			}

			// The selection frame is drawn only over the slot the spin currently points at.
			if (curIndex == i) {
				TOOL.drawBitmap(g, imMcRectUp, pointData[i][0]
						+ imMcItemIconBack.getWidth() / 2, pointData[i][1]
						+ imMcItemIconBack.getHeight() / 2,
						imMcRectUp.getWidth(), imMcRectUp.getHeight(), paint);
			}
		}

		// The first draw is labelled free; after that, the single-draw price comes from pay token
		// 10.
		if (Data.LuckTime == 0) {
			TOOL.drawText(g, "首次免费", 833, 275, 12, Align.CENTER, 0xff003e84,
					255, paint);
		} else {
			TOOL.drawText(g, GameData.getPayToken(10) + "元", btnPositionData[1][0],
					360, 15, Align.CENTER, 0xff4e4e4e, 255, paint);
		}
		TOOL.drawText(g, GameData.getPayToken(11) + "元", btnPositionData[2][0],
				485, 15, Align.CENTER, 0xff4e4e4e, 255, paint);

		TOOL.drawText(g, "当前iPhone6s兑换券:" + Data.IphoneExchangeNum, 470, 573, 15,
				Align.LEFT, 0xff822a06, 255, paint);

		TOOL.drawText(g, "集齐20张兑换券可兑换iPhone6s", 470, 603, 15, Align.LEFT,
				0xff822a06, 255, paint);

		TOOL.drawBitmap(g, imTextOneLuck, 776, 279, paint);
		TOOL.drawBitmap(g, imTextLuckTen, 776, 403, paint);

		TOOL.drawBitmap(g, imBtnBack1, 1211, 5, paint);

		// The hand follows the selected Option, shifted by offsetY on both axes.
		TOOL.drawBitmap(g, imMcHand, btnPositionData[Option][0]
				+ Data.instance.offsetY, btnPositionData[Option][1]
				+ Data.instance.offsetY, paint);

		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render End");
		isRenderEnd = true;
	}

	@Override
	public void upData(MC Mc) {
		if (show) {
			if (!Data.isRuning) {
				return;
			}

			// The spin advances only while the screen is shown and Data.isRuning is true.
			if (isZhuan) {
				mt++;

				if (mt > 3) {
					mt = 0;
					curIndex = MathUtils.ranNumInt(0, 8);
					totalNum--;

					// On landing, curIndex is set to the precomputed result, the reward is granted
					// and shown, and clearing isZhuan unblocks input.
					if (totalNum <= 0) {
						totalNum = 0;
						curIndex = resultIndex;
						getRewardIndex(curIndex);
						Data.instance.twosEffect.ComeFace(0, "恭喜您获得以下物品",
								new String[] { infoText[curIndex] },
								new String[] { url[curIndex] });
						isZhuan = false;
					}
				}

			}
		}

		if (isFreeStart) {
			if (isRenderEnd) {
				FreeImage();
			}
		}

	}

	public void LoadFace() {
		InitClass((byte) 1);
		InitDatas((byte) 1);
		InitImage((byte) 1);
	}

	@Override
	public void ComeFace(MC Mc, int _intype) {
	}

	/**
	 * 显示探宝界面
	 */
	public void ComeFace() {
		// Repeat calls while the screen is shown do nothing. eFace stores the current canvas index
		// before the screen loads.
		if (show) {
			return;
		}
		eFace = FaceManager.CanvasIndex;
		LoadFace();
		show = true;
	}

	@Override
	public void exitFun() {
		// Exit is ignored while a spin is running, so the spin's reward is granted before this
		// path closes the screen.
		if (isZhuan) {
			return;
		}
		show = false;
		ExitFace(Data.instance);
		cancelFun();
	}

	private void cancelFun() {
	}

	@Override
	public void keyRelease(int pkey, MC Mc) {
		switch (pkey) {
		case 10:
			enterFun(Option);
			break;
		case 13:
		case 15:
			// Option wraps within 0..2: decrementing 0 gives 2, and incrementing 2 gives 0.
			Option--;
			if (Option < 0) {
				Option = 2;
			}
			break;
		case 14:
		case 16:
			Option++;
			if (Option > 2) {
				Option = 0;
			}
			break;
		}
	}

	@Override
	public void keyPressed(int pkey, MC Mc) {
	}

	@Override
	public void enterFun(int _option) {
		// While spinning, any selection only shows a wait warning for Global.FPS.
		if (isZhuan) {
			Data.instance.twosWarn.ComeFace("抽奖中，请稍等~", Global.FPS, 0, 0);
			return;
		}

		switch (_option) {
		case 0:
			exitFun();
			break;
		case 1:
			// The first draw spins immediately; later single draws open pay window 10 instead.
			if (Data.LuckTime > 0) {
				TOOL.showTwosWindow(10, 0);
			} else {
				startZhuan();
			}
			break;
		case 2:
			TOOL.showTwosWindow(11, 0);
			break;
		}
	}

	@Override
	public void onTouchMove(float tx, float ty) {
	}

}
