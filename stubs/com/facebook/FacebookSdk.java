// Stand-in for the Facebook SDK's entry point (com.facebook.FacebookSdk): initialising keeps the app's context.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static Context applicationContext;

    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
