/*
 * Robolectric tests of the Facebook login, share and back-key flows: the game triggers each one
 * through PayUtil or Share, answer plays the Facebook screen's result back into the activity, and
 * NativeGameLog shows which call the game then received.
 */
package com.green.poker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import com.facebook.login.LoginManager;

import lanvonex.garbevan.paytools.PayUtil;
import lanvonex.garbevan.paytools.Share;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FacebookTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets its own freshly set-up
     * activity.
     */
    private final ShadowActivity activity = shadowOf(Robolectric.buildActivity(AppActivity.class).setup().get());

    /** The Facebook screen just opened answers. */
    private void answer(int resultCode, Intent data) {
        // Takes the most recent activity started for a result off the queue; if none was started,
        // intent is read from null and the test fails.
        activity.receiveResult(activity.getNextStartedActivityForResult().intent, resultCode, data);
    }

    @Test
    public void loginHandsUserIdToGameUnlessCancelled() throws Exception {
        PayUtil.facebook();
        // The cancelled login must send the game nothing; the final count of exactly one facebook(
        // call checks this.
        answer(Activity.RESULT_CANCELED, null);
        PayUtil.facebook();
        answer(Activity.RESULT_OK, new Intent().putExtra(LoginManager.EXTRA_USER_ID, "1234"));
        assertTrue(NativeGameLog.received("facebook(1234)"));
        assertEquals(1, NativeGameLog.calls().stream().filter(c -> c.startsWith("facebook(")).count());
    }

    @Test
    public void shareTellsGameItShared() throws Exception {
        Share.share();
        answer(Activity.RESULT_OK, new Intent());
        assertTrue(NativeGameLog.received("share(true)"));
    }

    @Test
    public void backKeyInterstitialEndsAdOnceDismissed() {
        // The count is taken first because start-up interstitials may already have sent adEnd();
        // the test expects exactly one more.
        int adEnds = Collections.frequency(NativeGameLog.calls(), "adEnd()");
        // Only the key-down event is sent, through the static mActivity rather than a local
        // reference.
        AppActivity.mActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
        assertEquals(adEnds + 1, Collections.frequency(NativeGameLog.calls(), "adEnd()"));
    }
}
