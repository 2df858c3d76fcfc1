package com.garbevan.googlebilling;

import android.util.Log;

/**
 * The billing module's log, under its own tag.
 */
public class ZYALogUtils {

    private static final String TAG = "ZYA";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
