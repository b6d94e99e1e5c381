/*
 * Opens a popup ad inside the content layout of R.layout.play when the activity is created, and
 * clears it in onDestroy. Its listener callbacks do nothing.
 */
package com.hl.ssqsdb;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.db.android.api.listener.AdListener;
import com.db.android.api.type.PopupAd;

public class PlayAdActivity extends Activity {
	
	 RelativeLayout mContent;
	private PopupAd popupAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.play);
		mContent = (RelativeLayout)this.findViewById(R.id.content);
		popupAd = new PopupAd(this,mContent);
		popupAd.setmListener(new AdListener(){

			@Override
			public void onAdOpened(boolean isSuccess) {
				//广告开启状态
			}

			@Override
			public void onAdCloseed() {
				//广告关闭
			}
			
		});
		popupAd.open(false);
	}


	@Override
	protected void onDestroy() {
		// The ad is cleared before the activity's own teardown runs.
		popupAd.onClear();
		super.onDestroy();
	}

}
