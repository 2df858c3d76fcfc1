// Stand-in for DU ads' DuVideoAdSDK: init takes the ad config and keeps the video placement ids it names.
package com.duapps.ad.video;

import android.content.Context;

import com.duapps.ad.base.DuAdNetwork;

import java.util.HashSet;
import java.util.Set;

public class DuVideoAdSDK {
    private static final Set<Integer> videoPids = new HashSet<>();

    public static void init(Context context, String config) {
        videoPids.clear();
        videoPids.addAll(DuAdNetwork.pids(config, "video"));
    }

    static boolean hasVideoPid(int pid) {
        return videoPids.contains(pid);
    }
}
