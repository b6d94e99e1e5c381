package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.commdata.GameData;
import com.hl.ssqsdb.MC;

/**
 * Level choice (CanvasIndex 5). Rows 0-27 of btnPositionData are levels 1-28 in a grid of seven
 * columns by four rows; the last three rows are the gold add, the stamina add and the back button
 * of the top bar. Level n is open when n <= Data.MaxLv and shows Data.starLv[n-1] stars.
 */
public class FaceChooseLv extends FaceBase {
	private static final int COLS = 7;
	// Top-bar rows come right after the levels.
	private static final int BAR = GameData.GAME_MAX_LV;
	// The grid column each top-bar button leads to with keys 13 and 14.
	private static final int[] BAR_COL = { 0, 2, 6 };

	private Bitmap imMcFunBack;
	private Bitmap imMcBackRect;
	private Bitmap imMcItemIconBack;
	private Bitmap imMcLock;
	private Bitmap imMcChooseNum;
	private Bitmap imMcStar0;
	private Bitmap imMcStar1;
	private Bitmap imMcHand;

	private Bitmap imMcGoldBack;
	private Bitmap imIconGold;
	private Bitmap imMcGoldNum;
	private Bitmap imBtnAdd;
	private Bitmap imIconMp;
	private Bitmap imBtnBack;

	@Override
	public void InitClass(byte time) {

	}

	@Override
	public void InitDatas(byte time) {
		switch (time) {
		case 1:
			// Tiles are 120x104 centres 140 px apart; the top-bar rows match FaceChooseMode.
			btnPositionData = new int[BAR + 3][];
			for (int i = 0; i < BAR; i++) {
				btnPositionData[i] = new int[] { 220 + (i % COLS) * 140, 190 + (i / COLS) * 130, 120, 104 };
			}
			btnPositionData[BAR] = new int[] { 236, 34, 54, 58 };
			btnPositionData[BAR + 1] = new int[] { 508, 34, 54, 58 };
			btnPositionData[BAR + 2] = new int[] { 1242, 35, 59, 61 };
			initSfArrData();
			// The cursor starts on the furthest open level.
			Option = Math.max(1, Math.min(Data.MaxLv, GameData.GAME_MAX_LV)) - 1;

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
			imMcFunBack = TOOL.readBitmapFromAssetFile("imFunction/imMcFunBack.jpg");
			imMcBackRect = TOOL.readBitmapFromAssetFile("imShop/imMcBackRect.png");
			imMcItemIconBack = TOOL.readBitmapFromAssetFile("imLvinfo/imMcItemIconBack.png");
			imMcLock = TOOL.readBitmapFromAssetFile("uiChoose/imMcLock.png");
			imMcChooseNum = TOOL.readBitmapFromAssetFile("uiChoose/imMcChooseNum.png");
			imMcStar0 = TOOL.readBitmapFromAssetFile("imLast/imMcStar0.png");
			imMcStar1 = TOOL.readBitmapFromAssetFile("imLast/imMcStar1.png");
			imMcHand = TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");
			imMcGoldBack = TOOL.readBitmapFromAssetFile("uiChoose/imMcGoldBack.png");
			imIconGold = TOOL.readBitmapFromAssetFile("uiChoose/imIconGold.png");
			imMcGoldNum = TOOL.readBitmapFromAssetFile("uiChoose/imMcGoldNum.png");
			imBtnAdd = TOOL.readBitmapFromAssetFile("uiChoose/imBtnAdd.png");
			imBtnBack = TOOL.readBitmapFromAssetFile("uiChoose/imBtnBack.png");
			imIconMp = TOOL.readBitmapFromAssetFile("uiChoose/imIconMp.png");

			isRenderStart = true;
			show = true;
			break;
		}
	}

	@Override
	public void FreeImage() {
		// Frees only after a finished frame, and only once; before that it just hides the face.
		if (!isRenderEnd) {
			show = false;
			return;
		}
		if (!isFreeStart) {
			isFreeStart = true;
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");
			TOOL.freeImg(imMcFunBack);
			TOOL.freeImg(imMcBackRect);
			TOOL.freeImg(imMcItemIconBack);
			TOOL.freeImg(imMcLock);
			TOOL.freeImg(imMcChooseNum);
			TOOL.freeImg(imMcStar0);
			TOOL.freeImg(imMcStar1);
			TOOL.freeImg(imMcHand);
			TOOL.freeImg(imMcGoldBack);
			TOOL.freeImg(imIconGold);
			TOOL.freeImg(imMcGoldNum);
			TOOL.freeImg(imBtnAdd);
			TOOL.freeImg(imBtnBack);
			TOOL.freeImg(imIconMp);
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");
			isFreeEnd = true;
		}
	}

	@Override
	public void render(Canvas g, Paint paint, MC Mc) {
		if (!show || !isRenderStart) return;
		isRenderEnd = false;
		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");
		TOOL.drawBitmap(g, imMcFunBack, 0, 0, paint);
		TOOL.drawBitmap(g, imMcGoldBack, 10, 8, paint);
		TOOL.drawBitmap(g, imIconGold, 17, 11, paint);
		TOOL.paintNums(g, imMcGoldNum, Data.getStone(), 209, 33, (byte) 2, paint);
		TOOL.drawBitmap(g, imBtnAdd, 208, 5, paint);
		TOOL.drawBitmap(g, imMcGoldBack, 282, 8, paint);
		TOOL.drawBitmap(g, imIconMp, 294, 16, paint);
		TOOL.paintNums(g, imMcGoldNum, Data.getSaoDqNum(), 478, 33, (byte) 2, paint);
		TOOL.drawBitmap(g, imBtnAdd, 480, 5, paint);
		TOOL.drawBitmap(g, imBtnBack, 1211, 5, paint);
		TOOL.drawBitmap(g, imMcBackRect, 117, 70, paint);
		TOOL.drawText(g, "选择关卡", 640, 115, 36, Paint.Align.CENTER, 0xffffc300, 0xff, paint);

		for (int i = 0; i < BAR; i++) {
			int x = btnPositionData[i][0];
			int y = btnPositionData[i][1];
			TOOL.drawBitmap(g, imMcItemIconBack, x, y, btnPositionData[i][2], btnPositionData[i][3], paint);
			if (i + 1 <= Data.MaxLv) {
				// Level number (anchor 1: centred), then three star slots, filled up to the record.
				TOOL.paintNums(g, imMcChooseNum, i + 1, x, y - 15, (byte) 1, paint);
				for (int s = 0; s < 3; s++) {
					TOOL.drawBitmap(g, s < Data.starLv[i] ? imMcStar0 : imMcStar1, x - 30 + s * 30, y + 28, 28, 27,
							paint);
				}
			} else {
				TOOL.drawBitmap(g, imMcLock, x, y, imMcLock.getWidth(), imMcLock.getHeight(), paint);
			}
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
			TOOL.drawBitmap(g, imMcHand, btnPositionData[Option][0]
					+ Data.instance.offsetY, btnPositionData[Option][1]
					+ Data.instance.offsetY, paint);
		}
		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render End");
		isRenderEnd = true;
	}

	@Override
	public void upData(MC Mc) {
		if (isFreeStart && isRenderEnd) {
			FreeImage();
		}
	}

	@Override
	public void ComeFace(MC Mc, int _intype) {
		// Intype is handed to Pays, which hands it back when it returns here.
		Intype = _intype;
		eFace = FaceManager.CanvasIndex;
		Mc.Face.GotoFace(new int[] { 1, 1, 1, 2 }, FaceManager.Face_ChooseLv);
	}

	@Override
	public void keyRelease(int pkey, MC Mc) {
		int len = btnPositionData.length;
		switch (pkey) {
		// Up and down run through a column and the top bar in a loop: row 0 goes up to the bar
		// button above it, the bar goes up to the bottom row and down to the top row.
		case 13:
			if (Option >= BAR) {
				Option = BAR - COLS + BAR_COL[Option - BAR];
			} else if (Option < COLS) {
				Option = barOf(Option);
			} else {
				Option -= COLS;
			}
			break;
		case 14:
			if (Option >= BAR) {
				Option = BAR_COL[Option - BAR];
			} else if (Option >= BAR - COLS) {
				Option = barOf(Option - (BAR - COLS));
			} else {
				Option += COLS;
			}
			break;
		// Left and right step through every row, wrapping at both ends.
		case 15:
			Option = (Option + len - 1) % len;
			break;
		case 16:
			Option = (Option + 1) % len;
			break;
		case 10:
			enterFun(Option);
			break;
		}
	}

	/** The top-bar row above or below grid column col. */
	private int barOf(int col) {
		return col < 2 ? BAR : col < 4 ? BAR + 1 : BAR + 2;
	}

	@Override
	public void keyPressed(int pkey, MC Mc) {

	}

	@Override
	public void enterFun(int _option) {
		Option = _option;
		if (Option < BAR) {
			int lv = Option + 1;
			if (lv <= Data.MaxLv) {
				GameData.curLv = lv;
				Data.instance.twosLv.ComeFace(Data.instance, 0);
			} else {
				Data.instance.twosWarn.ComeFace("系统提示：该关卡尚未解锁", 2, 0, 0);
			}
			return;
		}
		switch (Option - BAR) {
		case 0:
			Data.instance.Face.Pays.ComeFace(Data.instance, Intype);
			break;
		case 1:
			Data.instance.twosLuck.ComeFace();
			break;
		case 2:
			exitFun();
			break;
		}
	}

	@Override
	public void exitFun() {
		Data.instance.Face.Dialog.ComeFace(Data.instance, 0);
	}

}
