/*
 * Shows a full-screen ad over R.layout.activity_splash and reopens it each time its countdown
 * ends, so the ad repeats until the activity is destroyed. Closing the ad only logs its url, and
 * onDestroy clears the ad.
 */
package com.hl.ssqsdb;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.db.android.api.listener.AdListener;
import com.db.android.api.type.ScreenAd;

/**
 * 屏幕广告，倒计时结束后重新打开
 *
 */
public class ScreenAdActivity extends Activity {
	
	private ScreenAd screenAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		screenAd = new ScreenAd(this);
		screenAd.setmListener(new AdListener(){

			@Override
			public void onAdOpened(boolean isSuccess) {
				//广告开启
			}

			@Override
			public void onAdCloseed(String url,int time) {
				//广告关闭
				Log.e("zxh", " onAdCloseed "+ " url: "+url);
			}
			
			
			@Override
			public void onAdKeyDownExit() {
			}
			
			@Override
			public void onAdScreenEnd(String url,int time) {
				//倒计时结束
				Log.e("zxh", " onAdScreenEnd "+ " url: "+url);
				// Reopening from the end callback makes the loop: open, countdown, end, open
				// again.
				screenAd.open();
			}

		});
		screenAd.open();	
	}
	
	@Override
	protected void onDestroy() {
		screenAd.onClear();
		super.onDestroy();
	}

}
