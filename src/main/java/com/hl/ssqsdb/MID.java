/*
 * Runs the game as a full-screen landscape activity that hosts the MC view, stores the display
 * size in Global, and routes every key press and release to one handler. FaceTwosStory and the
 * twos panels on mc are checked in a fixed order, and the first visible one gets the key. If none
 * is visible, FaceManager.CanvasIndex picks the screen. Pausing, stopping and the call listener
 * save the current screen index in id and write 70 into Data.canvasIndex, and onRestart resumes
 * music only while that 70 is still there. Payment results arrive in onActivityResult and go to
 * GameData with the pay state held by DangBeiPort.
 */
package com.hl.ssqsdb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.hl.Face.FaceManager;
import com.hl.Tooltip.FaceTwosStory;
import com.hl.Util.HomeWatcherReceiver;
import com.hl.Util.KEY;
import com.hl.Util.MediaUtil;
import com.hl.Util.SoundUtil;
import com.hl.commdata.Data;
import com.hl.commdata.GameData;
import com.hl.commdata.Global;

public class MID extends Activity {

	/**
	 * Static so other classes can reach the game view; each onCreate replaces it.
	 */
	public static MC mc;

	/**
	 * Set in the constructor, so it points to the newest instance as soon as the object exists;
	 * exitTs calls onDestroy through it.
	 */
	public static MID mid;
	private HomeWatcherReceiver mHomeKeyReceiver = null;

	/**
	 * Screen index saved by onPause, onStop and TeleListener; onRestart reads it to pick the music
	 * track.
	 */
	public int id;

	public MID() {
		mid = this;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before any content is set, so this has to stay ahead
		// of setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		
		DisplayMetrics wh = new DisplayMetrics();

		// The width and height are raw pixels of the default display, copied into Global where
		// other code can read them.
		getWindowManager().getDefaultDisplay().getMetrics(wh);
		Global.SJ_SW = wh.widthPixels;
		Global.SJ_SH = wh.heightPixels;

		// 来电响应
		TelephonyManager mTelephonyMgr;
		mTelephonyMgr = (TelephonyManager) this
				.getSystemService(Context.TELEPHONY_SERVICE);
		// Each call-state change goes to TeleListener, which saves the screen index the same way
		// onPause does.
		mTelephonyMgr.listen(new TeleListener(),
				PhoneStateListener.LISTEN_CALL_STATE);

		mc = new MC(this);
		setContentView(mc);
		// The receiver is registered on Data.context, not on this activity, so onDestroy has to
		// unregister it on that same context.
		registerHomeKeyReceiver(Data.context);
	}
	
	/**
	 * 支付返回成功或失败
	 * 
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 通过resultCode做不同的业务处理
		if (requestCode == 0 && resultCode == RESULT_OK) {
			System.out.println("支付返回");
			// Only request code 0 with RESULT_OK gets here. A missing back extra reads as 0
			// through Bundle.getInt, so it takes the failure branch, like any value other than 1.
			Bundle bundle = data.getExtras();
			int back = bundle.getInt("back");
			System.out.println("back = " + back);
			String Out_trade_no = bundle.getString("Out_trade_no");
			System.out.println("out_trade_no = " + Out_trade_no);

			switch (back) {
			case 1: {
				System.out.println("支付成功，开始发放道具给玩家");
				// 此处添加发放道具的业务
				GameData.successPay(DangBeiPort.getInstance().payId, DangBeiPort.getInstance().payEts);
			}
				break;
			default: {
				System.out.println("支付失败，开始处理失败逻辑");
				GameData.cancelFun(DangBeiPort.getInstance().payId);
			}
				break;
			}
			// Reset after either outcome so that another purchase can start.
			DangBeiPort.getInstance().isCanPay = true;

		}
	}

	/**
	 * HomeWatcherReceiver receives ACTION_CLOSE_SYSTEM_DIALOGS broadcasts, which the system sends
	 * when it dismisses system dialogs, for example on a Home press.
	 */
	private void registerHomeKeyReceiver(Context context) {

		mHomeKeyReceiver = new HomeWatcherReceiver();
		final IntentFilter homeFilter = new IntentFilter(
				Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
		context.registerReceiver(mHomeKeyReceiver, homeFilter);

	}

	private void unregisterHomeKeyReceiver(Context context) {
		// The null check avoids unregistering when no receiver was ever created.
		if (null != mHomeKeyReceiver) {
			context.unregisterReceiver(mHomeKeyReceiver);
		}
	}

	protected void onStart() {
		super.onStart();
	}

	protected void onRestart() {
		super.onRestart();
		// 70 is the value onPause and onStop write. If anything has changed Data.canvasIndex since
		// then, music is not resumed here.
		if (Data.canvasIndex == 70) {
			Data.isRuning = true;
			// A saved Face_Game index plays track 1; every other saved index plays track 0.
			switch (id) {
			case FaceManager.Face_Game:
				MediaUtil.getDis().play(1, true);
				break;
			default:
				MediaUtil.getDis().play(0, true);
				break;
			}

		}
	}

	protected void onResume() {
		super.onResume();
		// Runs on every resume, including the first one after onCreate, so the flag is always back
		// on while the activity is in front.
		Data.isRuning = true;
	}

	protected void onPause() {
		super.onPause();
		Data.isRuning = false;
		// The screen index is saved before Data.canvasIndex is overwritten with 70; onRestart and
		// TeleListener rely on this pair.
		id = FaceManager.CanvasIndex;
		Data.canvasIndex = 70;
		MediaUtil.getDis().pauseAll();
	}

	protected void onStop() {
		super.onStop();
		// Repeats onPause's steps. Both take id from FaceManager.CanvasIndex, not from
		// Data.canvasIndex, so a stop after a pause saves the same screen.
		Data.isRuning = false;
		id = FaceManager.CanvasIndex;
		Data.canvasIndex = 70;
		MediaUtil.getDis().pauseAll();
	}

	public boolean onKeyDown(int pkey, KeyEvent keyevent) {
		// The raw code is translated first, so every branch below and the super call see the
		// translated value.
		int key = KEY.keyTransform(pkey);
		// 返回值是false，则系统处理事件；返回值是true，则不往下分发事件
		boolean retValue;
		switch (key) {
		case KeyEvent.KEYCODE_HOME:
		case KeyEvent.KEYCODE_MENU:
		case KeyEvent.KEYCODE_POWER:
			// 这些键直接消费，不做处理
			retValue = true;
			break;
		case KeyEvent.KEYCODE_BACK:
			// Back closes only the first visible layer in this order. While the story is showing,
			// nothing is closed, but the key is still consumed.
			if (FaceTwosStory.getDis().show) {
				// 剧情显示时不处理此键
			} else if (mc.twosEffect.show) {
				// 效果
				mc.twosEffect.exitFun();

			} else if (mc.twosTips.show) {
				// 提示
				mc.twosTips.exitFun();

			} else if (mc.twosWindow.show) {
				// 是否窗口
				mc.twosWindow.exitFun();
			} else if (mc.twosCard.show) {
				// 领取临时卡
				mc.twosCard.exitFun();
			} else if (mc.twosBuild.show) {
				// 建筑详情
				mc.twosBuild.exitFun();
			} else if (mc.twosBox.show) {
				// 宝箱
				mc.twosBox.exitFun();
			} else if (mc.twosLuck.show) {
				// 聚宝
				mc.twosLuck.exitFun();
			} else if (mc.twosLv.show) {
				mc.twosLv.exitFun();
			} else if (mc.twosModel.show) {
				mc.twosModel.exitFun();
			} else {
				// With no overlay showing, Back goes to the current screen. Face_Help is listed
				// here but not in the other-key branch or in onKeyUp, so that screen receives only
				// Back.
				switch (FaceManager.CanvasIndex) {
				case FaceManager.Face_Menu:
					mc.Face.Menu.exitFun();// 主菜单
					break;
				case FaceManager.Face_Help:
					mc.Face.Help.exitFun();// 帮助
					break;
				case FaceManager.Face_ChooseMode:
					mc.Face.ChooseMode.exitFun();// 选择模式
					break;
				case FaceManager.Face_ChooseLv:
					mc.Face.ChooseLv.exitFun();// 选择关卡
					break;
				case FaceManager.Face_Game:
					mc.Face.Game.exitFun();// 游戏
					break;
				case FaceManager.Face_Shop:
					mc.Face.Shop.exitFun();// 商店
					break;
				case FaceManager.Face_Pays:
					mc.Face.Pays.exitFun();// 商店支付
					break;
				case FaceManager.Face_DIALOG:
					mc.Face.Dialog.exitFun();// 对话
					break;
				case FaceManager.Face_Rank:
					mc.Face.Rank.exitFun();// 排行榜
					break;
				case FaceManager.Face_Task:
					mc.Face.Task.exitFun();// 任务
					break;
				case FaceManager.Face_Select:
					mc.Face.select.exitFun();// 主线
					break;
				case FaceManager.Face_PetShop:
					mc.Face.PetShop.exitFun();// 宠物商店
					break;
				case FaceManager.Face_Achieve:
					mc.Face.Achieve.exitFun();// 成就
					break;
				}
			}
			// Back is always consumed, so the activity's default Back handling never runs; leaving
			// goes through the exitFun handlers.
			retValue = true;
			break;
		default: {
			// Other keys use the same layer order as Back, and only the topmost visible layer gets
			// keyPressed.
			if (FaceTwosStory.getDis().show) {
				FaceTwosStory.getDis().keyPressed(key, mc);
				// The result is whatever Activity.onKeyDown returns for the translated code.
				retValue = super.onKeyDown(key, keyevent);
			} else if (mc.twosEffect.show) {
				// 效果
				mc.twosEffect.keyPressed(key, mc);
				retValue = super.onKeyDown(key, keyevent);
			} else if (mc.twosTips.show) {
				// 提示
				mc.twosTips.keyPressed(key, mc);
				retValue = super.onKeyDown(key, keyevent);
			} else if (mc.twosWindow.show) {
				// 是否窗口
				mc.twosWindow.keyPressed(key, mc);
				retValue = super.onKeyDown(key, keyevent);
			} else if (mc.twosCard.show) {
				// 领取临时卡
				mc.twosCard.keyPressed(key, mc);
				retValue = super.onKeyDown(key, keyevent);
			} else if (mc.twosBuild.show) {
				// 建筑详情
				mc.twosBuild.keyPressed(key, mc);
				retValue = super.onKeyDown(key, keyevent);
			} else if (mc.twosBox.show) {
				// 宝箱
				mc.twosBox.keyPressed(key, mc);
				retValue = super.onKeyDown(key, keyevent);
			} else if (mc.twosLuck.show) {
				// 聚宝
				mc.twosLuck.keyPressed(key, mc);
				retValue = super.onKeyDown(key, keyevent);
			} else if (mc.twosLv.show) {
				mc.twosLv.keyPressed(key, mc);
				retValue = super.onKeyDown(key, keyevent);
			} else if (mc.twosModel.show) {
				mc.twosModel.keyPressed(key, mc);
				retValue = super.onKeyDown(key, keyevent);
			} else {
				// A CanvasIndex not listed here gets no keyPressed call, but the key still reaches
				// super.
				switch (FaceManager.CanvasIndex) {
				case FaceManager.Face_Menu:
					mc.Face.Menu.keyPressed(key, mc);// 主菜单
					break;
				case FaceManager.Face_ChooseMode:
					mc.Face.ChooseMode.keyPressed(key, mc);// 选择模式
					break;
				case FaceManager.Face_ChooseLv:
					mc.Face.ChooseLv.keyPressed(key, mc);// 选择关卡
					break;
				case FaceManager.Face_Game:
					mc.Face.Game.keyPressed(key, mc);// 游戏
					break;
				case FaceManager.Face_Shop:
					mc.Face.Shop.keyPressed(key, mc);// 商店
					break;
				case FaceManager.Face_Pays:
					mc.Face.Pays.keyPressed(key, mc);// 商店支付
					break;
				case FaceManager.Face_DIALOG:
					mc.Face.Dialog.keyPressed(key, mc);// 对话
					break;
				case FaceManager.Face_Rank:
					mc.Face.Rank.keyPressed(key, mc);// 排行榜
					break;
				case FaceManager.Face_Task:
					mc.Face.Task.keyPressed(key, mc);// 任务
					break;
				case FaceManager.Face_Select:
					mc.Face.select.keyPressed(key, mc);// 主线
					break;
				case FaceManager.Face_PetShop:
					mc.Face.PetShop.keyPressed(key, mc);// 宠物商店
					break;
				case FaceManager.Face_Achieve:
					mc.Face.Achieve.keyPressed(key, mc);// 成就
					break;
				}
				retValue = super.onKeyDown(key, keyevent);
			}
			break;
		}
		}
		return retValue;
	}

	@Override
	public boolean onKeyUp(int pkey, KeyEvent keyEvent) {
		// Uses the same layer order as onKeyDown, so a release reaches the handler that got the
		// press, as long as the visible layers did not change in between.
		int key = KEY.keyTransform(pkey);
		// 返回值是false，则系统处理事件；返回值是true，则不往下分发事件
		boolean retValue;
		if (FaceTwosStory.getDis().show) {
			FaceTwosStory.getDis().keyRelease(key, mc);
			retValue = super.onKeyUp(key, keyEvent);
		} else if (mc.twosEffect.show) {
			// 效果
			mc.twosEffect.keyRelease(key, mc);
			retValue = super.onKeyUp(key, keyEvent);
		} else if (mc.twosTips.show) {
			// 提示
			mc.twosTips.keyRelease(key, mc);
			retValue = super.onKeyUp(key, keyEvent);
		} else if (mc.twosWindow.show) {
			// 是否窗口
			mc.twosWindow.keyRelease(key, mc);
			retValue = super.onKeyUp(key, keyEvent);
		} else if (mc.twosCard.show) {
			// 领取临时卡
			mc.twosCard.keyRelease(key, mc);
			retValue = super.onKeyUp(key, keyEvent);
		} else if (mc.twosBuild.show) {
			// 建筑详情
			mc.twosBuild.keyRelease(key, mc);
			retValue = super.onKeyUp(key, keyEvent);
		} else if (mc.twosBox.show) {
			// 宝箱
			mc.twosBox.keyRelease(key, mc);
			retValue = super.onKeyUp(key, keyEvent);
		} else if (mc.twosLuck.show) {
			// 聚宝
			mc.twosLuck.keyRelease(key, mc);
			retValue = super.onKeyUp(key, keyEvent);
		} else if (mc.twosLv.show) {
			mc.twosLv.keyRelease(key, mc);
			retValue = super.onKeyUp(key, keyEvent);
		} else if (mc.twosModel.show) {
			mc.twosModel.keyRelease(key, mc);
			retValue = super.onKeyUp(key, keyEvent);
		} else {
			switch (FaceManager.CanvasIndex) {
			case FaceManager.Face_Menu:
				mc.Face.Menu.keyRelease(key, mc);// 主菜单
				break;
			case FaceManager.Face_ChooseMode:
				mc.Face.ChooseMode.keyRelease(key, mc);// 选择模式
				break;
			case FaceManager.Face_ChooseLv:
				mc.Face.ChooseLv.keyRelease(key, mc);// 选择关卡
				break;
			case FaceManager.Face_Game:
				mc.Face.Game.keyRelease(key, mc);// 游戏
				break;
			case FaceManager.Face_Shop:
				mc.Face.Shop.keyRelease(key, mc);// 商店
				break;
			case FaceManager.Face_Pays:
				mc.Face.Pays.keyRelease(key, mc);// 商店支付
				break;
			case FaceManager.Face_DIALOG:
				mc.Face.Dialog.keyRelease(key, mc);// 对话
				break;
			case FaceManager.Face_Rank:
				mc.Face.Rank.keyRelease(key, mc);// 排行榜
				break;
			case FaceManager.Face_Task:
				mc.Face.Task.keyRelease(key, mc);// 任务
				break;
			case FaceManager.Face_Select:
				mc.Face.select.keyRelease(key, mc);// 主线
				break;
			case FaceManager.Face_PetShop:
				mc.Face.PetShop.keyRelease(key, mc);// 宠物商店
				break;
			case FaceManager.Face_Achieve:
				mc.Face.Achieve.keyRelease(key, mc);// 成就
				break;
			}
			retValue = super.onKeyUp(key, keyEvent);
		}
		return retValue;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Media and sound are freed first; System.exit(0) then ends the process, and the static mc
		// and mid go with it.
		MediaUtil.getDis().releaseAll();
		SoundUtil.getDis().release();
		Data.isRuning = false;
		unregisterHomeKeyReceiver(Data.context);
		System.exit(0);
	}

	class TeleListener extends PhoneStateListener {
		// 状态改变的回调函数
		public void onCallStateChanged(int state, String incomingNumber) {
			super.onCallStateChanged(state, incomingNumber);
			switch (state) {
			// IDLE, RINGING and OFFHOOK all save the screen index as onPause does. Only an
			// unlisted state restores Data.canvasIndex from id, and only while 70 is still there.
			case TelephonyManager.CALL_STATE_IDLE:
			case TelephonyManager.CALL_STATE_RINGING:
			case TelephonyManager.CALL_STATE_OFFHOOK:
				id = FaceManager.CanvasIndex;
				Data.canvasIndex = 70;
				break;
			default:
				if (Data.canvasIndex == 70) {
					Data.canvasIndex = id;
				}
				break;
			}

		}
	}

	/**
	 * Builds the exit prompt on Data.context. The neutral button releases audio and calls
	 * mid.onDestroy, which ends the process through System.exit; the positive button only
	 * dismisses the prompt.
	 */
	public void exitTs() {
		AlertDialog.Builder builder = new AlertDialog.Builder(Data.context);

		builder.setTitle("友情提示！！！");
		builder.setIcon(R.drawable.ic_launcher);
		builder.setMessage("是否决定退出游戏？");

		builder.setNeutralButton("残忍退出", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				MediaUtil.getDis().releaseAll();
				SoundUtil.getDis().release();
				dialog.dismiss();
				mid.onDestroy();
			}
		});

		builder.setPositiveButton("继续游戏", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create();
		builder.show();
	}
}
