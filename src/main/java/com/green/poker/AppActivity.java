/*
 * Hosts the Cocos2d-x game. The static block loads the native library, and onCreate stores the
 * instance in a static field, then starts the ad wrappers and Google Play billing. Lifecycle
 * callbacks forward pause and resume to AdmobUtils and destroy to BaiduUtils. Every activity
 * result goes to billing, and only successful ones also go to Facebook. The first ten back presses
 * show Facebook and Baidu ads, and the eleventh ends the app.
 */
package com.green.poker;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.green.applovin.ShowApplovinUtil;
import com.green.unity.ShowUnityAdsUtil;
import com.quatato.ads_sdk_admob.AdmobUtils;
import com.garbevan.ads_sdk_baidu_dap.BaiduUtils;
import com.garbevan.ads_sdk_facebook.FacebookAdsUtils;
import com.garbevan.ads_sdk_facebook.FacebookUtils;
import com.garbevan.googlebilling.PaymentGooglePlay;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
    /**
     * Holds the most recently created instance, set in onCreate, so static code can reach the
     * running activity.
     */
    public static AppActivity mActivity;
    PaymentGooglePlay googlePlay;
    /**
     * Counts ad-showing back presses: presses one to ten raise it from 0 to 10, and the eleventh
     * press finds 10 and exits.
     */
    private int exit = 0;

    String admob_AppId = "YOUR_ADMOB_APP_ID";
    String admob_AdUnitId = "YOUR_ADMOB_AD_UNIT_ID";
    String admob_AdVideoId = "YOUR_ADMOB_VIDEO_AD_UNIT_ID";
    /**
     * Passed to initUnityAds in initAd, with true as the third argument.
     */
    String unityId = "YOUR_UNITY_GAME_ID";
    String vungleId = "YOUR_VUNGLE_APP_ID";
    String facebookId = "YOUR_FACEBOOK_PLACEMENT_ID";

    static {
        //具体名字需要与生成的.so名字一致(具体看需要编译的目标名称)
        System.loadLibrary("cocos2dcpp");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtils.i("TAG----AppActivity", "onCreate...");
        super.onCreate(savedInstanceState);
        // Assigned after super.onCreate, so the field is set only once the Cocos2d-x base setup
        // has run.
        mActivity = this;
        initAd();
        // googlePlay is set only here, and onActivityResult calls it unguarded, so this has to run
        // before any result can arrive.
        initPay();

    }


    private void initAd() {

        //初始化admob
        AdmobUtils.getSingleton().showGoogleAdmob(this);

        //初始化Unity
        ShowUnityAdsUtil.getSingleton().initUnityAds(this, unityId, true);
        //初始化Applovin
        ShowApplovinUtil.getSingleton().initApplovin(this);
        //初始化facebook
        FacebookAdsUtils.getInstance().showFacebookAd(this);
        //admob激励视频
        AdmobUtils.getSingleton().showRewardVideoAd(this);
        //初始化百度
        BaiduUtils.getInstance().showBaiduAd(this);
        //百度激励视频
        BaiduUtils.getInstance().showBaiduRewardVideo(this);
    }


    private void initPay() {
        googlePlay = PaymentGooglePlay.getSingleton();
        googlePlay.init(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.i("TAG-result", requestCode + "   " + resultCode + "   " + data);
        // Billing sees every result, including cancelled or failed ones, because this call comes
        // before the RESULT_OK check.
        googlePlay.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        //状态回传
        FacebookUtils.getInstance().onResult(requestCode, resultCode, data);

    }

    // 在activity中重写此方法
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Reacts only to the first down event of a back press, ignoring key-up events and
        // auto-repeats from holding the key.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK &&
                event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {

            if (exit != 10) {
                FacebookAdsUtils.getInstance().showFacebookAd(this);
                BaiduUtils.getInstance().showBaiduAd(this);
                exit++;
            } else {
                finish();
                // Killing the process after finish ends it at once, instead of leaving it cached.
                android.os.Process.killProcess(android.os.Process.myPid());    //获取PID
            }
        }
        // The event reaches the superclass in both branches, so the base class still gets every
        // back press.
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onPause() {
        LogUtils.i("TAG----AppActivity", "onPause...");
        // AdMob is paused before the superclass handles onPause; onResume below resumes it before
        // super.onResume.
        AdmobUtils.getSingleton().onPause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        LogUtils.i("TAG----AppActivity", "onResume...");
        AdmobUtils.getSingleton().onResume(this);
        super.onResume();
    }

    @Override
    protected void onStart() {
        LogUtils.i("TAG----AppActivity", "onStart...");
        super.onStart();
    }

    @Override
    protected void onStop() {
        LogUtils.i("TAG----AppActivity", "onStop...");
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The Baidu ad is destroyed before the superclass tears down the activity.
        BaiduUtils.getInstance().destoryBaiduAd();
        LogUtils.i("TAG----AppActivity", "onDestroy...");
        super.onDestroy();
    }
}
