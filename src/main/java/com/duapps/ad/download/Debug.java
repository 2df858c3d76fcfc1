package com.duapps.ad.download;

import android.util.Log;

/**
 * Debug output of the download package. It takes no message, so it only marks that a step was
 * reached.
 */
final class Debug {

    static void log() {
        Log.d(FileDownloader.TAG, "download step");
    }

    private Debug() {
    }
}
