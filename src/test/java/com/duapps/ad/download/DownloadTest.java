/*
 * Robolectric tests of the download path against a local HttpServer. setUp gives the shared
 * FileDownloader a fresh temporary folder as its DiskCache and the server's base URL. Most tests
 * call DownloadRunnable.run directly, so downloads finish before the asserts, and the shared
 * listener writes every outcome as text to log. The tests cover storing a video and answering
 * again from the cache, rejecting unfit responses, resuming a partial download with a Range
 * request, and the waiting list that resumeCallback starts again.
 */
package com.duapps.ad.download;

import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    // Stands for the ad's video host: /<type>/<subtype>/<length>/<code> answers that content type,
    // Content-Length and code; a Range request gets 206 and the rest of the body.
    HttpServer server;
    String base;
    File dir;
    /**
     * The singleton outlives each test, so setUp replaces its context, cache and currentUrl before
     * every test.
     */
    FileDownloader d = FileDownloader.getInstance();
    /**
     * The cast keeps the low eight bits, so byte i holds i mod 256; a shifted or missing range
     * then fails the comparison with body.
     */
    byte[] body = new byte[60000];
    /**
     * A cache hit makes no request, so this count tells a hit from a download.
     */
    AtomicInteger requests = new AtomicInteger();
    /**
     * The server thread writes it and the test thread reads it.
     */
    volatile String range;
    StringBuffer log = new StringBuffer();
    FileDownloader.DownloadListener listener = new FileDownloader.DownloadListener() {
        public void onFailure(Object o) {
            log.append("fail ");
        }

        public void onComplete(String key, int length, boolean cached) {
            log.append(key).append(',').append(length).append(',').append(cached).append(' ');
        }
    };

    @Before
    public void setUp() throws Exception {
        for (int i = 0; i < body.length; i++) body[i] = (byte) i;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            requests.incrementAndGet();
            // For example, "/video/mp4/60000/200" splits into "", "video", "mp4", "60000" and
            // "200", so p[1] and p[2] give the type, p[3] the length and p[4] the code.
            String[] p = ex.getRequestURI().getPath().split("/");
            int len = Integer.parseInt(p[3]), code = Integer.parseInt(p[4]);
            range = ex.getRequestHeaders().getFirst("Range");
            // "bytes=20000-60000" loses "bytes=" and everything from the dash, leaving 20000.
            int from = range == null ? 0 : Integer.parseInt(range.replaceAll("bytes=|-.*", ""));
            ex.getResponseHeaders().set("Content-Type", p[1] + "/" + p[2]);
            // The declared length is the remainder, for example 60000 - 20000 = 40000 bytes.
            ex.sendResponseHeaders(range != null && code == 200 ? 206 : code, len - from);
            try (OutputStream out = ex.getResponseBody()) {
                // A length larger than body, such as 52428801, sends headers only, and any
                // exception from writing or closing is swallowed.
                if (len <= body.length) out.write(body, from, len - from);
            } catch (Exception e) {
            }
        });
        // a host that ignores Range: 200 and the whole body
        server.createContext("/whole", ex -> {
            ex.getResponseHeaders().set("Content-Type", "video/mp4");
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        dir = Files.createTempDirectory("dl").toFile();
        d.context = RuntimeEnvironment.getApplication();
        d.cache = new DiskCache(dir);
        d.currentUrl = base;
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void storesVideoThenAnswersFromCache() throws Exception {
        String url = base + "/video/mp4/60000/200";
        // The expected entry key is the md5 of the URL.
        String key = FileDownloader.md5(url);
        new DownloadRunnable(d, url, listener).run();
        assertEquals(key + ",60000,false ", log.toString());
        assertArrayEquals(body, Files.readAllBytes(d.getCachedFile(d.getCachedKey(url)).toPath()));
        // flush() kept the entry for a cache opened again on the folder
        assertNotNull(new DiskCache(dir).get(key));

        // The second run is served from the cache: it is flagged true and the request count stays
        // at 1.
        new DownloadRunnable(d, url, listener).run();
        assertEquals(key + ",60000,false " + key + ",60000,true ", log.toString());
        assertEquals(1, requests.get());
    }

    @Test
    public void rejectedResponsesFailAndLeaveNoEntry() {
        // Each path breaks one rule: a text, JSON or audio type, a length too short or too long,
        // or a 404.
        for (String path : new String[]{"/text/plain/60000/200", "/application/json/60000/200",
                "/audio/mpeg/60000/200", "/video/mp4/49999/200", "/video/mp4/52428801/200",
                "/video/mp4/60000/404"}) {
            log.setLength(0);
            new DownloadRunnable(d, base + path, listener).run();
            assertEquals(path, "fail ", log.toString());
            assertNull(d.getCachedKey(base + path));
        }
        // Not even a partly written file is left in the folder.
        assertArrayEquals(new String[0], dir.list());
    }

    @Test
    public void retryDownloadAppendsTheRangeToTheSameStream() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(body, 0, 20000);
        // Resumes at 20000 into a stream that already holds the first 20000 bytes; the returned
        // connection is then disconnected.
        FileDownloader.retryDownload(new URL(base + "/video/mp4/60000/200"), out, 20000, 60000, listener)
                .disconnect();
        assertEquals("bytes=20000-60000", range);
        assertArrayEquals(body, out.toByteArray());
        // A successful retry calls no listener method.
        assertEquals("", log.toString());
        assertThrows(RuntimeException.class, () -> FileDownloader.retryDownload(
                new URL(base + "/video/mp4/60000/404"), out, 0, 60000, null));
        // the whole file again must not follow the part already written
        ByteArrayOutputStream part = new ByteArrayOutputStream();
        part.write(body, 0, 20000);
        // /whole answers 200 to the Range request, so retryDownload throws instead of writing the
        // file from its start after the part; part stays at 20000 bytes.
        assertThrows(RuntimeException.class, () -> FileDownloader.retryDownload(
                new URL(base + "/whole"), part, 20000, 60000, null));
        assertEquals(20000, part.size());
    }

    @Test
    public void resumeStartsWaitingDownloadsAndCompletedOnesLeave() throws Exception {
        String good = base + "/video/mp4/60000/200", bad = base + "/video/mp4/60000/404";
        DownloadManager m = DownloadManager.getInstance();
        // Locked as DownloadManager locks it, since its listener removes entries from the
        // executor.
        synchronized (m.waitingTasks) {
            m.waitingTasks.clear();
            m.waitingTasks.put(good, "download");
            m.waitingTasks.put(bad, "download");
        }
        d.resumeCallback.resume();
        // The checks rely on both downloads having ended by the time this empty task is done.
        d.executor.submit(() -> { }).get();
        synchronized (m.waitingTasks) {
            // Only the 404 download is left: the good one's onComplete removed it, and the failure
            // callback only logs.
            assertEquals(1, m.waitingTasks.size());
            assertEquals(bad, m.waitingTasks.keyAt(0));
        }
        assertNotNull(d.getCachedKey(good));
        // One request for each of the two downloads.
        assertEquals(2, requests.get());
    }
}
