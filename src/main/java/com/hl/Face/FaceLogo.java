/*
 * Shows a logo centred on a white screen and switches to the menu face on the first update. The
 * logo bitmap is loaded during InitDatas stage 1 rather than in InitImage, so render needs that
 * stage to have run, and ExitFace releases it. Keys move a wrapping selection over
 * btnPositionData, but confirming only records the option.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.hl.Util.TOOL;
import com.hl.ssqsdb.MC;

public class FaceLogo extends FaceBase {

	private int waitTime;
	private Bitmap imMcLogo;

	// 构造函数

	public FaceLogo() {

	}

	@Override
	public void InitClass(byte time) {
	}

	@Override
	public void InitDatas(byte time) {
		switch (time) {
		case 1:

			// 计时清零
			waitTime = 0;

			imMcLogo = TOOL.readBitmapFromAssetFile("uiMenu/imMcLogo.png");

			break;
		}

	}

	@Override
	public void InitImage(byte time) {
	}

	@Override
	public void FreeClass() {

	}

	@Override
	public void FreeDatas() {

	}

	@Override
	public void FreeImage() {

		TOOL.freeImg(imMcLogo);

	}

	@Override
	public void render(Canvas g, Paint paint, MC gv) {

		paint.setColor(Color.WHITE);
		g.drawRect(0, 0, 1280, 720, paint);

		/*---------------------绘制内容------------------------*/
		// 绘制logo
		TOOL.drawBitmap(g, imMcLogo, 640 - imMcLogo.getWidth() / 2, 252, paint);

		// Resets the paint so the white fill colour set above does not carry into the caller's
		// later use of this Paint.
		paint.reset();
	}

	@Override
	public void upData(MC gv) {
		// 自动进入主页
		waitTime++;
		// waitTime equals 1 only on the first update after InitDatas, so the menu is entered once.
		// Later updates keep counting without acting.
		if (waitTime == 1) {
			gv.Face.Menu.ComeFace(gv, 0);
		}
	}

	@Override
	public void LoadFace(byte time) {
		// 清理状态
		InitClass(time);
		// 初始化数据
		InitDatas(time);
		// 加载界面
		InitImage(time);
	}

	@Override
	public void ComeFace(MC gv, int _intype) {
		// 类型
		Intype = _intype;
		// 跳转到当前界面
		gv.Face.GotoFace(new int[] { 1, 1, 1, 1 }, FaceManager.Face_Logo);
	}

	@Override
	public void ExitFace(MC gv) {
		// 释放当前界面
		FreeImage();
		FreeDatas();
		FreeClass();
	}

	@Override
	public void enterFun(int _option) {
		// -------开始实现确定按钮的行为-------
		Option = _option;
		// -------实现确定按钮的行为完毕-------
	}

	@Override
	public void exitFun() {
	}

	@Override
	public void onTouchMove(float tx, float ty) {

	}

	@Override
	public void keyPressed(int pkey, MC gv) {

	}

	@Override
	public void keyRelease(int pkey, MC gv) {
		switch (pkey) {
		case 13:
		case 15:
			// Codes 13/15 step back and 14/16 step forward, wrapping at the ends of
			// btnPositionData. With three entries, stepping back from 0 gives 2.
			Option--;
			if (Option < 0) {
				Option = btnPositionData.length - 1;
			}
			break;
		case 14:
		case 16:
			Option++;
			if (Option > btnPositionData.length - 1) {
				Option = 0;
			}
			break;
		case 10:
			enterFun(Option);
			break;
		case 11:
			exitFun();
			break;
		default:
			break;
		}
	}

}
