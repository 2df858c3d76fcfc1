/*
 * Initializes xUtils, the Facebook SDK and its event logging, then the Baidu, AdMob and AppLovin
 * ad wrappers with the application context, before any activity starts.
 */
package com.green.poker;

import android.app.Application;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.green.applovin.ShowApplovinUtil;
import com.quatato.ads_sdk_admob.AdmobUtils;
import com.garbevan.ads_sdk_baidu_dap.BaiduUtils;

import org.xutils.x;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        x.Ext.init(this);
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        BaiduUtils.getInstance().initBaiduAd(this);
        AdmobUtils.getSingleton().AdmobInit(this);
        // AppActivity calls initApplovin again with itself, which replaces this context.
        ShowApplovinUtil.getSingleton().initApplovin(this);



    }

}
