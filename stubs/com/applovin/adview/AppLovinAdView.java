// Stand-in for AppLovin's AppLovinAdView: a view that loads an ad of its size and shows it in its
// layout (logged under the tag "AppLovinSdk" as e.g. "MREC ad shown in 300x250").
package com.applovin.adview;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinAdView extends View {
    private final AppLovinAdSize size;

    public AppLovinAdView(AppLovinAdSize size, Context context) {
        super(context);
        this.size = size;
    }

    /** Nothing is held that outlives the view. */
    public void setAutoDestroy(boolean autoDestroy) {
    }

    public void loadNextAd() {
        AppLovinSdk.getInstance(getContext()).getAdService().loadNextAd(size, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                Log.i("AppLovinSdk", size + " ad shown in "
                        + getLayoutParams().width + "x" + getLayoutParams().height);
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
            }
        });
    }
}
