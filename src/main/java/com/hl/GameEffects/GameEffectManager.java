/*
 * Owns a fixed pool of 50 effect slots and one bitmap per effect id: create() fills the first
 * empty slot, update() advances every effect and clears those flagged destroy, and render() draws
 * the rest with the bitmap indexed by id. initData() and initImage() must run before render or
 * update, and freeImage() releases the bitmaps.
 */
package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

public class GameEffectManager {
	public GameBasicEffect[] effect;
	public Bitmap[] im;
	public int createKeyNum;

	public void initData() {
		effect = new GameBasicEffect[50];

		createKeyNum = 0;
	}

	public void initImage() {
		// Eight bitmaps, so only ids 0 to 7 can be rendered.
		im = new Bitmap[8];
		for (int i = 0; i < im.length; i++) {

			im[i] = TOOL.readBitmapFromAssetFile("imGame/imMcEffect" + i + ".png");
		}
	}

	public void render(Canvas g, Paint paint) {
		for (int i = 0; i < effect.length; i++) {
			if (effect[i] != null)
				effect[i].render(g, im[effect[i].id], paint);
		}

	}

	public void update() {
		for (int i = 0; i < effect.length; i++) {
			if (effect[i] != null) {
				effect[i].update();
				if (effect[i].destroy) {
					// Releasing an id-4 effect frees the single allowed instance counted by
					// createKeyNum.
					if (effect[i].id == 4) {
						createKeyNum--;
					}
					effect[i] = null;
				}
			}
		}
	}

	/**
	 * 
	 * @param _id
	 *            特效id
	 * @param _x
	 *            x坐标
	 * @param _y
	 *            y坐标
	 * @param _num
	 *            编号等
	 */
	public void create(int _id, int _x, int _y, int _num) {
		for (int i = 0; i < effect.length; i++) {
			// Only the first free slot is considered; with all 50 slots taken the request is
			// dropped, and an unknown id or a blocked id 4 leaves that slot empty.
			if (effect[i] == null) {

				switch (_id) {
				case 0:// 减血火焰
					effect[i] = new GameEffect0(_id, _x, _y, _num);
					break;
				case 1:// 白气
					effect[i] = new GameEffect1(_id, _x, _y, _num);
					break;
				case 2:// 水
					effect[i] = new GameEffect2(_id, _x, _y, _num);
					break;

				case 3:
					effect[i] = new GameEffect3(_id, _x, _y, _num);// 代表分血
					break;
				case 4:
					if (createKeyNum <= 0) {// 同时只存在一个
						effect[i] = new GameEffect4(_id, _x, _y, _num);
						createKeyNum++;
					}

					break;
				case 5:// 五星连线白光
					effect[i] = new GameEffect5(_id, _x, _y, _num);
					break;
				case 6:// 小型性能爆炸
					effect[i] = new GameEffect6(_id, _x, _y, _num);
					break;
				case 7:
					effect[i] = new GameEffect7(_id, _x, _y, _num);
					break;

				default:
					break;
				}

				break;
			}
		}
	}

	public void freeImage() {
		TOOL.freeImgArr(im);
	}
}
