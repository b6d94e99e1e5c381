/*
 * Shows the daily sign-in dialog, with a normal sign button, a VIP sign button and a close button.
 * ComeFace works out hasSign by comparing Data.SignInDate with today's date, then loads data and
 * bitmaps. upData grows the panel from 0.7 to full scale. render draws the full contents only once
 * the panel is at full scale. Keys move Option among the three buttons, and only the close button
 * triggers an action, which leaves and frees the bitmaps.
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
import com.hl.ssqsdb.MC;

//签到系统
public class FaceTwosSignin extends FaceBase {

	private Bitmap imMcTwosBack, imBtnBack;
	private Bitmap imMcHand;
	private Bitmap imBtnClose, imMcTwosTitleBack, imTextSignTitle, imTextSign, imTextSignVIP, imMcCardBack, imIconStones,
			imIconVip, imMcSignBox, imIconSignD;

	/**
	 * Panel scale for the open animation. It is reset to 0.7 on each load and pinned at 1 once it
	 * reaches or passes 1.
	 */
	private float backSf;
	private int stones;
	private boolean hasSign;// 是否签到

	public void InitClass(byte time) {

	}

	public void InitDatas(byte time) {
		Option = 0;
		// Hit boxes: 0 is the sign button, 1 the VIP sign button, 2 the close button.
		btnPositionData = new int[][] { { 500, 512, 200, 80 }, { 780, 512, 200, 80 }, { 940, 156, 65, 67 } };
		initSfArrData();
		backSf = 0.7f;
		stones = 500;
		isFreeEnd = false;
		isFreeStart = false;
		isRenderEnd = false;
		isRenderStart = false;
		show = false;
	}

	public void InitImage(byte time) {

		imMcTwosBack = TOOL.readBitmapFromAssetFile("uiTwosCard/imMcTwoWinBack.png");
		imBtnBack = TOOL.readBitmapFromAssetFile("uiTwosCard/imBtnTwosBack.png");
		imMcHand = TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");

		imBtnClose = TOOL.readBitmapFromAssetFile("uiTwosCard/imBtnClose.png");
		imMcTwosTitleBack = TOOL.readBitmapFromAssetFile("uiTwosCard/imMcTwosTitleBack.png");
		imTextSignTitle = TOOL.readBitmapFromAssetFile("uiTwosCard/imTextSignTitle.png");
		imTextSign = TOOL.readBitmapFromAssetFile("uiTwosCard/imTextSign.png");
		imTextSignVIP = TOOL.readBitmapFromAssetFile("uiTwosCard/imTextSignVIP.png");
		imMcCardBack = TOOL.readBitmapFromAssetFile("uiWaitGame/imMcCardBack.png");
		imIconStones = TOOL.readBitmapFromAssetFile("uiPay/imIconStones.png");
		imIconVip = TOOL.readBitmapFromAssetFile("uiTwosCard/imIconVip.png");
		imMcSignBox = TOOL.readBitmapFromAssetFile("uiTwosCard/imMcSignBox.png");
		imIconSignD = TOOL.readBitmapFromAssetFile("uiTwosCard/imIconSignD.png");
		isRenderStart = true;
		show = true;
	}

	public void FreeClass() {

	}

	public void FreeDatas() {

	}

	public void FreeImage() {
		// Frees the bitmaps only after a render pass has ended, and isFreeStart makes that happen
		// once per load. Mid-pass it only clears show, so render stops drawing.
		if (isRenderEnd) {
			if (!isFreeStart) {
				isFreeStart = true;
				TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");
				TOOL.freeImg(imMcTwosBack);
				TOOL.freeImg(imBtnBack);
				TOOL.freeImg(imMcHand);

				TOOL.freeImg(imBtnClose);
				TOOL.freeImg(imMcTwosTitleBack);
				TOOL.freeImg(imTextSignTitle);
				TOOL.freeImg(imTextSign);
				TOOL.freeImg(imTextSignVIP);
				TOOL.freeImg(imMcCardBack);
				TOOL.freeImg(imIconStones);
				TOOL.freeImg(imIconVip);
				TOOL.freeImg(imMcSignBox);
				TOOL.freeImg(imIconSignD);

				TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");
				isFreeEnd = true;
			}
		} else
			show = false;

	}

	public void render(Canvas g, Paint paint, MC Mc) {
		if (show && isRenderStart) {
			isRenderEnd = false;
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");
			TOOL.drawRect(g, 0, 0, 1280, 720, Color.BLACK, 150, 1, paint);

			// The centre is the bitmap's own midpoint at 331,150, so the panel scales about its
			// centre while it animates.
			TOOL.drawBitmapSF(g, imMcTwosBack, 331 + imMcTwosBack.getWidth() / 2, 150 + imMcTwosBack.getHeight() / 2,
					imMcTwosBack.getWidth() / 2, imMcTwosBack.getHeight() / 2, backSf, paint);
			// Contents are drawn only once the animation reaches full scale. During the first few
			// frames only the growing panel shows.
			if (backSf >= 1) {
				TOOL.drawBitmap(g, imMcTwosTitleBack, 410, 56, paint);
				TOOL.drawBitmap(g, imTextSignTitle, 547, 136, paint);
				TOOL.drawBitmap(g, imMcCardBack, 423, 239, paint);
				TOOL.drawBitmap(g, imMcCardBack, 703, 239, paint);
				TOOL.drawBitmap(g, imIconStones, 452, 275, paint);
				TOOL.drawBitmap(g, imIconVip, 704, 238, paint);
				TOOL.drawBitmap(g, imMcSignBox, 709, 269, paint);

				TOOL.drawText(g, "" + stones, 500, 410, 20, Align.CENTER, 0x1d3a64, 255, paint);
				TOOL.drawText(g, "超值礼包", 780, 410, 20, Align.CENTER, 0x1d3a64, 255, paint);

				if (hasSign) {
					TOOL.drawBitmap(g, imIconSignD, 534, 387, paint);
				}

				TOOL.drawBitmap(g, imBtnBack, 400, 472, paint);
				TOOL.drawBitmap(g, imTextSign, 463, 494, paint);

				TOOL.drawBitmap(g, imBtnBack, 680, 472, paint);
				TOOL.drawBitmap(g, imTextSignVIP, 713, 494, paint);

				paintButton(g, imBtnClose, 2, paint);

				TOOL.paintString(g, "小秘密:VIP签到可能获得“体力”", 640, 460, 530, 0xff2a476b, 20, 255, Align.CENTER, 0,
						paint);

				TOOL.drawBitmap(g, imMcHand, btnPositionData[Option][0] + Data.instance.offsetY,
						btnPositionData[Option][1] + Data.instance.offsetY, paint);
			}
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render End");
			isRenderEnd = true;
		} else
			return;
	}

	public void upData(MC Mc) {
		if (show) {
			if (backSf < 1)
				backSf += 0.1f;
			else
				backSf = 1;
		}

		if (isFreeStart && isRenderEnd)
			FreeImage();
	}

	public void LoadFace() {
		InitClass((byte) 1);
		InitDatas((byte) 1);
		InitImage((byte) 1);
	}

	public void ComeFace() {
		eFace = FaceManager.CanvasIndex;
		// An empty or stale SignInDate that differs from today leaves hasSign false.
		hasSign = TOOL.equalString(Data.SignInDate, MathUtils.getCurrentDate());
		LoadFace();
		show = true;
	}

	public void ComeFace(MC Mc, int _intype) {

	}

	@Override
	public void ExitFace(MC Mc) {
		// Releases everything when leaving. The bitmaps are only freed if no render pass is in
		// progress.
		FreeImage();
		FreeDatas();
		FreeClass();
	}

	private void cancelFun() {

	}

	public void keyRelease(int pkey, MC Mc) {
		switch (pkey) {
		case 13:
		case 14:
			// Up and down switch between the sign row and close. Leaving close lands on VIP (1)
			// when already signed and on sign (0) otherwise.
			switch (Option) {
			case 0:
			case 1:
				Option = 2;
				break;
			case 2:
				Option = hasSign ? 1 : 0;
				break;
			}
			break;
		case 15:
		case 16:
			// Left and right swap slots 0 and 1. From close they follow the same hasSign rule as
			// up and down.
			switch (Option) {
			case 0:
			case 1:
				Option = Option == 0 ? 1 : 0;
				break;
			case 2:
				Option = hasSign ? 1 : 0;
				break;
			}
			break;
		case 10:// 确认键
			// The click sound plays for every confirm, even on slots that have no action.
			SoundUtil.getDis().play(4, 0, 0, 1);
			enterFun(Option);
			break;
		}
	}

	public void keyPressed(int pkey, MC Mc) {

	}

	public void enterFun(int _option) {
		Option = _option;
		switch (Option) {
		case 2:// 返回
			exitFun();
			break;

		}
	}

	public void exitFun() {
		// show is cleared first, so render draws nothing more before ExitFace frees the bitmaps.
		show = false;
		ExitFace(Data.instance);
		cancelFun();
	}

	@Override
	public void onTouchMove(float tx, float ty) {

	}

}
