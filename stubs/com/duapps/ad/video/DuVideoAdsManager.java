// Stand-in for DU ads' DuVideoAdsManager: one reward video ad per placement id, kept for the app's life.
package com.duapps.ad.video;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class DuVideoAdsManager {
    private static final Map<Integer, DuVideoAd> ads = new HashMap<>();

    public static synchronized DuVideoAd getVideoAd(Context context, int pid) {
        return ads.computeIfAbsent(pid, DuVideoAd::new);
    }
}
