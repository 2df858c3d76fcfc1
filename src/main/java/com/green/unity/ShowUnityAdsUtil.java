/*
 * Shows one Unity Ads ad automatically once the SDK reports ready, if initUnityAds was called with
 * isShow true. initUnityAds stores the activity and flag, registers a listener and initializes the
 * SDK. The listener's onUnityAdsReady clears the flag and posts a message to mHandler, which shows
 * the ad only if UnityAds.isReady still holds when the message is handled. Because the flag is
 * cleared first, later ready callbacks post nothing, so each initUnityAds call leads to at most
 * one automatic show.
 */
package com.green.unity;

import com.green.poker.LogUtils;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class ShowUnityAdsUtil {


    private static ShowUnityAdsUtil mSingleton;
    private  Activity mActivity;
    private  boolean isShowAds;
    private static final int SHOW_UNITYADS = 0x01;


    private ShowUnityAdsUtil() {
    }

    public static ShowUnityAdsUtil getSingleton() {
        if (mSingleton == null) {
            synchronized (ShowUnityAdsUtil.class) {
                if (mSingleton == null) {
                    mSingleton = new ShowUnityAdsUtil();
                }
            }
        }
        return mSingleton;
    }



    public void initUnityAds(Activity activity, String gameId, boolean isShow) {
        this.mActivity = activity;
        this.isShowAds = isShow;
        //设置监听
        UnityAdsListener adsListener = new UnityAdsListener();
        //初始化UnityAds
        UnityAds.setListener(adsListener);
        UnityAds.initialize(mActivity, gameId,adsListener);
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that first builds the singleton,
     * so that thread needs a Looper, and the show call runs on it.
     */
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case SHOW_UNITYADS:
                    // Readiness is checked again because it can change between posting and
                    // handling the message.
                    if(UnityAds.isReady()){
                        UnityAds.show(mActivity);
                    }
                    break;
            }
        }
    };

    private class UnityAdsListener implements IUnityAdsListener {
        @Override
        public void onUnityAdsReady(String zoneId) {
            if(isShowAds){
                isShowAds = false;
                Message message = Message.obtain();
                message.what = SHOW_UNITYADS;
                mHandler.sendMessage(message);
            }
        }

        @Override
        public void onUnityAdsStart(String s) {
            LogUtils.i("TAG-unity", "onUnityAdsStart");
        }

        @Override
        public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
            LogUtils.i("TAG-unity", "onUnityAdsFinish");
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
            LogUtils.i("TAG-unity", "onUnityAdsError" + s);
        }
    }
}
