/*
 * Static helpers shared by the faces: loading and recycling asset bitmaps, drawing bitmaps by
 * corner, centre, pivot or mirrored edge, numbers from a ten-cell digit sheet, wrapped text,
 * rectangles, hit tests, bar widths, opening the payment popup, string splitting and a
 * single-string save in SharedPreferences. The text and rectangle helpers borrow the caller's
 * Paint and put back its colour, and with it the alpha, plus size, alignment or style before
 * returning, so one Paint can be reused through a frame.
 */
package com.hl.Util;

import java.io.InputStream;
import java.util.ArrayList;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import com.hl.commdata.Data;
import com.hl.commdata.GameData;
import com.hl.commdata.Global;

/**
 * 工具类: 读图, 绘制, 文字, 存档
 */
public class TOOL {
	/**
	 * The whole save lives as one string under this one key of this preferences file.
	 */
	private static final String SAVE_NAME = "gameSave";
	private static final String SAVE_KEY = "data";

	// ================图片================
	/** 从assets读取图片 */
	public static Bitmap readBitmapFromAssetFile(String path) {
		InputStream is = null;
		try {
			is = Data.context.getAssets().open(path);
			return BitmapFactory.decodeStream(is);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			// The stream is closed on every path, the early returns included.
			if (is != null) {
				try {
					is.close();
				} catch (Exception e) {
				}
			}
		}
	}

	public static void freeImg(Bitmap b) {
		// Null and already recycled bitmaps are skipped, so freeing twice does nothing; the field
		// still refers to the recycled bitmap, which must not be drawn again.
		if (b != null && !b.isRecycled()) {
			b.recycle();
		}
	}

	public static void freeImgArr(Bitmap[] a) {
		if (a != null) {
			for (int i = 0; i < a.length; i++) {
				freeImg(a[i]);
			}
		}
	}

	public static void OutPut(String s) {
		if (Global.debug) {
			Log.i("game", s);
		}
	}

	// ================绘制================
	/** 整图, (x,y)为左上角 */
	public static void drawBitmap(Canvas g, Bitmap im, int x, int y, Paint p) {
		g.drawBitmap(im, x, y, p);
	}

	/** 整图缩放到w*h, (cx,cy)为中心 */
	public static void drawBitmap(Canvas g, Bitmap im, int cx, int cy, int w, int h, Paint p) {
		// Integer halving puts an odd pixel to the right and bottom: w 55 centred at 100 spans 73
		// to 128.
		int left = cx - w / 2;
		int top = cy - h / 2;
		g.drawBitmap(im, null, new Rect(left, top, left + w, top + h), p);
	}

	/** 切图: 目标(x,y)左上角, 源区域(srcX,srcY,w,h), 不缩放 */
	public static void paintImage(Canvas g, Bitmap im, int x, int y, int srcX, int srcY, int w, int h, Paint p) {
		// Empty or negative cuts are skipped before any Rect is built.
		if (w <= 0 || h <= 0) {
			return;
		}
		// Source and target rects have the same size, so the cut is drawn 1:1 with its top-left at
		// (x,y).
		g.drawBitmap(im, new Rect(srcX, srcY, srcX + w, srcY + h), new Rect(x, y, x + w, y + h), p);
	}

	/** 切图并水平翻转, x为右边缘, 画在[x-w, x] */
	public static void drawBitmapScaleCut(Canvas g, Bitmap im, int x, int y, int srcX, int srcY, int w, int h,
			Paint p) {
		if (w <= 0 || h <= 0) {
			return;
		}
		// save and restore keep the mirror from affecting later draws on the same canvas.
		g.save();
		// Mirroring about the vertical line at x moves the target [x, x+w] onto [x-w, x]; x 200
		// and w 50 lands on 150 to 200, y unchanged.
		g.scale(-1, 1, x, 0);
		g.drawBitmap(im, new Rect(srcX, srcY, srcX + w, srcY + h), new Rect(x, y, x + w, y + h), p);
		g.restore();
	}

	/** 整图以(cx,cy)为中心, 半宽半高乘scale */
	public static void drawBitmapSF(Canvas g, Bitmap im, float cx, float cy, float halfW, float halfH, float scale,
			Paint p) {
		// The drawn box is 2*halfW*scale wide: half of 182 with scale 0.7 gives about 127 px.
		float hw = halfW * scale;
		float hh = halfH * scale;
		g.drawBitmap(im, null, new RectF(cx - hw, cy - hh, cx + hw, cy + hh), p);
	}

	/** 图片上的点(pivotX,pivotY)落在(x,y), 绕该点旋转angle度 */
	public static void drawBitmapAngle(Canvas g, Bitmap im, int x, int y, int angle, float pivotX, float pivotY,
			Paint p) {
		g.save();
		// Rotation is about (x,y), clockwise in degrees on the y-down canvas; drawing at x-pivotX
		// places the pivot pixel on (x,y), so the image turns around it.
		g.rotate(angle, x, y);
		g.drawBitmap(im, x - pivotX, y - pivotY, p);
		g.restore();
	}

	/** 同drawBitmapAngle, 再绕该点缩放 */
	public static void drawBitmapAngleSize(Canvas g, Bitmap im, int x, int y, int angle, int pivotX, int pivotY,
			float scale, Paint p) {
		g.save();
		g.rotate(angle, x, y);
		// A uniform scale about the same point as the rotation gives the same result in either
		// order, so the pivot stays on (x,y).
		g.scale(scale, scale, x, y);
		g.drawBitmap(im, x - pivotX, y - pivotY, p);
		g.restore();
	}

	/** 数字图: 10格"0123456789", anchor 0左 1中 2右, y为竖直中心 */
	public static void paintNums(Canvas g, Bitmap sheet, int num, int x, int y, byte anchor, Paint p) {
		// 图里没有负号
		String s = String.valueOf(Math.max(num, 0));
		// The sheet must hold ten equal cells; a 250 px wide sheet gives 25 px digits, and any
		// leftover columns on the right are never used.
		int cw = sheet.getWidth() / 10;
		int ch = sheet.getHeight();
		int total = cw * s.length();
		int left = x;
		// Example: 28 with 25 px cells and anchor 1 at x 220 gives total 50 and left 195, so the
		// digits land at 195 and 220.
		if (anchor == 1) {
			left = x - total / 2;
		} else if (anchor == 2) {
			left = x - total;
		}
		// y is the vertical centre; with an odd sheet height the extra pixel falls below it.
		int top = y - ch / 2;
		for (int i = 0; i < s.length(); i++) {
			// The character's digit value picks the cell at d*cw in the sheet.
			int d = s.charAt(i) - '0';
			paintImage(g, sheet, left + i * cw, top, d * cw, 0, cw, ch, p);
		}
	}

	// ================文字================
	/** 单行文字, y为基线; 先设颜色再设透明度 */
	public static void drawText(Canvas g, String s, int x, int y, int size, Paint.Align align, int color, int alpha,
			Paint p) {
		// Saving the colour also saves its alpha, so restoring it undoes the setAlpha below.
		int oldColor = p.getColor();
		float oldSize = p.getTextSize();
		Paint.Align oldAlign = p.getTextAlign();
		p.setColor(color);
		// setColor replaces alpha with the colour's own, so the alpha argument only takes effect
		// because it comes second.
		p.setAlpha(alpha);
		p.setTextSize(size);
		p.setTextAlign(align);
		g.drawText(s, x, y, p);
		p.setColor(oldColor);
		p.setTextSize(oldSize);
		p.setTextAlign(oldAlign);
	}

	/** 按宽度逐字换行, 首行基线为y, 行距size+lineGap */
	public static void paintString(Canvas g, String s, int x, int y, int maxWidth, int color, int size, int alpha,
			Paint.Align align, int lineGap, Paint p) {
		if (s == null) {
			return;
		}
		int oldColor = p.getColor();
		float oldSize = p.getTextSize();
		Paint.Align oldAlign = p.getTextAlign();
		p.setColor(color);
		p.setAlpha(alpha);
		p.setTextSize(size);
		p.setTextAlign(align);
		int lineY = y;
		int start = 0;
		// Walks one character at a time; a line ends at a newline or when the next character would
		// push it past maxWidth, and each line drops by size plus lineGap.
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '\n') {
				g.drawText(s, start, i, x, lineY, p);
				lineY += size + lineGap;
				// The newline itself is never drawn.
				start = i + 1;
			} else if (i > start && p.measureText(s, start, i + 1) > maxWidth) {
				g.drawText(s, start, i, x, lineY, p);
				lineY += size + lineGap;
				// start is i, not i+1: the overflowing character opens the next line.
				start = i;
			}
		}
		// Draws the tail; a string ending in a newline draws nothing more.
		if (start < s.length()) {
			g.drawText(s, start, s.length(), x, lineY, p);
		}
		p.setColor(oldColor);
		p.setTextSize(oldSize);
		p.setTextAlign(oldAlign);
	}

	public static float getTextWidth(String s, int size, Paint p) {
		float oldSize = p.getTextSize();
		// Measures at the asked size without leaving it on the Paint.
		p.setTextSize(size);
		float w = p.measureText(s);
		p.setTextSize(oldSize);
		return w;
	}

	public static float getTextHeight(int size, Paint p) {
		float oldSize = p.getTextSize();
		p.setTextSize(size);
		Paint.FontMetrics fm = p.getFontMetrics();
		p.setTextSize(oldSize);
		// Ascent is negative, so this is the font's full line height at that size, the same for
		// any text.
		return fm.descent - fm.ascent;
	}

	// ================矩形================
	/** 左上角矩形, style 1填充 0描边 */
	public static void drawRect(Canvas g, int x, int y, int w, int h, int color, int alpha, int style, Paint p) {
		int oldColor = p.getColor();
		Paint.Style oldStyle = p.getStyle();
		p.setColor(color);
		p.setAlpha(alpha);
		// 1 fills and any other value strokes with the Paint's current stroke width.
		p.setStyle(style == 1 ? Paint.Style.FILL : Paint.Style.STROKE);
		g.drawRect(x, y, x + w, y + h, p);
		p.setColor(oldColor);
		p.setStyle(oldStyle);
	}

	/** 填充矩形 */
	public static void paintRect(Canvas g, int x, int y, int w, int h, int color, int alpha, Paint p) {
		drawRect(g, x, y, w, h, color, alpha, 1, p);
	}

	/** 左上角圆角矩形, style 0填充 1描边 (与drawRect相反) */
	public static void drawRoundRect(Canvas g, int x, int y, int w, int h, int rx, int ry, int color, int alpha,
			int style, Paint p) {
		int oldColor = p.getColor();
		Paint.Style oldStyle = p.getStyle();
		p.setColor(color);
		p.setAlpha(alpha);
		// 0 fills and any other value strokes.
		p.setStyle(style == 0 ? Paint.Style.FILL : Paint.Style.STROKE);
		g.drawRoundRect(new RectF(x, y, x + w, y + h), rx, ry, p);
		p.setColor(oldColor);
		p.setStyle(oldStyle);
	}

	// ================逻辑================
	/** 以(cx,cy)为中心, 宽w高h的区域 */
	public static boolean hitTestPoint1(float tx, float ty, int cx, int cy, int w, int h) {
		// Float halves keep odd sizes exact and edges count as hits: w 55 at cx 100 accepts tx
		// 72.5 to 127.5.
		return Math.abs(tx - cx) <= w / 2f && Math.abs(ty - cy) <= h / 2f;
	}

	/** 进度条宽度, 0..fullWidth */
	public static int getCurHpWidth(int cur, int total, int fullWidth) {
		// A zero or negative total gives an empty bar instead of dividing by zero.
		if (total <= 0) {
			return 0;
		}
		// The product is done in long so it cannot overflow int; cur 30 of total 120 on a 200 px
		// bar gives 50.
		long w = (long) cur * fullWidth / total;
		// A negative cur gives 0 and a cur above total is capped at fullWidth.
		if (w < 0) {
			return 0;
		}
		return (int) Math.min(w, fullWidth);
	}

	/** 打开支付确认窗口 */
	public static void showTwosWindow(int payId, int ets) {
		// A request while the popup is already open is dropped, not queued, so the pending payment
		// stays.
		if (Data.instance.twosWindow.show) {
			return;
		}
		// Title, text and token are all looked up by payId; ets is passed through unchanged.
		Data.instance.twosWindow.ComeFace(GameData.getPayName(payId), GameData.getPayWinShowText(payId), payId,
				GameData.getPayToken(payId), ets);
	}

	// ================字符串================
	public static int strToInt(String s) {
		// Empty or non-numeric text throws NumberFormatException.
		return Integer.parseInt(s);
	}

	public static boolean equalString(String a, String b) {
		// Two nulls count as equal; null and any string do not.
		return a == null ? b == null : a.equals(b);
	}

	/** 按字面分隔符切分(非正则), 保留空串 */
	public static String[] splitString(String s, String sep) {
		ArrayList<String> list = new ArrayList<String>();
		int start = 0;
		int i;
		while ((i = s.indexOf(sep, start)) >= 0) {
			list.add(s.substring(start, i));
			start = i + sep.length();
		}
		// The piece after the last separator is always added, so trailing or adjacent separators
		// give empty strings: "1|2|3|" gives 1, 2, 3 and "".
		list.add(s.substring(start));
		return list.toArray(new String[list.size()]);
	}

	/** 每个元素后面都跟分隔符: "1|2|3|" */
	public static String arrToStr(int[] a, String sep) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < a.length; i++) {
			// The last value is followed by sep too, so splitString on the output ends with an
			// empty string; an empty array gives "".
			sb.append(a[i]).append(sep);
		}
		return sb.toString();
	}

	// ================存档================
	public static void SaveStr(String data, Context c) {
		SharedPreferences sp = c.getSharedPreferences(SAVE_NAME, Context.MODE_PRIVATE);
		// commit writes at once and replaces the whole earlier save.
		sp.edit().putString(SAVE_KEY, data).commit();
	}

	/** 没有存档时返回"" */
	public static String readString(Context c) {
		SharedPreferences sp = c.getSharedPreferences(SAVE_NAME, Context.MODE_PRIVATE);
		return sp.getString(SAVE_KEY, "");
	}

	public static String getVersionName(Context c) {
		try {
			return c.getPackageManager().getPackageInfo(c.getPackageName(), 0).versionName;
		} catch (Exception e) {
			e.printStackTrace();
			// Any lookup failure gives an empty string instead of an exception.
			return "";
		}
	}
}
