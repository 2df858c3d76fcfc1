/*
 * Tests the splash screen against a local SplashAdServer: before each launch the server is told
 * which response code and how many ad placements to return, and the splash reads its request URL
 * from the "splash.url" property. The countdown runs on the main looper clock, network work is
 * awaited by polling with waitFor, and the screens and services that were started are read from
 * the application shadow.
 */
package com.green.poker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;

import com.garbevan.splash.deng.DownLoadService;
import com.garbevan.splash.deng.Md5Utils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import splash.server.SplashAdServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * One server, started once for the class, is shared by every test in it.
     */
    private static SplashAdServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = SplashAdServer.start();
        // The request check in the device-facts test expects the query to begin with exactly this
        // app key and secret.
        System.setProperty("splash.url", server.url() + "/sel/inte?appKey=YOUR_APP_KEY&appSecret=YOUR_APP_SECRET");
    }

    private static SplashActivity launch(int code, int places) {
        // The answer is set before setup, so it is already in place when the activity makes its
        // request.
        server.answer(code, places);
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        boolean ok = false;
        // Checks the condition before each idle round, up to 1000 rounds of 10 ms, which is about
        // ten seconds; the assignment inside the condition keeps the last result for the assert.
        for (int i = 0; i < 1000 && !(ok = done.getAsBoolean()); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(ok);
    }

    /** The first activity started since the last call that matches, the others dropped. */
    private static Intent started(Predicate<Intent> match) {
        Application app = RuntimeEnvironment.getApplication();
        // Every activity taken off the queue is used up, matching or not, so a later call never
        // sees one that was skipped here.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (match.test(i)) {
                return i;
            }
        }
        return null;
    }

    private static boolean gameStarted() {
        // Matches by class name, because the started intent names its component explicitly.
        return started(i -> i.getComponent() != null && i.getComponent().getClassName().equals(AppActivity.class.getName())) != null;
    }

    private static ImageView loadedImage(SplashActivity splash) throws InterruptedException {
        // A drawable on the image means the ad image has been downloaded and shown.
        ImageView image = splash.findViewById(R.id.iv_splash);
        waitFor(() -> image.getDrawable() != null);
        return image;
    }

    @Test
    public void countdownRunsFiveToZeroThenOpensTheGame() {
        SplashActivity splash = launch(200, 0);
        Button button = splash.findViewById(R.id.btn_count_time);
        // Six labels, from 5 down to 0, with one simulated second between them; only after the
        // last step does the game open.
        for (int left = 5; left >= 0; left--) {
            assertEquals("跳过(" + left + ")", button.getText().toString());
            assertFalse(splash.isFinishing());
            // Moves the main looper clock forward one second, which fires the next countdown tick.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        assertTrue(gameStarted());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void tapOnTheButtonJumpsAtOnce() {
        SplashActivity splash = launch(200, 0);
        splash.findViewById(R.id.btn_count_time).performClick();
        assertTrue(gameStarted());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void adRequestCarriesTheDeviceFactsAndItsImageIsShown() throws Exception {
        loadedImage(launch(200, 1));
        String request = null;
        // Keeps the last request whose path is /sel/inte, skipping image or other requests.
        for (String r : server.requests()) {
            request = r.startsWith("/sel/inte") ? r : request;
        }
        assertTrue(request, request.startsWith("/sel/inte?appKey=YOUR_APP_KEY&appSecret=YOUR_APP_SECRET&preview=1&pagesize=1"));
        assertTrue(request, request.contains("&country=US&packName=com.green.poker&market=google&version=1&mac="));
        // The gaid must be 36 characters of lower-case hex digits and hyphens, the shape of a
        // UUID.
        assertTrue(request, request.matches(".*&gaid=[0-9a-f-]{36}&aid=.*"));
    }

    @Test
    public void answerWithoutCode200JumpsAndEmptyOrNoAnswerWaitsForTheCountdown() throws Exception {
        // With response code 500 the splash finishes at once, without waiting for the countdown.
        SplashActivity splash = launch(500, 1);
        waitFor(splash::isFinishing);
        assertTrue(gameStarted());
        // the ad of such an answer is not taken: a tap on the image opens nothing
        splash.findViewById(R.id.iv_splash).performClick();
        assertNull(started(i -> true));

        ShadowLog.clear();
        // A 204 answer with no placements is logged as a success with no failure, and the splash
        // keeps counting down.
        splash = launch(204, 0);
        waitFor(() -> ShadowLog.getLogsForTag("TAG").stream().anyMatch(l -> l.msg.startsWith("Success:")));
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowLog.getLogsForTag("poker").stream().noneMatch(l -> l.msg.startsWith("Failure")));
        assertFalse(splash.isFinishing());

        // Code 0 produces a logged failure; the splash still closes only when the countdown ends,
        // which the six simulated seconds cover (5 down to 0).
        splash = launch(0, 0);
        waitFor(() -> ShadowLog.getLogsForTag("poker").stream().anyMatch(l -> l.msg.startsWith("Failure")));
        assertFalse(splash.isFinishing());
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void tapOnDownloadAdDownloadsTheApkThenInstallsIt() throws Exception {
        // Two placements give a download ad: a tap starts DownLoadService with the APK URL and
        // finishes the splash.
        SplashActivity splash = launch(200, 2);
        loadedImage(splash).performClick();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        String url = server.url() + "/app.apk";
        assertEquals(url, service.getStringExtra("downUrl"));
        assertTrue(splash.isFinishing());

        // The APK is saved under the "youxizhongxing" folder of the external files directory,
        // named by the MD5 of its URL.
        File apk = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "youxizhongxing/" + Md5Utils.md5(url) + ".apk");
        Predicate<Intent> installer = i -> Intent.ACTION_VIEW.equals(i.getAction()) && apk.getPath().equals(i.getData().getPath())
                && "application/vnd.android.package-archive".equals(i.getType());
        // Start id 1 downloads the file; the installer intent only appears once it is complete, at
        // 64 KiB (65536 bytes).
        Robolectric.buildService(DownLoadService.class, service).create().startCommand(0, 1);
        waitFor(() -> started(installer) != null);
        assertEquals(64 * 1024, apk.length());

        int requests = server.requests().size();
        // A second start for the same URL finds the file already there: it opens the installer at
        // once and sends no new request to the server.
        Robolectric.buildService(DownLoadService.class, service).create().startCommand(0, 2);
        assertNotNull(started(installer));
        assertEquals(requests, server.requests().size());
        // a sticky restart by the system brings no intent
        assertEquals(Service.START_NOT_STICKY,
                Robolectric.buildService(DownLoadService.class).create().get().onStartCommand(null, 0, 3));
    }

    @Test
    public void tapOnLinkAdOpensTheTrackLink() throws Exception {
        // One placement gives a link ad; a tap opens the server's /page address in a viewer.
        loadedImage(launch(200, 1)).performClick();
        assertNotNull(started(i -> Intent.ACTION_VIEW.equals(i.getAction()) && (server.url() + "/page").equals(i.getDataString())));
    }
}
