/*
 * Sets up the ad SDK with its app key and secret when the process starts, then turns the SDK's
 * logging off.
 */
package com.hl.ssqsdb;

import android.app.Application;

import com.db.android.api.AdSystem;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        System.out.println("app oncreate start");

        AdSystem.getInstance(this).init("YOUR_AD_APP_KEY","YOUR_AD_APP_SECRET");
        AdSystem.setLogState(false);

        System.out.println("app oncreate end");
    }
}
