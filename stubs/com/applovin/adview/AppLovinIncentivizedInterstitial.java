// Stand-in for AppLovin's AppLovinIncentivizedInterstitial: the rewarded interstitial, of which the
// app only declares (never creates) one.
package com.applovin.adview;

import android.content.Context;

public interface AppLovinIncentivizedInterstitial {
    boolean isAdReadyToDisplay();

    void show(Context context);
}
