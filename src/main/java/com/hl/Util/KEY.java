/*
 * Maps Android D-pad and enter codes to the game's key numbers read by the faces' keyRelease
 * switches: 13 to 16 are up, down, left and right, 10 confirms.
 */
package com.hl.Util;

import android.view.KeyEvent;

/**
 * 按键转换: 安卓键值 -> 游戏键值
 */
public class KEY {
	public static int keyTransform(int androidKeyCode) {
		switch (androidKeyCode) {
		case KeyEvent.KEYCODE_DPAD_UP:
			return 13;
		case KeyEvent.KEYCODE_DPAD_DOWN:
			return 14;
		case KeyEvent.KEYCODE_DPAD_LEFT:
			return 15;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			return 16;
		case KeyEvent.KEYCODE_DPAD_CENTER:
		case KeyEvent.KEYCODE_ENTER:
			return 10;
		default:
			// 其他键原样返回 (返回键4等)
			return androidKeyCode;
		}
	}
}
