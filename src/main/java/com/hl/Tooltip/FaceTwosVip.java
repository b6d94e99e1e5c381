/*
 * Shows the VIP upgrade popup: a dimmed screen with four benefit icons and captions, two text
 * images and a back button, with a hand marking the selected one of three buttons. ComeFace loads
 * the page through LoadFace, which must run InitDatas before InitImage, since InitDatas clears the
 * flags and show that InitImage then turns on. render, FreeImage and upData share isRenderEnd,
 * isFreeStart and isFreeEnd so that bitmaps are freed only between frames. Keys and touches move
 * Option and call enterFun, where only the back button (2) acts, by closing the page.
 */
package com.hl.Tooltip;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Face.FaceBase;
import com.hl.Face.FaceManager;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.ssqsdb.MC;

/**
 * 页面描述：VIP升级页面
 */
public class FaceTwosVip extends FaceBase {
	private Bitmap imMcVipIcon0;// 生命值上限
	private Bitmap imMcVipIcon1;// 通关金币获得
	private Bitmap imMcVipIcon2;// 购买金币获得
	private Bitmap imMcVipIcon3;// 购买道具消耗
	private Bitmap imMcHand;// 按钮选中时的手
	private Bitmap imBtnBack;// 按钮 返回键
	private Bitmap imMcVipBack;// VIP升级时背景
	private Bitmap imNumVip;// 数字
	private Bitmap imBtnBag;// 背包图标
	private Bitmap imTextUpVipLv;// 升级到等级
	private Bitmap imTextMaxLv;// 最高等级

	@Override
	public void InitClass(byte time) {
	}

	/**
	 * Option starts at 1, and each btnPositionData row holds the four values passed to
	 * TOOL.hitTestPoint1 for one button. Rows 0 and 1 also place the two text images, and row 2 is
	 * the back button.
	 */
	@Override
	public void InitDatas(byte time) {
		/** 初始化选中按钮 */
		Option = 1;
		// 位移数据
		/** 按钮位移数据 **/
		btnPositionData = new int[][] { { 558, 530, 130, 60 }, { 722, 530, 130, 60 }, { 58, 38, 91, 70 } };
		/** 初始化按钮缩放数据 **/
		initSfArrData();
		// Clearing isFreeEnd on every load lets FreeImage release the new bitmaps; left true,
		// FreeImage would return early after the first load.
		isFreeEnd = false;
		isFreeStart = false;
		isRenderEnd = false;
		isRenderStart = false;
		show = false;
	}

	@Override
	public void InitImage(byte time) {
		// 生命值上限
		imMcVipIcon0 = TOOL.readBitmapFromAssetFile("imTips/imMcVipIcon0.png");
		// 通关金币获得
		imMcVipIcon1 = TOOL.readBitmapFromAssetFile("imTips/imMcVipIcon1.png");
		// 购买金币获得
		imMcVipIcon2 = TOOL.readBitmapFromAssetFile("imTips/imMcVipIcon2.png");
		// 购买道具消耗
		imMcVipIcon3 = TOOL.readBitmapFromAssetFile("imTips/imMcVipIcon3.png");
		// 按钮选中时的手
		imMcHand = TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");
		// VIP升级时背景
		imMcVipBack = TOOL.readBitmapFromAssetFile("imTips/imMcVipBack.png");
		// 数字
		imNumVip = TOOL.readBitmapFromAssetFile("imTips/imNumVip.png");
		// 最高等级
		imTextMaxLv = TOOL.readBitmapFromAssetFile("imTips/imTextMaxLv.png");
		// 升级到等级
		imTextUpVipLv = TOOL.readBitmapFromAssetFile("imTips/imTextUpVipLv.png");
		// 背包图标
		imBtnBag = TOOL.readBitmapFromAssetFile("imTips/imBtnBag.png");
		// 按钮 返回键
		imBtnBack = TOOL.readBitmapFromAssetFile("uiWaitGame/imBtnBack.png");

		// render returns early until isRenderStart is set, so nothing is drawn before all bitmaps
		// exist.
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
		// 判断退出图片时候全部渲染完成咨询点是否渲染完成
		if (!isRenderEnd) {
			// Never recycles bitmaps while a frame is being drawn: with isRenderEnd false this
			// hides the page and leaves the release to upData, once the frame has ended.
			show = false;
			isFreeStart = true;
			return;
		}
		// 判断退出场景资源释放是否已经执行过一次 true表示一次完成
		if (isFreeEnd) {
			return;
		}
		// isFreeEnd, set as the release begins, frees the bitmaps at most once per load;
		// InitDatas clears it again.
		isFreeStart = isFreeEnd = true;
		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");
		/** 释放按钮图片 */
		// 按钮 返回键
		TOOL.freeImg(imBtnBack);
		// 生命值上限
		TOOL.freeImg(imMcVipIcon0);
		// 通关金币获得
		TOOL.freeImg(imMcVipIcon1);
		// 购买金币获得
		TOOL.freeImg(imMcVipIcon2);
		// 购买道具消耗
		TOOL.freeImg(imMcVipIcon3);
		// 按钮选中时的手
		TOOL.freeImg(imMcHand);
		// VIP升级时背景
		TOOL.freeImg(imMcVipBack);
		// 数字
		TOOL.freeImg(imNumVip);
		// 最高等级
		TOOL.freeImg(imTextMaxLv);
		// 升级到等级
		TOOL.freeImg(imTextUpVipLv);
		// 背包图标
		TOOL.freeImg(imBtnBag);

		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");

	}

	@Override
	public void render(Canvas g, Paint paint, MC Mc) {
		// 判断是否显示
		// 判断是否是初始化之后在绘画页面
		if (!show) {
			return;
		}
		if (!isRenderStart) {
			return;
		}
		// isRenderEnd stays false for the whole frame, so a FreeImage call in between only defers
		// the release; it turns true again at the end of render.
		isRenderEnd = false;
		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");

		/** 绘画背景 */
		TOOL.paintRect(g, 0, 0, 1280, 720, 0xff000000, 180, paint);
		TOOL.drawBitmap(g, imMcVipBack, 448, 27, paint);
		// 生命值增加
		TOOL.drawBitmap(g, imMcVipIcon0, 498, 240, paint);
		// 通关金币获得
		TOOL.drawBitmap(g, imMcVipIcon1, 664, 240, paint);
		// 购买金币获得
		TOOL.drawBitmap(g, imMcVipIcon2, 498, 370, paint);
		// 购买道具消耗
		TOOL.drawBitmap(g, imMcVipIcon3, 664, 370, paint);
		// 生命值增加
		TOOL.drawText(g, "生命值上限", 515, 334, 15, Paint.Align.LEFT, 0xffffffff, 0xff, paint);
		TOOL.drawText(g, "增加", 527, 354, 15, Paint.Align.LEFT, 0xffffffff, 0xff, paint);
		// 通关金币获得
		TOOL.drawText(g, "通关金币获得", 673, 334, 15, Paint.Align.LEFT, 0xffffffff, 0xff, paint);
		TOOL.drawText(g, "增加", 693, 354, 15, Paint.Align.LEFT, 0xffffffff, 0xff, paint);
		// 购买金币获得
		TOOL.drawText(g, "购买金币获得", 507, 461, 15, Paint.Align.LEFT, 0xffffffff, 0xff, paint);
		TOOL.drawText(g, "增加", 525, 481, 15, Paint.Align.LEFT, 0xffffffff, 0xff, paint);
		// 购买道具消耗
		TOOL.drawText(g, "购买道具消耗", 673, 461, 15, Paint.Align.LEFT, 0xffffffff, 0xff, paint);
		TOOL.drawText(g, "降低", 693, 481, 15, Paint.Align.LEFT, 0xffffffff, 0xff, paint);

		// 背包图标
		TOOL.drawBitmap(g, imBtnBag, 493, 500, paint);
		TOOL.drawBitmap(g, imBtnBag, 657, 500, paint);
		// 升级到
		TOOL.drawBitmap(g, imTextUpVipLv, btnPositionData[0][0], btnPositionData[0][1], imTextUpVipLv.getWidth(),
				imTextUpVipLv.getHeight(), paint);
		// 最高等级
		TOOL.drawBitmap(g, imTextMaxLv, btnPositionData[1][0], btnPositionData[1][1], imTextMaxLv.getWidth(),
				imTextMaxLv.getHeight(), paint);
		/** 绘画弹窗按钮 */
		/** 按钮1 绘画按钮 **/
		// 返回按钮图标
		TOOL.drawBitmap(g, imBtnBack, 12, 3, paint);
		// 按钮选中时的手
		TOOL.drawBitmap(g, imMcHand, btnPositionData[Option][0] + Data.instance.offsetY,
				btnPositionData[Option][1] + Data.instance.offsetY, paint);
		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render End");
		isRenderEnd = true;
	}

	/**
	 * Once a release is pending and the last frame has finished, this calls FreeImage again, which
	 * now passes its isRenderEnd check and frees the bitmaps.
	 */
	@Override
	public void upData(MC Mc) {
		if (!isFreeStart) {// true once a release has been asked for
		} else {
			if (isRenderEnd == true) {// 判断是不是渲染完成了
				FreeImage();
				return;
			}
		}
	}

	public void LoadFace() {
		InitClass((byte) 1);
		InitDatas((byte) 1);
		InitImage((byte) 1);
	}

	/**
	 * Does nothing while the page is shown, so a second call cannot load bitmaps over live ones.
	 */
	public void ComeFace() {
		if (!show) {
			eFace = FaceManager.CanvasIndex;
			LoadFace();
			show = true;
		}
	}

	/**
	 * FreeImage may only defer the release to upData; FreeDatas and FreeClass do nothing here.
	 */
	@Override
	public void ExitFace(MC Mc) {
		FreeImage();
		FreeDatas();
		FreeClass();
	}

	@Override
	public void ComeFace(MC Mc, int _intype) {
	}

	/** 取消按钮执行的函数 */
	private void cancelFun() {
	}

	/******************************* 控制按键 ************************/
	@Override
	public void keyPressed(int pkey, MC Mc) {
	}

	@Override
	public void keyRelease(int pkey, MC Mc) {
		switch (pkey) {
		case 10:// 确认键
			SoundUtil.getDis().play(4, 0, 0, 1);
			enterFun(Option);
			break;
		case 13:// 上
			// Up and down share one mapping: 0 and 1 go to the back button (2), and 2 goes to
			// 0.
			switch (Option) {
			case 0:
				Option = 2;
				break;
			case 1:
				Option = 2;
				break;
			case 2:
				Option = 0;
				break;
			}
			break;
		case 14:// 下
			switch (Option) {
			case 0:
				Option = 2;
				break;
			case 1:
				Option = 2;
				break;
			case 2:
				Option = 0;
				break;
			}
			break;
		// Left and right cycle through the three buttons: right goes 0, 1, 2 and back to 0, and
		// left goes the other way, so right from the back button (2) selects 0.
		case 15:// 左
			switch (Option) {
			case 0:
				Option = 2;
				break;
			case 1:
				Option = 0;
				break;
			case 2:
				Option = 1;
				break;
			}
			break;
		case 16:// 右
			switch (Option) {
			case 0:
				Option = 1;
				break;
			case 1:
				Option = 2;
				break;
			case 2:
				Option = 0;
				break;
			}
			break;
		}
	}

	/********************** 触摸控制 ***************/
	@Override
	public void onTouchDown(float tx, float ty) {
		// 判断数组 动画
		if (btnPositionData == null || btn_sf == null) {
			return;
		}
		// downOption stays -1 when no button is hit, so the following touch-up cannot trigger
		// enterFun.
		downOption = -1;
		// Rows are tested in order and the first hit wins.
		for (int i = 0; i < btnPositionData.length; i++) {
			// 判断是否点击中按钮
			if (TOOL.hitTestPoint1(tx, ty, btnPositionData[i][0], btnPositionData[i][1], btnPositionData[i][2],
					btnPositionData[i][3])) {
				Option = i;// 选中点的是那个
				btn_sf[Option] = 0.9f;// 点中选中状态的按钮
				SoundUtil.getDis().play(4, 0, 0, 1);
				downOption = Option;
				break;
			}
		}
	}

	@Override
	public void onTouchUp(float tx, float ty) {
		// 判断数组 动画
		if (btnPositionData == null || btn_sf == null) {
			return;
		}
		// Scales are reset on every touch-up, hit or not, undoing the 0.9 press scale set in
		// onTouchDown.
		initSfArrData();
		for (int i = 0; i < btnPositionData.length; i++) {
			// 判断是否点击中按钮
			if (TOOL.hitTestPoint1(tx, ty, btnPositionData[i][0], btnPositionData[i][1], btnPositionData[i][2],
					btnPositionData[i][3])) {
				Option = i;// 选中点的是那个
				// Acts only when press and release land on the same button: pressing row 2 and
				// releasing on row 0 selects 0 but runs nothing.
				if (downOption == Option) {
					enterFun(Option);
				}
				break;
			}
		}
	}

	@Override
	public void onTouchMove(float tx, float ty) {
	}

	@Override
	public void enterFun(int _option) {
		Option = _option;
		// Options 0 and 1 do nothing; only 2, the back button, closes the page.
		switch (Option) {
		case 0:

			break;
		case 1:

			break;
		case 2:
			exitFun();
			break;
		}
	}

	@Override
	public void exitFun() {
		// show is cleared first so render stops drawing before ExitFace frees the bitmaps.
		show = false;
		ExitFace(Data.instance);
		cancelFun();
	}

}
