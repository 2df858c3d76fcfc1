package com.duapps.ad.download;

/**
 * Something that can be started again, such as the downloads waiting in DownloadManager.
 */
public interface Resumable {
    void resume();
}
