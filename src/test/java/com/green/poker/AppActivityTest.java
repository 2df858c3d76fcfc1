/*
 * Robolectric tests of the game activity that judge its ad, video and exit behaviour only by log
 * output: each test builds the activity, calls the same entry points the native game uses
 * (PayUtil, AdmobUtils, ShowApplovinUtil, the back key), runs the main looper so posted ad
 * callbacks fire, then counts ShadowLog lines per tag and reads what the game received through
 * NativeGameLog. launch clears the log after setup, so later counts leave out start-up events.
 * adEndAfterClose depends on the order of log entries across all tags.
 */
package com.green.poker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Process;
import android.view.KeyEvent;

import com.duapps.ad.video.AdResult;
import com.duapps.ad.video.DuVideoAd;
import com.duapps.ad.video.DuVideoAdListener;
import com.duapps.ad.video.DuVideoAdsManager;
import com.garbevan.ads_sdk_baidu_dap.BaiduUtils;
import com.green.applovin.ShowApplovinUtil;
import com.quatato.ads_sdk_admob.AdmobUtils;

import java.lang.reflect.Field;
import java.util.Collections;

import lanvonex.garbevan.paytools.LoadGame;
import lanvonex.garbevan.paytools.PayUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /** Launches the game screen; the log then starts empty. */
    private static ActivityController<AppActivity> launch() {
        // setup() takes the activity through create, start and resume, so start-up ad requests are
        // already made when it returns.
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        // Clearing here means a later count such as 10 interstitials covers only what the test
        // itself triggered.
        ShadowLog.clear();
        return controller;
    }

    /**
     * Only exact message matches under that one tag count, so count("TAG-baidu", "onAdLoaded")
     * ignores "onAdPlayable".
     */
    private static long count(String tag, String msg) {
        return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.equals(msg)).count();
    }

    /** An interstitial (Facebook's or AdMob's) closed, and the game received adEnd after that. */
    private static boolean adEndAfterClose() {
        // The flag makes the check order-sensitive: an adEnd() logged before any close message
        // does not satisfy it.
        boolean closed = false;
        for (ShadowLog.LogItem l : ShadowLog.getLogs()) {
            // Either network's close message sets the flag, and later close messages leave it set.
            if (l.msg.equals("onInterstitialDismissed") || l.msg.equals("TAG-admobonAdClosed")) {
                closed = true;
            } else if (closed && l.tag.equals(NativeGameLog.TAG) && l.msg.equals("adEnd()")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends a whole press, down then up, as one hardware key press would.
     */
    private static void pressBack(AppActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void startLoadsGameAndShowsAds() {
        // Clears before building instead of calling launch, because this test checks the log that
        // start-up itself writes.
        ShadowLog.clear();
        Robolectric.buildActivity(AppActivity.class).setup();
        // Delivers the ad load and dismiss callbacks that were posted during start-up.
        ShadowLooper.idleMainLooper();
        assertTrue(adEndAfterClose());
        // one adEnd for each interstitial, AdMob's and Facebook's, when it closes
        assertEquals(2, Collections.frequency(NativeGameLog.calls(), "adEnd()"));
        assertEquals(1, count("poker", "TAG-admobonAdClosed"));
        assertEquals(1, count("TAG-facebookAd", "onInterstitialDismissed"));
        assertEquals(1, count("TAG-unity", "onUnityAdsStart"));
        assertTrue(count("TAG-applovin", "adReceived") > 0);
        assertEquals(1, count("TAG-rewardAd", "onRewardedVideoAdLoaded"));
        assertEquals(1, count("TAG-baidu", "onAdLoaded"));
        assertEquals(1, count("TAG-baidu", "onAdPlayable"));
    }

    @Test
    public void showVideoEndsWithVideoEndOfItsCode() throws Exception {
        // Codes 1 to 4 each get a fresh launch; received keeps idling for up to five seconds until
        // the matching videoEnd arrives.
        for (int code = 1; code <= 4; code++) {
            launch();
            PayUtil.showVideo(code);
            assertTrue(NativeGameLog.received("videoEnd(" + code + ")"));
        }
        // a DU video closed before its end earns nothing
        BaiduUtils.getInstance().setVideoCode(7);
        // Reads the private listener of the DU video ad for placement 153925 through reflection,
        // so the test can fire its end callback directly.
        Field listener = DuVideoAd.class.getDeclaredField("listener");
        listener.setAccessible(true);
        ((DuVideoAdListener) listener.get(DuVideoAdsManager.getVideoAd(null, 153925))).onAdEnd(new AdResult(false));
        assertFalse(NativeGameLog.calls().contains("videoEnd(7)"));
    }

    @Test
    public void showAdEndsWithAdEndWhenInterstitialCloses() throws Exception {
        launch();
        // Four rounds on one activity; the log is cleared after each, so adEndAfterClose only sees
        // that round's close.
        for (int i = 0; i < 4; i++) {
            PayUtil.showAd();
            assertTrue(NativeGameLog.received("adEnd()"));
            // The dismissal is posted after adEnd() has been received, so the looper has to run
            // again before the order check.
            ShadowLooper.idleMainLooper();
            assertTrue(adEndAfterClose());
            ShadowLog.clear();
        }
    }

    @Test
    public void backShowsAdsTenTimesThenExits() {
        AppActivity activity = launch().get();
        // Ten presses each bring an interstitial and a Baidu load and keep the activity open; the
        // eleventh press finishes it and kills the process.
        for (int i = 0; i < 10; i++) {
            pressBack(activity);
        }
        ShadowLooper.idleMainLooper();
        assertFalse(activity.isFinishing());
        assertEquals(10, count("TAG-facebookAd", "onInterstitialDisplayed"));
        assertEquals(10, count("TAG-baidu", "onAdLoaded"));
        pressBack(activity);
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void pauseHoldsRewardedVideoAndDestroyDropsNativeAd() throws Exception {
        ActivityController<AppActivity> controller = launch();
        // While paused, the reward of showVideo(9) must not reach the game; it is only delivered
        // after resume.
        controller.pause();
        AdmobUtils.getSingleton().showVideo(9);
        ShadowLooper.idleMainLooper();
        assertFalse(NativeGameLog.calls().contains("videoEnd(9)"));
        controller.resume();
        assertTrue(NativeGameLog.received("videoEnd(9)"));

        // This back press starts a Baidu load, and tearing the activity down before the looper
        // runs must keep its onAdLoaded from ever being logged.
        pressBack(controller.get());
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
        assertEquals(0, count("TAG-baidu", "onAdLoaded"));
    }

    @Test
    public void loadGameAndAppLovinAds() {
        launch();
        assertEquals(2, LoadGame.loadGame(1));
        ShowApplovinUtil.getSingleton().showApplovin();
        ShowApplovinUtil.getSingleton().showMrecAds();
        ShadowLooper.idleMainLooper();
        // The stub view logs its layout size, so "300x250" shows the MREC was laid out at those
        // dimensions.
        assertEquals(1, count("AppLovinSdk", "interstitial shown"));
        assertEquals(1, count("AppLovinSdk", "MREC ad shown in 300x250"));
    }
}
