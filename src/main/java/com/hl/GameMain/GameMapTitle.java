package com.hl.GameMain;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;
import com.hl.commdata.GameData;

public class GameMapTitle {

	public static final int titleWidth = 60;

	public static final int titleHeight = 60;

	public int mapTotalLine;

	public int mapTotalRow;

	public int[][] mapData;

	public int mapWidth;

	public int mapHeight;

	private Bitmap imMcMap;

	public int imMapLine;

	public int imMapRow;

	public int screenLine;

	public int screenRow;

	public int startLine;

	public int startRow;

	public void initData() {
		initMapData();
		startLine = 0;
		startRow = 0;
		screenLine = 12;
		screenRow = 22;
		// The map is treated as rectangular, with at least one row, so row 0 gives the column
		// count.
		mapTotalLine = mapData.length;
		mapTotalRow = mapData[0].length;
		mapWidth = mapTotalRow * titleWidth;
		mapHeight = mapTotalLine * titleHeight;
	}

	/**
	 * 游戏中场景地图装载，逻辑控制 固定图块地图装载
	 */
	public void initImage() {
		// Seven levels share one tile sheet: levels 1–7 load imMcTitle0, and levels 8–14 load
		// imMcTitle1.
		int curTitleId = (GameData.curLv - 1) / 7;
		imMcMap = TOOL
				.readBitmapFromAssetFile("imMap/imMcTitle" + curTitleId
						+ ".png");
		imMapLine = imMcMap.getHeight() / titleHeight;
		imMapRow = imMcMap.getWidth() / titleWidth;
	}

	/**
	 * 游戏中场景地图渲染
	 */
	public void render(Canvas g, Paint paint) {
		for (int i = 0; i < mapTotalLine; i++) {
			for (int j = 0; j < mapTotalRow; j++) {
				int curValue = mapData[i][j] - 1;
				if (curValue < 0 || curValue >= 40)
					continue;
				// Tile values are 1-based, with 0 meaning empty. The source cell is read row-major
				// from the sheet: with imMapRow 5, value 13 gives curValue 12, so column 2, row 2,
				// at source (120, 120).
				TOOL.paintImage(g, imMcMap, j * titleWidth
						+ GameData.getScreenX(), i * titleHeight
						+ GameData.getScreenY(), (curValue % imMapRow)
						* titleWidth, (curValue / imMapRow) * titleHeight,
						titleWidth, titleHeight, paint);
			}
		}
	}

	public void update() {

	}

	/**
	 * 根据地图的index 获取地图地形类型
	 */
	public int getMapTitleTypeID(int l, int r) {
		return 0;
	}

	public int getMapWidth() {
		return this.mapWidth;
	}

	public int getMapHeight() {
		return this.mapHeight;
	}

	public void freeImage() {
		TOOL.freeImg(imMcMap);
	}

	/**
	 * Turns the run of tiles 26/27 in the given row and column into their
	 * frozen forms 28/29.
	 */
	public void iceUp(int _l, int _r) {
		int startL = _l;
		int endL = _l;
		int startR = _r;
		int endR = _r;

		for (int i = _l - 1; i > 0; i--) {
			if (mapData[i][_r] == 26 || mapData[i][_r] == 27) {
				startL--;
			} else {
				break;
			}
		}

		for (int i = _l + 1; i < mapData.length; i++) {
			if (mapData[i][_r] == 26 || mapData[i][_r] == 27) {
				endL++;
			} else {
				break;
			}
		}

		for (int i = _r - 1; i > 0; i--) {
			if (mapData[_l][i] == 26 || mapData[_l][i] == 27) {
				startR--;
			} else {
				break;
			}
		}

		for (int i = _r + 1; i < mapData[0].length; i++) {
			if (mapData[_l][i] == 26 || mapData[_l][i] == 27) {
				endR++;
			} else {
				break;
			}
		}

		// Freezes every 26/27 tile inside the rectangle spanned by the vertical and horizontal
		// runs, not only the cross through (_l, _r).
		for (int i = startL; i <= endL; i++) {
			for (int j = startR; j <= endR; j++) {
				if (mapData[i][j] == 26) {
					mapData[i][j] = 28;
				} else if (mapData[i][j] == 27) {
					mapData[i][j] = 29;
				}
			}
		}
	}

	public int getMapIndex(int _x, int _y) {
		// Reject negatives first, because integer division truncates toward zero: -30 / 60 is 0
		// and would read row or column 0.
		if (_x < 0 || _y < 0)
			return 0;
		if (_y / titleHeight < mapData.length
				&& _x / titleWidth < mapData[0].length)
			return mapData[_y / titleHeight][_x / titleWidth];
		else
			return 0;
	}

	public void setMapIndex(int _l, int _r, int value) {
		mapData[_l][_r] = value;
	}

	public boolean getMapIndexEnabled(int _x, int _y) {
		if (_x < 0)
			return false;
		// Anything above the top edge counts as open, while left of the map or past the right or
		// bottom edge is closed.
		if (_y < 0)
			return true;

		if (_y / titleHeight < mapData.length
				&& _x / titleWidth < mapData[0].length) {

			int tempX = mapData[_y / titleHeight][_x / titleWidth];
			// Only empty tiles, 26, 27, 86 and values 40 and up are passable, so frozen 28/29
			// block movement.
			if (tempX == 0 || tempX == 26 || tempX == 27 || tempX >= 40
					|| tempX == 86) {

			} else {
				return false;
			}

			if (tempX == 56 || tempX == 81 || tempX == 82 || tempX == 83
					|| tempX == 84 || tempX == 85 || tempX == 87
					|| tempX == 88 || tempX == 89) {
				return false;
			}

			return true;
		} else {
			return false;
		}
	}

	public boolean getMapIndexEnabledForBullet(int _x, int _y) {
		if (_x < 0)
			return false;
		if (_y < 0)
			return true;

		if (_y / titleHeight < mapData.length
				&& _x / titleWidth < mapData[0].length) {

			int tempX = mapData[_y / titleHeight][_x / titleWidth];

			if (tempX == 0 || tempX == 26 || tempX == 27 || tempX >= 40
					|| tempX == 86) {

			} else {
				return false;
			}

			// Same rule as getMapIndexEnabled, except tile 56 lets bullets through.
			if (tempX == 81 || tempX == 82 || tempX == 83 || tempX == 84
					|| tempX == 85 || tempX == 87 || tempX == 88 || tempX == 89) {
				return false;
			}

			return true;
		} else {
			return false;
		}

	}

	private void initMapData() {
		// Both loaders get the zero-based level index.
		initMapData1(GameData.curLv - 1);
		initMapData2(GameData.curLv - 1);
	}
}
