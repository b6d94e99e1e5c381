/*
 * Runs a menu screen with a score board that slides in from the left and a pet and button panel
 * that slides in from the right. ComeFace asks the face manager to switch here. InitDatas(1) then
 * resets the layout, the animation tables and the timers, and InitImage(2) loads the bitmaps and
 * turns drawing on. After that, upData advances the slide, the frame counters, the tips and the
 * backdrop swing on each tick, and render draws the current state. Keys and touches share Option,
 * which selects one of ten button rectangles, and enterFun turns an Option into a jump to another
 * face or a pop-up. FreeImage releases the bitmaps only after a render has finished.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;

import com.hl.Tooltip.FaceTwosTips;
import com.hl.Util.MathUtils;
import com.hl.Util.MediaUtil;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.commdata.Global;
import com.hl.ssqsdb.MC;

/**
 * 功能界面
 */
public class FaceDialogue extends FaceBase {
	private Bitmap imMcPeople;// 人物背景
	/**
	 * Each fi is a position in the matching fs sequence, and upData advances it by one per tick
	 * and wraps it to 0.
	 */
	private int fi0, fi1, fi2, fi3, fiPackage, fiLuck;
	private Bitmap imMcRankBack;
	private Bitmap imBtnPackage, imBtnLuck, imBtnFight, imBtnTask, imBtnEchieve;
	private int x1, x2;
	/**
	 * Each fm row is {srcX, srcY, width, height, offX, offY} for one frame cut from a sprite
	 * sheet.
	 */
	private int[][] fm0, fm1, fm2, fm3, fmPackage, fmLuck;// 坐骑动画
	/**
	 * Each fs lists fm row indexes in play order, so a repeated index holds that frame for one
	 * more tick.
	 */
	private int[] fs0, fs1, fs2, fs3, fsPackage, fsLuck;
	/**
	 * These drive the swing of the pet backdrop. angle flips every timeChange ticks, changeNum
	 * counts the flips, and timeStop is the rest that follows the flips.
	 */
	private int timeStop, timeChange, changeNum, angle;
	private boolean canChange;
	private Bitmap imIconGold, imBtnAdd, imMcGoldBack, imMcGoldNum, imIconMp,
			imBtnBack, imIconPetBack, imIconLb;
	private Bitmap[] imMcMount;
	private int sayTime;
	private Bitmap imMcFunBack;
	private Bitmap imTextRankTip, imTextRank;
	private Bitmap imMcRankList;
	// 随机事件
	private boolean showP;// 是否弹出礼包信息
	private int showPTime;// 弹出时间
	private String[] showSysTipsText;// 系统提示信息
	private int showSysTipsTime, showSysTipsIndex;// 提示时间,提示索引
	private Bitmap imMcLock;// 未解锁区域
	private Bitmap imMcHand;// 手指图片
	private Bitmap imMcBottom;// 底部背景

	/**
	 * Counts how many times InitDatas(1) has run on this instance, and it is never reset, so only
	 * the first entry forces the gift pop-up.
	 */
	private int inTime = 0;
	/**
	 * Holds the same array object as Data.RankScoreData after paixu has sorted it ascending.
	 */
	private int[] arrRank;

	public FaceDialogue() {
	}

	@Override
	public void InitClass(byte _type) {}

	@Override
	public void InitDatas(byte _type) {
		switch (_type) {
		case 1:
			// Option 9 starts the selection on the ChooseLv button, so the hand pointer shows
			// there first.
			Option = 9;

			// Each row is a hit rectangle {x, y, w, h}, and its index is the Option value that
			// enterFun acts on.
			btnPositionData = new int[][] {

			{ 236, 34, 54, 58 },
				{ 508, 34, 54, 58 },
				{ 1242, 35, 59, 61 },
				{ 1125, 473, 283, 182 },
				{ 588, 631, 88, 92 },
				{ 755, 648, 92, 98 },
				{ 864, 651, 96, 92 },
				{ 974, 651, 88, 92 },
				{ 1083, 643, 94, 107 },
				{ 1193, 643, 119, 107 }, };
			// 生成按钮值
			initSfArrData();

			// 滑入偏移
			x1 = -640;
			// Both panels start 640 px off screen, and upData moves each one 128 px per tick, so
			// they settle after five ticks.
			x2 = 640;

			// offY equals minus the frame height in every row, for example 164 and -164, so each
			// frame's bottom edge rests on y = 481 in render.
			fm0 = new int[][] {

			{ 0, 0, 180, 164, -104, -164 },
					{ 184, 0, 185, 164, -100, -164 },
					{ 372, 0, 182, 170, -91, -170 },
					{ 559, 0, 182, 171, -91, -171 },
					{ 746, 0, 182, 171, -91, -171 },
					{ 933, 0, 182, 170, -91, -170 },
					{ 1120, 0, 182, 172, -91, -172 },
					{ 1307, 0, 182, 172, -91, -172 },
					{ 1494, 0, 182, 172, -91, -172 }, };
			// Each index appears twice, so frames 2 through 8 each last two ticks, and the 14-step
			// loop repeats every 14 ticks.
			fs0 = new int[] { 2, 2, 3, 3, 4, 4, 5, 5, 6, 6, 7, 7, 8, 8 };
			fi0 = 0;

			fm1 = new int[][] {
			// x y w h offx offy
			{ 8, 0, 138, 110, -69, -110 }, // 0
					{ 177, 0, 147, 110, -70, -110 }, // 1
					{ 333, 0, 148, 111, -77, -111 }, // 2
					{ 504, 0, 133, 110, -70, -110 }, // 3
					{ 656, 0, 153, 111, -82, -111 }, // 4
					{ 828, 0, 150, 110, -74, -110 }, // 5
					{ 992, 0, 138, 111, -77, -111 }, // 6
					{ 1156, 0, 155, 109, -77, -109 }, // 7
					{ 1320, 0, 156, 109, -77, -109 }, // 8
			};
			fs1 = new int[] { 1, 1, 2, 2, 3, 3, 4, 4, 5, 5 };
			fi1 = 0;

			fm2 = new int[][] {

					{ 2, 0, 155, 144, -78, -144 },
					{ 165, 0, 149, 132, -75, -131 },
					{ 326, 0, 145, 110, -71, -108 },
					{ 482, 5, 149, 106, -72, -104 },
					{ 640, 0, 144, 110, -71, -108 },

			};
			// A single step means fi2 always wraps back to 0, so this pet always shows frame 2 of
			// fm2.
			fs2 = new int[] { 2 };
			fi2 = 0;

			fm3 = new int[][] {
			// x y w h offx offy
			{ 0, 0, 188, 171, -88, -170 },// 0
					{ 201, 25, 190, 146, -76, -145 },// 1
					{ 403, 0, 187, 172, -88, -172 },// 2
					{ 601, 0, 190, 171, -88, -171 },// 3
					{ 802, 0, 190, 171, -88, -171 },// 4
					{ 1003, 0, 190, 169, -88, -169 },// 5
					{ 1204, 0, 190, 173, -88, -173 },// 6
					{ 1405, 0, 190, 173, -88, -173 },// 7
					{ 1606, 0, 190, 172, -89, -172 },// 8
					{ 1807, 0, 190, 172, -88, -172 },// 9
			};
			fs3 = new int[] { 2, 2, 3, 3, 4, 4, 5, 5, 6, 6, 7, 7, 8, 8 };
			fi3 = 0;

			// 礼包动画
			fmPackage = new int[][] {
			// x y w h offx offy
			{ 5, 40, 99, 102, 0, 0 },
					{ 109, 56, 109, 86, -5, 16 },
					{ 223, 20, 99, 122, 0, -20 },
					{ 332, 0, 99, 142, 0, -40 },
					{ 441, 20, 99, 122, 0, -20 },
					{ 545, 56, 109, 86, -5, 16 },
					{ 659, 40, 99, 102, 0, 0 } };
			// The offsets keep the bottom edge still while the box rises. Frame 0 ends at 595 + 0
			// + 102 = 697, and frame 3 ends at 595 - 40 + 142 = 697.
			fsPackage = new int[] { 0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 6, 6 };
			fiPackage = 0;

			// 跑马灯动画
			fmLuck = new int[][] {
			// x y w h offx offy

			{ 0, 0, 94, 109, 0, 0 },
					{ 102, 0, 76, 109, 8, 0 },// 1伸缩
					{ 196, 0, 77, 109, 8, 0 },
					{ 290, 0, 77, 109, 8, 0 },// 2伸缩
					{ 384, 0, 77, 109, 8, 0 },
					{ 478, 0, 77, 109, 8, 0 },// 3伸缩
					{ 564, 0, 94, 109, 0, 0 }, };
			fsLuck = new int[] { 0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 6, 6 };
			fiLuck = 0;

			// A countdown of one second's worth of ticks before upData plays a random voice line
			// once.
			sayTime = Global.FPS;

			// 系统提示
			inTime++;
			showPTime = 5;
			showP = false;
			// The first entry always queues the gift pop-up. Later entries queue it only when
			// ranNumInt(0, 9) returns 0.
			if (inTime == 1) {
				showP = true;
			} else {
				if (MathUtils.ranNumInt(0, 9) == 0) {
					showP = true;
				}
			}
			showSysTipsText = new String[] { "神兽出战游戏通关更容易",
					"↓键游戏中可以打开道具推荐", "游戏中的宝箱需要钥匙才能打开", "神兽有攻击技能，助你更快过关" };
			showSysTipsIndex = 0;
			// The first tip stays for six seconds of ticks, and later tips get a random 4 to 6
			// seconds.
			showSysTipsTime = Global.FPS * 6;

			// 宠物背景摆动
			angle = -15;
			timeChange = 4;
			timeStop = Global.FPS * 2;
			changeNum = 0;
			canChange = true;

			// Clearing these flags keeps render idle and FreeImage waiting until InitImage sets
			// isRenderStart and show again.
			isFreeEnd = false;
			isFreeStart = false;
			isRenderEnd = false;
			isRenderStart = false;
			show = false;
			// Java passes the array by reference, so Data.RankScoreData itself ends up sorted.
			arrRank = paixu(Data.RankScoreData);
			break;
		default:
			break;
		}
	}

	/**
	 * Sorts ascending in place by swapping whenever arr[i] is below arr[j] over every j. For
	 * example, [3,1,2] becomes [1,3,2] at i=1 and then [1,2,3] at i=2. It returns the same array.
	 */
	private int[] paixu(int[] arr) {
		for (int i = 1; i < arr.length; i++) {
			for (int j = 0; j < arr.length; j++) {
				if (arr[i] < arr[j]) {
					int x = arr[i];
					arr[i] = arr[j];
					arr[j] = x;
				}
			}
		}
		return arr;
	}

	@Override
	public void InitImage(byte _type) {
		switch (_type) {
		case 2:

			imBtnEchieve = TOOL.readBitmapFromAssetFile("imFunction/imBtnEchieve.png");
			imBtnFight = TOOL.readBitmapFromAssetFile("imFunction/imBtnFight.png");
			imBtnLuck = TOOL.readBitmapFromAssetFile("imFunction/imBtnLuck.png");
			imBtnPackage = TOOL
					.readBitmapFromAssetFile("imFunction/imBtnPackage.png");
			imBtnTask = TOOL.readBitmapFromAssetFile("imFunction/imBtnTask.png");
			imMcBottom = TOOL.readBitmapFromAssetFile("imFunction/imMcBottom.png");
			imMcFunBack = TOOL
					.readBitmapFromAssetFile("imFunction/imMcFunBack.jpg");
			imMcPeople = TOOL.readBitmapFromAssetFile("imFunction/imMcPeople.png");
			imMcLock = TOOL.readBitmapFromAssetFile("uiChoose/imMcLock.png");
			imMcRankBack = TOOL
					.readBitmapFromAssetFile("imFunction/imMcRankBack.png");
			imMcRankList = TOOL
					.readBitmapFromAssetFile("imFunction/imMcRankList.png");
			imTextRank = TOOL
					.readBitmapFromAssetFile("imFunction/imTextRank.png");
			imTextRankTip = TOOL
					.readBitmapFromAssetFile("imFunction/imTextRankTip.png");

			imMcHand = TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");

			imMcGoldBack = TOOL.readBitmapFromAssetFile("uiChoose/imMcGoldBack.png");
			imIconGold = TOOL.readBitmapFromAssetFile("uiChoose/imIconGold.png");
			imMcGoldNum = TOOL.readBitmapFromAssetFile("uiChoose/imMcGoldNum.png");
			imBtnAdd = TOOL.readBitmapFromAssetFile("uiChoose/imBtnAdd.png");
			imBtnBack = TOOL.readBitmapFromAssetFile("uiChoose/imBtnBack.png");
			imIconMp = TOOL.readBitmapFromAssetFile("uiChoose/imIconMp.png");
			imIconLb = TOOL.readBitmapFromAssetFile("imFunction/imIconLb.png");
			imIconPetBack = TOOL
					.readBitmapFromAssetFile("imFunction/imIconPetBack.png");

			imMcMount = new Bitmap[4];
			imMcMount[0] = TOOL.readBitmapFromAssetFile("imFunction/imMcMount0.png");
			imMcMount[1] = TOOL.readBitmapFromAssetFile("imFunction/imMcMount1.png");
			imMcMount[2] = TOOL.readBitmapFromAssetFile("imFunction/imMcMount2.png");
			imMcMount[3] = TOOL.readBitmapFromAssetFile("imFunction/imMcMount3.png");

			// Starts the looping background track at the moment the bitmaps become ready.
			MediaUtil.getDis().play(0, true);

			// render draws nothing until this flag is set, so it never touches the bitmaps before
			// they are loaded.
			isRenderStart = true;
			show = true;
			break;
		default:
			break;
		}
	}

	@Override
	public void FreeClass() {}

	@Override
	public void FreeDatas() {}

	@Override
	public void FreeImage() {
		// isRenderEnd is true only after a render has drawn everything, so freeing never happens
		// partway through a frame.
		if (isRenderEnd) {
			if (!isFreeStart) {
				// Setting the flag first makes every later call skip the release, so each bitmap
				// is freed at most once.
				isFreeStart = true;
				TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");
				TOOL.freeImg(imBtnEchieve);
				TOOL.freeImg(imBtnFight);
				TOOL.freeImg(imBtnLuck);
				TOOL.freeImg(imBtnPackage);
				TOOL.freeImg(imBtnTask);
				TOOL.freeImg(imMcBottom);
				TOOL.freeImg(imMcFunBack);
				TOOL.freeImg(imMcPeople);
				TOOL.freeImg(imMcLock);
				TOOL.freeImg(imMcRankBack);
				TOOL.freeImg(imMcRankList);
				TOOL.freeImg(imTextRank);
				TOOL.freeImg(imTextRankTip);
				TOOL.freeImg(imMcHand);

				TOOL.freeImg(imMcGoldBack);
				TOOL.freeImg(imIconGold);
				TOOL.freeImg(imMcGoldNum);
				TOOL.freeImg(imBtnAdd);
				TOOL.freeImg(imBtnBack);
				TOOL.freeImg(imIconMp);
				TOOL.freeImg(imIconLb);
				TOOL.freeImg(imIconPetBack);

				TOOL.freeImgArr(imMcMount);

				TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");
				isFreeEnd = true;
			}
		} else {
			// While a frame is unfinished, this only stops further drawing, and the release waits
			// for a later call.
			show = false;
		}
	}

	@Override
	public void render(Canvas g, Paint p, MC Mc) {
		if (show) {
			if (!isRenderStart) {
				return;
			}
			// Cleared at the start and set again at the end, so FreeImage can tell that a frame is
			// in progress.
			isRenderEnd = false;
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");
			TOOL.drawBitmap(g, imMcFunBack, 0, 0, p);

			// 金币
			TOOL.drawBitmap(g, imMcGoldBack, 10, 8, p);
			TOOL.drawBitmap(g, imIconGold, 17, 11, p);
			TOOL.paintNums(g, imMcGoldNum, Data.getStone(), 209, 33, (byte) 2,
					p);
			TOOL.drawBitmap(g, imBtnAdd, 208, 5, p);
			TOOL.drawBitmap(g, imMcGoldBack, 282, 8, p);
			TOOL.drawBitmap(g, imIconMp, 294, 16, p);
			TOOL.paintNums(g, imMcGoldNum, Data.getSaoDqNum(), 478, 33,
					(byte) 2, p);
			TOOL.drawBitmap(g, imBtnAdd, 480, 5, p);
			TOOL.drawBitmap(g, imBtnBack, 1211, 5, p);
			// 系统提示
			TOOL.drawRect(g, 640, 12, 500, 42, Color.BLACK, 150, 1, p);
			TOOL.drawBitmap(g, imIconLb, 652, 15, p);
			// showSysTipsIndex stays within the tip array because upData wraps it at the array's
			// length.
			TOOL.drawText(g, "系统提示:" + showSysTipsText[showSysTipsIndex], 705,
					40, 20, Align.LEFT, Color.YELLOW, 255, p);

			// Every score-board element adds x1, so the whole board slides together until x1
			// reaches 0.
			TOOL.drawBitmap(g, imMcRankBack, x1 + 6, 86, p);
			TOOL.drawBitmap(g, imTextRank, x1 + 296, 93, p);

			// 领奖背景
			TOOL.drawBitmap(g, imTextRankTip, x1 + 74, 585, p);
			TOOL.drawText(g, "Tips:关卡积分为所有关卡最佳积分的总和", x1 + 354, 660,
					15, Align.CENTER, 0xff864e00, 255, p);

			// 可领礼包数
			TOOL.drawText(g, "" + Data.RankPackage, x1 + 625, 645, 20,
					Align.CENTER, 0xff864e00, 255, p);
			// 绘制排行榜
			for (int i = 0; i < 10; i++) {
				// Rows read arrRank from index 9 down to 0, so with ten ascending scores the
				// highest is listed first. The array needs at least ten entries.
				TOOL.drawBitmap(g, imMcRankList, x1 + 60, 187 + i * 39, p);
				TOOL.drawText(g, "第" + (i + 1) + "名", x1 + 110, 212 + i * 39,
						20, Align.LEFT, 0xff783e17, 255, p);
				TOOL.drawText(g, "关卡积分：" + arrRank[9 - i], x1 + 370, 212 + i * 39,
						20, Align.LEFT, 0xff783e17, 255, p);
			}

			// 装备坐骑
			if (Data.CurFightPetID == -1) {
				// With no pet in battle, the backdrop is rotated by the angle from upData around
				// the point (69, 166). With a pet, it is drawn level at another position.
				TOOL.drawBitmapAngle(g, imIconPetBack, x2 + 1119, 466, angle,
						69f, 166f, p);
			} else {
				TOOL.drawBitmap(g, imIconPetBack, x2 + 1055, 298, p);
			}
			TOOL.drawBitmap(g, imMcBottom, x2 + 732, 454, p);
			TOOL.drawBitmap(g, imMcBottom, x2 + 1026, 454, p);

			TOOL.drawBitmap(g, imMcPeople, x2 + 743, 145, p);
			if (Data.CurFightPetID != -1) {
				// Each pet ID 0 to 3 uses its own sheet and tables, anchored at (x2 + 1128, 481).
				// Any other ID draws no pet.
				switch (Data.CurFightPetID) {
				case 0:
					TOOL.paintImage(g, imMcMount[Data.CurFightPetID], x2 + 1128
							+ fm0[fs0[fi0]][4], 481 + fm0[fs0[fi0]][5],
							fm0[fs0[fi0]][0], fm0[fs0[fi0]][1],
							fm0[fs0[fi0]][2], fm0[fs0[fi0]][3], p);
					break;
				case 1:
					TOOL.paintImage(g, imMcMount[Data.CurFightPetID], x2 + 1128
							+ fm1[fs1[fi1]][4], 481 + fm1[fs1[fi1]][5],
							fm1[fs1[fi1]][0], fm1[fs1[fi1]][1],
							fm1[fs1[fi1]][2], fm1[fs1[fi1]][3], p);
					break;
				case 2:
					TOOL.paintImage(g, imMcMount[Data.CurFightPetID], x2 + 1128
							+ fm2[fs2[fi2]][4], 481 + fm2[fs2[fi2]][5],
							fm2[fs2[fi2]][0], fm2[fs2[fi2]][1],
							fm2[fs2[fi2]][2], fm2[fs2[fi2]][3], p);
					break;
				case 3:
					TOOL.paintImage(g, imMcMount[Data.CurFightPetID], x2 + 1128
							+ fm3[fs3[fi3]][4], 481 + fm3[fs3[fi3]][5],
							fm3[fs3[fi3]][0], fm3[fs3[fi3]][1],
							fm3[fs3[fi3]][2], fm3[fs3[fi3]][3], p);
					break;
				}
			}

			TOOL.drawBitmap(g, imBtnTask, x2 + 711, 599, p);
			TOOL.drawBitmap(g, imBtnEchieve, x2 + 818, 605, p);

			// The gift and luck buttons draw one frame cut from a strip, offset by the frame's
			// offX and offY.
			TOOL.paintImage(g, imBtnPackage, x2 + 926
					+ fmPackage[fsPackage[fiPackage]][4], 595
					+ fmPackage[fsPackage[fiPackage]][5],
					fmPackage[fsPackage[fiPackage]][0],
					fmPackage[fsPackage[fiPackage]][1],
					fmPackage[fsPackage[fiPackage]][2],
					fmPackage[fsPackage[fiPackage]][3], p);

			TOOL.paintImage(g, imBtnLuck, x2 + 1037 + fmLuck[fsLuck[fiLuck]][4],
					590 + fmLuck[fsLuck[fiLuck]][5], fmLuck[fsLuck[fiLuck]][0],
					fmLuck[fsLuck[fiLuck]][1], fmLuck[fsLuck[fiLuck]][2],
					fmLuck[fsLuck[fiLuck]][3], p);
			TOOL.drawBitmap(g, imBtnFight, x2 + 1133, 590, p);

			// The hand pointer marks the Option button and slides with x2. It is hidden while any
			// of these pop-ups is showing.
			if (!Data.instance.twosWindow.show
					&& !Data.instance.twosTips.show
					&& !Data.instance.twosCard.show
					&& !Data.instance.twosBuild.show
					&& !Data.instance.twosBox.show
					&& !Data.instance.twosLuck.show
					&& !Data.instance.twosLv.show
					&& !Data.instance.twosModel.show) {
				TOOL.drawBitmap(
						g,
						imMcHand,
						btnPositionData[Option][0] + x2
								+ Data.instance.offsetY,
						btnPositionData[Option][1] + Data.instance.offsetY, p);
			}
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render End");
			// Marks the frame as complete, which is the condition FreeImage waits for.
			isRenderEnd = true;
		}

	}

	@Override
	public void upData(MC Mc) {
		// Both offsets reach exactly 0 because 640 is five steps of 128, and enterFun ignores
		// input until then.
		if (x1 < 0)
			x1 += 128;
		if (x2 > 0)
			x2 -= 128;

		// 系统提示
		if (showP) {
			// The gift pop-up opens five ticks after entry. Tip rotation is paused until then.
			showPTime--;
			if (showPTime == 0) {
				Data.instance.twosTips.ComeFace("超值礼包", "是否马上获得超值礼包",
						FaceTwosTips.TipsID_Package);
				showP = false;
			}
		} else {
			showSysTipsTime--;
			if (showSysTipsTime <= 0) {
				showSysTipsIndex++;
				// Wraps back to the first tip after the last one.
				if (showSysTipsIndex > showSysTipsText.length - 1) {
					showSysTipsIndex = 0;
				}
				showSysTipsTime = Global.FPS * MathUtils.ranNumInt(4, 6);
			}

		}

		// Every counter advances on each tick, even for pets that are not shown, so switching pets
		// keeps each animation's phase.
		fi0++;
		if (fi0 > fs0.length - 1) {
			fi0 = 0;
		}
		fi1++;
		if (fi1 > fs1.length - 1) {
			fi1 = 0;
		}
		fi2++;
		if (fi2 > fs2.length - 1) {
			fi2 = 0;
		}
		fi3++;
		if (fi3 > fs3.length - 1) {
			fi3 = 0;
		}
		// 礼包动画
		fiPackage++;
		if (fiPackage > fsPackage.length - 1) {
			fiPackage = 0;
		}
		fiLuck++;
		if (fiLuck > fsLuck.length - 1) {
			fiLuck = 0;
		}
		if (sayTime > 0) {
			sayTime--;
		}
		// Setting the value to -1 after playing means the sound fires only once per entry.
		if (sayTime == 0) {
			sayTime = -1;
			SoundUtil
					.getDis()
					.play(new int[] { 9, 14, 15 }[MathUtils.ranNumInt(0, 2)],
							0, 0, 1);
		}
		// angle goes -15, then -20, -10, -20 and so on, flipping every four ticks. On the ninth
		// flip it resets to -15 and rests for two seconds of ticks.
		if (canChange) {
			timeChange--;
			if (timeChange <= 0) {
				timeChange = 4;
				angle = angle == -20 ? -10 : -20;
				changeNum++;
				if (changeNum > 8) {
					changeNum = 0;
					canChange = false;
					timeStop = Global.FPS * 2;
					angle = -15;
				}
			}
		} else {
			timeStop--;
			if (timeStop <= 0) {
				canChange = true;
			}
		}

		// Calls FreeImage again once freeing has started and a render has finished.
		if (isFreeStart && isRenderEnd) {
			FreeImage();
		}

	}

	@Override
	public void ComeFace(MC Mc, int _intype) {
		// eFace keeps the face that was active before this one.
		Intype = _intype;
		eFace = FaceManager.CanvasIndex;
		// The values 1 and 2 match the only cases that InitDatas and InitImage act on.
		Mc.Face.GotoFace(new int[] { 1, 1, 1, 2 }, FaceManager.Face_DIALOG);
	}

	@Override
	public void keyPressed(int pkey, MC Mc) {}

	@Override
	public void keyRelease(int pkey, MC Mc) {
		// Key 10 confirms the selection, and keys 13 to 16 move Option across the button layout.
		switch (pkey) {
		case 10:
			enterFun(Option);
			break;
		case 13:
			// Key 13 moves between groups: the bottom buttons 4 to 9 go to 3, 3 goes to 0, 0 and 1
			// go to 5, and 2 goes to 9.
			switch (Option) {

			case 0:
				Option = 5;
				break;
			case 1:
				Option = 5;
				break;
			case 2:
				Option = 9;
				break;
			case 3:
				Option = 0;
				break;
			case 4:
				Option = 3;
				break;
			case 5:
				Option = 3;
				break;
			case 6:
				Option = 3;
				break;
			case 7:
				Option = 3;
				break;
			case 8:
				Option = 3;
				break;
			case 9:
				Option = 3;
				break;
			}
			break;
		case 14:
			// Key 14 reverses that: buttons 0 to 2 go to 3, 3 goes to 9, and the bottom buttons go
			// to 0.
			switch (Option) {
			case 0:
				Option = 3;
				break;
			case 1:
				Option = 3;
				break;
			case 2:
				Option = 3;
				break;
			case 3:
				Option = 9;
				break;
			case 4:
				Option = 0;
				break;
			case 5:
				Option = 0;
				break;
			case 6:
				Option = 0;
				break;
			case 7:
				Option = 0;
				break;
			case 8:
				Option = 0;
				break;
			case 9:
				Option = 0;
				break;
			}
			break;
		case 15:
			// Key 15 steps back through a row and wraps around, 0 to 2 to 1 to 0 and 9 down to 4
			// and then to 9, while 3 goes to 4.
			switch (Option) {

			case 0:
				Option = 2;
				break;
			case 1:
				Option = 0;
				break;
			case 2:
				Option = 1;
				break;
			case 3:
				Option = 4;
				break;
			case 4:
				Option = 9;
				break;
			case 5:
				Option = 4;
				break;
			case 6:
				Option = 5;
				break;
			case 7:
				Option = 6;
				break;
			case 8:
				Option = 7;
				break;
			case 9:
				Option = 8;
				break;
			}
			break;
		case 16:
			// Key 16 steps forward through the same rows, 0 to 1 to 2 to 0 and 4 up to 9 and then
			// to 4, while 3 goes to 9.
			switch (Option) {

			case 0:
				Option = 1;
				break;
			case 1:
				Option = 2;
				break;
			case 2:
				Option = 0;
				break;
			case 3:
				Option = 9;
				break;
			case 4:
				Option = 5;
				break;
			case 5:
				Option = 6;
				break;
			case 6:
				Option = 7;
				break;
			case 7:
				Option = 8;
				break;
			case 8:
				Option = 9;
				break;
			case 9:
				Option = 4;
				break;
			}
			break;
		}
	}

	@Override
	public void onTouchDown(float x, float y) {
		
		// The first rectangle that contains the point wins. The pressed button is scaled to 0.9
		// and its index is kept in downOption, which is -1 when no button is hit.
		downOption = -1;
		for (int i = 0; i < btnPositionData.length; i++) {
			if (!TOOL.hitTestPoint1(x, y, btnPositionData[i][0], btnPositionData[i][1], btnPositionData[i][2], btnPositionData[i][3])) {
				continue;
			}
			Option = i;
			btn_sf[i] = 0.9f;
			SoundUtil.getDis().play(4, 0, 0, 1);
			downOption = Option;
			break;
		}
	}

	@Override
	public void onTouchUp(float x, float y) {
		// A button fires only if the release lands in the same rectangle the press hit. A press
		// that missed leaves downOption at -1, so it never matches.
		for (int i = 0; i < btnPositionData.length; i++) {
			if (!TOOL.hitTestPoint1(x, y, btnPositionData[i][0], btnPositionData[i][1], btnPositionData[i][2], btnPositionData[i][3])) {
				continue;
			}
			Option = i;
			upOption = Option;
			if (downOption == upOption) {
				enterFun(Option);
			}
			break;
		}
	}

	@Override
	public void enterFun(int _option) {
		// Input is ignored until both panels have finished sliding in.
		if (x1 < 0) {
			return;
		}
		if (x2 > 0) {
			return;
		}

		Option = _option;
		switch (Option) {
		case 0:
			Data.instance.Face.Pays.ComeFace(Data.instance, 0);
			break;
		case 1:
			Data.instance.twosLuck.ComeFace();
			break;
		case 2:
			exitFun();
			break;
		case 3:
			Data.instance.Face.Shop.ComeFace(Data.instance, 0);
			break;
		case 4:
			// Each claim uses one stored gift. When none are left, only a warning is shown.
			if (Data.RankPackage > 0) {
				Data.RankPackage--;
				// The amount comes from MathUtils.ranNumInt(1000, 1500) and is passed to
				// Data.setStone, then shown in the message.
				int $stone = MathUtils.ranNumInt(1000, 1500);
				Data.setStone($stone);
				Data.instance.twosWarn.ComeFace("恭喜您获得金币" + $stone, 2, 0,
						Color.RED);
			} else {
				Data.instance.twosWarn.ComeFace("当前无礼包可以领取，请刷新排行榜记录", 2, 0,
						Color.RED);
			}
			break;
		case 5:
			Data.instance.Face.Task.ComeFace(Data.instance, 0);
			break;
		case 6:
			Data.instance.Face.Achieve.ComeFace(Data.instance, 0);
			break;
		case 7:
			Data.instance.twosTips.ComeFace("超值礼包", "是否马上获得超值礼包",
					FaceTwosTips.TipsID_Package);
			break;
		case 8:
			Data.instance.twosLuck.ComeFace();
			break;
		case 9:
			Data.instance.Face.ChooseLv.ComeFace(Data.instance, 0);
			break;
		}

	}

	@Override
	public void exitFun() {
		// Going back always opens the menu face, whichever face opened this one.
		Data.instance.Face.Menu.ComeFace(Data.instance, 0);
	}

}
