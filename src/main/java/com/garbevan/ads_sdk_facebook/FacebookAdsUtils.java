/*
 * Loads a Facebook interstitial for the game and shows it as soon as it has loaded. One shared
 * instance holds the placement id, and each showFacebookAd call builds a new InterstitialAd whose
 * listener drives the rest. A load error and the user's dismissal both call GrantTools.adEnd, so
 * the game is told on either path.
 */
package com.garbevan.ads_sdk_facebook;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.green.poker.LogUtils;

import lanvonex.garbevan.paytools.GrantTools;

/**
 * Facebook Audience Network interstitial: shown as soon as it loads; the game gets adEnd when it is dismissed or
 * fails to load.
 */
public class FacebookAdsUtils {

    private static FacebookAdsUtils instance;

    String facebookId = "YOUR_FACEBOOK_PLACEMENT_ID";

    private FacebookAdsUtils() {
    }

    public static FacebookAdsUtils getInstance() {
        // Lazy creation; the second null check inside the lock stops two threads that both saw
        // null from each making an instance.
        if (instance == null) {
            synchronized (FacebookAdsUtils.class) {
                if (instance == null) {
                    instance = new FacebookAdsUtils();
                }
            }
        }
        return instance;
    }

    public void showFacebookAd(Context context) {
        // A new ad per call, held in a final local so the listener can show the very ad that
        // reported loading.
        final InterstitialAd ad = new InterstitialAd(context, facebookId);
        ad.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad a, AdError adError) {
                LogUtils.i("TAG-facebookAd", "onError " + adError.getErrorMessage());
                // A failed load also ends the ad for the game, so the game does not wait for an ad
                // that never shows.
                GrantTools.adEnd();
            }

            @Override
            public void onAdLoaded(Ad a) {
                LogUtils.i("TAG-facebookAd", "onAdLoaded");
                ad.show();
            }

            @Override
            public void onInterstitialDisplayed(Ad a) {
                LogUtils.i("TAG-facebookAd", "onInterstitialDisplayed");
            }

            @Override
            public void onInterstitialDismissed(Ad a) {
                LogUtils.i("TAG-facebookAd", "onInterstitialDismissed");
                GrantTools.adEnd();
            }
        });
        // Only starts the request; showing and ending happen in the listener callbacks above.
        ad.loadAd();
    }
}
