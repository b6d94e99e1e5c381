/*
 * Abstract base for screens: it holds shared selection state and the button layout, fixes the load
 * and unload order, and supplies default touch handling. LoadFace runs InitClass, InitDatas and
 * InitImage with the same time value, while ExitFace clears show and then runs FreeImage,
 * FreeDatas and FreeClass. Touch down records the hit button in Option and downOption and shrinks
 * it. Touch up restores all scales and calls enterFun only when the release lands on the pressed
 * button. A subclass must fill btnPositionData and then call initSfArrData before touches take
 * effect.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.ssqsdb.MC;

/**
 *面板基类
 */
public abstract class FaceBase {
	/**
	 * 入口类型
	 */
	public int Intype;
	/**
	 * 面板索引
	 */
	public byte eFace;

	// 是否显示中
	public boolean show = false;

	// ----------------按键处理---------------
	// 选择位置 透明按钮区域 图片按钮数量
	public int Option, upOption, downOption;
	/**
	 * One scale per btnPositionData entry, 1.0 at rest and 0.9 while pressed. The default touch
	 * handlers do nothing while it is null.
	 */
	public float[] btn_sf; // 按钮放大缩小
	public int[][] btnHitData; // 按钮透明按钮区域
	/**
	 * Each row holds x, y, width and height; Option and downOption index it.
	 */
	public int[][] btnPositionData; // 图片按钮位置+宽高

	// ==============贴图===========
	/**
	 * 贴图按钮
	 * 
	 * @param g
	 * @param im
	 * @param index
	 */
	public void paintButton(Canvas g, Bitmap im, int index, Paint paint) {
		// ---------------分割图片------------------------------------
		TOOL.drawBitmap(g, im, btnPositionData[index][0], // 左边位置
				btnPositionData[index][1],// 上边位置
				btnPositionData[index][2],// 图片的宽
				btnPositionData[index][3],// 图片的高
				paint);
	}

	/**
	 * 指定图片位置
	 * 
	 * @param im
	 * @param index
	 * @param x
	 * @param y
	 */
	public void paintButtonXy(Canvas g, Bitmap im, int index, int x, int y, Paint paint) {
		// ---------------分割图片------------------------------------
		TOOL.drawBitmap(g, im, btnPositionData[index][0] + x, // 左边位置
				btnPositionData[index][1] + y,// 上边位置
				btnPositionData[index][2],// 图片的宽
				btnPositionData[index][3],// 图片的高
				paint);
	}

	/**
	 * Passes half the width and height together with the button's current scale from btn_sf, so
	 * btn_sf must be built first.
	 */
	public void paintButtonSf(Canvas g, Bitmap im, int index, Paint paint) {
		// ---------------分割图片------------------------------------
		TOOL.drawBitmapSF(g, im, btnPositionData[index][0], // 左边位置
				btnPositionData[index][1],// 上边位置
				btnPositionData[index][2] / 2,// 图片的宽的一半
				btnPositionData[index][3] / 2, // 图片的高的一半
				btn_sf[index], paint);
	}

	/**
	 * 初始化按钮放大缩小值
	 */
	public void initSfArrData() {
		// With no button table, btn_sf is left unchanged.
		if (btnPositionData != null) {
			btn_sf = new float[btnPositionData.length];
			for (int i = 0; i < btn_sf.length; i++) {
				btn_sf[i] = 1.0f;
			}
		}
	}

	// ================逻辑操作================
	// 按键事件
	public abstract void keyRelease(int pkey, MC Mc);

	public abstract void keyPressed(int pkey, MC Mc);

	// 触屏事件
	public void onTouchDown(float tx, float ty) {
		if (btnPositionData != null && btn_sf != null) {
			// Cleared first so that a press missing every button cannot match a later release.
			downOption = -1;
			for (int i = 0; i < btnPositionData.length; i++) {
				if (TOOL.hitTestPoint1(tx, ty, btnPositionData[i][0], btnPositionData[i][1], btnPositionData[i][2],
						btnPositionData[i][3])) {
					Option = i;
					btn_sf[Option] = 0.9f;
					SoundUtil.getDis().play(4, 0, 0, 1);
					downOption = Option;// 按下按钮
					return;
				}
			}
		}
	}

	public void onTouchMove(float tx, float ty) {

	}

	public void onTouchUp(float tx, float ty) {

		if (btnPositionData != null && btn_sf != null) {
			// Resets every scale to 1.0 first, so a pressed button springs back even if the
			// release hits nothing. Example: press button 2 and release on button 0; Option
			// becomes 0, but enterFun is not called.
			initSfArrData();
			for (int i = 0; i < btnPositionData.length; i++) {
				if (TOOL.hitTestPoint1(tx, ty, btnPositionData[i][0], btnPositionData[i][1], btnPositionData[i][2],
						btnPositionData[i][3])) {
					Option = i;
					if (downOption == Option) {// 当抬起与按下也为同意按钮时
						enterFun(Option);// 响应点击事件
					}
					return;
				}
			}
		}
	}

	public abstract void enterFun(int _option);

	public abstract void exitFun();

	// ================核心功能================
	public void LoadFace(byte time) {
		// For each time value, InitDatas runs before InitImage.
		InitClass(time);
		InitDatas(time);
		InitImage(time);
	}

	/**
	 * 进入界面
	 * 
	 * @param Mc
	 * @param _intype
	 */
	public abstract void ComeFace(MC Mc, int _intype);

	public abstract void upData(MC Mc);

	public abstract void render(Canvas g, Paint paint, MC Mc);

	public abstract void InitImage(byte time);

	public abstract void InitDatas(byte time);

	public abstract void FreeImage();

	public void FreeDatas() {
	}

	public void FreeClass() {
	}

	public void InitClass(byte time) {
	}

	public boolean isRenderStart = false;

	public boolean isRenderEnd = false;

	public boolean isFreeStart = false;

	public boolean isFreeEnd = false;

	public void ExitFace(MC Mc) {
		// The face is marked hidden before its images and data are released.
		show = false;
		FreeImage();
		FreeDatas();
		FreeClass();
	}

	public void hideFace() {
		show = false;
		ExitFace(Data.instance);
	}
}
