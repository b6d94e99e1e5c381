/*
 * Runs a paged tutorial dialog over the game screen for one of two talk ids, held in a single
 * shared instance from getDis. ShowView fills the page texts and hand positions in initData, then
 * loads bitmaps and turns the dialog on in initImage. Each render draws the page at curStep, and
 * each key release or touch moves one page on until the last page closes the dialog through
 * exitFace. The render and free flags let a release asked for during a frame wait until that frame
 * has been drawn, after which update performs it.
 */
package com.hl.Tooltip;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;

import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.commdata.GameData;
import com.hl.ssqsdb.MC;

public class FaceTwosStory {
	public static final int Talk_ID_Introduce = 0;
	public static final int Talk_ID_ChangeGun = 1;

	private static FaceTwosStory task;
	private String[] info;
	public boolean show = false;
	public boolean isRenderStart = false;
	public boolean isRenderEnd = false;
	public boolean isFreeStart = false;
	public boolean isFreeEnd = false;
	public int curStep;
	/**
	 * -1 means no talk is active; ShowView only accepts a new talk while it holds that value.
	 */
	public int TaskID = -1;
	/**
	 * One {x, y} pair per info page, indexed by curStep, so each talk's array must be as long as
	 * its info array.
	 */
	private int[][] handPosition;
	private Bitmap imMcGuidBack;
	private Bitmap imMcGuid;
	private Bitmap imMcHand;

	public static FaceTwosStory getDis() {
		return task == null ? task = new FaceTwosStory() : task;
	}

	/**
	 * Ignored while a talk is running, so a second call cannot reset curStep mid-dialog. initData
	 * has to run before initImage, because it clears show and the render flags that initImage then
	 * sets.
	 */
	public void ShowView(int _taskID) {
		if (TaskID == -1) {
			TaskID = _taskID;
			initData();
			initImage();
		}
	}

	private void initData() {
		curStep = 0;
		switch (TaskID) {
		case Talk_ID_Introduce:
			info = new String[] {
					"新兵，欢迎来到这个残酷的战场，下面我将向你介绍一些操作规则来帮助你更好的生存和战斗。",
					"这是暴走能量条，消灭怪兽可以获得暴走能量，当暴走能量条收集满之后会触发暴走状态，暴走状态可以大范围消灭怪兽",
					"这是生命条，红框位置受到攻击生命值会降低，生命值为0时游戏结束，使用道具远程治疗可以恢复生命值",
					"这是" + GameData.getSkillName(0) + "，可以帮助你恢复部分生命值，有效的使用此远程治疗可以帮助你更持久的进行战斗",
					"这是" + GameData.getSkillName(1) + "，可以为你添加防护盾，防护盾可以防御一切攻击，建议收到攻击较多的时候使用",
					"这是" + GameData.getSkillName(2) + "，可以为你提供远程轰炸，远程轰炸威力极大，可以有效的消灭怪兽",
					"这是你在战斗中获得的金币，金币可以升级武器等级来提升武器的威力，还可以购买道具；金币可以从金库、抽奖、礼包中获得",
					"这是你的武器装备，左右键可以控制武器进行移动，下键可以切换枪支，注意：红框位置受到攻击后生命值会降低",
					"好了，基本操作和规则就先讲到这里吧；怪兽马上要来了，先通过左右键移动武器来消灭这波怪兽吧" };
			handPosition = new int[][] { { 2000, 2000 }, { 31, 342 }, { 101, 342 }, { 1225, 260 }, { 1225, 385 },
					{ 1225, 510 }, { 173, 30 }, { 95, 625 }, { 2000, 2000 } };
			break;
		case Talk_ID_ChangeGun:
			info = new String[] { "很好，你已经成功消灭了一波入侵的怪兽，下面让我们试试切换武器：按下键进行武器切换（小提示：装备多把武器之后才能进行替换，本关卡为免费体验）" };
			handPosition = new int[][] { { 2000, 2000 } };
			break;
		}
		this.isFreeEnd = false;
		this.isFreeStart = false;
		this.isRenderEnd = false;
		this.isRenderStart = false;
		this.show = false;
	}

	private void initImage() {
		// Each bitmap is loaded only if it is null, so bitmaps kept after an Introduce talk are
		// reused by the next talk.
		if (imMcGuid == null) {
			imMcGuid = TOOL.readBitmapFromAssetFile("uiGame/imMcGuid.png");
		}
		if (imMcGuidBack == null) {
			imMcGuidBack = TOOL.readBitmapFromAssetFile("uiGame/imMcGuidBack.png");
		}
		if (imMcHand == null) {
			imMcHand = TOOL.readBitmapFromAssetFile("uiGame/imMcHand.png");
		}
		this.isRenderStart = true;
		this.show = true;
	}

	public void render(Canvas g, Paint paint) {
		if (show && isRenderStart) {
			// Cleared before drawing and set afterwards, so FreeImage can tell whether a frame is
			// in progress and postpone freeing until it ends.
			isRenderEnd = false;
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");

			TOOL.drawRect(g, 155, 150, 990, 395, Color.BLACK, 200, 1, paint);
			TOOL.drawBitmap(g, imMcGuid, 258, 156, paint);
			TOOL.drawBitmap(g, imMcGuidBack, 429, 280, paint);
			TOOL.paintString(g, info[curStep], 470, 340, 390, Color.WHITE, 17, 255, Align.LEFT, 5, paint);
			TOOL.drawText(g, "按任意键继续", 880, 460, 17, Align.RIGHT, 0xffbea604, 255, paint);
			TOOL.drawBitmap(g, imMcHand, handPosition[curStep][0] + Data.instance.offsetY,
					handPosition[curStep][1] + Data.instance.offsetY, paint);
			if (TaskID == Talk_ID_Introduce) {
				// The Introduce talk draws the red frame at two sizes one pixel apart, and on page
				// 2 a second hand points into it.
				TOOL.drawRect(g, 70, 600, 50, 50, 0xffff0000, 255, 0, paint);
				TOOL.drawRect(g, 69, 599, 52, 52, 0xffff0000, 255, 0, paint);
				if (curStep == 2) {
					TOOL.drawBitmap(g, imMcHand, (95 + Data.instance.offsetY), (625 + Data.instance.offsetY), paint);
				}
			}

			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render End");
			isRenderEnd = true;
		}
	}

	public void update() {
		if (isFreeStart && isRenderEnd) {
			FreeImage();
		}
	}

	/**
	 * Any released key advances the dialog; the key code and mc are not read.
	 */
	public void keyRelease(int key, MC mc) {
		if (show) {
			enterFun();
		}
	}

	public void keyPressed(int pkey, MC mc) {
	}

	public void onTouchDown(float tx, float ty) {
		if (show) {
			enterFun();
		}
	}

	/**
	 * Each call advances one page. On the last page (curStep == info.length - 1) it runs
	 * finishTalk and closes.
	 */
	private void enterFun() {
		if (show) {
			if (curStep < info.length - 1)
				curStep++;
			else {
				// finishTalk has no task-specific case, so closing does nothing beyond exitFace.
				finishTalk();
				exitFace();
			}
		}
	}

	private void finishTalk() {
		switch (this.TaskID) {

		default:
			break;
		}
	}

	public void freeData() {

	}

	/**
	 * TaskID returns to -1 last, so ShowView can start a new talk afterwards. If a frame is still
	 * drawing, FreeImage only hides the dialog and update frees the images later.
	 */
	public void exitFace() {
		this.show = false;
		this.freeData();
		this.FreeImage();
		this.TaskID = -1;
	}

	/**
	 * Bitmaps are released only after a completed render pass (update retries until then), and
	 * only once while isFreeEnd stays set. initData clears that flag again.
	 */
	public void FreeImage() {
		if (!isRenderEnd) {
			this.show = false;
			this.isFreeStart = true;
		} else if (!this.isFreeEnd) {
			this.isFreeStart = this.isFreeEnd = true;
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");

			// Only the ChangeGun talk frees and nulls the bitmaps; after Introduce they stay
			// loaded for the following talk.
			if (TaskID == Talk_ID_ChangeGun) {
				TOOL.freeImg(imMcGuid);
				TOOL.freeImg(imMcGuidBack);
				TOOL.freeImg(imMcHand);
				imMcGuid = imMcGuidBack = imMcHand = null;
			}

			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");
		}
	}
}
