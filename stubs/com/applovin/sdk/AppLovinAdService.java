// Stand-in for AppLovin's AppLovinAdService: loads the next ad of a size without the network, posting
// adReceived on the main looper; it keeps the last interstitial received, ready to display.
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;

public class AppLovinAdService {
    private AppLovinAd interstitial;

    public void loadNextAd(AppLovinAdSize size, AppLovinAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AppLovinAd ad = new AppLovinAd();
            if (size == AppLovinAdSize.INTERSTITIAL) {
                interstitial = ad;
            }
            listener.adReceived(ad);
        });
    }

    /** The interstitial received last, or null. */
    public AppLovinAd getReadyInterstitial() {
        return interstitial;
    }
}
