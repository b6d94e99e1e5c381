/*
 * Shows a full-screen help picture with the version string drawn at its top right, and closes on
 * any touch release or key release. InitDatas stage 1 resets the state. InitImage stage 2 loads
 * the bitmap and enables drawing. render marks each completed frame through isRenderEnd. FreeImage
 * relies on that flag, so the bitmap is released only after a finished frame and only once.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;

import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.commdata.Global;
import com.hl.ssqsdb.MC;

public class FaceHelp extends FaceBase {

	private Bitmap imMcHelp;

	public FaceHelp(){}

	@Override
	public void InitClass(byte time) {
	}

	@Override
	public void InitDatas(byte time) {
		switch (time) {
		case 1:

			// 初始选择项
			Option = 0;

			// 按钮个数
			btnPositionData = new int[][] {
				{640,360,1280,720}
			};

			initSfArrData();

			// Clearing the render and free flags lets a reopened help go through loading, drawing
			// and freeing again. show stays false until the image is loaded at stage 2.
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
			imMcHelp = TOOL.readBitmapFromAssetFile("uiMenu/imMcHelp.jpg");

			isRenderStart = true;
			show = true;
			break;
		}
	}

	@Override
	public void FreeClass() {

	}

	@Override
	public void FreeDatas() {

	}

	@Override
	public void FreeImage() {
		// Before any frame has completed, this only hides the face and returns without freeing.
		// The bitmap is released on a later call once render has set isRenderEnd, and isFreeStart
		// limits the release to a single pass.
		if (!isRenderEnd) {
			// 如果绘制没有结束则先停止绘制
			show = false;
			return;
		}

		if (!isFreeStart) {
			isFreeStart = true;
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");

			/** 释放图片 */
			TOOL.freeImg(imMcHelp);

			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");
			isFreeEnd = true;
		}
	}

	@Override
	public void render(Canvas g, Paint paint, MC gv) {
		if (!show) {
			return;
		}
		if (!isRenderStart) {
			return;
		}
		// isRenderEnd is false while the frame is being drawn and true afterwards, which is the
		// flag FreeImage checks before releasing the bitmap.
		isRenderEnd = false;
		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");

		/*---------------------绘制内容------------------------*/
		TOOL.drawBitmap(g, imMcHelp, 0, 0, paint);
		TOOL.drawText(g, Global.VERSION, 1270, 20, 15, Align.RIGHT, -1, 150, paint);

		/*---------------------绘制内容------------------------*/
		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render End");
		isRenderEnd = true;
	}

	@Override
	public void upData(MC gv) {
		// 自动停止绘制后主动释放资源
		if (isFreeStart && isRenderEnd) {
			FreeImage();
		}

	}

	@Override
	public void ComeFace(MC gv, int _intype) {
		// 类型
		Intype = _intype;
		// 当前界面来源
		eFace = FaceManager.CanvasIndex;
		// 跳转到当前界面
		gv.Face.GotoFace(new int[] { 1, 1, 1, 2 }, FaceManager.Face_Help);
	}

	@Override
	public void enterFun(int _option) {
		// -------开始实现确定按钮的行为-------
		Option = _option;

		// Confirming has no action of its own and just leaves through the same path as cancel.
		exitFun();
		// -------实现确定按钮的行为完毕-------
	}

	@Override
	public void exitFun() {
		// -------开始实现取消按钮的行为-------
		ExitFace(Data.instance);
		Data.instance.Face.Menu.showHelp = false;
		// -------实现取消按钮的行为完毕-------
	}

	@Override
	public void onTouchUp(float tx, float ty) {
		enterFun(Option);
	}

	@Override
	public void keyPressed(int pkey, MC gv) {

	}

	@Override
	public void keyRelease(int pkey, MC gv) {
		// Any key release goes down the same exit path as a touch release, using the current
		// Option.
		TOOL.OutPut(">>>>>>>>>>>helo key p");
		// 任意按键都关闭帮助
		enterFun(Option);
	}

}
