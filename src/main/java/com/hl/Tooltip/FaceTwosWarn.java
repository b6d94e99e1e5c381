/*
 * Draws a short-lived message centred horizontally on the screen. ComeFace sets the text, the
 * position, the colour and a countdown of Global.FPS update calls, and it drops any call made
 * while a message is shown. upData counts down and hides the message through ExitFace, and render
 * draws it on two stacked rounded rectangles while show is true.
 */
package com.hl.Tooltip;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;
import com.hl.commdata.Global;
import com.hl.ssqsdb.MC;

/**
 * 描述：提示
 * 
 */
public class FaceTwosWarn {

	/** 提示是否显示 */
	public boolean show = false;
	/** 提示文字 */
	public String Warn_Info = "";
	/** 提示文字时间 */
	private int Warn_Time = 0;
	/** 文字颜色 */
	private int textColor = 0xffffffff;
	/** X坐标 */
	private int x;
	/** Y坐标 */
	private int y;

	/** 加载数据 */
	private void InitData() {

	}

	/** 加载图片 */
	private void InitImage() {

	}

	/** 画图 */
	public void render(Canvas g, Paint paint) {
		// 判断提示是否显示
		if (show) {
			// 填写提示文字信息
			int textWidt = (int) TOOL.getTextWidth(Warn_Info, 30, paint);
			int textHei = (int) TOOL.getTextHeight(30, paint);
			// The outer box is the text size plus 50 by 30 and the inner box plus 40 by 20, both
			// centred on (x, y), which leaves a 5-pixel rim; text 200 wide and 30 high gives a 250
			// by 60 box at x-125, y-30.
			int w = 0;
			int h = 0;
			int x2 = 0;
			int y2 = 0;
			// 绘画底色
			w = textWidt + 50;
			h = textHei + 30;
			x2 = x - w / 2;
			y2 = y - h / 2;
			TOOL.drawRoundRect(g, x2, y2, w, h, 10, 10, 0xffdf69e1, 0xff, 0, paint);
			w = textWidt + 40;
			h = textHei + 20;
			x2 = x - w / 2;
			y2 = y - h / 2;
			TOOL.drawRoundRect(g, x2, y2, w, h, 10, 10, 0xff2b9afa, 200, 0, paint);
			TOOL.drawText(g, Warn_Info, x, y + 10, 30, Paint.Align.CENTER, textColor, 0xff, paint);
		}
	}

	/** 更新数据 */
	public void upData() {
		// 判断提示是否显示
		if (show) {
			// 显示时间递减
			Warn_Time -= 1;
			// 判断时间是否用完
			if (Warn_Time < 0) {
				// The count starts at Global.FPS and exits only below 0, so the message lasts
				// Global.FPS + 1 upData calls, which is 31 when Global.FPS is 30.
				Warn_Time = 0;
				ExitFace();
			}
		}
	}

	/**
	 * 进入页面
	 * 
	 * @param _info
	 *            信息
	 * @param _time
	 *            时间(未使用，显示时长固定为Global.FPS)
	 * @param _y
	 *            y坐标(0表示默认300)
	 * @param _color
	 *            文字颜色(0表示默认白色)
	 */
	public void ComeFace(String _info, int _time, int _y, int _color) {
		// 判断是否显示
		if (!show) {
			// 加载提示信息
			Warn_Info = _info;
			// 加载显示时间
			Warn_Time = Global.FPS;
			// 加载出现位置x坐标
			this.x = 640;
			// 判断是否传入Y坐标
			if (_y != 0) {
				// 加载出现位置y坐标
				this.y = _y;
			} else {
				this.y = 300;
			}
			// 判断颜色参数
			if (_color != 0) {
				// 加载颜色参数
				this.textColor = _color;
			} else {
				textColor = 0xffffffff;
			}
			// 加载出现数据
			InitData();
			// 加载图片资源
			InitImage();
			show = true;
		}
	}

	/** 退出页面 */
	public void ExitFace() {
		Warn_Info = "";
		show = false;
		FreeImage();
	}

	/** 释放图片资源 */
	private void FreeImage() {
	}

	/******************************* 控制按键 ************************/

	public void keyPressed(int pkey, MC Mc) {

	}

	public void keyRelease(int pkey, MC Mc) {
	}

	public void onTouchDown(float tx, float ty) {
	}

}
