/*
 * Shows a purchase confirmation window for one pay item. ComeFace stores the info text, item id,
 * price and ets, and LoadFace then resets the state and loads bitmaps, choosing the icon by id.
 * Cancel is button 0 and confirm is button 1, with a hand over the selected one. Confirming calls
 * GameData.startPay(id, ets) and closes, while cancelling runs cancelFun and closes. render,
 * FreeImage and upData share isRenderEnd, isFreeStart and isFreeEnd so that bitmaps are freed only
 * after a frame completes.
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
import com.hl.commdata.GameData;
import com.hl.ssqsdb.MC;

public class FaceTwosWindow extends FaceBase {
	private Bitmap imMcTwosBack;// 窗口背景
	private Bitmap imBtnBack;// 按钮 返回键
	private Bitmap imMcHand;// 按钮选中时的手
	private Bitmap imBtnEnter;// 按钮 确认键
	private Bitmap imBtnCancle;// 按钮 取消键
	private Bitmap imMcItemIconBack;// 图标背景
	private Bitmap imMcIcon;// 图标
	private Bitmap imTextSysTip;// 系统提示

	/** 标题文字 */
	public String titleText;
	/** 提示信息文字 */
	public String infoText;
	/** 支付项编号 */
	public int id = 0;
	/** 购买消耗价格 */
	public int price = 0;

	/** 编码 */
	public int ets = 0;

	@Override
	public void InitClass(byte time) {

	}

	/**
	 * Option starts at 1, so confirm is selected on opening; both rows place the button backs and
	 * the hand.
	 */
	@Override
	public void InitDatas(byte time) {
		/** 初始化选中按钮 */
		Option = 1;
		// 位移数据
		/** 按钮位移数据 **/
		btnPositionData = new int[][] { { 518, 512, 182, 85 }, { 755, 512, 182, 85 } };
		/** 初始化按钮缩放数据 **/
		initSfArrData();
		isFreeEnd = false;
		isFreeStart = false;
		isRenderEnd = false;
		isRenderStart = false;
		show = false;
	}

	@Override
	public void InitImage(byte time) {
		// 窗口背景
		imMcTwosBack = TOOL.readBitmapFromAssetFile("imLvinfo/imMcTwosBack.png");
		imBtnBack = TOOL.readBitmapFromAssetFile("imLvinfo/imBtnBack.png");
		// 按钮选中时的手
		imMcHand = TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");
		// 按钮 确认键
		imBtnEnter = TOOL.readBitmapFromAssetFile("imLvinfo/imBtnEnter.png");
		// 按钮 取消键
		imBtnCancle = TOOL.readBitmapFromAssetFile("imLvinfo/imBtnCancle.png");
		// 图标背景
		imMcItemIconBack = TOOL.readBitmapFromAssetFile("imLvinfo/imMcItemIconBack.png");
		// 系统提示
		imTextSysTip = TOOL.readBitmapFromAssetFile("imLvinfo/imTextSysTip.png");
		// 根据支付项加载图标
		switch (id) {
		// Ids 0 to 7 share one gold icon, and 8 to 12, 17 and 18 load uiMenu/imIconPay plus the
		// id, so id 9 gives imIconPay9.png. Ids 13 to 16 load mount icons, and any other id leaves
		// imMcIcon as it was.
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
			// 快捷购买金币
			imMcIcon = TOOL.readBitmapFromAssetFile("imShop/imMcIconGold1.png");
			break;
		case 8:
			imMcIcon = TOOL.readBitmapFromAssetFile("uiMenu/imIconPay" + id + ".png");
			break;
		case 9:
			imMcIcon = TOOL.readBitmapFromAssetFile("uiMenu/imIconPay" + id + ".png");
			break;
		case 10:
			imMcIcon = TOOL.readBitmapFromAssetFile("uiMenu/imIconPay" + id + ".png");
			break;
		case 11:
			imMcIcon = TOOL.readBitmapFromAssetFile("uiMenu/imIconPay" + id + ".png");
			break;
		case 12:
			imMcIcon = TOOL.readBitmapFromAssetFile("uiMenu/imIconPay" + id + ".png");
			break;
		case 13:
			// 坐骑图标
			imMcIcon = TOOL.readBitmapFromAssetFile("imFunction/imIconMount0.png");
			break;
		case 14:
			imMcIcon = TOOL.readBitmapFromAssetFile("imFunction/imIconMount1.png");
			break;
		case 15:
			imMcIcon = TOOL.readBitmapFromAssetFile("imFunction/imIconMount2.png");
			break;
		case 16:
			imMcIcon = TOOL.readBitmapFromAssetFile("imFunction/imIconMount3.png");
			break;
		case 17:
			imMcIcon = TOOL.readBitmapFromAssetFile("uiMenu/imIconPay" + id + ".png");
			break;
		case 18:
			imMcIcon = TOOL.readBitmapFromAssetFile("uiMenu/imIconPay" + id + ".png");
			break;
		default:
			break;
		}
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
			// Mid-frame this only hides the window and leaves the release to upData; isFreeEnd
			// below keeps bitmaps from being recycled twice in one load.
			show = false;
			isFreeStart = true;
			return;
		}
		// 判断退出场景资源释放是否已经执行过一次 true表示一次完成
		if (isFreeEnd) {
			return;
		}
		isFreeStart = isFreeEnd = true;
		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");
		/** 释放按钮图片 */
		// 窗口背景
		TOOL.freeImg(imMcTwosBack);
		// 按钮 返回键
		TOOL.freeImg(imBtnBack);
		// 按钮选中时的手
		TOOL.freeImg(imMcHand);
		// 按钮 确认键
		TOOL.freeImg(imBtnEnter);
		// 按钮 取消键
		TOOL.freeImg(imBtnCancle);
		// 图标背景
		TOOL.freeImg(imMcItemIconBack);
		// 图标
		TOOL.freeImg(imMcIcon);
		// 系统提示
		TOOL.freeImg(imTextSysTip);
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
		isRenderEnd = false;
		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");
		TOOL.drawRect(g, 0, 0, 1280, 720, 0xff000000, 150, 0x01, paint);
		// 绘画窗口背景
		TOOL.drawBitmap(g, imMcTwosBack, 339, 193, paint);
		// 系统提示
		TOOL.drawBitmap(g, imTextSysTip, 557, 200, paint);
		// 图标背景
		TOOL.drawBitmap(g, imMcItemIconBack, 557, 283, paint);
		// 图标
		TOOL.drawBitmap(g, imMcIcon, 640, 354, imMcIcon.getWidth(), imMcIcon.getHeight(), paint);
		// 绘画窗口内容
		TOOL.drawText(g, infoText, 640, 448, 20, Paint.Align.CENTER, 0xff872c0a, 0xff, paint);

		// The same back bitmap is drawn under both buttons, given half of the row's width and
		// height and a 0.7 scale; the cancel and enter images are drawn over it.
		TOOL.drawBitmapSF(g, imBtnBack, btnPositionData[0][0], btnPositionData[0][1], btnPositionData[0][2] / 2, btnPositionData[0][3] / 2, 0.7f,
				paint);
		TOOL.drawBitmapSF(g, imBtnBack, btnPositionData[1][0], btnPositionData[1][1], btnPositionData[1][2] / 2, btnPositionData[1][3] / 2, 0.7f,
				paint);
		// 取消按钮
		TOOL.drawBitmap(g, imBtnCancle, 480, 490, paint);
		// 确认按钮
		TOOL.drawBitmap(g, imBtnEnter, 717, 490, paint);
		// 按钮选中时的手
		TOOL.drawBitmap(g, imMcHand, btnPositionData[Option][0] + 20, btnPositionData[Option][1] + Data.instance.offsetY, paint);
		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render End");
		isRenderEnd = true;
	}

	/**
	 * Finishes a deferred release once the last frame has ended, as FreeImage now passes its
	 * isRenderEnd check.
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
	 * Ignored while shown; the arguments are stored before LoadFace because InitImage reads id to
	 * choose the icon.
	 */
	public void ComeFace(String _titleText, String _infoText, int _id, int _price, int _ets) {
		if (!show) {
			eFace = FaceManager.CanvasIndex;
			titleText = _titleText;
			infoText = _infoText;
			id = _id;
			price = _price;
			ets = _ets;
			LoadFace();
			show = true;
		}
	}

	@Override
	public void ExitFace(MC Mc) {
		FreeImage();
		FreeDatas();
		FreeClass();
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
		case 14:// 下
		case 15:// 左
		case 16:// 右
			// With two buttons every direction toggles, and any Option other than 0 becomes 0.
			Option = Option == 0 ? 1 : 0;
			break;
		}
	}

	@Override
	public void enterFun(int _option) {
		// Decides by the field Option, not by _option; keyRelease passes the same value. show is
		// cleared before ExitFace so render stops drawing the window.
		if (Option == 1) {
			GameData.startPay(id, ets);
			this.show = false;
			ExitFace(Data.instance);
		} else {
			exitFun();
		}
	}

	/** 取消按钮执行的函数 */
	private void cancelFun() {
		// Only id 8 has a cancel action, setting the game state to 3; other ids just close.
		switch (id) {
		case 8:
			Data.instance.Face.Game.setGameState(3);
			break;
		}
	}

	/** 退出函数 */
	@Override
	public void exitFun() {
		show = false;
		// cancelFun runs before the bitmaps are released, so for id 8 the game state changes while
		// the window is closing.
		cancelFun();
		ExitFace(Data.instance);
	}

	@Override
	public void ComeFace(MC Mc, int _intype) {
	}

	@Override
	public void onTouchMove(float tx, float ty) {
	}

}
