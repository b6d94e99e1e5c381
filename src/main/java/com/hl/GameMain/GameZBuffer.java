/*
 * Keeps a table of NPC indices paired with each NPC's y, re-sorted ascending by y on every upData.
 * InitDatas sizes it from npcM.npc and must run first. A missing NPC takes y 2013, so it sorts
 * after any NPC with a smaller y.
 */
package com.hl.GameMain;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Face.FaceGame;

/**
 * 层次缓存
 * 
 */
public class GameZBuffer 
{
	// 每项: [0] npc下标, [1] 排序用的y坐标
	private int[][] Zbuf;

	public void InitDatas(FaceGame Game)
	{
		int NM = Game.npcM.npc.length;
		Zbuf = new int[NM][2];
		for (int i = 0; i < NM; i++) {
			Zbuf[i][0] = i;
			Zbuf[i][1] = 2013;
		}
	}

	public void FreeDatas()
	{
		Zbuf = null;
	}

	public void Render(Canvas g, FaceGame game, Paint paint)
	{
		for (int i = 0; i < Zbuf.length; i++) {
			int y = Zbuf[i][1];
		}
	}

	public void upData(FaceGame Game)
	{
		upDataZzxy(Game);
		upDataSort();
	}

	private void upDataZzxy(FaceGame game)
	{
		for (int i = 0; i < Zbuf.length; i++) {
			if (game.npcM.npc[Zbuf[i][0]] != null) {
				Zbuf[i][1] = game.npcM.npc[Zbuf[i][0]].y;
			} else {
				Zbuf[i][1] = 2013;
			}
		}
	}

	private void upDataSort()
	{
		for (int i = 0; i < Zbuf.length; i++) {
			for (int j = i + 1; j < Zbuf.length; j++) {
				// Exchange sort that swaps the index and its y together so each pair stays
				// matched.
				if (Zbuf[i][1] > Zbuf[j][1]) {
					int TEMP = Zbuf[i][0];
					Zbuf[i][0] = Zbuf[j][0];
					Zbuf[j][0] = TEMP;
					TEMP = Zbuf[i][1];
					Zbuf[i][1] = Zbuf[j][1];
					Zbuf[j][1] = TEMP;
				}
			}
		}
	}
}
