/*
 * Opens a pause ad from the ad library inside the content layout of R.layout.pause, sized by a
 * ViewConfig, as soon as the activity is created. The layout's button closes the ad, and onDestroy
 * clears it.
 */
package com.hl.ssqsdb;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.db.android.api.listener.AdListener;
import com.db.android.api.type.PauseAd;
import com.db.android.api.ui.factory.Axis;
import com.db.android.api.ui.factory.ViewConfig;

public class PauseAdActivity extends Activity {
	
	 RelativeLayout mContent;
	 Button button;
	 private PauseAd ad;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pause);
		mContent = (RelativeLayout)this.findViewById(R.id.content);
		button = (Button)this.findViewById(R.id.bt);
		// The click handler reads ad, which is assigned further down in onCreate, so it is set
		// before any click can be handled.
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ad.close();
			}
		});
		
		// The ad area is Axis-scaled 863 by 572. The other two values are Axis-scaled 16 and 8
		// divided by scaledDensity; for example, a scaled 24 px at density 1.5 gives 16.
		ViewConfig viewConfig = new ViewConfig(Axis.scaleX(863),Axis.scaleY(572),
			     (int) (Axis.scale(16) / getResources().getDisplayMetrics().scaledDensity), (int) (Axis.scale(8) / getResources().getDisplayMetrics().scaledDensity));
		
		ad = new PauseAd(this,mContent,viewConfig);
		
		ad.setmListener(new AdListener(){
			@Override
			public void onAdOpened(boolean isSuccess) {
				//广告开启状态
			}

			@Override
			public void onAdCloseed() {
			
			}

			@Override
			public void onAdKeyDownExit() {
				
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
