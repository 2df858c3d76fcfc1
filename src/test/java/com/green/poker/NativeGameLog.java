package com.green.poker;

import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** What the native game stand-in received, as it logs each call under its tag, e.g. "videoEnd(3)". */
public final class NativeGameLog {
    public static final String TAG = "NativeGame";

    public static List<String> calls() {
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(TAG)) {
            calls.add(item.msg);
        }
        return calls;
    }

    /** Runs the main looper until the game has received call, for five seconds at most. */
    public static boolean received(String call) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            if (calls().contains(call)) {
                return true;
            }
            Thread.sleep(10);
        }
        return false;
    }
}
