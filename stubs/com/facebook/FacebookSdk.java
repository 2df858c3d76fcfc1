// Stand-in for the Facebook SDK's entry point (com.facebook.FacebookSdk): no Facebook server here, so there is
// nothing to set up.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    public static void sdkInitialize(Context context) {
    }
}
