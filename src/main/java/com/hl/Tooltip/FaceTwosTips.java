/*
 * Shows a modal tip box over whichever screen is active, with its text, images, buttons and result
 * chosen by a tip id. ComeFace stores the id and texts, then LoadFace resets state and loads
 * bitmaps; render draws the layout for that id, and upData counts down the timed tips. Key 10
 * confirms the selected button: option 1 hides the box, runs the id's follow-up action and frees
 * the images, while option 0 goes through exitFun, which frees them and runs the id's cancel
 * action. The show, render and free flags make sure bitmaps are freed only once a frame has
 * finished drawing.
 */
package com.hl.Tooltip;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;

import com.hl.Face.FaceBase;
import com.hl.Face.FaceGame;
import com.hl.Face.FaceManager;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.commdata.GameData;
import com.hl.commdata.Global;
import com.hl.ssqsdb.MC;
import com.hl.ssqsdb.MID;

public class FaceTwosTips extends FaceBase {
	public static final int TipsID_TextOnly = 0;
	public static final int TipsID_TextAddBtn = 1;
	public static final int TipsID_Exit = 2;
	public static final int TipsID_NoMoney = 3;
	public static final int TipsID_Luck = 4;
	public static final int TipsID_Package = 5;
	public static final int TipsID_Task = 6;
	public static final int TipsID_RePlay = 7;
	public static final int TipsID_ToMenu = 8;
	public static final int TipsID_Relive = 9;
	public String titleText, infoText;
	private Bitmap imMcTwosBack, imBtnBack, imBtnCancle, imBtnEnter, imMcHand, imTextSysTip;
	public String etsText1, etsText2;
	private Bitmap imMcElse;
	/**
	 * Read by InitDatas, InitImage and render, so ComeFace must set it before LoadFace runs.
	 */
	private int id;
	private int showTime;

	public FaceTwosTips() {
	}

	public void InitClass(byte time) {

	}

	/**
	 * Option 1 starts with the right-hand confirm button selected. showTime counts frames: two
	 * seconds, or five for Task. At 20 FPS a Task tip lasts 100 frames.
	 */
	public void InitDatas(byte time) {
		Option = 1;
		// Each row is x, y, width and height of a button box: row 0 is the left cancel button and
		// row 1 the right confirm button, matching the Option values.
		btnPositionData = new int[][] { { 518, 512, 182, 85 }, { 755, 512, 182, 85 } };
		initSfArrData();
		showTime = Global.FPS * 2;
		if (id == TipsID_Task) {
			showTime = Global.FPS * 5;
		}
		this.isFreeEnd = false;
		this.isFreeStart = false;
		this.isRenderEnd = false;
		this.isRenderStart = false;
		this.show = false;

	}

	public void InitImage(byte time) {
		imMcTwosBack = TOOL.readBitmapFromAssetFile("imLvinfo/imMcTwosBack.png");
		imBtnBack = TOOL.readBitmapFromAssetFile("imLvinfo/imBtnBack.png");
		imMcHand = TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");
		imBtnEnter = TOOL.readBitmapFromAssetFile("imLvinfo/imBtnEnter.png");
		imBtnCancle = TOOL.readBitmapFromAssetFile("imLvinfo/imBtnCancle.png");
		imTextSysTip = TOOL.readBitmapFromAssetFile("imLvinfo/imTextSysTip.png");
		// Package adds its own panel image, and Task swaps the title image for a task title.
		switch (id) {
		case TipsID_Package:
			imMcElse = TOOL.readBitmapFromAssetFile("uiMenu/imMcPackage.png");
			break;
		case TipsID_Task:
			imTextSysTip = TOOL.readBitmapFromAssetFile("imGame/imTextTask.png");
			break;
		}

		this.isRenderStart = true;
		this.show = true;
	}

	public void FreeClass() {

	}

	public void FreeDatas() {

	}

	/**
	 * Bitmaps are freed only after a completed render pass, and only once while isFreeEnd stays
	 * set. Before that it hides the overlay, and upData frees them once the pass has ended.
	 */
	public void FreeImage() {
		if (!isRenderEnd) {
			this.show = false;
			this.isFreeStart = true;
		} else if (!this.isFreeEnd) {
			this.isFreeStart = this.isFreeEnd = true;
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");

			TOOL.freeImg(imMcTwosBack);
			TOOL.freeImg(imBtnBack);
			TOOL.freeImg(imBtnCancle);
			TOOL.freeImg(imBtnEnter);
			TOOL.freeImg(imMcHand);
			TOOL.freeImg(imTextSysTip);

			TOOL.freeImg(imMcElse);

			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");
		}
	}

	public void render(Canvas g, Paint paint, MC mc) {
		if (show && isRenderStart) {
			isRenderEnd = false;
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");
			TOOL.drawRect(g, 0, 0, 1280, 720, Color.BLACK, 150, 1, paint);

			// The Package tip skips the shared back panel and title, because its own image is
			// drawn in their place.
			if (id != TipsID_Package) {
				TOOL.drawBitmap(g, imMcTwosBack, 339, 193, paint);
				TOOL.drawBitmap(g, imTextSysTip, 557, 200, paint);
			}

			switch (id) {
			case TipsID_TextOnly:
				TOOL.paintString(g, infoText, 640, 340, 400, 0xff872c0a, 25, 255, Align.CENTER, 0, paint);
				break;
			case TipsID_Package:
				TOOL.drawBitmap(g, imMcElse, 293, 191, paint);
				drawBtnHand(g, paint);
				break;
			case TipsID_Exit:
				TOOL.drawText(g, "是否决定退出游戏？", 640, 340, 25, Align.CENTER, 0xff872c0a, 255, paint);
				TOOL.drawText(g, "温馨提示：继续游戏可获得丰厚奖励", 640, 420, 25, Align.CENTER, 0xff872c0a, 255, paint);
				drawBtnHand(g, paint);
				break;
			case TipsID_Task:
				// Levels divisible by 3 ask for fruit, the rest for stars: level 6 gives fruit and
				// level 7 gives stars.
				TOOL.drawText(g, "1:拾取关卡内所有" + (GameData.curLv % 3 == 0 ? "水果" : "星星"), 640, 340, 25,
						Align.CENTER, 0xff872c0a, 255, paint);
				TOOL.drawText(g, "2:消灭关卡内所有怪物", 640, 380, 25, Align.CENTER, 0xff872c0a, 255, paint);
				TOOL.drawText(g, "温馨提示：完成关卡任务才能获得三星评分", 640, 430, 25, Align.CENTER, Color.RED, 255, paint);
				// Rounds up to whole seconds. At 20 FPS, showTime 99 to 80 shows 5, and 19 to 1
				// shows 1.
				TOOL.drawText(g, (showTime / Global.FPS + 1) + "秒后游戏开始", 640, 500, 25, Align.CENTER,
						Color.BLACK, 255, paint);
				break;
			case TipsID_Relive:
				TOOL.drawText(g, "是否马上复活？", 640, 340, 25, Align.CENTER, 0xff872c0a, 255, paint);
				TOOL.drawText(g, "温馨提示：复活后可继续游戏", 640, 420, 25, Align.CENTER, 0xff872c0a, 255, paint);
				drawBtnHand(g, paint);
				break;

			default:
				TOOL.paintString(g, infoText, 640, 340, 400, 0xff872c0a, 25, 255, Align.CENTER, 0, paint);
				drawBtnHand(g, paint);
				break;
			}
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render End");
			isRenderEnd = true;
		}
	}

	private void drawBtnHand(Canvas g, Paint paint) {
		// The button backgrounds are drawn scaled to 0.7, with half of each box's width and height
		// passed along with its position.
		TOOL.drawBitmapSF(g, imBtnBack, btnPositionData[0][0], btnPositionData[0][1], btnPositionData[0][2] / 2,
				btnPositionData[0][3] / 2, 0.7f, paint);
		TOOL.drawBitmapSF(g, imBtnBack, btnPositionData[1][0], btnPositionData[1][1], btnPositionData[1][2] / 2,
				btnPositionData[1][3] / 2, 0.7f, paint);
		TOOL.drawBitmap(g, imBtnCancle, 480, 490, paint);
		TOOL.drawBitmap(g, imBtnEnter, 717, 490, paint);
		// The hand sits 20 pixels right of the selected button's x, with offsetY added to its y.
		TOOL.drawBitmap(g, imMcHand, (btnPositionData[Option][0] + 20),
				(btnPositionData[Option][1] + Data.instance.offsetY), paint);
	}

	public void upData(MC mc) {
		if (show) {
			// Only the text-only and task tips close on their own: showTime drops by one per call,
			// and exitFun runs when it reaches 0, so a 2-second tip at 20 FPS closes after 40
			// calls.
			if (id == TipsID_TextOnly || id == TipsID_Task) {
				showTime--;
				if (showTime == 0) {
					exitFun();
				}
			}
		}

		// Completes a free that FreeImage postponed because a frame was still drawing.
		if (isFreeStart && isRenderEnd) {
			FreeImage();
			return;
		}
	}

	public void LoadFace() {
		InitClass((byte) 1);
		InitDatas((byte) 1);
		InitImage((byte) 1);
	}

	public void ComeFace(String _titleText, String _infoText, int _id) {
		// A request made while a tip is visible is dropped, not queued.
		if (!show) {
			// Remembers which screen was active when the tip opened.
			this.eFace = FaceManager.CanvasIndex;
			this.titleText = _titleText;
			this.infoText = _infoText;
			this.id = _id;
			LoadFace();
			this.show = true;
		}
	}

	@Override
	public void ExitFace(MC mc) {
		FreeImage();
		FreeDatas();
		FreeClass();
	}

	@Override
	public void onTouchMove(float tx, float ty) {
	}

	@Override
	public void keyRelease(int pkey, MC mc) {
		switch (pkey) {
		// Key 10 plays a sound and confirms the current choice.
		case 10:
			SoundUtil.getDis().play(4, 0, 0, 1);
			enterFun(Option);
			break;
		case 13:
		case 14:
		case 15:
		case 16:
			// There are only two buttons, so keys 13 to 16 all just toggle between them.
			this.Option = (this.Option == 0 ? 1 : 0);
			break;
		}
	}

	@Override
	public void keyPressed(int pkey, MC mc) {
	}

	@Override
	public void enterFun(int _option) {
		// The choice comes from the field Option; the _option argument is not read.
		if (Option == 1) {
			// show is cleared before the follow-up action runs, so any window that action opens
			// does not find this tip still visible.
			show = false;
			enterFun();
			ExitFace(Data.instance);
		} else {
			exitFun();
		}
	}

	private void enterFun() {
		switch (id) {
		case TipsID_Exit:
			// Confirming the exit tip calls onDestroy on the shared MID.
			MID.mid.onDestroy();
			break;
		case TipsID_Luck:
			Data.instance.twosLuck.ComeFace();
			break;
		case TipsID_NoMoney:
			TOOL.showTwosWindow(2, 0);
			break;
		case TipsID_Package:
			TOOL.showTwosWindow(17, 0);
			break;
		case TipsID_Relive:
			TOOL.showTwosWindow(8, 0);
			break;
		case TipsID_RePlay:
			Data.instance.Face.Game.ComeFace(Data.instance, 0);
			break;
		case TipsID_ToMenu:
			Data.instance.Face.Dialog.ComeFace(Data.instance, 0);
			break;
		}
	}

	private void cancelFun() {
		switch (id) {
		case TipsID_Package:
			// Declining the package tip sets the game state to a win, but only when the game
			// screen is the current canvas.
			if (FaceManager.CanvasIndex == FaceManager.Face_Game) {
				Data.instance.Face.Game.setGameState(FaceGame.gameWin);
			}
			break;
		case TipsID_Relive:
			// Declining revival ends the game as a loss.
			Data.instance.Face.Game.setGameState(FaceGame.gameLose);
			break;
		}
	}

	@Override
	public void exitFun() {
		// The cancel action runs after the images are freed, so for a task tip that times out,
		// cancelFun finds no matching case and does nothing.
		show = false;
		ExitFace(Data.instance);
		cancelFun();
	}

	@Override
	public void ComeFace(MC mc, int _intype) {

	}
}
