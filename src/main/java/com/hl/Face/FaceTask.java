/*
 * Daily task screen: InitDatas(1) fixes three task goals and rewards, snapshots today's counters
 * from Data and marks which goals are met, and InitImage(2) loads the bitmaps and turns rendering
 * on. render then draws the gold and stamina bars, one row per task, a two-circle progress strip,
 * a bonus box, and a hand cursor on the button picked by Option. keyRelease moves Option between
 * seven button slots in btnPositionData and hands the confirm key to enterFun, which pays gold
 * once per task or for the box, records the claim in Data.taskRewardData and saves it.
 * isRenderStart/isRenderEnd bracket each draw, and FreeImage only releases bitmaps when no draw is
 * in progress.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.ssqsdb.MC;

public class FaceTask extends FaceBase
{
	private Bitmap imMcBackRect;			//背景框
	
	private Bitmap imIconFinish;
	private Bitmap imMcCicleBlue;
	private Bitmap imMcCicleYellow;
	private Bitmap imMcEfftctLight;
	private Bitmap imMcTaskBox;
	/**
	 * Holds one icon per task row, indexed like taskData.
	 */
	private Bitmap[] imMcTaskIcon;
	private Bitmap imMcTaskRect;
	private Bitmap imMcTaskRl;
	private Bitmap imTextGetReward;
	private Bitmap imTextHasGet;
	
	private Bitmap imMcHand; 
	private Bitmap imMcGoldBack,imIconGold,imMcGoldNum,imBtnAdd,imBtnBack,imIconMp;
	private Bitmap imMcFunBack;
	private Bitmap imMcTaskTitle;
	private Bitmap imBtnBack1;
	
	/**
	 * The four int arrays are parallel by task index 0..2: goal count, gold reward, the counter
	 * value captured at init, and 1 where the goal was met.
	 */
	private String[] taskInfo;
	private int[] taskData,taskReward,taskCurData,finishData;
	private int finishNum;
			
	@Override
	public void InitClass(byte time) {

	}
		
	@Override
	public void InitDatas(byte time) {
		switch(time)
		{
		case 1:
			Option=3;
			// Slots 0-2 sit by the top gold "+", stamina "+" and back buttons; slots 3-5 are the
			// row reward buttons, 144 pixels apart like the rows; slot 6 is the bonus box. Option
			// starts on the first row.
			btnPositionData=new int[][]{
					{236,34,54,58},{508,34,54,58},{1242,35,59,61},
					{967,234,182,61},{967,378,182,61},{967,522,182,61},{967,629,126,128}
					};
			initSfArrData();
			//每个任务需要完成的次数
			taskData = new int []{1,600,5};
			taskInfo = new String[] {
					"完成"+taskData[0]+"次关卡挑战",
					"消耗"+taskData[1]+"金币",
					"使用任意道具"+taskData[2]+"次"
			};
			taskReward = new int[]{100,300,500};
			
			// Progress is read once here and not refreshed while the screen is shown, so
			// finishData and finishNum reflect the moment of entry.
			taskCurData = new int[] {Data.gameDayLvWinNum,Data.gameDayUseGoldNum,Data.gameDayUseItemNum};
			finishData = new int[3];
			finishNum = 0;
			for (int i = 0; i < 3; i++) {
				// A counter at or above its goal counts, e.g. 650 gold used against 600 marks task
				// 1 finished.
				if(taskCurData[i] >= taskData[i])
				{
					finishNum++;
					finishData[i] = 1;
				}
			}
			isFreeEnd=false;isFreeStart=false;
			isRenderEnd=false;isRenderStart=false;
			show=false;
			break;
		default:break;
		}
	}


	@Override
	public void InitImage(byte time) {
		switch(time)
		{
		case 2:
			imMcBackRect = TOOL.readBitmapFromAssetFile("imShop/imMcBackRect.png"); //背景
			imIconFinish = TOOL.readBitmapFromAssetFile("imTask/imIconFinish.png");
			imMcCicleBlue = TOOL.readBitmapFromAssetFile("imTask/imMcCicleBlue.png");
			imMcCicleYellow = TOOL.readBitmapFromAssetFile("imTask/imMcCicleYellow.png");
			imMcEfftctLight = TOOL.readBitmapFromAssetFile("imTask/imMcEfftctLight.png");
			imMcTaskBox = TOOL.readBitmapFromAssetFile("imTask/imMcTaskBox.png");
			imMcTaskIcon = new Bitmap[3];
			imMcTaskIcon[0] = TOOL.readBitmapFromAssetFile("imTask/imMcTaskIcon0.png");
			imMcTaskIcon[1] = TOOL.readBitmapFromAssetFile("imTask/imMcTaskIcon1.png");
			imMcTaskIcon[2] = TOOL.readBitmapFromAssetFile("imTask/imMcTaskIcon2.png");
			imMcTaskRect = TOOL.readBitmapFromAssetFile("imTask/imMcTaskRect.png");
			imMcTaskRl = TOOL.readBitmapFromAssetFile("imTask/imMcTaskRl.png");
			imTextGetReward = TOOL.readBitmapFromAssetFile("imTask/imTextGetReward.png");
			imTextHasGet = TOOL.readBitmapFromAssetFile("imTask/imTextHasGet.png");
			
			imMcHand = TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");
			
			imMcGoldBack = TOOL.readBitmapFromAssetFile("uiChoose/imMcGoldBack.png"); //左上角金币背景框
			imIconGold = TOOL.readBitmapFromAssetFile("uiChoose/imIconGold.png"); //金币
			imMcGoldNum = TOOL.readBitmapFromAssetFile("uiChoose/imMcGoldNum.png"); //数字图片
			imBtnAdd = TOOL.readBitmapFromAssetFile("uiChoose/imBtnAdd.png"); //+
			imBtnBack = TOOL.readBitmapFromAssetFile("uiChoose/imBtnBack.png"); //返回
			imIconMp = TOOL.readBitmapFromAssetFile("uiChoose/imIconMp.png"); //体力
			imMcFunBack = TOOL.readBitmapFromAssetFile("imFunction/imMcFunBack.jpg"); //背景
			imMcTaskTitle = TOOL.readBitmapFromAssetFile("imTask/imMcTaskTitle.png");
			imBtnBack1 = TOOL.readBitmapFromAssetFile("imLvinfo/imBtnBack.png");
			
			
			isRenderStart=true;
			show=true;
			break;
		default:break;
		}
	}

	@Override
	public void upData(MC Mc) {
		// FreeImage is only reached once freeing has been requested and the last render has
		// completed.
		if(isFreeStart)
		{
			if(isRenderEnd)
			{
				
				FreeImage();
			}
		}
	}

	@Override
	public void render(Canvas g, Paint paint, MC Mc) {
		if(!show)return;
		if(isRenderStart)
		{			
			// Cleared for the whole draw so FreeImage, seeing false, hides the face instead of
			// freeing bitmaps this pass still uses.
			isRenderEnd=false;
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");
			
			TOOL.drawBitmap(g, imMcFunBack, 0, 0, paint);
			// Darkens the full 1280x720 backdrop with alpha 200 before the panels are drawn on
			// top.
			TOOL.drawRect(g, 0, 0, 1280, 720, Color.BLACK, 200, 1, paint);
			//左上角金币
			TOOL.drawBitmap(g, imMcGoldBack, 10, 8, paint);
			TOOL.drawBitmap(g, imIconGold, 17, 11, paint);
			TOOL.paintNums(g, imMcGoldNum, Data.getStone(), 209, 33, (byte)2, paint);
			TOOL.drawBitmap(g, imBtnAdd, 208, 5, paint);
			//左上角体力
			TOOL.drawBitmap(g, imMcGoldBack, 282, 8, paint);
			TOOL.drawBitmap(g, imIconMp, 282+12, 8+8, paint);
			TOOL.paintNums(g, imMcGoldNum, Data.getSaoDqNum() , 478, 33, (byte)2, paint);
			TOOL.drawBitmap(g, imBtnAdd, 208+272, 5, paint);
			//右上角返回按钮
			TOOL.drawBitmap(g, imBtnBack, 1211, 5, paint);
			
			TOOL.drawBitmap(g, imMcBackRect, 117, 70, paint);
			TOOL.drawBitmap(g, imMcTaskTitle, 555, 80, paint);
			TOOL.drawBitmap(g, imMcTaskRl, 423, 622, paint);
			TOOL.drawBitmap(g, imMcTaskRl, 688, 622, paint);
			
			for (int i = 0; i < 3; i++) {
				TOOL.drawBitmap(g, imMcTaskRect, 190, 166+i*144, paint);
				TOOL.drawBitmap(g, imMcTaskIcon[i], 235, 195+i*144, paint);
				TOOL.drawBitmap(g, imBtnBack1, 876, 195+i*144, paint);
				// Slots 0-2 of taskRewardData are the per-task claim flags; slot 3 belongs to the
				// bonus box.
				if(Data.taskRewardData[i] == 1)
					TOOL.drawBitmap(g, imTextHasGet, 911, 215+i*144, paint);
				else 
					TOOL.drawBitmap(g, imTextGetReward, 890, 215+i*144, paint);
				TOOL.drawText(g, "内容:"+taskInfo[i]+"("+taskCurData[i]+"/"+taskData[i]+")", 333,227+i*144, 20, Paint.Align.LEFT, Color.WHITE, 255, paint);
				TOOL.drawText(g, "奖励:"+"金币"+taskReward[i], 333,261+i*144, 20, Paint.Align.LEFT, Color.YELLOW, 255, paint);
				if(finishData[i] == 1)
					TOOL.drawBitmap(g, imIconFinish, 693,198+i*144, paint);
			}
			// The two circles light one per finished task: finishNum 1 turns the first yellow, 2
			// turns both.
			for(int i=0;i<2;i++)
			{
				if(finishNum >= i+1)
					TOOL.drawBitmap(g,imMcCicleYellow, 401+272*i, 608, paint);
				else
					TOOL.drawBitmap(g,imMcCicleBlue, 401+272*i, 608, paint);
			}
			if(finishNum>=3)
			{
				TOOL.drawBitmap(g, imMcEfftctLight, 880, 541, paint);
			}
			TOOL.drawBitmap(g, imMcTaskBox, 904, 565, paint);
			TOOL.drawText(g, "今日任务进度"+finishNum+"/3", 396,639, 20, Paint.Align.RIGHT, 0xffC04207, 255, paint);
			
			// With all three tasks done and nothing claimed, neither label is drawn, leaving the
			// lit box alone.
			if(Data.taskRewardData[3] == 1)
				TOOL.drawText(g, "已领取", 968, 658, 15, Paint.Align.CENTER, Color.BLACK, 255, paint);
			else if(finishNum<3)
				TOOL.drawText(g, "未领取", 968, 658, 15, Paint.Align.CENTER, Color.BLACK, 255, paint);
			
			// The cursor hand is hidden while any of these popup windows is showing.
			if(
					!Data.instance.twosWindow.show && 
					!Data.instance.twosTips.show && 
					!Data.instance.twosCard.show && 
					!Data.instance.twosBuild.show && 
					!Data.instance.twosBox.show && 
					!Data.instance.twosLuck.show && 
					!Data.instance.twosLv.show && 
					!Data.instance.twosModel.show
			)
				TOOL.drawBitmap(g, imMcHand, btnPositionData[Option][0]+Data.instance.offsetY, btnPositionData[Option][1]+Data.instance.offsetY, paint);
			
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render End");
			//在render结束前修改isRenderEnd标志位
			isRenderEnd=true;
		}
	}

	@Override
	public void keyPressed(int pkey, MC Mc) {

	}

	@Override
	public void keyRelease(int pkey, MC Mc) {
		// Key codes 16 and 15 cycle the top buttons 0,1,2 forward and backward, 13 and 14 step
		// through the row buttons 3,4,5 in opposite directions, and each key also has a fixed
		// target from every other slot.
		switch (pkey) {
		case 16:
			switch (Option) {
				case 0:
					Option=1;
					break;
				case 1:
					Option=2;
					break;
				case 2:
					Option=0;
					break;
				case 3:
					Option=2;
					break;
				case 4:
					Option=2;
					break;
				case 5:
					Option=6;
					break;
				case 6:
					Option=5;
					break;
				default:break;
			}
			
			break;
		case 15:
			switch (Option) {
				case 0:
					Option=2;
					break;
				case 1:
					Option=0;
					break;
				case 2:
					Option=1;
					break;
				case 3:
					Option=0;
					break;
				case 4:
					Option=0;
					break;
				case 5:
					Option=6;
					break;
				case 6:
					Option=5;
					break;
				default:break;
			}
			break;
		case 13:
			switch (Option) {
				case 0:
					Option=3;
					break;
				case 1:
					Option=3;
					break;
				case 2:
					Option=3;
					break;
				case 3:
					Option=0;
					break;
				case 4:
					Option=3;
					break;
				case 5:
					Option=4;
					break;
				case 6:
					Option=2;
					break;
				default:break;
			}
			break;
		case 14:
			switch (Option) {
				case 0:
					Option=3;
					break;
				case 1:
					Option=3;
					break;
				case 2:
					Option=3;
					break;
				case 3:
					Option=4;
					break;
				case 4:
					Option=5;
					break;
				case 5:
					Option=0;
					break;
				case 6:
					Option=2;
					break;
				default:break;
			}
			break;
		// The confirm key passes the current slot; enterFun acts on the Option field itself.
		case 10:
			enterFun(Option);
			break;
		default:break;
		}
	}

	@Override
	public void enterFun(int _option) {
		// Slot 1 has no case here, so confirming on the stamina button does nothing.
		switch (Option) {
		case 0:
			Data.instance.Face.Pays.ComeFace(Data.instance, 0);
			break;
		case 2:
			exitFun();
			break;
		case 3:case 4:case 5:
			// Maps row buttons 3,4,5 to task index 0,1,2, e.g. Option 4 selects the gold-spending
			// task and its 300 reward.
			int c = Option - 3;
			// The claim flag is checked before completion, so an already paid task always shows
			// the claimed warning.
			if(Data.taskRewardData[c] == 0)
			{
				if(finishData[c] == 1)
				{
					Data.setStone(taskReward[c]);
					// The flag is set before SaveData so the saved state blocks a second payout
					// for this task.
					Data.taskRewardData[c] = 1;
					Data.SaveData();
					Data.instance.twosEffect.ComeFace(0, "恭喜您获得以下物品", 
							new String[]{"金币"+taskReward[c]}, new String[]{"imShop/imMcIconGold1.png"});
				}
				else 
					Data.instance.twosWarn.ComeFace("请先完成任务", 2,0,-1);
			}
			else
				Data.instance.twosWarn.ComeFace("奖励已经领取", 2,0,-1);
			break;
		case 6:
			// The box pays a fixed 300 gold only when all three tasks were finished at entry,
			// using claim slot 3.
			if(Data.taskRewardData[3] == 1)
				Data.instance.twosWarn.ComeFace("奖励已经领取", 2,0,-1);
			else if(finishNum >= 3)
			{
				if(Data.taskRewardData[3] == 0)
				{
					Data.taskRewardData[3] = 1;
					int num = 300;
					Data.setStone(num);
					Data.SaveData();
					Data.instance.twosEffect.ComeFace(0, "恭喜您获得以下物品", 
							new String[]{"金币"+num}, new String[]{"imShop/imMcIconGold1.png"});
				}
				else 
					Data.instance.twosWarn.ComeFace("礼包奖励已经领取", 2,0,-1);
			}
			else
				Data.instance.twosWarn.ComeFace("请先完成任务", 2,0,-1);
			break;
		default:break;
		}
	}
		
	@Override
	public void exitFun() {
		// Leaving returns to the Dialog face with type 0.
		Data.instance.Face.Dialog.ComeFace(Data.instance, 0);
	}

	@Override
	public void FreeClass() {

	}

	@Override
	public void FreeDatas() {

	}

	@Override
	public void FreeImage() {
		// If a draw has not completed, the face is only hidden; the bitmaps are kept and
		// isFreeStart stays false so a later call can still free them.
		if(!isRenderEnd)
		{
			show=false;
			return;
		}
		// isFreeStart makes the release run at most once per load.
		if(!isFreeStart)
		{
			isFreeStart=true;
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");
			
			TOOL.freeImg(imMcBackRect);
			TOOL.freeImg(imIconFinish);
			TOOL.freeImg(imMcCicleBlue);
			TOOL.freeImg(imMcCicleYellow);
			TOOL.freeImg(imMcEfftctLight);
			TOOL.freeImg(imMcTaskBox);
			TOOL.freeImgArr(imMcTaskIcon);
			TOOL.freeImg(imMcTaskRect);
			TOOL.freeImg(imMcTaskRl);
			TOOL.freeImg(imTextGetReward);
			TOOL.freeImg(imTextHasGet);
			TOOL.freeImg(imMcHand);
			TOOL.freeImg(imMcGoldBack);
			TOOL.freeImg(imIconGold);
			TOOL.freeImg(imMcGoldNum);
			TOOL.freeImg(imBtnAdd);
			TOOL.freeImg(imBtnBack);
			TOOL.freeImg(imIconMp);
			TOOL.freeImg(imMcFunBack);
			TOOL.freeImg(imMcTaskTitle);
			TOOL.freeImg(imBtnBack1);
			
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");
			isFreeEnd=true;
		}
	}
	@Override
	public void ComeFace(MC Mc, int _intype) {
		// eFace keeps the face index current at the time of the call before GotoFace switches to
		// the task face with its init step sequence.
		Intype=_intype;
		eFace=FaceManager.CanvasIndex;
		Mc.Face.GotoFace(new int[]{1,1,1,2}, FaceManager.Face_Task);
	}
}
