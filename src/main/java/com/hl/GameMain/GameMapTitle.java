/*
 * Builds one level's tile grid, draws it from a tileset image, and answers which tile value lies
 * under a pixel position and whether movement or bullets may enter it. initData builds the grid
 * through initMapData from GameData.curLv and then sizes the map from it. initImage loads a
 * tileset picked from the same level, and render needs both calls to have run. A cell value of 0
 * is neither drawn nor blocking, values 1..40 are drawn as tiles, and higher values are skipped by
 * render but still read by the passability checks. iceUp and setMapIndex edit mapData in place, so
 * later render and passability calls see the change.
 */
package com.hl.GameMain;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;
import com.hl.commdata.GameData;

public class GameMapTitle {

	/**
	 * Pixel width of one cell, used both for placing cells on screen and for cutting tiles out of
	 * the tileset. A pixel x maps to column x / 60.
	 */
	public static final int titleWidth = 60;

	public static final int titleHeight = 60;

	/**
	 * Count of grid lines, which is the first index of mapData. It is 12 for the three grids built
	 * below.
	 */
	public int mapTotalLine;

	public int mapTotalRow;

	/**
	 * Indexed as mapData[line][row], where "row" is the horizontal position. initMapData2 replaces
	 * the whole array, and iceUp and setMapIndex change single cells.
	 */
	public int[][] mapData;

	/**
	 * Total map width in pixels. For a 100-cell-wide grid this is 100 * 60 = 6000.
	 */
	public int mapWidth;

	/**
	 * Total map height in pixels. For 12 lines this is 12 * 60 = 720.
	 */
	public int mapHeight;

	/**
	 * Tileset loaded by initImage. Its tiles are laid out left to right and then top to bottom,
	 * 60x60 pixels each.
	 */
	private Bitmap imMcMap;

	/**
	 * Count of whole tile lines that fit in the tileset's height, set by initImage.
	 */
	public int imMapLine;

	/**
	 * Count of tiles per tileset line. render uses it to turn a tile index into a source column
	 * and line, so it must be at least 1 before render runs.
	 */
	public int imMapRow;

	public int screenLine;

	public int screenRow;

	public int startLine;

	public int startRow;

	/**
	 * Must run before render, iceUp or any lookup, because every one of them reads mapData and the
	 * size fields set here.
	 */
	public void initData() {
		// The grid has to exist before the size fields below are derived. If curLv - 1 matches no
		// grid, mapData keeps whatever array it held before; if it was never set, mapData.length
		// throws NullPointerException.
		initMapData();
		startLine = 0;
		startRow = 0;
		// These view sizes are fixed counts and are not derived from the grid.
		screenLine = 12;
		screenRow = 22;
		mapTotalLine = mapData.length;
		mapTotalRow = mapData[0].length;
		// Pixel sizes follow from the cell counts. A 12 x 100 grid gives 6000 x 720.
		mapWidth = mapTotalRow * titleWidth;
		mapHeight = mapTotalLine * titleHeight;
	}

	/**
	 * 游戏中场景地图装载，逻辑控制 固定图块地图装载
	 */
	public void initImage() {
		// Seven consecutive levels share one tileset. curLv 1..7 gives 0, curLv 8..14 gives 1, and
		// curLv 26 gives 25 / 7 = 3.
		int curTitleId = (GameData.curLv - 1) / 7;
		// Loads the tileset from the assets folder as imMap/imMcTitle<id>.png, using the id
		// computed above.
		imMcMap = TOOL
				.readBitmapFromAssetFile("imMap/imMcTitle" + curTitleId
						+ ".png");
		// Integer division drops leftover pixels. A 600 x 250 image gives 4 tile lines and 10
		// tiles per line.
		imMapLine = imMcMap.getHeight() / titleHeight;
		// An image narrower than 60 pixels would give 0 here, and render's % and / by imMapRow
		// would then throw ArithmeticException.
		imMapRow = imMcMap.getWidth() / titleWidth;
	}

	/**
	 * 游戏中场景地图渲染
	 */
	public void render(Canvas g, Paint paint) {
		// Visits every cell of the grid on each call, which is 1200 cells for a 12 x 100 map. Each
		// cell is placed at its map position shifted by the GameData screen offset.
		for (int i = 0; i < mapTotalLine; i++) {
			for (int j = 0; j < mapTotalRow; j++) {
				// Cell values are 1-based tile numbers. Value 1 becomes tileset index 0, and an
				// empty cell (0) becomes -1.
				int curValue = mapData[i][j] - 1;
				// Only values 1..40 are drawn. An empty cell gives -1 and is skipped, and value 86
				// gives 85 and is also skipped.
				if (curValue < 0 || curValue >= 40)
					continue;
				// The destination is the cell's map pixel plus the screen offset. The source is
				// tile index % imMapRow across and index / imMapRow down. With a 10-tile-wide
				// tileset, value 19 gives index 18, so the source is (8 * 60, 1 * 60) = (480, 60).
				// Cell [9][3] with getScreenX() = -100 and getScreenY() = 0 lands at (80, 540).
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
		// Returns 0 for every input.
		return 0;
	}

	public int getMapWidth() {
		// Pixel width set by initData. It is 6000 for the built grids.
		return mapWidth;
	}

	public int getMapHeight() {
		// Pixel height set by initData. It is 720 for the built grids.
		return mapHeight;
	}

	public void freeImage() {
		// Hands the tileset loaded by initImage to TOOL.freeImg. The field itself still refers to
		// the same Bitmap afterwards.
		TOOL.freeImg(imMcMap);
	}

	/**
	 * Turns the run of tiles 26/27 in the given row and column into their
	 * frozen forms 28/29.
	 */
	public void iceUp(int _l, int _r) {
		// Bounds start at the given cell, and each of the four scans widens one side. The given
		// cell's own value is never tested, so the scans run from it even if it holds neither 26
		// nor 27. _l must be a valid line and _r a valid column; the scans stay inside the grid,
		// but the horizontal ones index mapData[_l] directly.
		int startL = _l;
		int endL = _l;
		int startR = _r;
		int endR = _r;

		for (int i = _l - 1; i >= 0; i--) {
			if (mapData[i][_r] == 26 || mapData[i][_r] == 27) {
				startL--;
			} else {
				break;
			}
		}

		// Walks down column _r. It stops at the first other value or after the last line.
		for (int i = _l + 1; i < mapData.length; i++) {
			if (mapData[i][_r] == 26 || mapData[i][_r] == 27) {
				endL++;
			} else {
				break;
			}
		}

		// Walks left along line _l. It stops at the first other value or at column 0.
		for (int i = _r - 1; i >= 0; i--) {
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

	/**
	 * Converts a pixel position to the tile value under it. (130, 65) reads mapData[1][2], and
	 * positions off the map return 0, the same as an empty cell.
	 */
	public int getMapIndex(int _x, int _y) {
		// The explicit sign test is needed because Java integer division truncates toward zero.
		// Without it, x = -30 would give column 0 and read a real cell.
		if (_x < 0 || _y < 0)
			return 0;
		// Positions right of or below the map fail this test, so callers cannot tell "outside"
		// from "empty".
		if (_y / titleHeight < mapData.length
				&& _x / titleWidth < mapData[0].length)
			return mapData[_y / titleHeight][_x / titleWidth];
		else
			return 0;
	}

	public void setMapIndex(int _l, int _r, int value) {
		// Takes grid indices, not pixels, and writes without checking them. An index outside the
		// grid throws ArrayIndexOutOfBoundsException.
		mapData[_l][_r] = value;
	}

	/**
	 * Movement check on a pixel position. The x test comes first, so (-1, -1) is false even though
	 * y is above the map.
	 */
	public boolean getMapIndexEnabled(int _x, int _y) {
		if (_x < 0)
			return false;
		// Anything above the top edge counts as open, whatever its x, provided x is not negative.
		if (_y < 0)
			return true;

		// Positions right of or below the map are blocked.
		if (_y / titleHeight < mapData.length
				&& _x / titleWidth < mapData[0].length) {

			int curValue = mapData[_y / titleHeight][_x / titleWidth];
			// The first filter lets through only 0, 26, 27, 86 and any value of 40 or more. Value
			// 19, for example, is rejected here.
			if (curValue == 0 || curValue == 26 || curValue == 27 || curValue >= 40
					|| curValue == 86) {

			} else {
				return false;
			}

			// The second filter removes 56, 81..85 and 87..89 from what passed the first one. The
			// open set is therefore 0, 26, 27, 40..55, 57..80, 86 and 90 upward. For example, 54
			// is open, and 56 clears the first filter but is refused here.
			if (curValue == 56 || curValue == 81 || curValue == 82 || curValue == 83
					|| curValue == 84 || curValue == 85 || curValue == 87
					|| curValue == 88 || curValue == 89) {
				return false;
			}

			return true;
		} else {
			return false;
		}
	}

	/**
	 * Same rules as getMapIndexEnabled except that 56 stays open. A 56 cell stops movement but
	 * lets a bullet through.
	 */
	public boolean getMapIndexEnabledForBullet(int _x, int _y) {
		if (_x < 0)
			return false;
		// As in the movement check, any position above the map is open as long as x is not
		// negative.
		if (_y < 0)
			return true;

		if (_y / titleHeight < mapData.length
				&& _x / titleWidth < mapData[0].length) {

			int curValue = mapData[_y / titleHeight][_x / titleWidth];

			// This first filter is identical to the one in the movement check.
			if (curValue == 0 || curValue == 26 || curValue == 27 || curValue >= 40
					|| curValue == 86) {

			} else {
				return false;
			}

			// The exclusion list here omits 56. The open set is therefore 0, 26, 27, 40..80, 86
			// and 90 upward.
			if (curValue == 81 || curValue == 82 || curValue == 83 || curValue == 84
					|| curValue == 85 || curValue == 87 || curValue == 88 || curValue == 89) {
				return false;
			}

			return true;
		} else {
			return false;
		}

	}

	private void initMapData() {
		// For levels below 25, this call builds the grid, and the initMapData2 call after it
		// matches no case and leaves that grid in place. For levels 25..27, this call does nothing
		// and the next one builds the grid.
		initMapData1(GameData.curLv - 1);
		initMapData2(GameData.curLv - 1);
	}

	// Levels 0..24 have no grids of their own: level i takes a fresh copy of the grid of level
	// 25 + i % 3.
	private void initMapData1(int level) {
		// The Java remainder keeps the sign of its left operand. Level -1 (curLv 0) gives 25 +
		// (-1) = 24, which matches no case, so no grid is built.
		if (level < 25)
			initMapData2(25 + level % 3);
	}

    /**
     * Builds one of three hand-laid grids into a new array and assigns it to mapData. Any earlier
     * iceUp or setMapIndex edits are therefore lost on every call. Each grid has 12 lines of w * h
     * = 100 cells, and every cell not written stays 0, so it is empty and open.
     */
    public void initMapData2(int level) {
        int[][] tmpMapData;
        int w, h;
        int[] ts;
        // The switch has no default branch. A level other than 25, 26 or 27 leaves mapData
        // untouched.
        switch (level) {

            // w and h are used only to size each line, as 10 * 10 = 100 cells.
            case 25:
                w = 10;
                h = 10;
                // 11 + 1 gives 12 lines. Every one of them is filled below before mapData is
                // replaced.
                tmpMapData = new int[11 + 1][];

                // row 0
                ts = new int[w * h];
                // Value 82 is above 40, so render skips it, and it blocks both movement and
                // bullets.
                ts[34] = 82;
                ts[3] = 54;
                ts[4] = 54;
                ts[5] = 54;
                ts[6] = 19;
                ts[14] = 19;
                ts[35] = 19;
                ts[89] = 10;
                ts[97] = 12;
                for (int i = 90; i < 97; i++) {
                    ts[i] = 11;
                }
                tmpMapData[0] = ts;

                // row 1
                ts = new int[w * h];
                ts[3] = 55;
                ts[4] = 55;
                ts[5] = 54;
                ts[6] = 19;
                ts[8] = 72;
                ts[11] = 72;
                ts[14] = 19;
                ts[15] = 54;
                ts[16] = 54;
                ts[17] = 54;
                ts[35] = 19;
                ts[89] = 13;
                ts[97] = 15;
                for (int i = 90; i < 97; i++) {
                    ts[i] = 14;
                }
                tmpMapData[1] = ts;

                // row 2
                ts = new int[w * h];
                ts[3] = 19;
                ts[4] = 19;
                ts[5] = 19;
                ts[6] = 19;
                ts[7] = 19;
                ts[8] = 19;
                ts[9] = 19;
                ts[10] = 54;
                ts[11] = 54;
                ts[12] = 54;
                ts[14] = 19;
                ts[15] = 63;
                ts[30] = 44;
                ts[35] = 19;
                ts[44] = 62;
                ts[45] = 62;
                ts[62] = 54;
                ts[63] = 54;
                ts[89] = 13;
                ts[97] = 15;
                for (int i = 90; i < 97; i++) {
                    ts[i] = 14;
                }
                // This write must come after the loop, which has just put 14 into cell 93. Placed
                // before the loop, the 46 would be overwritten.
                ts[93] = 46;
                tmpMapData[2] = ts;

                // row 3
                ts = new int[w * h];
                ts[10] = 19;
                ts[11] = 19;
                ts[12] = 54;
                ts[13] = 54;
                ts[14] = 19;
                ts[26] = 19;
                ts[27] = 19;
                ts[28] = 19;
                ts[29] = 19;
                ts[30] = 19;
                ts[33] = 54;
                ts[34] = 53;
                ts[35] = 19;
                ts[43] = 19;
                ts[44] = 19;
                ts[45] = 19;
                ts[46] = 19;
                ts[56] = 54;
                ts[57] = 54;
                ts[58] = 54;
                ts[62] = 62;
                ts[63] = 84;
                ts[80] = 54;
                ts[81] = 54;
                ts[89] = 13;
                ts[97] = 15;
                for (int i = 90; i < 97; i++) {
                    ts[i] = 14;
                }
                tmpMapData[3] = ts;

                // row 4
                ts = new int[w * h];
                ts[89] = 16;
                ts[97] = 18;
                ts[92] = 17;
                ts[95] = 17;
                ts[94] = 17;
                ts[91] = 17;
                ts[90] = 87;
                ts[93] = 87;
                ts[96] = 87;
                ts[14] = 19;
                ts[25] = 43;
                ts[26] = 19;
                ts[28] = 19;
                ts[33] = 19;
                ts[34] = 19;
                ts[35] = 19;
                ts[41] = 54;
                ts[43] = 19;
                ts[46] = 19;
                ts[48] = 54;
                ts[56] = 19;
                ts[57] = 19;
                ts[58] = 19;
                ts[61] = 19;
                ts[62] = 19;
                ts[63] = 19;
                ts[64] = 19;
                ts[65] = 54;
                ts[79] = 54;
                ts[82] = 54;
                tmpMapData[4] = ts;

                // row 5
                ts = new int[w * h];
                // Value 31 is drawn as tileset index 30 and blocks movement, since it lies outside
                // the open set.
                ts[2] = 31;
                ts[3] = 54;
                ts[4] = 54;
                ts[5] = 54;
                ts[6] = 71;
                ts[11] = 71;
                ts[13] = 53;
                ts[14] = 19;
                ts[15] = 19;
                ts[16] = 19;
                ts[22] = 19;
                ts[23] = 19;
                ts[24] = 19;
                ts[25] = 19;
                ts[26] = 19;
                ts[28] = 19;
                ts[33] = 19;
                ts[34] = 82;
                ts[41] = 54;
                ts[42] = 63;
                ts[43] = 19;
                ts[46] = 19;
                ts[47] = 65;
                ts[48] = 54;
                ts[61] = 19;
                ts[65] = 54;
                ts[78] = 54;
                ts[79] = 19;
                ts[80] = 50;
                ts[81] = 50;
                ts[82] = 19;
                ts[83] = 54;
                tmpMapData[5] = ts;

                // row 6
                ts = new int[w * h];
                ts[3] = 19;
                ts[4] = 82;
                ts[5] = 19;
                ts[6] = 54;
                ts[7] = 54;
                ts[8] = 54;
                ts[9] = 19;
                ts[10] = 83;
                ts[11] = 19;
                ts[12] = 19;
                ts[13] = 83;
                ts[14] = 19;
                ts[28] = 19;
                ts[33] = 19;
                ts[40] = 19;
                ts[41] = 19;
                ts[42] = 19;
                ts[43] = 19;
                ts[46] = 19;
                ts[47] = 19;
                ts[48] = 19;
                ts[49] = 19;
                ts[54] = 54;
                ts[55] = 54;
                ts[57] = 62;
                ts[59] = 54;
                ts[60] = 54;
                ts[61] = 19;
                ts[65] = 54;
                ts[77] = 54;
                ts[78] = 48;
                ts[79] = 19;
                ts[82] = 19;
                ts[83] = 48;
                ts[84] = 54;
                ts[93] = 54;
                tmpMapData[6] = ts;

                // row 7
                ts = new int[w * h];
                ts[6] = 19;
                ts[7] = 82;
                ts[8] = 19;
                ts[16] = 54;
                ts[17] = 54;
                ts[19] = 19;
                ts[20] = 19;
                ts[22] = 54;
                ts[27] = 55;
                ts[28] = 19;
                ts[29] = 54;
                ts[40] = 54;
                ts[41] = 86;
                ts[43] = 54;
                ts[44] = 55;
                ts[45] = 55;
                ts[46] = 54;
                ts[48] = 86;
                ts[49] = 54;
                ts[54] = 19;
                ts[55] = 19;
                ts[56] = 19;
                ts[57] = 19;
                ts[58] = 19;
                ts[59] = 19;
                ts[60] = 19;
                ts[61] = 19;
                ts[65] = 20;
                ts[66] = 20;
                ts[67] = 20;
                ts[68] = 20;
                ts[72] = 54;
                ts[73] = 54;
                ts[74] = 54;
                ts[76] = 54;
                ts[77] = 19;
                ts[78] = 19;
                ts[79] = 19;
                ts[82] = 19;
                ts[83] = 19;
                ts[84] = 19;
                ts[85] = 54;
                ts[90] = 54;
                ts[92] = 54;
                ts[93] = 54;
                ts[94] = 54;
                ts[96] = 54;
                tmpMapData[7] = ts;

                // row 8
                ts = new int[w * h];
                ts[7] = 54;
                ts[15] = 54;
                ts[16] = 54;
                ts[21] = 54;
                ts[22] = 41;
                ts[23] = 54;
                ts[27] = 54;
                ts[28] = 84;
                ts[29] = 54;
                ts[40] = 54;
                ts[41] = 86;
                ts[48] = 86;
                ts[49] = 54;
                ts[57] = 19;
                ts[68] = 19;
                ts[69] = 65;
                ts[71] = 54;
                ts[75] = 54;
                ts[76] = 48;
                ts[77] = 19;
                ts[78] = 19;
                ts[79] = 19;
                ts[86] = 54;
                ts[84] = 19;
                ts[83] = 19;
                ts[82] = 19;
                ts[80] = 53;
                ts[81] = 53;
                ts[85] = 48;
                tmpMapData[8] = ts;

                // row 9
                ts = new int[w * h];
                ts[0] = 2;
                ts[1] = 2;
                ts[2] = 3;
                ts[4] = 69;
                ts[7] = 54;
                ts[10] = 69;
                ts[13] = 69;
                ts[15] = 53;
                ts[16] = 1;
                ts[17] = 3;
                ts[21] = 19;
                ts[22] = 19;
                ts[23] = 19;
                ts[27] = 54;
                ts[28] = 86;
                ts[29] = 54;
                ts[38] = 19;
                ts[39] = 19;
                ts[40] = 19;
                ts[41] = 19;
                ts[42] = 50;
                ts[43] = 50;
                ts[44] = 50;
                ts[45] = 50;
                ts[46] = 50;
                ts[47] = 50;
                ts[48] = 19;
                ts[49] = 19;
                ts[50] = 19;
                ts[51] = 19;
                ts[52] = 19;
                ts[53] = 26;
                ts[54] = 26;
                ts[55] = 26;
                ts[56] = 26;
                ts[57] = 19;
                ts[58] = 26;
                ts[59] = 26;
                ts[60] = 26;
                ts[61] = 26;
                ts[62] = 26;
                ts[63] = 26;
                ts[64] = 26;
                ts[65] = 26;
                ts[66] = 26;
                ts[67] = 26;
                ts[68] = 19;
                ts[69] = 20;
                ts[70] = 20;
                ts[71] = 20;
                ts[73] = 50;
                ts[75] = 19;
                ts[76] = 19;
                ts[77] = 19;
                ts[78] = 19;
                ts[79] = 19;
                // Value 85 is not drawn and blocks both movement and bullets.
                ts[80] = 85;
                ts[81] = 85;
                ts[82] = 19;
                ts[83] = 19;
                ts[84] = 19;
                ts[85] = 19;
                ts[86] = 19;
                ts[88] = 20;
                ts[89] = 20;
                ts[91] = 20;
                ts[92] = 20;
                ts[94] = 20;
                ts[95] = 20;
                ts[97] = 20;
                ts[98] = 20;
                ts[99] = 20;
                tmpMapData[9] = ts;

                // row 10
                ts = new int[w * h];
                ts[0] = 5;
                ts[1] = 5;
                ts[2] = 6;
                ts[16] = 4;
                ts[17] = 6;
                ts[25] = 64;
                ts[28] = 86;
                ts[29] = 64;
                ts[31] = 64;
                ts[34] = 49;
                ts[52] = 19;
                ts[53] = 26;
                ts[54] = 26;
                ts[55] = 26;
                ts[56] = 26;
                ts[57] = 19;
                ts[58] = 26;
                ts[59] = 26;
                ts[60] = 26;
                ts[61] = 26;
                ts[62] = 26;
                ts[63] = 26;
                ts[64] = 26;
                ts[65] = 26;
                ts[66] = 26;
                ts[67] = 26;
                ts[68] = 19;
                ts[0 + 75] = 1;
                ts[1 + 75] = 2;
                ts[2 + 75] = 2;
                ts[3 + 75] = 2;
                ts[4 + 75] = 2;
                ts[5 + 75] = 2;
                ts[6 + 75] = 2;
                ts[7 + 75] = 2;
                ts[8 + 75] = 2;
                ts[9 + 75] = 2;
                ts[10 + 75] = 2;
                ts[11 + 75] = 3;
                for (int i = 3; i <= 15; i++) {
                    ts[i] = 26;
                }
                // The + 78 shift maps i = 9..21 onto cells 87..99, ending at the last cell of the
                // line. Raising the upper bound past 21 would write index 100 and throw.
                for (int i = 9; i <= 21; i++) {
                    ts[i + 78] = 26;
                }
                tmpMapData[10] = ts;

                // row 11
                ts = new int[w * h];
                ts[0] = 5;
                ts[1] = 5;
                ts[2] = 6;
                ts[16] = 4;
                ts[17] = 6;
                ts[52] = 19;
                ts[53] = 27;
                ts[54] = 27;
                ts[55] = 27;
                ts[56] = 27;
                ts[57] = 19;
                ts[58] = 27;
                ts[59] = 27;
                ts[60] = 27;
                ts[61] = 27;
                ts[62] = 27;
                ts[63] = 27;
                ts[64] = 27;
                ts[65] = 27;
                ts[66] = 27;
                ts[67] = 27;
                ts[68] = 19;
                ts[0 + 75] = 4;
                ts[1 + 75] = 5;
                ts[2 + 75] = 5;
                ts[3 + 75] = 5;
                ts[4 + 75] = 5;
                ts[5 + 75] = 5;
                ts[6 + 75] = 5;
                ts[7 + 75] = 5;
                ts[8 + 75] = 5;
                ts[9 + 75] = 5;
                ts[10 + 75] = 5;
                ts[11 + 75] = 6;
                for (int i = 3; i <= 15; i++) {
                    ts[i] = 27;
                }
                for (int i = 9; i <= 21; i++) {
                    ts[i + 78] = 27;
                }
                // Cells 23..33 get 19, which blocks movement and bullets.
                for (int i = 23; i <= 33; i++) {
                    ts[i] = 19;
                }
                tmpMapData[11] = ts;
                // mapData is replaced only after all 12 lines exist, so readers never see a
                // half-built grid.
                mapData = tmpMapData;
                break;

            // Same 12-line, 100-cell layout as level 25.
            case 26:
                w = 10;
                h = 10;
                tmpMapData = new int[11 + 1][];

                // row 0
                ts = new int[w * h];
                ts[6] = 20;
                ts[7] = 20;
                ts[8] = 20;
                ts[9] = 20;
                ts[10] = 20;
                // Cell 11 holds 46 in the middle of the 20s that span cells 6..20.
                ts[11] = 46;
                ts[12] = 20;
                ts[13] = 20;
                ts[14] = 20;
                ts[15] = 20;
                ts[16] = 20;
                ts[17] = 20;
                ts[18] = 20;
                ts[19] = 20;
                ts[20] = 20;
                ts[89] = 19;
                ts[90] = 19;
                ts[91] = 19;
                ts[92] = 19;
                ts[93] = 19;
                ts[94] = 19;
                ts[95] = 19;
                tmpMapData[0] = ts;

                // row 1
                ts = new int[w * h];
                ts[6] = 19;
                ts[17] = 56;
                ts[85] = 30;
                ts[89] = 19;
                ts[90] = 87;
                ts[94] = 87;
                ts[95] = 19;
                tmpMapData[1] = ts;

                // row 2
                ts = new int[w * h];
                ts[6] = 19;
                ts[17] = 56;
                ts[52] = 53;
                ts[56] = 55;
                ts[59] = 54;
                ts[60] = 54;
                tmpMapData[2] = ts;

                // row 3
                ts = new int[w * h];
                ts[3] = 30;
                ts[6] = 19;
                ts[17] = 56;
                ts[21] = 54;
                ts[22] = 19;
                ts[39] = 54;
                ts[40] = 54;
                ts[48] = 84;
                ts[52] = 82;
                ts[56] = 87;
                ts[59] = 82;
                ts[60] = 54;
                ts[0] = 54;
                ts[1] = 54;
                ts[13] = 54;
                ts[14] = 54;
                ts[83] = 54;
                tmpMapData[3] = ts;

                // row 4
                ts = new int[w * h];
                ts[6] = 19;
                ts[17] = 56;
                ts[21] = 54;
                ts[22] = 19;
                ts[39] = 54;
                ts[48] = 19;
                ts[52] = 86;
                ts[56] = 86;
                ts[59] = 86;
                ts[60] = 54;
                ts[3] = 54;
                ts[7] = 54;
                ts[8] = 54;
                ts[12] = 54;
                ts[15] = 54;
                ts[81] = 54;
                ts[40] = 1;
                ts[86] = 54;
                ts[41] = 3;
                ts[83] = 20;
                ts[84] = 20;
                ts[85] = 20;
                tmpMapData[4] = ts;

                // row 5
                ts = new int[w * h];
                ts[6] = 19;
                ts[7] = 55;
                ts[8] = 54;
                ts[12] = 19;
                ts[14] = 61;
                ts[16] = 19;
                ts[17] = 82;
                ts[18] = 19;
                ts[21] = 53;
                ts[22] = 19;
                ts[23] = 31;
                ts[24] = 25;
                ts[25] = 19;
                ts[84] = 56;
                ts[60] = 54;
                ts[79] = 54;
                ts[81] = 20;
                ts[82] = 20;
                ts[86] = 54;
                ts[92] = 54;
                ts[37] = 54;
                ts[38] = 54;
                ts[39] = 54;
                ts[40] = 4;
                ts[41] = 6;
                ts[43] = 54;
                ts[42] = 54;
                ts[44] = 19;
                tmpMapData[5] = ts;

                // row 6
                ts = new int[w * h];
                ts[2] = 65;
                ts[6] = 19;
                ts[7] = 19;
                ts[8] = 19;
                ts[9] = 19;
                ts[12] = 19;
                ts[13] = 19;
                ts[14] = 19;
                ts[15] = 19;
                ts[16] = 54;
                ts[17] = 54;
                ts[18] = 54;
                ts[19] = 19;
                ts[20] = 19;
                ts[21] = 19;
                ts[22] = 19;
                ts[23] = 55;
                ts[24] = 54;
                ts[37] = 54;
                ts[38] = 1;
                ts[39] = 2;
                ts[40] = 5;
                ts[41] = 6;
                ts[42] = 54;
                ts[43] = 54;
                ts[44] = 19;
                ts[45] = 54;
                ts[77] = 54;
                ts[79] = 20;
                ts[80] = 20;
                ts[84] = 56;
                ts[86] = 54;
                ts[91] = 54;
                ts[92] = 54;
                ts[93] = 54;
                tmpMapData[6] = ts;

                // row 7
                ts = new int[w * h];
                ts[0] = 19;
                ts[1] = 19;
                ts[2] = 19;
                ts[3] = 19;
                ts[4] = 54;
                ts[5] = 54;
                ts[6] = 54;
                ts[13] = 54;
                ts[14] = 54;
                ts[20] = 54;
                ts[21] = 54;
                ts[22] = 19;
                ts[23] = 54;
                ts[37] = 54;
                ts[38] = 4;
                ts[39] = 5;
                ts[40] = 5;
                ts[41] = 6;
                ts[42] = 19;
                ts[43] = 19;
                ts[44] = 19;
                ts[45] = 54;
                ts[46] = 54;
                ts[58] = 20;
                ts[59] = 20;
                ts[60] = 20;
                ts[61] = 19;
                ts[77] = 20;
                ts[78] = 20;
                ts[79] = 54;
                ts[80] = 54;
                ts[81] = 54;
                ts[82] = 54;
                ts[84] = 56;
                ts[85] = 54;
                ts[86] = 54;
                ts[88] = 72;
                ts[90] = 54;
                ts[93] = 72;
                ts[94] = 54;
                tmpMapData[7] = ts;

                // row 8
                ts = new int[w * h];
                ts[0] = 19;
                ts[1] = 19;
                ts[2] = 19;
                ts[3] = 19;
                ts[4] = 63;
                ts[6] = 54;
                ts[22] = 19;
                ts[23] = 63;
                ts[35] = 20;
                ts[36] = 20;
                ts[37] = 20;
                ts[38] = 4;
                ts[39] = 5;
                ts[40] = 5;
                ts[41] = 6;
                ts[45] = 20;
                ts[46] = 20;
                ts[47] = 20;
                ts[51] = 20;
                ts[52] = 20;
                ts[53] = 20;
                ts[56] = 20;
                ts[57] = 20;
                ts[61] = 19;
                ts[62] = 49;
                ts[66] = 49;
                ts[70] = 49;
                ts[74] = 19;
                ts[75] = 20;
                ts[76] = 20;
                ts[77] = 19;
                ts[79] = 54;
                ts[80] = 54;
                ts[81] = 54;
                ts[82] = 54;
                ts[84] = 56;
                ts[90] = 19;
                ts[92] = 53;
                ts[94] = 19;
                tmpMapData[8] = ts;

                // row 9
                ts = new int[w * h];
                ts[0] = 2;
                ts[1] = 2;
                ts[2] = 2;
                ts[3] = 2;
                ts[4] = 2;
                ts[5] = 2;
                ts[6] = 3;
                ts[11] = 71;
                ts[13] = 65;
                ts[14] = 71;
                ts[17] = 65;
                ts[18] = 71;
                ts[20] = 53;
                ts[21] = 63;
                ts[22] = 1;
                ts[23] = 2;
                ts[24] = 2;
                ts[25] = 3;
                ts[26] = 51;
                ts[28] = 85;
                ts[29] = 50;
                ts[32] = 85;
                ts[33] = 50;
                ts[38] = 4;
                ts[39] = 5;
                ts[40] = 5;
                ts[41] = 6;
                ts[61] = 19;
                ts[74] = 19;
                ts[77] = 19;
                ts[78] = 55;
                ts[82] = 62;
                ts[84] = 56;
                ts[87] = 10;
                ts[88] = 11;
                ts[89] = 11;
                ts[90] = 19;
                ts[92] = 85;
                ts[94] = 19;
                ts[95] = 11;
                ts[96] = 11;
                ts[97] = 11;
                ts[98] = 11;
                ts[99] = 11;
                tmpMapData[9] = ts;

                // row 10
                ts = new int[w * h];
                ts[0] = 5;
                ts[1] = 5;
                ts[2] = 5;
                ts[3] = 5;
                ts[4] = 5;
                ts[5] = 5;
                ts[6] = 5;
                ts[7] = 2;
                ts[8] = 2;
                ts[9] = 2;
                ts[10] = 2;
                ts[11] = 2;
                ts[12] = 2;
                ts[13] = 2;
                ts[14] = 2;
                ts[15] = 2;
                ts[16] = 2;
                ts[17] = 2;
                ts[18] = 2;
                ts[19] = 2;
                ts[20] = 2;
                ts[21] = 2;
                ts[22] = 5;
                ts[23] = 5;
                ts[24] = 5;
                ts[25] = 6;
                ts[28] = 20;
                ts[32] = 20;
                ts[38] = 4;
                ts[39] = 5;
                ts[40] = 5;
                ts[41] = 6;
                ts[48] = 51;
                ts[49] = 51;
                ts[50] = 51;
                ts[54] = 51;
                ts[55] = 51;
                ts[61] = 19;
                ts[62] = 26;
                ts[63] = 26;
                ts[64] = 26;
                ts[65] = 26;
                ts[66] = 26;
                ts[67] = 26;
                ts[68] = 26;
                ts[69] = 26;
                ts[70] = 26;
                ts[71] = 26;
                ts[72] = 26;
                ts[73] = 26;
                ts[74] = 26;
                ts[75] = 1;
                ts[76] = 2;
                ts[77] = 2;
                ts[78] = 2;
                ts[79] = 2;
                ts[80] = 2;
                ts[81] = 2;
                ts[82] = 2;
                ts[83] = 2;
                ts[84] = 2;
                ts[85] = 2;
                ts[86] = 3;
                ts[87] = 13;
                ts[88] = 14;
                ts[89] = 14;
                ts[90] = 19;
                ts[92] = 19;
                ts[94] = 19;
                ts[95] = 14;
                ts[96] = 14;
                ts[97] = 14;
                ts[98] = 14;
                ts[99] = 14;
                tmpMapData[10] = ts;

                // row 11
                ts = new int[w * h];
                ts[0] = 5;
                ts[1] = 5;
                ts[2] = 5;
                ts[3] = 5;
                ts[4] = 5;
                ts[5] = 5;
                ts[6] = 5;
                ts[7] = 5;
                ts[8] = 5;
                ts[9] = 5;
                ts[10] = 5;
                ts[11] = 5;
                ts[12] = 5;
                ts[13] = 5;
                ts[14] = 5;
                ts[15] = 5;
                ts[16] = 5;
                ts[17] = 5;
                ts[18] = 5;
                ts[19] = 5;
                ts[20] = 5;
                ts[21] = 5;
                ts[22] = 5;
                ts[23] = 5;
                ts[24] = 5;
                ts[25] = 6;
                ts[26] = 26;
                ts[27] = 26;
                ts[28] = 26;
                ts[29] = 26;
                ts[30] = 26;
                ts[31] = 26;
                ts[32] = 26;
                ts[33] = 26;
                ts[34] = 26;
                ts[35] = 26;
                ts[36] = 26;
                ts[37] = 26;
                ts[38] = 4;
                ts[39] = 5;
                ts[40] = 5;
                ts[41] = 6;
                ts[61] = 19;
                ts[62] = 27;
                ts[63] = 27;
                ts[64] = 27;
                ts[65] = 27;
                ts[66] = 27;
                ts[67] = 27;
                ts[68] = 27;
                ts[69] = 27;
                ts[70] = 27;
                ts[71] = 27;
                ts[72] = 27;
                ts[73] = 27;
                ts[74] = 27;
                ts[75] = 4;
                ts[76] = 5;
                ts[77] = 5;
                ts[78] = 5;
                ts[79] = 5;
                ts[80] = 5;
                ts[81] = 5;
                ts[82] = 5;
                ts[83] = 5;
                ts[84] = 5;
                ts[85] = 5;
                ts[86] = 6;
                ts[87] = 13;
                ts[88] = 14;
                ts[89] = 14;
                ts[90] = 19;
                ts[92] = 19;
                ts[94] = 19;
                ts[95] = 14;
                ts[96] = 14;
                ts[97] = 14;
                ts[98] = 14;
                ts[99] = 14;
                tmpMapData[11] = ts;
                // Publishes the finished grid in one assignment.
                mapData = tmpMapData;
                break;
            // Same 12-line, 100-cell layout as the other two grids.
            case 27:
                w = 10;
                h = 10;
                tmpMapData = new int[11 + 1][];

                // row 0
                ts = new int[w * h];

                ts[35] = 19;
                ts[19] = 19;

                tmpMapData[0] = ts;

                // row 1
                ts = new int[w * h];

                ts[35] = 19;
                ts[19] = 19;

                ts[61] = 54;
                ts[60] = 62;
                ts[59] = 55;
                ts[58] = 62;
                ts[57] = 54;
                tmpMapData[1] = ts;

                // row 2
                ts = new int[w * h];

                ts[35] = 19;
                ts[19] = 19;

                ts[3] = 55;
                ts[16] = 54;
                ts[17] = 54;
                ts[18] = 53;

                ts[63] = 19;
                // Cell 64 holds 87 between the 19s in cells 63 and 65..66.
                ts[64] = 87;
                ts[65] = 19;
                ts[66] = 19;

                ts[71] = 54;
                ts[72] = 54;
                ts[73] = 54;
                ts[74] = 54;
                ts[75] = 54;

                ts[56] = 20;
                ts[57] = 20;
                ts[58] = 20;
                ts[59] = 20;
                ts[60] = 20;
                ts[61] = 20;

                ts[40] = 19;
                ts[41] = 82;
                ts[42] = 19;
                ts[43] = 19;
                ts[44] = 19;

                ts[77] = 19;
                tmpMapData[2] = ts;

                // row 3
                ts = new int[w * h];
                ts[35] = 19;

                ts[17] = 19;
                ts[18] = 19;
                ts[19] = 19;

                ts[3] = 86;

                ts[9] = 54;
                ts[88] = 54;
                ts[89] = 54;
                ts[75] = 54;
                ts[74] = 25;
                ts[73] = 82;
                ts[72] = 25;
                ts[71] = 54;
                ts[29] = 65;
                ts[81] = 54;
                ts[80] = 54;
                ts[79] = 54;
                ts[78] = 54;
                ts[77] = 19;

                tmpMapData[3] = ts;

                // row 4
                ts = new int[w * h];
                ts[3] = 86;
                ts[8] = 54;
                ts[9] = 65;
                ts[10] = 54;
                ts[14] = 54;
                ts[19] = 19;
                ts[28] = 19;
                ts[29] = 19;
                ts[32] = 54;
                ts[33] = 54;
                ts[34] = 55;
                ts[35] = 19;
                ts[36] = 53;
                ts[37] = 54;
                ts[48] = 54;
                ts[49] = 54;
                ts[50] = 54;
                ts[56] = 54;
                ts[57] = 54;
                ts[58] = 54;
                ts[71] = 54;
                ts[77] = 19;
                ts[78] = 55;
                ts[81] = 65;
                ts[87] = 54;
                ts[90] = 54;
                tmpMapData[4] = ts;

                // row 5
                ts = new int[w * h];
                // 81 between two 86s gives one blocked cell flanked by two open, undrawn cells.
                ts[2] = 86;
                ts[3] = 81;
                ts[4] = 86;
                ts[7] = 54;
                ts[8] = 19;
                ts[9] = 19;
                ts[10] = 19;
                ts[13] = 54;
                ts[14] = 54;
                ts[15] = 54;
                ts[19] = 30;
                ts[22] = 54;
                ts[23] = 54;
                ts[25] = 84;
                ts[26] = 54;
                ts[27] = 54;
                ts[28] = 19;
                ts[32] = 19;
                ts[33] = 19;
                ts[34] = 19;
                ts[35] = 19;
                ts[36] = 19;
                ts[37] = 19;
                ts[43] = 41;
                ts[48] = 64;
                ts[50] = 64;
                ts[71] = 54;
                ts[77] = 19;
                ts[78] = 19;
                ts[79] = 19;
                ts[80] = 19;
                ts[81] = 19;
                ts[87] = 87;
                ts[90] = 87;
                ts[91] = 19;
                ts[92] = 19;
                ts[93] = 19;
                ts[94] = 19;
                ts[95] = 87;
                ts[96] = 19;
                tmpMapData[5] = ts;

                // row 6
                ts = new int[w * h];
                ts[6] = 54;
                ts[7] = 65;
                ts[8] = 19;
                ts[9] = 19;
                ts[10] = 19;
                ts[12] = 19;
                ts[13] = 19;
                ts[14] = 19;
                ts[22] = 19;
                ts[23] = 19;
                ts[24] = 19;
                ts[25] = 86;
                ts[26] = 19;
                ts[27] = 19;
                ts[28] = 19;
                ts[38] = 54;
                ts[42] = 19;
                ts[43] = 19;
                ts[44] = 19;
                ts[47] = 20;
                ts[48] = 20;
                ts[49] = 20;
                ts[50] = 20;
                ts[51] = 20;
                ts[52] = 50;
                ts[53] = 50;
                ts[54] = 20;
                ts[55] = 20;
                ts[58] = 20;
                ts[59] = 20;
                ts[63] = 19;
                ts[64] = 19;
                ts[65] = 19;
                ts[66] = 19;
                ts[70] = 19;
                ts[71] = 19;
                ts[72] = 19;
                ts[85] = 19;
                ts[86] = 19;
                ts[87] = 86;
                ts[88] = 86;
                ts[89] = 86;
                ts[90] = 86;
                ts[91] = 19;
                ts[92] = 19;
                ts[93] = 54;
                ts[97] = 54;
                tmpMapData[6] = ts;

                // row 7
                ts = new int[w * h];
                ts[4] = 54;
                ts[5] = 54;
                ts[6] = 19;
                ts[7] = 19;
                ts[8] = 19;
                ts[9] = 19;
                ts[10] = 19;
                ts[12] = 4;
                ts[13] = 6;
                ts[22] = 54;
                ts[23] = 54;
                ts[25] = 86;
                ts[26] = 54;
                ts[27] = 54;
                ts[28] = 54;
                ts[36] = 54;
                ts[37] = 54;
                ts[38] = 54;
                ts[42] = 19;
                ts[43] = 54;
                ts[44] = 54;
                ts[48] = 54;
                ts[49] = 54;
                ts[50] = 54;
                ts[56] = 54;
                ts[57] = 54;
                ts[58] = 54;
                ts[65] = 19;
                ts[66] = 54;
                ts[85] = 84;
                ts[94] = 54;
                ts[96] = 54;
                tmpMapData[7] = ts;

                // row 8
                ts = new int[w * h];
                ts[3] = 53;
                ts[5] = 65;
                ts[6] = 19;
                ts[7] = 19;
                ts[8] = 19;
                ts[9] = 19;
                ts[10] = 19;
                ts[12] = 4;
                ts[13] = 6;
                ts[14] = 55;
                ts[15] = 54;
                ts[16] = 41;
                ts[19] = 41;
                ts[22] = 54;
                ts[23] = 54;
                ts[25] = 86;
                ts[27] = 64;
                ts[29] = 64;
                ts[38] = 54;
                ts[41] = 44;
                ts[42] = 19;
                ts[43] = 53;
                ts[44] = 54;
                // Values 67 and 68 are not drawn and are open to both movement and bullets.
                ts[48] = 67;
                ts[49] = 67;
                ts[57] = 68;
                ts[59] = 68;
                ts[62] = 54;
                ts[63] = 54;
                ts[64] = 54;
                ts[65] = 84;
                ts[66] = 53;
                ts[68] = 41;
                ts[69] = 54;
                ts[71] = 54;
                ts[73] = 54;
                ts[75] = 54;
                ts[77] = 54;
                ts[79] = 54;
                ts[85] = 19;
                ts[87] = 54;
                ts[88] = 54;
                ts[89] = 54;
                ts[90] = 54;
                ts[95] = 54;
                tmpMapData[8] = ts;

                // row 9
                ts = new int[w * h];
                ts[0] = 11;
                ts[1] = 11;
                ts[2] = 11;
                ts[3] = 11;
                ts[4] = 11;
                ts[5] = 11;
                ts[6] = 11;
                ts[7] = 19;
                ts[8] = 11;
                ts[9] = 19;
                ts[10] = 12;
                ts[12] = 4;
                ts[13] = 6;
                ts[14] = 19;
                ts[15] = 19;
                ts[16] = 19;
                ts[17] = 19;
                ts[18] = 19;
                ts[19] = 19;
                ts[20] = 19;
                ts[22] = 54;
                ts[23] = 54;
                ts[24] = 44;
                ts[25] = 85;
                ts[26] = 19;
                ts[27] = 19;
                ts[28] = 19;
                ts[29] = 19;
                ts[30] = 19;
                ts[31] = 49;
                ts[35] = 10;
                ts[36] = 11;
                ts[37] = 11;
                ts[38] = 12;
                ts[40] = 19;
                ts[41] = 19;
                ts[42] = 19;
                ts[43] = 19;
                ts[44] = 19;
                ts[45] = 20;
                ts[46] = 20;
                ts[47] = 20;
                ts[48] = 20;
                ts[49] = 20;
                ts[50] = 20;
                ts[51] = 49;
                ts[55] = 20;
                ts[56] = 20;
                ts[57] = 20;
                ts[58] = 20;
                ts[59] = 20;
                ts[60] = 20;
                ts[63] = 54;
                ts[64] = 54;
                ts[65] = 19;
                ts[66] = 19;
                ts[67] = 19;
                ts[68] = 19;
                ts[69] = 19;
                ts[71] = 72;
                ts[75] = 72;
                ts[78] = 19;
                ts[79] = 19;
                ts[80] = 19;
                ts[81] = 19;
                ts[82] = 19;
                ts[83] = 19;
                ts[84] = 19;
                ts[85] = 19;
                ts[86] = 64;
                ts[91] = 64;
                ts[95] = 19;
                ts[96] = 19;
                ts[97] = 1;
                ts[98] = 2;
                ts[99] = 2;
                tmpMapData[9] = ts;

                // row 10
                ts = new int[w * h];
                ts[0] = 14;
                ts[1] = 14;
                ts[2] = 14;
                ts[3] = 14;
                ts[4] = 14;
                ts[5] = 14;
                ts[6] = 14;
                ts[7] = 19;
                ts[8] = 14;
                ts[9] = 19;
                ts[10] = 15;
                ts[12] = 4;
                ts[13] = 6;
                ts[14] = 26;
                ts[15] = 26;
                ts[16] = 26;
                ts[17] = 26;
                ts[18] = 26;
                ts[19] = 26;
                ts[20] = 26;
                ts[21] = 19;
                ts[22] = 19;
                ts[23] = 19;
                ts[24] = 19;
                ts[25] = 19;
                ts[30] = 19;
                ts[35] = 13;
                ts[36] = 14;
                ts[37] = 14;
                ts[38] = 15;
                ts[40] = 19;
                ts[41] = 1;
                ts[42] = 2;
                ts[43] = 3;
                ts[44] = 19;
                ts[61] = 19;
                ts[62] = 19;
                ts[63] = 65;
                ts[65] = 19;
                ts[70] = 19;
                ts[71] = 19;
                ts[72] = 19;
                ts[73] = 19;
                ts[74] = 19;
                ts[75] = 19;
                ts[76] = 19;
                ts[77] = 19;
                ts[78] = 19;
                ts[79] = 26;
                ts[80] = 26;
                ts[81] = 26;
                ts[82] = 26;
                ts[83] = 26;
                ts[84] = 26;
                ts[85] = 19;
                ts[86] = 19;
                ts[87] = 19;
                ts[88] = 85;
                ts[89] = 85;
                ts[90] = 19;
                ts[91] = 19;
                ts[92] = 19;
                ts[93] = 19;
                ts[94] = 19;
                ts[97] = 4;
                ts[98] = 5;
                ts[99] = 5;
                tmpMapData[10] = ts;

                // row 11
                ts = new int[w * h];
                ts[0] = 14;
                ts[1] = 14;
                ts[2] = 14;
                ts[3] = 14;
                ts[4] = 14;
                ts[5] = 14;
                ts[6] = 14;
                ts[7] = 19;
                ts[8] = 14;
                ts[9] = 19;
                ts[10] = 15;
                ts[12] = 4;
                ts[13] = 6;
                ts[14] = 27;
                ts[15] = 27;
                ts[16] = 27;
                ts[17] = 27;
                ts[18] = 27;
                ts[19] = 27;
                ts[20] = 27;
                ts[21] = 19;
                ts[25] = 19;
                ts[30] = 19;
                ts[35] = 13;
                ts[36] = 14;
                ts[37] = 14;
                ts[38] = 15;
                ts[40] = 19;
                ts[41] = 4;
                ts[42] = 5;
                ts[43] = 6;
                ts[44] = 19;
                ts[61] = 19;
                ts[62] = 19;
                ts[63] = 19;
                ts[64] = 19;
                ts[65] = 19;
                ts[78] = 19;
                ts[79] = 27;
                ts[80] = 27;
                ts[81] = 27;
                ts[82] = 27;
                ts[83] = 27;
                ts[84] = 27;
                ts[85] = 19;
                ts[88] = 19;
                ts[89] = 19;
                ts[94] = 19;
                ts[97] = 4;
                ts[98] = 5;
                ts[99] = 5;
                tmpMapData[11] = ts;
                // Publishes the finished grid in one assignment, as the other cases do.
                mapData = tmpMapData;
                break;
        }
    }
}
