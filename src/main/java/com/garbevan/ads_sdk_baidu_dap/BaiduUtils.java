/*
 * Wraps the DU ad SDK behind one shared instance. initBaiduAd starts both the native and the video
 * SDK with the same configuration text, read from the bundled asset baidu.txt, and must run before
 * any show call. showBaiduAd builds, fills and loads a native ad whose callbacks only log.
 * showBaiduRewardVideo loads a video ad and plays it at once if the SDK already reports it
 * playable. When a video ends after a full view, the listener finds GrantTools by name through
 * reflection and calls its videoEnd with the code last given to setVideoCode.
 */
package com.garbevan.ads_sdk_baidu_dap;

import com.green.poker.LogUtils;
import android.content.Context;
import android.util.Log;

import com.duapps.ad.AdError;
import com.duapps.ad.DuAdListener;
import com.duapps.ad.DuNativeAd;
import com.duapps.ad.base.DuAdNetwork;
import com.duapps.ad.video.AdResult;
import com.duapps.ad.video.DuVideoAd;
import com.duapps.ad.video.DuVideoAdListener;
import com.duapps.ad.video.DuVideoAdSDK;
import com.duapps.ad.video.DuVideoAdsManager;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

/**
 * 百度sdk
 */

public class BaiduUtils {

    /**
     * Set only by showBaiduAd; destoryBaiduAd dereferences it, so calling that first throws
     * NullPointerException.
     */
    private DuNativeAd duNativeAd;//原生广告
    private static BaiduUtils instance = null;
    private DuVideoAd duVideoAd;//声明对象

    //初始化设置私有
    private BaiduUtils() {
    }

    //懒汉式
    public static BaiduUtils getInstance() {
        if (instance == null) {
            synchronized (BaiduUtils.class) {
                instance = new BaiduUtils();
            }
        }
        return instance;
    }

    /**
     * 初始化百度广告
     *
     * @param context
     */
    public void initBaiduAd(Context context) {
        //原生
        DuAdNetwork.init(context, getConfigJSON(context));
        //视频
        DuVideoAdSDK.init(context, getConfigJSON(context));
    }

    /**
     * 显示百度广告,原生
     *
     * @param context
     */
    public void showBaiduAd(Context context) {
        // Each call replaces the previous native ad with a new one for this fixed id, so
        // destoryBaiduAd reaches only the latest one.
        duNativeAd = new DuNativeAd(context, 153965);
        //填充素材
        duNativeAd.fill();
        //广告监听
        duNativeAd.setMobulaAdListener(nativeAdListener);
        //加载广告
        duNativeAd.load();
    }

    /**
     * Every native callback only logs, so a load error is neither retried nor reported further.
     */
    private DuAdListener nativeAdListener = new DuAdListener() {

        @Override
        public void onError(DuNativeAd ad, AdError e) {
            LogUtils.i("TAG-baidu", "onError" + e.getErrorCode());
        }

        @Override
        public void onAdLoaded(DuNativeAd ad) {
            LogUtils.i("TAG-baidu", "onAdLoaded");
        }

        @Override
        public void onClick(DuNativeAd ad) {
            LogUtils.i("TAG-baidu", "onClick");
        }
    };

    /**
     * 视频
     *
     * @param context
     */
    public void showBaiduRewardVideo(Context context) {
        duVideoAd = DuVideoAdsManager.getVideoAd(context, 153925);
        duVideoAd.setListener(videoAdListener);//设置广告监听器
        duVideoAd.load();
        // Play is tried right after load is requested; if isAdPlayable is still false then,
        // nothing plays, and onAdPlayable below only logs.
        showBaiduVideoPlay(context);
    }

    /**
     * duVideoAd is null until showBaiduRewardVideo runs, so this must not be called before it.
     */
    public void showBaiduVideoPlay(Context context) {
        if (duVideoAd.isAdPlayable()) {
            duVideoAd.playAd(context);
        }
    }

    /**
     * onAdEnd reports videoEnd with videoCode only when the video was watched to its end, not
     * skipped or closed early.
     */
    private DuVideoAdListener videoAdListener = new DuVideoAdListener() {
        @Override
        public void onAdEnd(AdResult result) {
            try {
                // GrantTools is looked up and a new instance created on every end event; any
                // failure, such as a missing class or no videoEnd(int), is caught and printed, and
                // the log line below still runs.
                Class<?> aClass = Class.forName("lanvonex.garbevan.paytools.GrantTools");
                Method method = aClass.getMethod("videoEnd", int.class);
                if (result.isSuccessfulView()) {
                    method.invoke(aClass.newInstance(), videoCode);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            LogUtils.i("TAG-baidu", "onAdEnd");
        }

        @Override
        public void onAdStart() {
            LogUtils.i("TAG-baidu", "onAdStart");
        }

        @Override
        public void onAdError(AdError e) {
            LogUtils.i("TAG-baidu", "onAdError" + e.getErrorCode());
        }

        @Override
        public void onAdPlayable() {
            LogUtils.i("TAG-baidu", "onAdPlayable");
        }
    };


    /**
     * Code handed to videoEnd; it stays 0 if setVideoCode was never called.
     */
    private int videoCode;

    public void setVideoCode(int videoCode) {
        this.videoCode = videoCode;
    }

    /**
     * @param context
     * @return 返回assets中广告配置参数字符串
     */
    private String getConfigJSON(Context context) {
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        // Copies the asset in 4096-byte chunks; if it is missing or unreadable, the error is
        // logged and whatever was read so far is returned, possibly nothing.
        try (BufferedInputStream bis = new BufferedInputStream(context.getAssets().open("baidu.txt"))) {
            byte[] tmp = new byte[4096];
            int count;
            while ((count = bis.read(tmp)) > 0) {
                bout.write(tmp, 0, count);
            }
        } catch (IOException e) {
            Log.e("", "IOException\t:" + e.getMessage());
        }
        // Bytes are decoded with the platform default charset.
        return bout.toString();
    }

    //销毁百度广告
    public void destoryBaiduAd(){
        // Fails with NullPointerException if showBaiduAd never ran.
        duNativeAd.destory();
    }
}
