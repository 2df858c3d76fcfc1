/*
 * Bridges game requests to Google Play purchases, rewarded video, interstitial ads and Facebook
 * login. pay maps a numeric product code to a SKU and starts the purchase on the GL thread. On
 * success it queues GrantTools.grantTools with the same code. showVideo and showAd pick an ad
 * network at random on the UI thread. Every public method uses the activity held in
 * AppActivity.mActivity, so it must be set before any call.
 */
package lanvonex.garbevan.paytools;

import android.util.Log;

import com.green.poker.AppActivity;
import com.green.poker.LogUtils;
import com.quatato.ads_sdk_admob.AdmobUtils;
import com.garbevan.ads_sdk_baidu_dap.BaiduUtils;
import com.garbevan.ads_sdk_facebook.FacebookAdsUtils;
import com.garbevan.ads_sdk_facebook.FacebookUtils;
import com.garbevan.googlebilling.PaymentGooglePlay;
import com.garbevan.googlebilling.ZYALogUtils;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class PayUtil {

    /**
     * One purchase singleton is shared by every pay call.
     */
    static PaymentGooglePlay play = PaymentGooglePlay.getSingleton();

    public static void pay(final int code) {

        LogUtils.i("TAG-pay", code);

        final String sku = encapsulationSKU(code);

        LogUtils.i("TAG-pay", sku);

        AppActivity.mActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                play.pay(sku, new PaymentGooglePlay.PayResultListener() {
                    @Override
                    public void success() {

                        // The grant is posted to the GL surface's event queue so the native call
                        // runs on the GL thread; a failed purchase only logs and grants nothing.
                        Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
                            @Override
                            public void run() {
                                GrantTools.grantTools(code);
                            }
                        });
                        Log.e("TAG", "success...");
                    }

                    @Override
                    public void fail(String msg) {
                        Log.e("TAG", "fail..." + msg);
                    }
                });
            }
        });
    }


    /**
     * Rebuilds the code-to-SKU table on each call; codes 1 to 7 map to fixed SKU strings, and any
     * other code returns null.
     */
    private static String encapsulationSKU(int code) {

        ZYALogUtils.i("code-->" + code);

        Map<Integer, String> mMap = new HashMap<>();

        mMap.put(1, "bag1_0.99");
        mMap.put(2, "bag2_1.59");
        mMap.put(3, "bag3");
        mMap.put(4, "bag4_1.99");
        mMap.put(5, "bag5_3.99");
        mMap.put(6, "bag6_6.99");
        mMap.put(7, "bag7_2.99");


        return mMap.get(code);
    }

    public static void facebook() {

        FacebookUtils.getInstance().loginFacebook(AppActivity.mActivity);

    }


    public static void showVideo(final int code) {

        AppActivity.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // random lies in 100..199, so each residue of random % 5 occurs 20 times. Residues
                // 0 to 2 (60%) show a Baidu rewarded video and 3 to 4 (40%) an AdMob one; for
                // example, 137 % 5 = 2 picks Baidu.
                int random = (int) (Math.random() * 100 + 100);

                LogUtils.e(random);

                switch (random % 5) {
                    case 0:
                    case 1:
                    case 2:
                        BaiduUtils.getInstance().setVideoCode(code);
                        BaiduUtils.getInstance().showBaiduRewardVideo(AppActivity.mActivity);
                        break;
                    case 3:
                    case 4:
                        AdmobUtils.getSingleton().showVideo(code);
                        break;
                }
            }
        });
    }


    public static void showAd(){

        LogUtils.e("showAd");

        AppActivity.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // random % 4 splits the 100 possible values evenly: 0 to 1 show a Facebook ad, 2
                // to 3 an AdMob ad.
                int random=(int)(Math.random()*100+100);

                LogUtils.e(random);

                switch (random%4){
                    case 0:
                    case 1:
                        LogUtils.e("0-1");
                        FacebookAdsUtils.getInstance().showFacebookAd(AppActivity.mActivity);
                        break;
                    case 2:
                    case 3:
                        LogUtils.e("2");
                        AdmobUtils.getSingleton().showGoogleAdmob(AppActivity.mActivity);
                        break;
                }
            }
        });
    }

}
