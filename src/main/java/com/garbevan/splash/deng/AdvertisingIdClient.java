package com.garbevan.splash.deng;

import android.content.Context;

public class AdvertisingIdClient {

    /**
     * The device's Google advertising id, asked of Google Play services. Blocks: call it off the
     * main thread.
     */
    public static String getGoogleAdId(Context context) throws Exception {
        return com.google.android.gms.ads.identifier.AdvertisingIdClient
                .getAdvertisingIdInfo(context).getId();
    }
}
