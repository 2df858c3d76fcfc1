/*
 * Downloads one URL into the disk cache on whatever thread runs it, and reports the result through
 * the listener. run first asks FileDownloader for a cache key and file, and reports an existing
 * file as cached at once. Otherwise it requests the URL and rejects the answer by content type,
 * status or length. It then streams the body into a DiskCache task. If a ProtocolException
 * interrupts reading, FileDownloader.retryDownload appends a ranged request to the same stream.
 * Failures are passed to listener.onFailure.
 */
package com.duapps.ad.download;

import android.text.TextUtils;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;

public final class DownloadRunnable implements Runnable {
    final FileDownloader.DownloadListener listener;
    final String urlString;
    final FileDownloader downloader;

    public DownloadRunnable(FileDownloader downloader, String urlString, FileDownloader.DownloadListener listener) {
        this.downloader = downloader;
        this.urlString = urlString;
        this.listener = listener;
    }

    @Override
    public final void run() {
        HttpURLConnection connection = null;
        DiskCache.CacheTask task = null;
        InputStream urlInputStream = null;
        OutputStream fileOutputStream = null;
        try {
            String key = downloader.getCachedKey(urlString);
            if (!TextUtils.isEmpty(key)) {
                File cachedFile = downloader.getCachedFile(key);
                if (cachedFile.exists()) {
                    listener.onComplete(key, (int) cachedFile.length(), true);
                    return;
                }
            }
            URL url = new URL(urlString);
            // The key is computed the way getCachedKey computes it, as the MD5 hex of the URL,
            // taken here over url.toString().
            key = FileDownloader.md5(url.toString());
            String checkContentType = "video";
            try {
                connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                // A read may stall for up to ten minutes (600000 ms), and connecting may take up
                // to one minute (60000 ms).
                connection.setReadTimeout(1000 * 60 * 10);
                connection.setConnectTimeout(1000 * 60);
                connection.setRequestMethod("GET");
                connection.setRequestProperty("User-Agent", FileDownloader.userAgent);
                connection.setRequestProperty("Connection", "keep-alive");
                connection.setRequestProperty("Pragma", "no-cache");
                int responseCode = connection.getResponseCode();
                String contentType = connection.getHeaderField("Content-Type");
                // A content type passes only if it is non-empty, holds neither "text" nor "json",
                // and contains "video" once lower-cased. The status must then be 200 or 206.
                if (TextUtils.isEmpty(contentType) || contentType.contains("text") || contentType.contains("json")) {
                    throw new RuntimeException("contentType is :" + contentType + ", obviously not a file, url is " + url);
                } else if (!TextUtils.isEmpty(checkContentType) && !contentType.toLowerCase().contains(checkContentType)) {
                    throw new RuntimeException("contentType is :" + contentType + ", didn't include " + checkContentType + ", url is " + url);
                } else if (responseCode != HttpURLConnection.HTTP_OK && responseCode != HttpURLConnection.HTTP_PARTIAL) {
                    throw new RuntimeException("connect error, response code is " + responseCode);
                } else {
                    int contentLength = connection.getContentLength();
                    Debug.log();
                    // Accepted sizes run from 50000 to 52428800 bytes (50 MiB), both inclusive. A
                    // missing Content-Length gives -1, which falls below the minimum and is
                    // rejected.
                    if (50 * 1024 * 1024 < contentLength) {
                        throw new RuntimeException("file too large, size is :" + contentLength
                                + ", url is " + url);
                    } else if (50 * 1000 > contentLength) {
                        throw new RuntimeException("file too small, size is :" + contentLength
                                + ", url is " + url);
                    } else {
                        urlInputStream = connection.getInputStream();
                        task = downloader.cache.openTask(key);
                        fileOutputStream = task.openStream();
                        byte[] buffer = new byte[4096];
                        int length;
                        int accumulateSize = 0;
                        int progress = 0;
                        try {
                            while ((length = urlInputStream.read(buffer)) > 0) {
                                fileOutputStream.write(buffer, 0, length);
                                accumulateSize += length;
                                // The 100L makes the product a long, since in int arithmetic
                                // 30000000 bytes times 100 would overflow. A new percentage only
                                // logs when it is a multiple of ten and a listener is set.
                                int currentProgress = (int) (accumulateSize * 100L / contentLength);
                                if (currentProgress - progress > 0) {
                                    if (listener != null) {
                                        if (currentProgress % 10 == 0) {
                                            Debug.log();
                                        }
                                    }
                                    progress = currentProgress;
                                }
                            }
                        } catch (ProtocolException e) {
                            connection.disconnect();
                            FileDownloader.closeQuietly(urlInputStream);
                            connection = FileDownloader.retryDownload(url, fileOutputStream, accumulateSize, contentLength, listener);
                        }
                        fileOutputStream.flush();
                        // Which commit call is made, and whether the entry is removed afterwards,
                        // depends on whether the cache task is resumable.
                        if (task.resumable) {
                            task.diskCache.commit(task, false);
                            task.diskCache.removeEntry(task.entry.name);
                        } else {
                            task.diskCache.commit(task, true);
                        }
                        task.completed = true;
                        downloader.cache.flush();
                        Debug.log();
                        if (listener != null) {
                            // The reported length is the Content-Length header value, not the
                            // count of bytes actually read.
                            listener.onComplete(key, contentLength, false);
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure above, including the size, type and status checks, aborts the cache
                // task if one was opened. It is then rethrown wrapped with the exception's class
                // name and reaches onFailure through the outer catch.
                if (task != null) task.abort();
                throw new RuntimeException("error in downloading :" + e.getClass().getName(), e);
            } finally {
                try {
                    FileDownloader.closeQuietly(fileOutputStream, urlInputStream);
                } finally {
                    if (connection != null) connection.disconnect();
                }
            }
        } catch (Exception e) {
            // This also receives a malformed URL thrown by new URL and any failure in the cache
            // lookup.
            listener.onFailure(e);
        }
    }
}
