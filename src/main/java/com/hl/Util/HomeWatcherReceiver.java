/*
 * Pauses the game when Android reports the Home key: the close-system-dialogs broadcast with
 * reason homekey stops the run flag and pauses background music.
 */
package com.hl.Util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hl.commdata.Data;

/**
 * 监听Home键, 按下时暂停游戏
 */
public class HomeWatcherReceiver extends BroadcastReceiver {

	public HomeWatcherReceiver() {
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Any other action or reason string leaves the game running.
		if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())
				&& "homekey".equals(intent.getStringExtra("reason"))) {
			// 同MID.onPause
			Data.isRuning = false;
			MediaUtil.getDis().pauseAll();
		}
	}
}
