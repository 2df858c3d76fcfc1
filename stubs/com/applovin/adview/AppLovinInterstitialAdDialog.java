// Stand-in for AppLovin's AppLovinInterstitialAdDialog: shows a received interstitial (logged under
// the tag "AppLovinSdk"), then it is closed; callbacks are posted on the main looper.
package com.applovin.adview;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;

public class AppLovinInterstitialAdDialog {
    private AppLovinAdDisplayListener displayListener;

    AppLovinInterstitialAdDialog() {
    }

    /** Nobody clicks here. */
    public void setAdClickListener(AppLovinAdClickListener listener) {
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        displayListener = listener;
    }

    /** The ad comes with showAndRender: nothing is loaded. */
    public void setAdLoadListener(AppLovinAdLoadListener listener) {
    }

    /** A null ad (none received yet) shows nothing. */
    public void showAndRender(AppLovinAd ad) {
        if (ad == null) {
            return;
        }
        Log.i("AppLovinSdk", "interstitial shown");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (displayListener != null) {
                displayListener.adDisplayed(ad);
                displayListener.adHidden(ad);
            }
        });
    }
}
