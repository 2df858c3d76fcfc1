// Stand-in for DU ads' DuNativeAd: a native ad of one placement; it loads without the network when
// DuAdNetwork's config names the placement, else fails. Callbacks are posted on the main looper;
// a destroyed ad calls back no more.
package com.duapps.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.duapps.ad.base.DuAdNetwork;

public class DuNativeAd {
    private final int pid;
    private DuAdListener listener;
    private boolean destroyed;

    public DuNativeAd(Context context, int pid) {
        this.pid = pid;
    }

    /** The stand-in's ads come with their material. */
    public void fill() {
    }

    public void setMobulaAdListener(DuAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed || listener == null) {
                return;
            }
            if (DuAdNetwork.hasNativePid(pid)) {
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, new AdError(AdError.UNKNOWN_PLACEMENT));
            }
        });
    }

    public void destory() {
        destroyed = true;
    }
}
