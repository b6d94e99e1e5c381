/*
 * Shows the opening ad, then starts MID and finishes itself, either when the ad fails to load or
 * when it closes while backState is 0. backState is the only state the listener keeps between
 * callbacks.
 */
package com.hl.ssqsdb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.db.android.api.listener.AdListener;
import com.db.android.api.type.SplashAd;

/**
 * 开屏广告
 *
 */
public class SplashAdActivity extends Activity {
	
	private SplashAd splashAd;
    
    /**
     * 0 广告关闭后进入游戏
     * 非 0 广告关闭时只重置为 0
     */
    private int backState = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		splashAd = new SplashAd(this);
		splashAd.setmListener(new AdListener(){

			@Override
			public void onAdOpened(boolean isSuccess) {
				// A failed load skips the ad, so the game still starts.
				if (isSuccess) {
					//广告开启
				}else {
					//加载失败
					System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>1isFail");
					startActivity(new Intent(SplashAdActivity.this, MID.class));
					finish();
				}
			}

			@Override
			public void onAdCloseed() {
				//广告关闭
				System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>3onAdCloseed");
				// A nonzero backState uses up one close: it is reset to 0 and the activity stays,
				// so the next close launches MID.
				if (backState != 0) {
					backState = 0;
				} else {
					startActivity(new Intent(SplashAdActivity.this, MID.class));
					finish();
				}
			}
		});
		splashAd.open(false);
	}
	
	@Override
	protected void onDestroy() {
		splashAd.onClear();
		super.onDestroy();
	}


}
