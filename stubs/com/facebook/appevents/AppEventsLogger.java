// Stand-in for the Facebook SDK's app event logger (com.facebook.appevents.AppEventsLogger): no Facebook server
// here, so the app's activation event goes to the log.
package com.facebook.appevents;

import android.app.Application;
import android.util.Log;

public class AppEventsLogger {
    public static void activateApp(Application application) {
        Log.i("AppEventsLogger", "fb_mobile_activate_app " + application.getPackageName());
    }
}
