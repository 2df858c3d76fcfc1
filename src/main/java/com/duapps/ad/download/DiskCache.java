package com.duapps.ad.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * One folder on disk with one file per key. A task writes beside the entry's file and commit
 * moves it into place; an entry exists once committed. flush() writes the committed keys to the
 * folder's journal file, which is read back when a DiskCache is opened on the same folder.
 */
public final class DiskCache {
    private final File directory;
    private final File journal;
    private final Map<String, CacheEntry> entries = new HashMap<>();

    public DiskCache(File directory) throws IOException {
        this.directory = directory;
        directory.mkdirs();
        journal = new File(directory, "journal");
        if (journal.exists()) {
            for (String name : new String(Files.readAllBytes(journal.toPath())).split("\n")) {
                CacheEntry entry = new CacheEntry(name, new File(directory, name));
                if (entry.files[0].isFile()) entries.put(name, entry);
            }
        }
    }

    public synchronized CacheEntry get(String key) {
        return entries.get(key);
    }

    public CacheTask openTask(String key) {
        return new CacheTask(this, new CacheEntry(key, new File(directory, key)));
    }

    /**
     * Closes the task's stream, then makes what it wrote the entry's file when success is true
     * and drops it otherwise.
     */
    public synchronized void commit(CacheTask task, boolean success) {
        FileDownloader.closeQuietly(task.stream);
        if (success && task.tmpFile.renameTo(task.entry.files[0])) {
            entries.put(task.entry.name, task.entry);
        } else {
            task.tmpFile.delete();
        }
    }

    public synchronized void removeEntry(String name) {
        entries.remove(name);
        new File(directory, name).delete();
    }

    public synchronized void flush() throws IOException {
        StringBuilder builder = new StringBuilder();
        for (String name : entries.keySet()) {
            builder.append(name).append('\n');
        }
        Files.write(journal.toPath(), builder.toString().getBytes());
    }

    public static final class CacheEntry {
        public final String name;
        public final File[] files;

        CacheEntry(String name, File file) {
            this.name = name;
            this.files = new File[]{file};
        }
    }

    public static final class CacheTask {
        public final DiskCache diskCache;
        public final CacheEntry entry;
        public boolean completed;
        /**
         * Set when writing the stream failed; the stream hides the failure, so the caller
         * commits false and removes the entry.
         */
        public boolean resumable;
        final File tmpFile;
        OutputStream stream;

        CacheTask(DiskCache diskCache, CacheEntry entry) {
            this.diskCache = diskCache;
            this.entry = entry;
            this.tmpFile = new File(diskCache.directory, entry.name + ".tmp");
        }

        public OutputStream openStream() throws IOException {
            stream = new FilterOutputStream(new FileOutputStream(tmpFile)) {
                @Override
                public void write(byte[] b, int off, int len) {
                    try {
                        out.write(b, off, len);
                    } catch (IOException e) {
                        resumable = true;
                    }
                }

                @Override
                public void flush() {
                    try {
                        out.flush();
                    } catch (IOException e) {
                        resumable = true;
                    }
                }
            };
            return stream;
        }

        /**
         * Drops what was written.
         */
        public void abort() {
            FileDownloader.closeQuietly(stream);
            tmpFile.delete();
        }
    }
}
