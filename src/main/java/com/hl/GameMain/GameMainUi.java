/*
 * Runs the in-level heads-up display: it draws the counters, hearts, countdown and a recurring
 * task panel, and turns on-screen buttons into player key codes. InitDatas sets the button
 * rectangles and timer and must run before upData or touch handling. InitImage must run before
 * render. Each upData tick counts gameLvTime down, cycles the task panel and raises tips through
 * Data.instance.twosTips, while render reads those same fields and the GameData counters. Hardware
 * keys and touch buttons both end in player.downFun/upFun, so they share one input path, and
 * gameRelive refills the timer and the player's HP.
 */
package com.hl.GameMain;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Face.FaceBase;
import com.hl.Tooltip.FaceTwosGuide;
import com.hl.Tooltip.FaceTwosTips;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.commdata.GameData;
import com.hl.commdata.Global;
import com.hl.ssqsdb.MC;

// 顶部展示物
// 展示信息
// Ui通用规则部分
public class GameMainUi extends FaceBase {
	/**
	 * Loaded in InitImage and released in FreeImage, so render must not run between FreeImage and
	 * the next InitImage.
	 */
	private Bitmap imIconG0, imIconG1, imIconG2, imIconG3, imIconHart0, imIconHart1,
			imMcGameIconBack, imTextS, imMcChooseNum, imMcUi, imMcGameIconBackS;
	private Bitmap imMcReward4;

	/**
	 * 游戏关卡时间
	 */
	public int gameLvTime;
	/**
	 * 游戏关卡总时间
	 */
	private int gameLvTotalTime;
	/**
	 * showTask is 1 while the task panel is visible. showTaskTime counts up to the show point and
	 * then down to the hide point. taskFinish0/1 latch to 1 once the star or kill goal is met.
	 */
	private int showTask, showTaskTime, taskFinish0, taskFinish1;

	@Override
	public void InitDatas(byte time) {
		Option = 0;
		// Five touch buttons as {x, y, width, height}. Their order matches the keyIds table in the
		// touch handlers, so button 0 sends key 15 and button 4 sends key 10.
		btnPositionData = new int[][] { { 70, 650, 100, 100 },
				{ 230, 650, 100, 100 }, { 640, 650, 100, 100 },
				{ 1050, 650, 100, 100 }, { 1210, 650, 100, 100 }, };
		initSfArrData();
		// Counted in upData ticks: five minutes' worth of frames, e.g. 9000 if FPS were 30.
		gameLvTotalTime = Global.FPS * 60 * 5;
		gameLvTime = gameLvTotalTime;
		showTask = 0;
		showTaskTime = 0;
		taskFinish1 = 0;
		taskFinish0 = 0;
	}

	@Override
	public void InitImage(byte time) {
		imIconG0 = TOOL.readBitmapFromAssetFile("imGame/imIconG0.png");
		imIconG1 = TOOL.readBitmapFromAssetFile("imGame/imIconG1.png");
		imIconG2 = TOOL.readBitmapFromAssetFile("imGame/imIconG2.png");
		imIconG3 = TOOL.readBitmapFromAssetFile("imGame/imIconG3.png");
		imIconHart0 = TOOL.readBitmapFromAssetFile("imGame/imIconHart0.png");
		imIconHart1 = TOOL.readBitmapFromAssetFile("imGame/imIconHart1.png");
		imMcGameIconBack = TOOL
				.readBitmapFromAssetFile("imGame/imMcGameIconBack.png");
		imTextS = TOOL.readBitmapFromAssetFile("imGame/imTextS.png");
		imMcChooseNum = TOOL
				.readBitmapFromAssetFile("uiChoose/imMcChooseNum.png");
		imMcUi = TOOL.readBitmapFromAssetFile("imGame/imMcUi.png");
		imMcGameIconBackS = TOOL
				.readBitmapFromAssetFile("imGame/imMcGameIconBackS.png");
		imMcReward4 = TOOL.readBitmapFromAssetFile("imGame/imMcReward4.png");
	}

	@Override
	public void InitClass(byte time) {

	}

	@Override
	public void render(Canvas g, Paint paint, MC Mc) 
	{
		TOOL.drawBitmap(g, imMcGameIconBack, 10, 7, paint);
		TOOL.drawBitmap(g, imMcGameIconBack, 550, 7, paint);
		TOOL.drawBitmap(g, imMcGameIconBack, 820, 7, paint);
		TOOL.drawBitmap(g, imMcGameIconBackS, 1090, 7, paint);
		TOOL.drawBitmap(g, imIconG0, 17, -1, paint);
		TOOL.drawBitmap(g, imIconG2, 566, 20, paint);
		TOOL.drawBitmap(g, imIconG3, 828, 19, paint);
		TOOL.drawBitmap(g, imMcReward4, 1105, 21, paint);
		// Three empty heart slots 54 px apart. The filled hearts below are drawn over them.
		TOOL.drawBitmap(g, imIconHart0, 96, 30, paint);
		TOOL.drawBitmap(g, imIconHart0, 150, 30, paint);
		TOOL.drawBitmap(g, imIconHart0, 204, 30, paint);
		// One filled heart per remaining HP point, capped by total HP, at x = i*54+97; e.g. the
		// third heart (i=2) lands at 205, one pixel right of its slot.
		for (int i = 0; i < Mc.Face.Game.player.getTotalHp(); i++) {
			if (Mc.Face.Game.player.getCurHp() > i) {
				TOOL.drawBitmap(g, imIconHart1, i * 54 + 97, 30 + 1, paint);
			}
		}

		// On level 1 the timer stays hidden until the guide's show flag is true; every other level
		// always shows it.
		if (GameData.curLv != 1 || FaceTwosGuide.getDis().show == true) {// 新手引导完
			TOOL.drawBitmap(g, imMcGameIconBack, 280, 7, paint);
			TOOL.drawBitmap(g, imIconG1, 290, 4, paint);
			// Frames are converted to whole seconds by integer division, so the display drops a
			// second only after a full FPS worth of ticks.
			TOOL.paintNums(g, imMcChooseNum, gameLvTime / Global.FPS, 430, 47,
					(byte) 1, paint);
			TOOL.drawBitmap(g, imTextS, 490, 36, paint);
		}

		TOOL.paintNums(g, imMcChooseNum, GameData.curGameGetGold, 786, 47,
				(byte) 2, paint);
		TOOL.paintNums(g, imMcChooseNum, GameData.curGameKillNpc, 1056, 47,
				(byte) 2, paint);
		TOOL.paintNums(g, imMcChooseNum, GameData.curGameGetKey, 1240, 47,
				(byte) 2, paint);

		TOOL.drawBitmap(g, imMcUi, 280, 663, paint);
		// The panel appears only during the five-second window opened by upData.
		if (showTask == 1) {
			TOOL.drawRoundRect(g, 7, 112, 250, 115, 10, 10, 0xff000000, 150, 0,
					paint);
			TOOL.drawRoundRect(g, 5, 110, 254, 119, 10, 10, 0xffffff00, 150, 1,
					paint);
			TOOL
					.drawText(g, "任务详情:", 15, 110 + 34, 20,
							Paint.Align.LEFT, 0xffffff00, 255, paint);
			String starName;
			// Every third level (3, 6, 9, ...) collects fruit instead of stars; only the wording
			// changes.
			if (GameData.curLv % 3 == 0) {
				starName = "水果";
			} else {
				starName = "星星";
			}
			// The "done" flags are read from taskFinish0/1, which upData sets only when the panel
			// opens, so a goal met while the panel is up is reported the next time it opens.
			TOOL.drawText(g, "拾取" + starName + ":" + GameData.curGameGetStar
					+ "/" + Mc.Face.Game.rewardM.starNum + "("
					+ (taskFinish0 == 0 ? "未完成" : "完成") + ")", 15,
					110 + 34 + 34, 18, Paint.Align.LEFT, 0xffffff00, 255, paint);
			TOOL.drawText(g, "消灭怪兽:" + GameData.curGameKillNpc + "/"
					+ Mc.Face.Game.npcM.npcNum + "("
					+ (taskFinish1 == 0 ? "未完成" : "完成") + ")", 18,
					110 + 34 + 34 + 32, 18, Paint.Align.LEFT, 0xffffff00, 255,
					paint);
		}
	}

	@Override
	public void upData(MC Mc) {
		// Once the timer reaches 0 the whole update stops, including the task panel cycle, until
		// gameRelive or InitDatas refills gameLvTime.
		if (gameLvTime > 0) {
			gameLvTime--;
			if (showTask == 0) {
				showTaskTime++;
				// After 20 seconds of hidden time the panel opens, and showTaskTime is reused as a
				// five-second countdown. When that countdown reaches 0 it restarts the 20-second
				// count from 0.
				if (showTaskTime >= Global.FPS * 20) {
					showTask = 1;
					showTaskTime = Global.FPS * 5;
					// Flags only ever go from 0 to 1 here; only InitDatas clears them.
					if (GameData.curGameGetStar >= Mc.Face.Game.rewardM.starNum) {
						taskFinish0 = 1;
					}
					if (GameData.curGameKillNpc >= Mc.Face.Game.npcM.npcNum) {
						taskFinish1 = 1;
					}
				}
			} else {
				showTaskTime--;
				if (showTaskTime <= 0) {
					showTask = 0;
				}
			}

			// Fires on the second tick after the timer is filled, so the task tip appears just
			// after a level start and again after each gameRelive.
			if (gameLvTime == gameLvTotalTime - 2) {
				Data.instance.twosTips.ComeFace("", "", FaceTwosTips.TipsID_Task);// 纯展示儿小提示,无需文语
			}

			// 时间到
			if (gameLvTime == 0) {
				gameLvTime = 0;
				// Level 1 has no relive prompt when time runs out.
				if (GameData.curLv != 1) {
					Data.instance.twosTips.ComeFace("系统提示",
							"是否复活继续进行游戏？", FaceTwosTips.TipsID_Relive);
				}
			}
		}
	}

	@Override
	public void keyPressed(int pkey, MC Mc) {
		// 游戏主角操作
		Mc.Face.Game.player.downFun(pkey);
	}

	@Override
	public void keyRelease(int pkey, MC Mc) {
		// 游戏主角操作
		Mc.Face.Game.player.upFun(pkey);
	}

	@Override
	public void enterFun(int index) {

	}

	@Override
	public void exitFun() {

	}

	@Override
	public void FreeDatas() {

	}

	@Override
	public void FreeImage() 
	{
		TOOL.freeImg(imIconG0);
		TOOL.freeImg(imIconG1);
		TOOL.freeImg(imIconG2);
		TOOL.freeImg(imIconG3);
		TOOL.freeImg(imIconHart0);
		TOOL.freeImg(imIconHart1);
		TOOL.freeImg(imMcGameIconBack);
		TOOL.freeImg(imTextS);
		TOOL.freeImg(imMcChooseNum);
		TOOL.freeImg(imMcUi);
		TOOL.freeImg(imMcGameIconBackS);
		TOOL.freeImg(imMcReward4);
	}

	@Override
	public void FreeClass() {

	}

	/**
	 * Refills the countdown, which also re-arms the task tip in upData, and restores the player to
	 * full HP before resetting the player's start state.
	 */
	public void gameRelive() {
		gameLvTime = gameLvTotalTime;
		Data.instance.Face.Game.player.setCurHp(
				Data.instance.Face.Game.player.getTotalHp(), 0);
		Data.instance.Face.Game.player.resetStartState();
	}

	// 以下是玩家点击屏幕时执行的操作
	@Override
	public void onTouchDown(float tx, float ty) {
		if (btnPositionData == null)
			return;
		if (btn_sf != null) {
			// Cleared first so a press that misses every button leaves no pressed button for
			// onTouchUp to release.
			downOption = -1;
			// 点击0至最大事件对应参数
			for (int i = 0; i < btnPositionData.length; i++) {
				// The first button hit wins, and the method returns after sending its key.
				if (TOOL.hitTestPoint1(tx, ty, btnPositionData[i][0],
						btnPositionData[i][1], btnPositionData[i][2],
						btnPositionData[i][3])) {
					Option = i;
					downOption = Option;
					
					// Maps button index to player key code: left pair 15 and 16, middle 14, right
					// pair 13 and 10.
					int [] keyIds={15,16,14,13,10};
					
					// 游戏主角操作
					Data.instance.Face.Game.player
							.downFun(keyIds[Option]);
					return;
				}
			}

		}
	}

	@Override
	public void onTouchUp(float tx, float ty) {

		if (btnPositionData == null)
			return;
		if (btn_sf != null) {
			// The release goes to the button that was pressed, wherever the finger lifts, and to the
			// button under the lift point.
			initSfArrData();
			int [] keyIds={15,16,14,13,10};
			// downOption stays -1 when the press missed every button, so no release is sent for
			// it.
			if (downOption >= 0)
				Data.instance.Face.Game.player.upFun(keyIds[downOption]);
			for (int i = 0; i < btnPositionData.length; i++) {
				if (TOOL.hitTestPoint1(tx, ty, btnPositionData[i][0],
						btnPositionData[i][1], btnPositionData[i][2],
						btnPositionData[i][3])) {
					Option = i;

					// 游戏主角操作
					Data.instance.Face.Game.player
							.upFun(keyIds[Option]);
					return;
				}
			}

		}
	}

	@Override
	public void ComeFace(MC Mc, int inType) {

	}

}
