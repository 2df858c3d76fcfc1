package com.garbevan.splash.deng;

import android.content.Context;

public class AdvertisingIdClient {

    /**
     * The device's Google advertising id, asked of Google Play services; null where they are missing
     * or fail, so that the splash ad is still asked for. Blocks: call it off the main thread.
     */
    public static String getGoogleAdId(Context context) {
        try {
            return com.google.android.gms.ads.identifier.AdvertisingIdClient
                    .getAdvertisingIdInfo(context).getId();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
