/*
 * Holds one instance of every screen class and routes the game loop to whichever screen the static
 * CanvasIndex selects. InitClass must run first: it builds every screen, then asks the menu to
 * enter, and that entry goes through Mc.Face.GotoFace, which hands the switch to the Gaps screen.
 * After that, each frame calls render and upData, and touch events arrive through the three
 * onTouch methods. Each of these switches on the same CanvasIndex and forwards to one screen
 * object, so assigning that value is what changes the active screen.
 */
package com.hl.Face;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.ssqsdb.MC;

public class FaceManager {
	/** 1. 定义当前画布索引 */
	public static byte CanvasIndex = -123;
	/** 2. 预定义 */
	public static final byte Face_Gaps = 0;// 欢迎画面
	public static final byte Face_Logo = 1;// LOGO画面
	public static final byte Face_Menu = 2;// 主菜单画面
	public static final byte Face_Help = 3;// 帮助画面
	public static final byte Face_ChooseMode = 4;// 选择模式画面
	public static final byte Face_ChooseLv = 5;// 选择关卡画面
	public static final byte Face_Game = 6;// 游戏画面
	public static final byte Face_Past = 7;// 过关画面
	public static final byte Face_Fail = 8;// 失败画面
	public static final byte Face_Shop = 9;// 商店画面
	public static final byte Face_Pays = 10;// 支付画面
	public static final byte Face_Pause = 11;// 暂停画面
	public static final byte Face_Honor = 12;// 红包画面
	public static final byte Face_DIALOG = 13;// 开场对话画面
	public static final byte Face_Func = 14;// 功能机画面
	public static final byte Face_Rank = 15;// 排行榜画面
	public static final byte Face_More = 16;// 更多游戏
	public static final byte Face_ScoreExchange = 17;// 积分兑换
	public static final byte Face_HitEgg = 18;// 砸金蛋
	public static final byte Face_Twos = 19;// 窗口
	public static final byte Face_ChooseG = 20;// 选择关卡
	public static final byte Face_ItemTwos = 21;// 道具窗口
	public static final byte Face_Quit = 22;// 退出窗口
	public static final byte Face_ItemBuy = 23;// 道具购买
	public static final byte Face_Task = 24;// 任务界面
	public static final byte Face_Select = 25;// 选择界面
	public static final byte Face_PetShop = 26;// 新宠兽商店
	public static final byte Face_Story = 27;// 剧情界面
	public static final byte Face_Achieve = 28;// 成就界面
	/** 3. 画布类 */
	public FaceGaps Gaps;
	/**
	 * These stay null until InitClass runs. Dispatching before then to a screen that has a case
	 * would dereference a null field.
	 */
	public FaceLogo Logo;
	public FaceMenu Menu;
	public FaceRank Rank;
	public FaceChooseMode ChooseMode;
	public FaceChooseLv ChooseLv;
	public FaceTask Task;
	public FaceHelp Help;
	public FaceDialogue Dialog;
	public FaceShop Shop;
	public FacePays Pays;
	public FaceGame Game;
	public FaceWin Past;
	public FaceLose lose;
	public FacePause Pause;
	public FaceSelect select;
	public FacePetShop PetShop;
	public FaceStory Story;
	public FaceAchieve Achieve;
	/** 4. 初始化画布类 */
	public void InitClass(MC Mc){
		// Every screen is built before the menu's ComeFace call below, because that call switches
		// screens through GotoFace, which relies on Gaps already existing.
		select=new FaceSelect();// 选择界面
		Gaps = new FaceGaps();// 欢迎画面
		Logo = new FaceLogo();// LOGO画面
		Menu = new FaceMenu();// 主菜单画面
		Rank = new FaceRank();
		ChooseMode = new FaceChooseMode();// 选择模式画面
		ChooseLv = new FaceChooseLv();// 选择关卡画面
		Task = new FaceTask();// 任务界面
		Help = new FaceHelp();// 帮助画面
		Dialog = new FaceDialogue();// 对话画面
		Shop = new FaceShop();// 商店菜单
		Pays = new FacePays();// 支付画面
		Game = new FaceGame();// 游戏画面
		Past = new FaceWin();// 过关画面
		lose = new FaceLose();// 失败画面
		Pause = new FacePause();// 暂停画面
		PetShop = new FacePetShop();// 新宠兽商店
		Story = new FaceStory();// 剧情故事
		Achieve = new FaceAchieve();// 成就界面
		// Entry type 0. ComeFace records the current CanvasIndex as the screen being left; that is
		// -123 if nothing has set it yet. It then requests the switch to Face_Menu.
		Menu.ComeFace(Mc, 0);
	}
	/** 5. 画布引导，可出发多个画布 */
	public void GotoFace(int[] time, byte iFace) {
		// Passes the index being left, the caller's timing array and the target ID to the Gaps
		// screen. This method does not assign CanvasIndex itself.
		Gaps.FaceGoto(CanvasIndex, time, iFace);
	}
	
	/**
	 * 6. 画布绘制
	 * 
	 * @param g
	 *            画布 paint类
	 */
	public void render(Canvas g, Paint paint,MC Mc){
		// Only the screen whose ID equals CanvasIndex is drawn. IDs without a case draw nothing.
		switch(CanvasIndex){
		case Face_Gaps:// 欢迎画面
			Gaps.render(g, paint,Mc);
			break;
		case Face_Logo:// LOGO画面
			Logo.render(g, paint,Mc);
			break;
		case Face_Menu:// 主菜单画面
			Menu.render(g, paint,Mc);
			break;
		case Face_Help:// 帮助画面
			Help.render(g, paint,Mc);
			break;
		case Face_ChooseMode:// 选择模式画面
			ChooseMode.render(g, paint,Mc);
			break;
		case Face_ChooseLv:// 选择关卡画面
			ChooseLv.render(g, paint,Mc);
			break;
		case Face_Game:// 游戏画面
			Game.render(g, paint,Mc);
			break;
		case Face_Past:// 闯关菜单
			Past.render(g, paint,Mc);
			break;
		case Face_DIALOG:// 对话面板
			Dialog.render(g, paint,Mc);
			break;
		case Face_Fail:// 失败面板
			lose.render(g, paint,Mc);
			break;
		case Face_Shop:// 商店面板
			Shop.render(g, paint,Mc);
			break;
		case Face_Pays:// 支付面板
			Pays.render(g, paint,Mc);
			break;
		case Face_Pause:// 暂停面板
			Pause.render(g, paint,Mc);
			break;
		case Face_Rank:// 排行榜画面
			Rank.render(g, paint,Mc);
			break;
		case Face_PetShop:// 新宠兽商店
			PetShop.render(g, paint,Mc);
			break;
		case Face_Story:// 剧情故事
			Story.render(g, paint,Mc);
			break;
		case Face_Achieve:// 成就界面
			Achieve.render(g, paint,Mc);
			break;
		case Face_Task:// 任务界面
			Task.render(g, paint,Mc);
			break;
		case Face_Select:// 选择界面
			select.render(g, paint,Mc);
			break;
		default:
			break;
		}
		// Resets the shared Paint after each draw, so colour, alpha or style set by one screen
		// does not carry into the next frame or the next screen.
		paint.reset();
	}
	
	/** 7. 画布内容更新 */
	public void upData(MC Mc) {
		// Same selection as render but with no default branch. Face_Gaps is updated here, but it
		// has no case in the touch methods, so input is dropped while it is current.
		switch (CanvasIndex) {
		case Face_Gaps:// 欢迎画面
			Gaps.upData(Mc);
			break;
		case Face_Logo:// LOGO画面
			Logo.upData(Mc);
			break;
		case Face_Menu:// 主菜单画面
			Menu.upData(Mc);
			break;
		case Face_Help:// 帮助画面
			Help.upData(Mc);
			break;
		case Face_ChooseMode:// 选择模式画面
			ChooseMode.upData(Mc);
			break;
		case Face_ChooseLv:// 选择关卡画面
			ChooseLv.upData(Mc);
			break;
		case Face_Game:// 游戏画面
			Game.upData(Mc);
			break;
		case Face_Past:// 闯关菜单
			Past.upData(Mc);
			break;
		case Face_DIALOG:// 对话面板
			Dialog.upData(Mc);
			break;
		case Face_Fail:// 失败面板
			lose.upData(Mc);
			break;
		case Face_Shop:// 商店面板
			Shop.upData(Mc);
			break;
		case Face_Pays:// 支付面板
			Pays.upData(Mc);
			break;
		case Face_Pause:// 暂停面板
			Pause.upData(Mc);
			break;
		case Face_Rank:// 排行榜画面
			Rank.upData(Mc);
			break;
		case Face_PetShop:// 新宠兽商店
			PetShop.upData(Mc);
			break;
		case Face_Story:// 剧情故事
			Story.upData(Mc);
			break;
		case Face_Achieve:// 成就界面
			Achieve.upData(Mc);
			break;
		case Face_Task:// 任务界面
			Task.upData(Mc);
			break;
		case Face_Select:// 选择界面
			select.upData(Mc);
			break;
		}
	}
	
	/**
	 * 8. 手指点下事件
	 * 
	 * @param tx
	 *            手指点下坐标X值
	 * @param ty
	 *            手指点下坐标Y值
	 */
	public void onTouchDown(float tx, float ty) {
		// Forwards the press to the current screen. Face_Gaps and any ID without a case receive no
		// touch input.
		switch (CanvasIndex) {
		case Face_Logo:// LOGO画面
			Logo.onTouchDown(tx, ty);
			break;
		case Face_Menu:// 主菜单画面
			Menu.onTouchDown(tx, ty);
			break;
		case Face_Help:// 帮助画面
			Help.onTouchDown(tx, ty);
			break;
		case Face_ChooseMode:// 选择模式画面
			ChooseMode.onTouchDown(tx, ty);
			break;
		case Face_ChooseLv:// 选择关卡画面
			ChooseLv.onTouchDown(tx, ty);
			break;
		case Face_Game:// 游戏画面
			Game.onTouchDown(tx, ty);
			break;
		case Face_Past:// 过关面板
			Past.onTouchDown(tx, ty);
			break;
		case Face_DIALOG:// 对话面板
			Dialog.onTouchDown(tx, ty);
			break;
		case Face_Fail:// 失败面板
			lose.onTouchDown(tx, ty);
			break;
		case Face_Shop:// 商店面板
			Shop.onTouchDown(tx, ty);
			break;
		case Face_Pays:// 支付面板
			Pays.onTouchDown(tx, ty);
			break;
		case Face_Pause:// 暂停面板
			Pause.onTouchDown(tx, ty);
			break;
		case Face_Rank:// 排行榜画面
			Rank.onTouchDown(tx, ty);
			break;
		case Face_PetShop:// 新宠兽商店
			PetShop.onTouchDown(tx, ty);
			break;
		case Face_Story:// 剧情故事
			Story.onTouchDown(tx, ty);
			break;
		case Face_Achieve:// 成就界面
			Achieve.onTouchDown(tx, ty);
			break;
		case Face_Task:// 任务界面
			Task.onTouchDown(tx, ty);
			break;
		case Face_Select:// 选择界面
			select.onTouchDown(tx, ty);
			break;
		}
	}
	
	/**
	 * 9. 手指点下后滑动事件
	 * 
	 * @param tx
	 *            手指滑动坐标X值
	 * @param ty
	 *            手指滑动坐标Y值
	 */
	public void onTouchMove(float tx, float ty) {
		// Rank has no case here, so drag movement is not forwarded while the leaderboard is
		// current, although its press and release are.
		switch (CanvasIndex) {
		case Face_Logo:// LOGO画面
			Logo.onTouchMove(tx, ty);
			break;
		case Face_Menu:// 主菜单画面
			Menu.onTouchMove(tx, ty);
			break;
		case Face_Help:// 帮助画面
			Help.onTouchMove(tx, ty);
			break;
		case Face_ChooseMode:// 选择模式画面
			ChooseMode.onTouchMove(tx, ty);
			break;
		case Face_ChooseLv:// 选择关卡画面
			ChooseLv.onTouchMove(tx, ty);
			break;
		case Face_Game:// 游戏画面
			Game.onTouchMove(tx, ty);
			break;
		case Face_Past:// 闯关菜单
			Past.onTouchMove(tx, ty);
			break;
		case Face_DIALOG:// 对话面板
			Dialog.onTouchMove(tx, ty);
			break;
		case Face_Fail:// 失败面板
			lose.onTouchMove(tx, ty);
			break;
		case Face_Shop:// 商店面板
			Shop.onTouchMove(tx, ty);
			break;
		case Face_Pays:// 支付面板
			Pays.onTouchMove(tx, ty);
			break;
		case Face_Pause:// 暂停面板
			Pause.onTouchMove(tx, ty);
			break;
		case Face_PetShop:// 新宠兽商店
			PetShop.onTouchMove(tx, ty);
			break;
		case Face_Story:// 剧情故事
			Story.onTouchMove(tx, ty);
			break;
		case Face_Achieve:// 成就界面
			Achieve.onTouchMove(tx, ty);
			break;
		case Face_Task:// 任务界面
			Task.onTouchMove(tx, ty);
			break;
		case Face_Select:// 选择界面
			select.onTouchMove(tx, ty);
			break;
		}
		
	}
	
	/**
	 * 10. 手指抬起事件
	 * 
	 * @param tx
	 *            手指抬起坐标X值
	 * @param ty
	 *            手指抬起坐标Y值
	 */
	public void onTouchUp(float tx, float ty) {
		// Releases go to the same set of screens as onTouchDown. A screen that sees a press
		// therefore also sees the matching release, as long as CanvasIndex has not changed in
		// between.
		switch (CanvasIndex) {
		case Face_Logo:// LOGO画面
			Logo.onTouchUp(tx, ty);
			break;
		case Face_Menu:// 主菜单画面
			Menu.onTouchUp(tx, ty);
			break;
		case Face_Help:// 帮助画面
			Help.onTouchUp(tx, ty);
			break;
		case Face_ChooseMode:// 选择模式画面
			ChooseMode.onTouchUp(tx, ty);
			break;
		case Face_ChooseLv:// 选择关卡画面
			ChooseLv.onTouchUp(tx, ty);
			break;
		case Face_Game:// 游戏画面
			Game.onTouchUp(tx, ty);
			break;
		case Face_Past:// 过关面板
			Past.onTouchUp(tx, ty);
			break;
		case Face_DIALOG:// 对话面板
			Dialog.onTouchUp(tx, ty);
			break;
		case Face_Fail:// 失败面板
			lose.onTouchUp(tx, ty);
			break;
		case Face_Shop:// 商店面板
			Shop.onTouchUp(tx, ty);
			break;
		case Face_Pays:// 支付面板
			Pays.onTouchUp(tx, ty);
			break;
		case Face_Pause:// 暂停面板
			Pause.onTouchUp(tx, ty);
			break;
		case Face_Rank:// 排行榜画面
			Rank.onTouchUp(tx, ty);
			break;
		case Face_PetShop:// 新宠兽商店
			PetShop.onTouchUp(tx, ty);
			break;
		case Face_Story:// 剧情故事
			Story.onTouchUp(tx, ty);
			break;
		case Face_Achieve:// 成就界面
			Achieve.onTouchUp(tx, ty);
			break;
		case Face_Task:// 任务界面
			Task.onTouchUp(tx, ty);
			break;
		case Face_Select:// 选择界面
			select.onTouchUp(tx, ty);
			break;
		}
	}
	
}
