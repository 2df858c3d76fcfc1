package com.duapps.ad.download;

import android.util.ArrayMap;

/**
 * Keeps the downloads that have not completed yet, by URL, and starts them on FileDownloader's
 * executor.
 */
public final class DownloadManager {
    private static final DownloadManager instance = new DownloadManager();
    /**
     * URL to the tag it was started with. A download stays here until it completes, so a failed
     * one is started again by FileDownloader.resumeCallback. Guarded by its own lock.
     */
    public final ArrayMap<String, String> waitingTasks = new ArrayMap<>();

    public static DownloadManager getInstance() {
        return instance;
    }

    public void startDownload(final String url, String tag) {
        synchronized (waitingTasks) {
            waitingTasks.put(url, tag);
        }
        FileDownloader downloader = FileDownloader.getInstance();
        downloader.executor.execute(new DownloadRunnable(downloader, url, new FileDownloader.DownloadListener() {
            @Override
            public void onFailure(Object object) {
                Debug.log();
            }

            @Override
            public void onComplete(String key, int length, boolean isCached) {
                synchronized (waitingTasks) {
                    waitingTasks.remove(url);
                }
            }
        }));
    }

    private DownloadManager() {
    }
}
