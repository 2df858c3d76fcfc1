// Stand-in for DU ads' DuAdNetwork: init takes the ad config ({"native":[{"pid":...}],...}) and keeps
// the native placement ids it names.
package com.duapps.ad.base;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

public class DuAdNetwork {
    private static final Set<Integer> nativePids = new HashSet<>();

    public static void init(Context context, String config) {
        nativePids.clear();
        nativePids.addAll(pids(config, "native"));
    }

    public static boolean hasNativePid(int pid) {
        return nativePids.contains(pid);
    }

    /** The pids listed under key in config; none when the config can't be read. */
    public static Set<Integer> pids(String config, String key) {
        Set<Integer> pids = new HashSet<>();
        try {
            JSONArray list = new JSONObject(config).optJSONArray(key);
            for (int i = 0; list != null && i < list.length(); i++) {
                pids.add(list.getJSONObject(i).getInt("pid"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return pids;
    }
}
