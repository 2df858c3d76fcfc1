package com.duapps.ad.download;

import android.content.Context;
import android.text.TextUtils;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 下载器类，包含单文件同步下载的方法，但不允许重复下载。
 *
 * 建议使用单例模式
 */
public class FileDownloader {
    public static final String TAG = "bz";
    /**
     * Downloads run one at a time, because the executor has a single thread.
     */
    public ExecutorService executor = Executors.newFixedThreadPool(1);
    private static FileDownloader instance = new FileDownloader();
    public Context context;
    public DiskCache cache;
    public String currentUrl;
    /**
     * Restarts every task waiting in DownloadManager.waitingTasks by its key, while holding that
     * collection's lock.
     */
    public Resumable resumeCallback = new Resumable() {
        @Override
        public final void resume() {
            DownloadManager manager = DownloadManager.getInstance();
            int size = manager.waitingTasks.size();
            synchronized (manager.waitingTasks) {
                for (int i = 0; i < size; i++) {
                    manager.startDownload(manager.waitingTasks.keyAt(i), "download");
                }
            }
        }
    };
    static String userAgent;

    static {
        // The http.agent system property is used when it is set; the fixed string below is used
        // only when it is null or empty.
        String useragentString = System.getProperty("http.agent");
        if (TextUtils.isEmpty(useragentString)) {
            userAgent = "dianxinosdxbs/3.2 (Linux; Android; Tapas OTA) Mozilla/5.0 (X11; U; " +
                    "Linux x86_64; en-US; rv:1.9.2.18) Gecko/20110628 Ubuntu/10.04 (lucid) " +
                    "Firefox/3.6.18";
        } else {
            userAgent = useragentString;
        }
    }

    public static FileDownloader getInstance() {
        return instance;
    }

    /**
     * 是否允许提供下载服务
     *
     * @return true->不能
     */
    public final boolean isUnavailable() {
        // While this is true, every cache lookup below returns null.
        return TextUtils.isEmpty(currentUrl) || cache == null;
    }

    /**
     * Cache keys are 32 lowercase hex characters. If MD5 is missing, the key is the decimal
     * hashCode, so keys in that case have a different format. getBytes uses the platform default
     * charset.
     */
    static String md5(String string) {
        String md5;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] bytes = string.getBytes();
            messageDigest.update(bytes);
            byte[] digest = messageDigest.digest();
            StringBuilder builder = new StringBuilder();
            for (byte byt : digest) {
                // Adding 0x100 forces three hex digits and substring(1) drops the leading 1, which
                // keeps the leading zero. For example, 0x0a becomes 0x10a, then "10a", then "0a".
                builder.append(Integer.toString((byt & 0xff) + 0x100, 16).substring(1));
            }
            md5 = builder.toString();
        } catch (NoSuchAlgorithmException e) {
            md5 = String.valueOf(string.hashCode());
        }
        return md5;
    }

    /**
     * 获得下载缓存后的对应key
     *
     * @param string 对应文件远端URL
     * @return 缓存key值
     */
    public final String getCachedKey(String string) {
        // Returns the key only when the cache already has an entry for this URL. Any exception is
        // treated as a cache miss.
        if (isUnavailable()) return null;
        try {
            String key = md5(string);
            return cache.get(key) != null ? key : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获得文件句柄
     *
     * @param key getCachedKey的返回值
     * @return 文件句柄，失败则为null
     */
    public final File getCachedFile(String key) {
        // An entry's file is always taken from files[0].
        if (isUnavailable()) return null;
        try {
            if (TextUtils.isEmpty(key)) return null;
            DiskCache.CacheEntry entry = cache.get(key);
            return entry != null ? entry.files[0] : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Null closeables are skipped and close exceptions are swallowed.
     */
    static void closeQuietly(Closeable... closeables) {
        try {
            for (Closeable closeable : closeables) {
                if (closeable != null) closeable.close();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Continues an interrupted download by appending to the same output stream. The Range request
     * starts at startPos, and contentLength is the full content length from the first response. The
     * caller must disconnect the returned connection; only the input stream is closed here.
     */
    static HttpURLConnection retryDownload(URL url, OutputStream fileOutputStream,
                                           int startPos, int contentLength, DownloadListener listener) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setDoInput(true);
        // Reads time out after 10 minutes and connects after 60 seconds.
        connection.setReadTimeout(1000 * 60 * 10);
        connection.setConnectTimeout(1000 * 60);
        connection.setRequestMethod("GET");
        connection.setRequestProperty("User-Agent", userAgent);
        connection.setRequestProperty("Connection", "keep-alive");
        connection.setRequestProperty("Pragma", "no-cache");
        String rangeConfig = "bytes=" + startPos + "-" + contentLength;
        connection.setRequestProperty("Range", rangeConfig);
        int responseCode = connection.getResponseCode();
        // 206 is accepted, and 200 only from the start: a 200 answer ignored the Range and sends the
        // whole file, which must not be appended after the bytes already written. Any other code
        // throws a RuntimeException rather than an IOException.
        if (responseCode != HttpURLConnection.HTTP_PARTIAL &&
                (responseCode != HttpURLConnection.HTTP_OK || startPos > 0)) {
            connection.disconnect();
            throw new RuntimeException("connect error, response code is " + responseCode);
        } else {
            InputStream urlInputStream = null;
            try {
                Debug.log();
                urlInputStream = connection.getInputStream();
                byte[] buffer = new byte[4096];
                int length;
                // Progress counts bytes from before the retry, so it stays a share of the whole
                // file. For example, with startPos 400000, contentLength 1000000 and 100000 new
                // bytes, progress is 50.
                int accumulateSize = startPos;
                int progress = 0;
                while ((length = urlInputStream.read(buffer)) > 0) {
                    fileOutputStream.write(buffer, 0, length);
                    accumulateSize += length;
                    int currentProgress = (int) (accumulateSize * 100L / contentLength);
                    if (currentProgress - progress > 0) {
                        // The listener only gates the logging on each new multiple of 10; it is
                        // never called here.
                        if (listener != null) {
                            if (currentProgress % 10 == 0) {
                                Debug.log();
                            }
                        }
                        progress = currentProgress;
                    }
                }
            } finally {
                closeQuietly(urlInputStream);
            }
        }
        return connection;
    }

    /**
     * 下载回调
     */
    public interface DownloadListener {
        /**
         * 失败或异常
         *
         * @param object 失败原因，例如异常对象
         */
        void onFailure(Object object);

        /**
         * 完成
         *
         * @param key      cache key
         * @param length   文件长度（字节）
         * @param isCached 是否从缓存中获得
         */
        void onComplete(String key, int length, boolean isCached);
    }
}
