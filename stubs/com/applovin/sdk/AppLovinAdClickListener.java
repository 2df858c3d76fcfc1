// Stand-in for AppLovin's AppLovinAdClickListener: the user clicked the ad.
package com.applovin.sdk;

public interface AppLovinAdClickListener {
    void adClicked(AppLovinAd ad);
}
