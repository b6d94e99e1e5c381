package com.hl.Tooltip;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;

import com.hl.Face.FaceBase;
import com.hl.Face.FaceManager;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.commdata.GameData;
import com.hl.ssqsdb.MC;

/**
 * Level-info popup (MC.twosLv) for GameData.curLv: its stars and goals. Option picks a
 * btnPositionData row: 0 starts the level, 1 pays to skip it and 2 is the close button.
 */
public class FaceTwosLvInfo extends FaceBase {

	private Bitmap imMcTwosBack;
	private Bitmap imTextTask;
	private Bitmap imBtnBack;
	private Bitmap imBtnClose;
	private Bitmap imMcStar0;
	private Bitmap imMcStar1;
	private Bitmap imMcHand;

	@Override
	public void InitDatas(byte time) {
		Option = 0;
		// The row order must match the cases in enterFun.
		btnPositionData = new int[][] {
				{ 518, 512, 182, 85 },
				{ 755, 512, 182, 85 },
				{ 912, 280, 56, 59 }
		};
		initSfArrData();
		isFreeEnd = isFreeStart = isRenderStart = isRenderEnd = false;
		show = false;
	}

	@Override
	public void InitImage(byte time) {
		imMcTwosBack = TOOL.readBitmapFromAssetFile("imLvinfo/imMcTwosBack.png");
		imTextTask = TOOL.readBitmapFromAssetFile("imGame/imTextTask.png");
		imBtnBack = TOOL.readBitmapFromAssetFile("imLvinfo/imBtnBack.png");
		imBtnClose = TOOL.readBitmapFromAssetFile("imGame/imBtnClose.png");
		imMcStar0 = TOOL.readBitmapFromAssetFile("imLast/imMcStar0.png");
		imMcStar1 = TOOL.readBitmapFromAssetFile("imLast/imMcStar1.png");
		imMcHand = TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");
		isRenderStart = true;
		show = true;
	}

	@Override
	public void FreeImage() {
		// Frees only after a finished frame, and only once; before that it hides the popup and
		// upData frees it once the frame has ended.
		if (!isRenderEnd) {
			show = false;
			isFreeStart = true;
			return;
		}
		if (!isFreeEnd) {
			isFreeStart = isFreeEnd = true;
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");
			TOOL.freeImg(imMcTwosBack);
			TOOL.freeImg(imTextTask);
			TOOL.freeImg(imBtnBack);
			TOOL.freeImg(imBtnClose);
			TOOL.freeImg(imMcStar0);
			TOOL.freeImg(imMcStar1);
			TOOL.freeImg(imMcHand);
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");
		}
	}

	@Override
	public void render(Canvas g, Paint paint, MC Mc) {
		if (!show || !isRenderStart) return;
		isRenderEnd = false;
		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");
		TOOL.drawRect(g, 0, 0, 1280, 720, Color.BLACK, 150, 1, paint);
		TOOL.drawBitmap(g, imMcTwosBack, 340, 193, paint);
		TOOL.drawBitmap(g, imTextTask, 557, 200, paint);
		TOOL.drawBitmap(g, imBtnClose, 884, 256, paint);

		TOOL.drawText(g, "第" + GameData.curLv + "关", 640, 285, 30, Align.CENTER, 0xff872c0a, 255, paint);
		for (int i = 0; i < 3; i++) {
			TOOL.drawBitmap(g, i < Data.starLv[GameData.curLv - 1] ? imMcStar0 : imMcStar1, 580 + i * 60, 330, 56,
					54, paint);
		}
		// The goals as the level's own task tip words them (levels divisible by 3 ask for fruit).
		TOOL.drawText(g, "1:拾取关卡内所有" + (GameData.curLv % 3 == 0 ? "水果" : "星星"), 640, 395, 25,
				Align.CENTER, 0xff872c0a, 255, paint);
		TOOL.drawText(g, "2:消灭关卡内所有怪物", 640, 430, 25, Align.CENTER, 0xff872c0a, 255, paint);
		TOOL.drawText(g, "温馨提示：完成关卡任务才能获得三星评分", 640, 465, 20, Align.CENTER, Color.RED, 255, paint);

		TOOL.drawBitmapSF(g, imBtnBack, btnPositionData[0][0], btnPositionData[0][1], btnPositionData[0][2] / 2,
				btnPositionData[0][3] / 2, 0.7f, paint);
		TOOL.drawBitmapSF(g, imBtnBack, btnPositionData[1][0], btnPositionData[1][1], btnPositionData[1][2] / 2,
				btnPositionData[1][3] / 2, 0.7f, paint);
		TOOL.drawText(g, "开始游戏", btnPositionData[0][0], btnPositionData[0][1] + 9, 25, Align.CENTER, Color.WHITE,
				255, paint);
		TOOL.drawText(g, "跳过本关", btnPositionData[1][0], btnPositionData[1][1] + 9, 25, Align.CENTER, Color.WHITE,
				255, paint);

		// The hand sits 20 px right of the two big buttons' centre, and on the close button itself.
		TOOL.drawBitmap(g, imMcHand,
				btnPositionData[Option][0] + (Option == 2 ? 0 : 20),
				btnPositionData[Option][1] + Data.instance.offsetY,
				paint);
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
		// Ignored while already shown. The level shown is GameData.curLv.
		if (!show) {
			Intype = _intype;
			eFace = FaceManager.CanvasIndex;
			LoadFace((byte) 1);
		}
	}

	@Override
	public void keyPressed(int pkey, MC Mc) {

	}

	@Override
	public void keyRelease(int pkey, MC Mc) {
		switch (pkey) {
		// Keys 13/15 step backward and 14/16 step forward, wrapping over the rows.
		case 13: case 15:
			Option--;
			if (Option < 0) {
				Option = btnPositionData.length - 1;
			}
			break;
		case 14: case 16:
			Option++;
			if (Option > btnPositionData.length - 1) {
				Option = 0;
			}
			break;
		case 10:
			SoundUtil.getDis().play(4, 0, 0, 1);
			enterFun(Option);
			break;
		case 11:
			exitFun();
			break;
		}
	}

	@Override
	public void enterFun(int _option) {
		Option = _option;
		switch (Option) {
		case 0:
			// Close first, or MID would keep routing keys to the popup over the game.
			show = false;
			ExitFace(Data.instance);
			Data.instance.Face.Game.ComeFace(Data.instance, 0);
			break;
		case 1:
			TOOL.showTwosWindow(GameData.PAY_ID_JUMPLV, 0);
			break;
		case 2:
			exitFun();
			break;
		}
	}

	/**
	 * Run by GameData.successPay once the skip is paid: opens the next level as a win does
	 * (FaceWin), then closes the popup. Touches no image, so it works when none is loaded.
	 */
	public void jumpFun() {
		if (Data.MaxLv <= GameData.curLv) {
			Data.MaxLv++;
			if (Data.MaxLv > GameData.GAME_MAX_LV) {
				Data.MaxLv = GameData.GAME_MAX_LV;
			}
		}
		exitFun();
	}

	@Override
	public void exitFun() {
		show = false;
		ExitFace(Data.instance);
	}

}
