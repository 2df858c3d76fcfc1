package com.garbevan.splash.deng;

import android.content.Context;

public class LanguageUtil {

    /** The device's country code, e.g. "US". */
    public static String getCountry(Context context) {
        return context.getResources().getConfiguration().locale.getCountry();
    }
}
