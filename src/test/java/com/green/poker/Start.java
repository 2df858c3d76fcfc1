package com.green.poker;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import splash.server.SplashAdServer;

/**
 * The start: Robolectric, the Android host here, makes App from the manifest and launches the
 * launcher SplashActivity against the splash-server stand-in on this machine, runs the clock until
 * the countdown opens AppActivity, and prints what the screens show and the log. Left out of the
 * test run; README: mvn -B -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        SplashAdServer server = SplashAdServer.start();
        server.answer(200, 1);
        System.setProperty("splash.url", server.url() + "/sel/inte?appKey=YOUR_APP_KEY&appSecret=YOUR_APP_SECRET");

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ImageView image = splash.findViewById(R.id.iv_splash);
        Button button = splash.findViewById(R.id.btn_count_time);
        for (int i = 0; i < 300 && image.getDrawable() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        System.out.println("[screen] splash image loaded: " + (image.getDrawable() != null));
        while (!splash.isFinishing()) {
            System.out.println("[screen] button: " + button.getText());
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("[screen] splash finished, opening " + next.getComponent().getClassName());

        AppActivity game = Robolectric.buildActivity(AppActivity.class, next).setup().get();
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        System.out.println("[screen] open: " + game.getClass().getName() + (game.isFinishing() ? " (finishing)" : ""));
        System.out.println("[game] the native game received: " + NativeGameLog.calls());
        server.stop();
    }
}
