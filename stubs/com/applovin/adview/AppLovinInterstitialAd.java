// Stand-in for AppLovin's AppLovinInterstitialAd: interstitial dialogs, and showing the interstitial
// that the SDK's ad service received last.
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;

public class AppLovinInterstitialAd {

    public static AppLovinInterstitialAdDialog create(AppLovinSdk sdk, Context context) {
        return new AppLovinInterstitialAdDialog();
    }

    public static boolean isAdReadyToDisplay(Context context) {
        return AppLovinSdk.getInstance(context).getAdService().getReadyInterstitial() != null;
    }

    public static void show(Context context) {
        AppLovinSdk sdk = AppLovinSdk.getInstance(context);
        create(sdk, context).showAndRender(sdk.getAdService().getReadyInterstitial());
    }
}
