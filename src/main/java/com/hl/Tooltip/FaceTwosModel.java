/*
 * Runs the titles screen: a scrolling list of twelve titles, each row showing its condition, its
 * gold reward and a claim button beside a wear button. InitDatas builds the hit boxes and syncs
 * earned flags in Data.titleState, and InitImage loads the bitmaps. render then draws four rows
 * starting at curStartIndex. Keys, taps and vertical drags move Option and curStartIndex, and
 * enterFun acts on the chosen slot. Claiming writes Data.titleReward and adds gold. The show,
 * isRenderEnd and isFreeStart flags keep FreeImage from releasing bitmaps while a render pass is
 * still drawing them.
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
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.commdata.GameData;
import com.hl.ssqsdb.MC;

//称号系统
public class FaceTwosModel extends FaceBase {

	private Bitmap imMcShopBack, imMcTitleBack, imTextTitleCJ, imMcCjBack, imTextHasGet, imTextGetGold, imTextCantGet,
			imTextUseTitle;
	private Bitmap[] imIconTitle;
	private Bitmap imBtnBag, imBtnBack;
	private Bitmap imMcHand;

	/**
	 * Title id shown in the top visible row. Every path that changes it clamps it to 0..8, so the
	 * four rows cover ids up to 11, which matches the twelve loaded icons.
	 */
	public int curStartIndex;

	/**
	 * Y anchor of the current drag. It is set on touch down and moved after each scroll step in
	 * onTouchMove.
	 */
	private int downY;

	@Override
	public void InitClass(byte time) {

	}

	@Override
	public void InitDatas(byte time) {
		Option = 1;
		// Slots 0..7 form a grid of four rows 96 px apart. Even slots sit in the left column (x
		// 839, claim) and odd slots in the right column (x 971, wear). Slot 8 is the back button
		// in the top-left corner.
		btnPositionData = new int[][] { { 839, 211, 130, 60 }, { 971, 211, 130, 60 }, { 839, 307, 130, 60 },
				{ 971, 307, 130, 60 }, { 839, 403, 130, 60 }, { 971, 403, 130, 60 }, { 839, 499, 130, 60 },
				{ 971, 499, 130, 60 }, { 58, 38, 91, 70 } };
		initSfArrData();
		curStartIndex = 0;

		initTitleData();

		// Clears the lifecycle flags so that a reload starts a fresh render and free cycle.
		isFreeEnd = false;
		isFreeStart = false;
		isRenderEnd = false;
		isRenderStart = false;
		show = false;
	}

	private int getGunNum() {

		return 0;
	}

	/**
	 * Each threshold only ever sets a flag to 1 and never clears one. Titles already earned stay
	 * earned on every reload. With Data.MaxLv 25, for example, flags 5 and 6 get set.
	 */
	private void initTitleData() {
		if (getGunNum() >= 2) {
			Data.titleState[0] = 1;
		}
		if (getGunNum() >= 5) {
			Data.titleState[1] = 1;
		}
		if (getGunNum() >= 7) {
			Data.titleState[2] = 1;
		}
		if (getGunNum() >= 9) {
			Data.titleState[3] = 1;
		}

		if (Data.MaxLv >= 10) {
			Data.titleState[5] = 1;
		}
		if (Data.MaxLv >= 20) {
			Data.titleState[6] = 1;
		}
		if (Data.MaxLv >= 30) {
			Data.titleState[7] = 1;
		}
		if (Data.MaxLv >= 40) {
			Data.titleState[8] = 1;
		}

	}

	@Override
	public void InitImage(byte time) {
		imMcTitleBack = TOOL.readBitmapFromAssetFile("uiChoose/imMcTitleBack.png");
		imMcShopBack = TOOL.readBitmapFromAssetFile("imTips/imMcShopBack.png");
		imTextTitleCJ = TOOL.readBitmapFromAssetFile("imTips/imTextTitleCJ.png");
		imMcCjBack = TOOL.readBitmapFromAssetFile("imTips/imMcCjBack.png");
		imTextHasGet = TOOL.readBitmapFromAssetFile("imTips/imTextHasGet.png");
		imTextGetGold = TOOL.readBitmapFromAssetFile("imTips/imTextGetGold.png");
		imTextCantGet = TOOL.readBitmapFromAssetFile("imTips/imTextCantGet.png");
		imTextUseTitle = TOOL.readBitmapFromAssetFile("imTips/imTextUseTitle.png");

		imMcHand = TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");

		// Twelve icons, one per title id. curStartIndex can be at most 8, plus row offset 3, which
		// gives the highest id of 11.
		imIconTitle = new Bitmap[12];
		for (int i = 0; i < imIconTitle.length; i++) {
			imIconTitle[i] = TOOL.readBitmapFromAssetFile("uiWaitGame/imIconTitle" + i + ".png");
		}
		imBtnBag = TOOL.readBitmapFromAssetFile("imTips/imBtnBag.png");
		imBtnBack = TOOL.readBitmapFromAssetFile("uiWaitGame/imBtnBack.png");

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
		// Bitmaps are released only after a full render pass. isFreeEnd makes sure they are
		// freed once. Before a render pass finishes, show is cleared so render stops drawing, and
		// upData releases them once the pass has ended.
		if (isRenderEnd) {
			if (!isFreeEnd) {
				isFreeStart = isFreeEnd = true;
				TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");
				TOOL.freeImg(imMcTitleBack);
				TOOL.freeImg(imMcShopBack);
				TOOL.freeImg(imTextTitleCJ);
				TOOL.freeImg(imMcCjBack);
				TOOL.freeImg(imTextHasGet);
				TOOL.freeImg(imTextGetGold);
				TOOL.freeImg(imTextCantGet);

				TOOL.freeImgArr(imIconTitle);

				TOOL.freeImg(imBtnBag);
				TOOL.freeImg(imBtnBack);
				TOOL.freeImg(imMcHand);
				TOOL.freeImg(imTextUseTitle);
				TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");
			}
		} else {
			show = false;
			isFreeStart = true;
		}

	}

	@Override
	public void render(Canvas g, Paint paint, MC Mc) {
		// isRenderEnd is cleared for the length of the pass, so a FreeImage call arriving mid-draw
		// only hides the screen instead of freeing bitmaps in use.
		if (show && isRenderStart) {
			isRenderEnd = false;
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");
			TOOL.drawRect(g, 0, 0, 1280, 720, Color.BLACK, 150, 1, paint);
			TOOL.drawBitmap(g, imMcShopBack, 186, 124, paint);
			TOOL.drawBitmap(g, imMcTitleBack, 448, 78, paint);
			TOOL.drawBitmap(g, imTextTitleCJ, 597, 80, paint);
			// Row i shows title curStartIndex + i. Each row is 96 px lower than the last, so with
			// i = 2 the card is drawn at y 164 + 192 = 356.
			for (int i = 0; i < 4; i++) {
				TOOL.drawBitmap(g, imMcCjBack, 235, 164 + i * 96, paint);
				int id = i + curStartIndex;
				TOOL.drawBitmap(g, imIconTitle[id], 333, 209 + i * 96, imIconTitle[id].getWidth(),
						imIconTitle[id].getHeight(), paint);

				TOOL.drawText(g, "达成条件：" + GameData.getTitleInfo(id), 463, 185 + i * 96, 15, Align.LEFT, Color.BLACK,
						255, paint);
				TOOL.drawText(g, "获得奖励：" + GameData.getTitleReward(id) + "金币", 463, 209 + i * 96, 15, Align.LEFT,
						Color.BLACK, 255, paint);
				TOOL.drawText(g, "佩戴效果：胜利获得金币增加" + GameData.getTitleLvAdd(id) + "%", 463, 233 + i * 96, 15,
						Align.LEFT, Color.BLACK, 255, paint);

				TOOL.drawBitmap(g, imBtnBag, 774, 181 + i * 96, paint);
				TOOL.drawBitmap(g, imBtnBag, 906, 181 + i * 96, paint);
				int value1 = Data.titleState[id];
				int value0 = Data.titleReward[id];
				// A reward already taken shows "has got". Otherwise the label depends on whether
				// the title is earned: not earned shows "can't get", earned shows "get gold".
				if (value0 == 0) {
					if (value1 == 0)
						TOOL.drawBitmap(g, imTextCantGet, 779, 197 + i * 96, paint);
					else
						TOOL.drawBitmap(g, imTextGetGold, 779, 197 + i * 96, paint);
				} else {
					TOOL.drawBitmap(g, imTextHasGet, 794, 197 + i * 96, paint);
				}
				TOOL.drawBitmap(g, imTextUseTitle, 911, 197 + i * 96, paint);
			}
			TOOL.drawBitmap(g, imBtnBack, 12, 3, paint);

			// The pointer follows the selected slot's hit box. Data.instance.offsetY is added to
			// both its x and its y.
			TOOL.drawBitmap(g, imMcHand, btnPositionData[Option][0] + Data.instance.offsetY,
					btnPositionData[Option][1] + Data.instance.offsetY, paint);

			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render End");
			isRenderEnd = true;
		} else
			return;
	}

	public void upData(MC Mc) {

		// Carries out a free that was requested while a render pass was running, once that pass
		// has ended.
		if (isFreeStart && isRenderEnd)
			FreeImage();
	}

	public void LoadFace() {
		InitClass((byte) 1);
		InitDatas((byte) 1);
		InitImage((byte) 1);

	}

	public void ComeFace() {

		// The guard skips reloading while the screen is already showing, so repeated calls don't
		// read the bitmaps again.
		if (!show) {
			eFace = FaceManager.CanvasIndex;
			LoadFace();
			show = true;
		}
	}

	private void cancelFun() {

	}

	public void keyRelease(int pkey, MC Mc) {
		switch (pkey) {
		// Moves one row up, scrolling when it passes the top. Java's remainder keeps the sign, so
		// Option 1 gives -1 and -1 % 2 == -1, which keeps it in the right column at 1. If the list
		// is already at 0, the cursor jumps to the back button 8 instead.
		case 13:
			if (Option == 8)
				Option = 0;
			else {
				Option -= 2;
				if (Option < 0) {
					Option = Option % 2 == 0 ? 0 : 1;
					curStartIndex--;
					if (curStartIndex < 0) {
						curStartIndex = 0;
						Option = 8;
					}
				}
			}
			break;
		// Moves one row down. From Option 6 it gets 8, which becomes 6, and the list scrolls by
		// one. Past curStartIndex 8 the list stays at 8 and the cursor goes to the back button.
		case 14:
			if (Option == 8)
				Option = 0;
			else {
				Option += 2;
				if (Option > 7) {
					Option = Option % 2 == 0 ? 6 : 7;
					curStartIndex++;
					if (curStartIndex > 8) {
						curStartIndex = 8;
						Option = 8;
					}
				}
			}
			break;
		// Left and right step through all nine slots in order and wrap around: 0 goes to 8 and 8
		// goes to 0.
		case 15:
			Option--;
			if (Option < 0)
				Option = 8;
			break;
		case 16:
			Option++;
			if (Option > 8)
				Option = 0;
			break;
		case 10:
			enterFun(Option);
			break;
		}
	}

	public void keyPressed(int pkey, MC Mc) {

	}

	public void enterFun(int _option) {
		Option = _option;
		// The row is Option / 2, so Option 5 with curStartIndex 3 targets title 2 + 3 = 5.
		int id = Option / 2 + curStartIndex;
		switch (Option) {
		case 0:
		case 2:
		case 4:
		case 6:
			// A reward is paid only for an earned title whose titleReward is still 0. That flag is
			// set before the gold is added, so a second confirm shows the "already claimed"
			// warning.
			if (Data.titleState[id] == 1) {
				if (Data.titleReward[id] == 0) {
					Data.titleReward[id] = 1;
					int value = GameData.getTitleReward(id);
					Data.setStone(value);
					Data.instance.twosEffect.ComeFace(0, "恭喜您获得以下物品", new String[] { value + "金币" },
							new String[] { "imShop/imMcIconGold1.png" });
				} else {
					Data.instance.twosWarn.ComeFace("奖励已经领取", 2, 0, -1);
				}
			} else {
				Data.instance.twosWarn.ComeFace("请先获得该称号", 2, 0, -1);
			}
			break;
		case 8:
			exitFun();
			break;
		case 1:
		case 3:
		case 5:
		case 7:
			// The wear column only reacts when the title is not yet earned, by showing a warning.
			if (Data.titleState[id] != 1) {
				Data.instance.twosWarn.ComeFace("请先获得该称号", 2, 0, -1);
			}
			break;
		}
	}

	public void exitFun() {
		show = false;
		ExitFace(Data.instance);
		cancelFun();
	}

	public void ComeFace(MC Mc, int _intype) {

	}

	public void onTouchDown(float tx, float ty) {
		downY = (int) ty;
		if (btnPositionData == null)
			return;
		if (btn_sf == null)
			return;
		// The first hit box under the finger wins. It is shrunk to 0.9, plays a sound and is
		// remembered in downOption.
		downOption = -1;
		for (int i = 0; i < btnPositionData.length; i++) {
			if (TOOL.hitTestPoint1(tx, ty, btnPositionData[i][0], btnPositionData[i][1], btnPositionData[i][2],
					btnPositionData[i][3])) {
				Option = i;
				btn_sf[Option] = 0.9f;
				SoundUtil.getDis().play(4, 0, 0, 1);
				downOption = Option;
				return;
			}
		}
	}

	public void onTouchUp(float tx, float ty) {
		if (btnPositionData == null)
			return;
		if (btn_sf == null)
			return;
		initSfArrData();
		// Scales are reset whatever is hit. The action only fires when the finger lifts on the
		// same slot it went down on, and releasing outside every box leaves Option unchanged.
		for (int i = 0; i < btnPositionData.length; i++) {
			if (TOOL.hitTestPoint1(tx, ty, btnPositionData[i][0], btnPositionData[i][1], btnPositionData[i][2],
					btnPositionData[i][3])) {
				Option = i;
				if (downOption == Option)
					enterFun(Option);
				return;
			}
		}
	}

	public void onTouchMove(float tx, float ty) {
		// Points on or past the 1280x720 screen edge are ignored.
		if (tx <= 0 || tx >= 1280 || ty <= 0 || ty >= 720)
			return;
		// Scrolling needs a drag of at least 150 px from the anchor. Dragging down lowers
		// curStartIndex by one, dragging up raises it. The anchor then moves, so every further 150
		// px scrolls one more row.
		if (MathUtils.abs(downY, (int) ty) < 150)
			return;
		if (downY < ty) {
			curStartIndex--;
			if (curStartIndex < 0)
				curStartIndex = 0;
		} else {
			curStartIndex++;
			if (curStartIndex > 8)
				curStartIndex = 8;
		}
		downY = (int) ty;
	}

}
