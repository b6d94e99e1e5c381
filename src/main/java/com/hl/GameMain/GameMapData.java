package com.hl.GameMain;

/**
 * 游戏地图数据
 * 
 */
public class GameMapData {
	/**
	 * 陆地木板
	 */
	public static int MAP_TITLE_TYPE_LAND = 0;
	/**
	 * 星星
	 */
	public static int MAP_TITLE_TYPE_STAR = 1;

}
