/*
 * Stateless static helpers for random ranges, rectangle overlap, today's date and clock strings;
 * only the one shared Random is kept.
 */
package com.hl.Util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * 数学工具
 */
public class MathUtils {
	private static final Random random = new Random();

	/** min..max 随机整数, 两端都包含 */
	public static int ranNumInt(int min, int max) {
		// nextInt needs a positive bound, so max must be at least min; ranNumInt(3,5) draws
		// nextInt(3) and returns 3, 4 or 5.
		return min + random.nextInt(max - min + 1);
	}

	/** 矩形{左,上,右,下}是否相交, 边相接也算 */
	public static boolean IsRectCrossing(int[] a, int[] b) {
		return a[0] <= b[2] && b[0] <= a[2] && a[1] <= b[3] && b[1] <= a[3];
	}

	/** 今天日期 yyyyMMdd */
	public static String getCurrentDate() {
		return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
	}

	/** |a-b| */
	public static int abs(int a, int b) {
		return Math.abs(a - b);
	}

	/** 秒数 -> HH:MM:SS */
	public static String getSMH(int seconds) {
		int h = seconds / 3600;
		// Hours are not wrapped at 24: 90061 seconds gives h 25, m 1, s 1, shown as 25:01:01.
		int m = seconds % 3600 / 60;
		int s = seconds % 60;
		return two(h) + ":" + two(m) + ":" + two(s);
	}

	private static String two(int n) {
		return n < 10 ? "0" + n : String.valueOf(n);
	}
}
