// Stand-in for AppLovin's AppLovinAdLoadListener: an ad was received, or not.
package com.applovin.sdk;

public interface AppLovinAdLoadListener {
    void adReceived(AppLovinAd ad);

    void failedToReceiveAd(int errorCode);
}
