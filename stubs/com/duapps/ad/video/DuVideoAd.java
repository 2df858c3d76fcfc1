// Stand-in for DU ads' DuVideoAd: a reward video of one placement; it loads without the network when
// DuVideoAdSDK's config names the placement (else onAdError); playing uses the loaded video up: it
// starts and is watched to its end. Callbacks are posted on the main looper.
package com.duapps.ad.video;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.duapps.ad.AdError;

public class DuVideoAd {
    private final int pid;
    private DuVideoAdListener listener;
    private boolean playable;

    DuVideoAd(int pid) {
        this.pid = pid;
    }

    public void setListener(DuVideoAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        post(() -> {
            if (DuVideoAdSDK.hasVideoPid(pid)) {
                playable = true;
                listener.onAdPlayable();
            } else {
                listener.onAdError(new AdError(AdError.UNKNOWN_PLACEMENT));
            }
        });
    }

    public boolean isAdPlayable() {
        return playable;
    }

    public void playAd(Context context) {
        if (!playable) {
            return;
        }
        playable = false;
        post(() -> {
            listener.onAdStart();
            listener.onAdEnd(new AdResult(true));
        });
    }

    private void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
