/*
 * Opens a title ad inside the content layout of R.layout.titled, sized by a ViewConfig, when the
 * activity is created. The layout's button calls resize on the ad rather than closing it, and
 * onDestroy clears the ad.
 */
package com.hl.ssqsdb;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.db.android.api.listener.AdListener;
import com.db.android.api.type.TitleAd;
import com.db.android.api.ui.factory.Axis;
import com.db.android.api.ui.factory.ViewConfig;

public class TitleAdActivity extends Activity {
	
	 RelativeLayout mContent;
	 Button button;
	 private TitleAd ad;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.titled);
		mContent = (RelativeLayout)this.findViewById(R.id.content);
		button = (Button)this.findViewById(R.id.bt);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// ad is assigned further down in onCreate, before any click can be handled.
				ad.resize();
			}
		});
		
		// Uses the same ViewConfig pattern as PauseAdActivity but at an Axis-scaled 960 by 540.
		// The last two values are Axis-scaled 16 and 8 divided by scaledDensity, so a scaled 24 px
		// at density 1.5 gives 16.
		ViewConfig viewConfig = new ViewConfig(Axis.scaleX(960),Axis.scaleY(540),
			     (int) (Axis.scale(16) / getResources().getDisplayMetrics().scaledDensity), (int) (Axis.scale(8) / getResources().getDisplayMetrics().scaledDensity));
		
		ad = new TitleAd(this,mContent,viewConfig);
		
		ad.setmListener(new AdListener(){
			@Override
			public void onAdOpened(boolean isSuccess) {
				//广告开启状态
			}

			@Override
			public void onAdCloseed() {
				//广告关闭
			}
		});
		
		ad.open();
	}


	@Override
	protected void onDestroy() {
		ad.onClear();
		super.onDestroy();
	}

}
