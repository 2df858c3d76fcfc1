/*
 * Drives AdMob interstitial and rewarded video ads from one shared instance and reports outcomes
 * to GrantTools, found by name through reflection. AdmobInit must run first. showGoogleAdmob
 * creates a fresh interstitial and starts loading it; its listener shows the ad once loaded and
 * calls GrantTools.adEnd when the ad closes or fails to load. showRewardVideoAd sets up the
 * process-wide rewarded video instance and starts loading. showVideo later shows it if loaded and
 * records the code that onRewarded passes to videoEnd, and each close starts loading the next
 * video.
 */
package com.quatato.ads_sdk_admob;

import com.green.poker.LogUtils;
import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.lang.reflect.Method;

/**
 * admob谷歌广告
 */

public class AdmobUtils {


    /**
     * Replaced on each showGoogleAdmob call; showAd dereferences it, so showGoogleAdmob must have
     * run first.
     */
    private InterstitialAd mInterstitialAd;
    private static AdmobUtils mSingleton;

    String admob_AppId = "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX";
    String admob_AdUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";
    String admob_AdVideoId = "ca-app-pub-XXXXXXXXXXXXXXXX/ZZZZZZZZZZ";

    /**
     * Written by showVideo and read by onRewarded; it stays 0 until showVideo runs.
     */
    private int videoCode;

    private AdmobUtils() {
    }

    public static AdmobUtils getSingleton() {
        if (mSingleton == null) {
            synchronized (AdmobUtils.class) {
                if (mSingleton == null) {
                    mSingleton = new AdmobUtils();
                }
            }
        }

        return mSingleton;
    }

    public void AdmobInit(Context context) {
        MobileAds.initialize(context, admob_AppId);
    }

    public void showGoogleAdmob(Context context) {
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(admob_AdUnitId);
        requestNewInterstitial();
        // The new ad is still loading: onAdLoaded below shows it, and adEnd comes when it closes
        // or fails to load.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                LogUtils.i("TAG-admob" + "onAdClosed");
                adEnd();
            }

            @Override
            public void onAdLoaded() {
                LogUtils.i("TAG-admob" + "onAdLoaded");
                super.onAdLoaded();
                showAd();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                adEnd();
                LogUtils.i("TAG-admob" + "onAdFailedToLoad");
                super.onAdLoaded();
            }
        });
    }

    /**
     * With no loaded ad, the call counts as finished and reports adEnd instead of showing.
     */
    public void showAd() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            adEnd();
        }
    }

    /**
     * A new GrantTools instance is made on each call; any failure, such as a missing class or no
     * public no-argument adEnd, is caught and only its stack trace printed.
     */
    private void adEnd() {
        try {
            Class<?> aClass = Class.forName("lanvonex.garbevan.paytools.GrantTools");
            Method method = aClass.getMethod("adEnd");
            method.invoke(aClass.newInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestNewInterstitial() {
        AdRequest request = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(request);
    }



    /**
     * Static and shared; null until showRewardVideoAd runs, and showVideo, onPause and onResume
     * dereference it.
     */
    public static RewardedVideoAd mRewardedVideoAd;



    public void showRewardVideoAd(Context context) {
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
        mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                LogUtils.i("TAG-rewardAd", "onRewardedVideoAdLoaded");
            }

            @Override
            public void onRewardedVideoAdOpened() {
                LogUtils.i("TAG-rewardAd", "onRewardedVideoAdOpened");
            }

            @Override
            public void onRewardedVideoStarted() {
                LogUtils.i("TAG-rewardAd", "onRewardedVideoStarted");
            }

            @Override
            public void onRewardedVideoAdClosed() {
                LogUtils.i("TAG-rewardAd", "onRewardedVideoAdClosed");
                // Reloading on every close keeps a video loading for the next showVideo call.
                loadRewardedVideoAd(admob_AdVideoId);
            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                try {
                    Class<?> aClass = Class.forName("lanvonex.garbevan.paytools.GrantTools");
                    Method method = aClass.getMethod("videoEnd", int.class);
                    // videoCode is the value stored by the most recent showVideo call.
                    method.invoke(aClass.newInstance(), videoCode);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                LogUtils.i("TAG-rewardAd", "onRewarded" + rewardItem.getType());
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
                LogUtils.i("TAG-rewardAd", "onRewardedVideoAdLeftApplication");
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
                LogUtils.i("TAG-rewardAd", "onRewardedVideoAdFailedToLoad");
            }
        });
        // The first load starts only after the listener is set, so its loaded or failed callback
        // is received.
        loadRewardedVideoAd(admob_AdVideoId);
    }

    private void loadRewardedVideoAd(String rewardId) {
        mRewardedVideoAd.loadAd(rewardId, new AdRequest.Builder().build());
    }

    /**
     * Nothing is shown if no video has finished loading, for example right after
     * showRewardVideoAd; the code is stored either way.
     */
    public void showVideo(int code) {
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        }
        this.videoCode = code;
    }

    /**
     * Forwards activity pause and resume to the rewarded video; both need showRewardVideoAd to
     * have run.
     */
    public void onPause(Context context) {
        mRewardedVideoAd.pause(context);
    }

    public void onResume(Context context) {
        mRewardedVideoAd.resume(context);
    }
}
