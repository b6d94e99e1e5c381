/*
 * Runs the main menu. Once its images load, it slides two title halves in from the sides, drops
 * the top title, then shows five buttons with a pulsing start button and a hand cursor on the
 * selected one. upData advances this animation and, on the first entry, opens the sign-in chest
 * popup. render draws only while show and isRenderStart are both true. Touches, keys and exitFun
 * drive the buttons through enterFun, or go to a private help screen while showHelp is set.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Tooltip.FaceTwosTips;
import com.hl.Util.MediaUtil;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.commdata.GameData;
import com.hl.commdata.Global;
import com.hl.ssqsdb.MC;

// 主菜单画面
public class FaceMenu extends FaceBase {
	private Bitmap imMcBack;// 主菜单标题界面
	private Bitmap imMcTitleBack;// 底层标题
	private Bitmap imMcTitleUp;// 上层标题
	private Bitmap imMcHand;// 手脚印
	private Bitmap imBtn0;// 主菜单声音按钮
	private Bitmap imBtn01;// 灰色主菜单声音按钮
	private Bitmap imBtn1;// 主菜单帮助按钮
	private Bitmap imBtn2;// 主菜单关卡模式按钮
	private Bitmap imBtn3;// 主菜单无限挑战模式按钮
	private Bitmap imBtnStart;// 主菜单开始按钮
	
	private int y1, y2;// y轴单位
	private int inTime = 0;// 每次进入的次数,若为1或者0开启签到
	private int waitSignTime;// 签到等待时间
	private int titleBackX0;// 大标题1左移时x轴坐标
	private int titleBackX1;// 大标题1右移时x轴坐标
	private int titleUpY;// 大标题顶端标题y轴坐标

	private FaceHelp Help;// 帮助画面
	public boolean showHelp;// 是否显示帮助
	public float startSf;// 开始按钮缩放比例
	public int interval;// 时间间隔
	
	@Override
	public void InitDatas(byte time) {
		switch(time){
		case 1:
			// Index 2 is the start button, so the hand cursor and key confirm begin on it.
			Option=2;//选择项
			// Each row is {x, y, width, height} of a hit box. The row index is the Option value
			// that enterFun switches on.
			btnPositionData=new int[][]{//按钮位置数组
					{71,653,100,105},//声音
					{193,653,100,105},//帮助
					{663,492,228,232},//开始游戏
					{1058,653,122,105},//关卡模式
					{1201,639,121,133},//无限挑战模式
			};
			initSfArrData();
			// A private help instance drawn over the menu, separate from the manager's own Help
			// screen.
			Help = new FaceHelp();// 帮助画面
			showHelp = false;// 是否显示帮助
			
			y1=0;
			y2=0;
			
			interval=0;
			startSf=0.7f;
			waitSignTime=-1;
			// With steps of 100 the halves reach their stops after seven frames (-408 climbs to
			// 292, clamped to 235; 1280 drops to 580, clamped to 643). The top title then needs
			// six frames of +60 to reach 0.
			titleBackX0=-408;// 大标题1左移时x轴坐标
			titleBackX1=1280;// 大标题1右移时x轴坐标
			titleUpY=-319;// 大标题顶端标题y轴坐标
			// This value of 2 is the one in effect. The chest opens on the second frame after the
			// buttons settle.
			waitSignTime = 2;
			// Counts entries over this instance's lifetime and is never reset here, so only the
			// first entry (value 1) can open the chest.
			inTime++;
			
			isFreeEnd=false;// 释放结束
			isFreeStart=false;// 释放开始
			isRenderEnd=false;// 绘制结束
			isRenderStart=false;// 绘制开始
			show=false;// 显示标识,true正在显示，false不显示
			break;
		}
	}

	@Override
	public void InitImage(byte time) {
		switch(time){
		case 2:
			imMcBack=TOOL.readBitmapFromAssetFile("uiMenu/imMcBack.jpg");// 主菜单标题界面
			imMcTitleBack=TOOL.readBitmapFromAssetFile("uiMenu/imMcTitleBack.png");// 底层标题
			imMcTitleUp=TOOL.readBitmapFromAssetFile("uiMenu/imMcTitleUp.png");// 上层标题
			
			imMcHand=TOOL.readBitmapFromAssetFile("uiMenu/imMcHand.png");// 手脚印
			imBtn0=TOOL.readBitmapFromAssetFile("uiMenu/imBtn0.png");// 主菜单声音按钮
			imBtn01=TOOL.readBitmapFromAssetFile("uiMenu/imBtn01.png");// 灰色主菜单声音按钮
			imBtn1=TOOL.readBitmapFromAssetFile("uiMenu/imBtn1.png");// 主菜单帮助按钮
			imBtn2=TOOL.readBitmapFromAssetFile("uiMenu/imBtn2.png");// 主菜单关卡模式按钮
			imBtn3=TOOL.readBitmapFromAssetFile("uiMenu/imBtn3.png");// 主菜单无限挑战模式按钮
			imBtnStart=TOOL.readBitmapFromAssetFile("uiMenu/imBtnStart.png");// 主菜单开始按钮
			// Starts music track 0 looping once the bitmaps are loaded.
			MediaUtil.getDis().play(0, true);
			// Drawing is allowed only after every bitmap above is loaded.
			isRenderStart=true;
			show=true;// 显示标识,true正在显示，false不显示
			break;
		}
	}
	
	@Override
	public void FreeClass() {
	}
	@Override
	public void FreeDatas() {
	}
	@Override
	public void FreeImage() {
		// A frame may still be drawing, so nothing is freed yet. Clearing show stops later frames
		// from starting.
		if(!isRenderEnd){//绘制未结束，先停止显示
			show = false;
		}else{
			// isFreeStart makes the freeing happen only once per load.
			if(!isFreeStart){
				isFreeStart = true;
				TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");
				TOOL.freeImg(imMcBack);
				TOOL.freeImg(imMcTitleBack);
				TOOL.freeImg(imMcTitleUp);
				TOOL.freeImg(imMcHand);
				TOOL.freeImg(imBtn0);
				TOOL.freeImg(imBtn01);
				TOOL.freeImg(imBtn1);
				TOOL.freeImg(imBtn2);
				TOOL.freeImg(imBtn3);
				TOOL.freeImg(imBtnStart);
				TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");
				isFreeEnd = true;
			}
		}
	}

	@Override
	public void render(Canvas g, Paint paint,MC Mc) {
		if(show&&isRenderStart){
			// isRenderEnd stays false while drawing, so FreeImage can tell a frame is in progress.
			isRenderEnd = false;
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");
			
			TOOL.drawBitmap(g, imMcBack, 0, 0, paint);// 主菜单标题界面
			// Source rectangles starting at x 0 and x 408 of the same bitmap draw its left and
			// right halves separately.
			TOOL.paintImage(g, imMcTitleBack, titleBackX0, 60,0, 0, 408, 253, paint);// 底层左边标题
			TOOL.paintImage(g, imMcTitleBack, titleBackX1, 60, 408, 0, 408, 263, paint);// 底层右边标题
			TOOL.drawBitmap(g, imMcTitleUp, 567, titleUpY, paint);// 上层标题
			
			// Buttons appear only once both halves are at their stops and the top title has
			// reached y 0.
			if(titleBackX0 >= 235 && titleBackX1 <= 643 && titleUpY >= 0){
				if (Data.isMusic == 0) {//音效关闭
					TOOL.drawBitmap(g, imBtn01, 21, y2+600, paint);
				} else {//音效开启
					TOOL.drawBitmap(g, imBtn0, 21, y2+600, paint);
				}
				TOOL.drawBitmap(g, imBtn1, 141, y2+600, paint);
				// Passes half the box width and height together with startSf, so the start button
				// is drawn at the pulse scale.
				TOOL.drawBitmapSF(g, imBtnStart, btnPositionData[2][0], btnPositionData[2][1], 
						btnPositionData[2][2]/2, btnPositionData[2][3]/2, startSf, paint);
				TOOL.drawBitmap(g, imBtn2, 996, y2+600, paint);
				TOOL.drawBitmap(g, imBtn3, 1138, y2+600, paint);
				
				//是否在弹窗口的状态
				if (!Data.instance.twosWindow.show 
						&& !Data.instance.twosTips.show 
						&& !Data.instance.twosCard.show 
						&& !Data.instance.twosBuild.show 
						&& !Data.instance.twosBox.show 
						&& !Data.instance.twosLuck.show 
						&& !Data.instance.twosLv.show 
						&& !Data.instance.twosModel.show 
						) {
					// The hand is skipped while any listed popup is open.
					TOOL.drawBitmap(g, imMcHand, btnPositionData[Option][0] + Data.instance.offsetY,
							btnPositionData[Option][1] + Data.instance.offsetY + y2, paint);
				} 
			}
			if(showHelp){//如果显示
				Help.render(g, paint, Data.instance);// 帮助画面
			}
			
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render End");
			isRenderEnd = true;
		}
	}

	@Override
	public void upData(MC Mc) {
		// While help is open, the title animation, sign-in countdown and pulse are all frozen.
		if(showHelp){//如果显示
			Help.upData(Mc);
		}else{
			titleBackX0 += 100;
			if(titleBackX0 >= 235) titleBackX0 = 235;
			titleBackX1 -= 100;
			if(titleBackX1 <= 643) titleBackX1 = 643;
			
			if(titleBackX0 >= 235 && titleBackX1 <= 643){
				titleUpY += 60;
				if (titleUpY >= 0) titleUpY = 0;
			}
			
			// y1 and y2 start at 0 and are clamped at 0 here, so the buttons sit at their final
			// height.
			if(titleBackX0 >= 235 && titleBackX1 <= 643 && titleUpY >= 0){
				y1 += 35;
				if (y1 >= 0) {
					y1 = 0;
					y2 -= 20;
					if (y2 <= 0) {
						y2 = 0;
						if(waitSignTime > 0){//签到
							waitSignTime --;
							if(waitSignTime == 0){
								waitSignTime = -1;
								// Opens only on the first entry, and only while Data.SignInTime is
								// below 2.
								if(inTime <= 1 && Data.SignInTime < 2 ){
									Data.instance.twosBox.ComeFace();// 宝箱界面
								}
							}
						}
					}
				}
				
				// The pulse pauses while the chest popup is open.
				if(!Data.instance.twosBox.show){
					interval ++;
					// If Global.FPS were 30, FPS/2 would be 15 in integer division. startSf would
					// then grow by 0.02 on frames 1 to 15 (0.7 to 1.0) and shrink on frames 16 to
					// 30 back to 0.7, after which interval resets.
					if(interval <= Global.FPS / 2){
						startSf += 0.3f / (Global.FPS / 2);
					} else {
						startSf -= 0.3f / (Global.FPS / 2);
					}
					if(interval >= Global.FPS){
						interval = 0;
					}
				}
			}
			
			if(isFreeStart&&isRenderEnd){
				FreeImage();
			}
		}
	}

	@Override
	public void ComeFace(MC Mc, int _intype) {
		Intype=_intype;
		// Records the screen being left before the switch is requested.
		eFace=FaceManager.CanvasIndex;
		Mc.Face.GotoFace(new int[] {1,1,1,2}, FaceManager.Face_Menu);
	}

	@Override
	public void keyRelease(int pkey, MC Mc) {
		if(showHelp){// 是否显示帮助页面
			Help.keyRelease(pkey, Mc);
		}else{
			// Key 10 confirms the selection. Keys 13/15 move it back and 14/16 move it forward,
			// wrapping around; for example, 13 at Option 0 goes to 4.
			switch(pkey){
			case 10:
				enterFun(Option);
				break;
			case 13:
			case 15:
				Option--;
				if(Option<0){
					Option=btnPositionData.length-1;
				}
				break;
			case 14:
			case 16:
				Option++;
				if(Option>btnPositionData.length-1){
					Option=0;
				}
				break;
			}
		}
	}

	@Override
	public void keyPressed(int pkey, MC Mc) {
	}

	@Override
	public void onTouchDown(float tx, float ty) {
		if(!showHelp){
			// Reset so that a release can only fire a button this press landed on. The first
			// matching box wins.
			downOption=-1;
			for (int i = 0; i < btnPositionData.length; i++) {
				if (TOOL.hitTestPoint1(tx, ty, btnPositionData[i][0], btnPositionData[i][1], 
						btnPositionData[i][2], btnPositionData[i][3])) {
					Option = i;
					// Shrinks the pressed button to scale 0.9 until the release resets all scales
					// through initSfArrData.
					btn_sf[Option]=0.9f;
					SoundUtil.getDis().play(4, 0, 0, 1);
					downOption=Option;
					break;
				}
			}
		}else{
			Help.onTouchDown(tx, ty);
		}
	}
	@Override
	public void onTouchUp(float tx, float ty) {
		if(!showHelp){
			initSfArrData();
			for (int i = 0; i < btnPositionData.length; i++) {
				if (TOOL.hitTestPoint1(tx, ty, btnPositionData[i][0], btnPositionData[i][1], 
						btnPositionData[i][2], btnPositionData[i][3])) {
					Option = i;
					// Pressing sound (0) and releasing over help (1) selects help but fires
					// nothing.
					if(downOption==Option){
						enterFun(Option);
					}
					break;
				}
			}
		}else{
			Help.onTouchUp(tx, ty);
		}
	}
	@Override
	public void onTouchMove(float tx, float ty) {
		if(showHelp){
			Help.onTouchMove(tx, ty);
		}
	}
	
	private void faceHelp(int type) {//游戏帮助
		Help.Intype = type;
		Help.InitDatas((byte) 1);// 帮助画面
		Help.InitImage((byte) 2);// 帮助画面
		showHelp = true;// 帮助画面
	}
	
	@Override
	public void enterFun(int _option) {
		// Activation is ignored while y2 is above 0.
		if (y2 <= 0) {
			Option = _option;
			switch (Option) {
			case 0:// 开启或关闭音效
				// The two flags are flipped separately, so they stay equal only if they were equal
				// before. Playback follows isMusic alone.
				Data.isSound = Data.isSound == 0 ? 1 : 0;
				Data.isMusic = Data.isMusic == 0 ? 1 : 0;
				if (Data.isMusic == 0) {
					MediaUtil.getDis().pauseAll();
				} else {
					MediaUtil.getDis().play(0, true);
				}
				break;
			case 1:// 帮助面板
				faceHelp(0);
				break;
			case 2:// 故事模式
				GameData.curMode = 0;
				Data.instance.Face.Dialog.ComeFace(Data.instance, 0);
				break;
			// ChooseMode receives type 0 here and type 1 for the endless challenge below.
			case 3:// 关卡模式
				Data.instance.Face.ChooseMode.ComeFace(Data.instance, 0);
				break;
			case 4:// 无限挑战模式
				Data.instance.Face.ChooseMode.ComeFace(Data.instance, 1);
				break;
			}
		}
	}
	@Override
	public void exitFun() {//退出效果
		// While help is open, exiting goes to help; otherwise the exit confirmation popup is
		// shown.
		if(showHelp){
			Help.exitFun();
		}else{
			Data.instance.twosTips.ComeFace("系统提示", "是否决定退出游戏？（友情提示：明日登陆可获得丰厚奖励）", FaceTwosTips.TipsID_Exit);
		}
	}
}
