/*
 * Each entry lives in its own file named from hashes of its key, holding the key, metadata,
 * headers and body; memory keeps only each file's size in access order and their total. initialize
 * rebuilds that index from files on disk, deleting unreadable ones, and get answers null for any
 * key the index lacks. put writes the file, records its size and prunes. Every public method
 * synchronizes on the cache, so index and total change under one lock.
 */
package com.android.volley.cache;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Cache of one file per entry under a root directory. When the files pass the size limit, the
 * least recently used entries are deleted until they are under 90% of it.
 */
public class DiskBasedCache implements Cache {

    /**
     * Every cache file starts with this int; initialize deletes files that do not.
     */
    private static final int CACHE_MAGIC = 0x20150306;
    private static final float HYSTERESIS_FACTOR = 0.9f;

    /** Entry sizes by key, least recently used first. */
    private final Map<String, Long> mEntries = new LinkedHashMap<>(16, .75f, true);
    private long mTotalSize = 0;
    private final File mRootDirectory;
    private final int mMaxCacheSizeInBytes;

    public DiskBasedCache(File rootDirectory, int maxCacheSizeInBytes) {
        mRootDirectory = rootDirectory;
        mMaxCacheSizeInBytes = maxCacheSizeInBytes;
    }

    @Override
    public synchronized void initialize() {
        if (!mRootDirectory.exists()) {
            mRootDirectory.mkdirs();
            return;
        }
        File[] files = mRootDirectory.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Only the magic and key are read here; the file length becomes the entry's size.
            try (DataInputStream in = open(file)) {
                if (in.readInt() != CACHE_MAGIC) {
                    throw new IOException("not a cache file");
                }
                putEntry(in.readUTF(), file.length());
            } catch (IOException e) {
                file.delete();
            }
        }
    }

    @Override
    public synchronized Entry get(String key) {
        // Keys missing from the index answer null without touching the disk, even when a matching
        // file exists.
        if (!mEntries.containsKey(key)) {
            return null;
        }
        File file = getFileForKey(key);
        try (DataInputStream in = open(file)) {
            // File names come from hashes, so two keys can map to one file; the stored key must
            // match.
            if (in.readInt() != CACHE_MAGIC || !key.equals(in.readUTF())) {
                throw new IOException("cache file does not hold " + key);
            }
            Entry entry = new Entry();
            entry.etag = in.readUTF();
            if (entry.etag.isEmpty()) {
                entry.etag = null;
            }
            entry.serverDate = in.readLong();
            entry.lastModified = in.readLong();
            entry.ttl = in.readLong();
            entry.softTtl = in.readLong();
            int headerCount = in.readInt();
            Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (int i = 0; i < headerCount; i++) {
                headers.put(in.readUTF(), in.readUTF());
            }
            entry.responseHeaders = headers;
            entry.data = new byte[in.readInt()];
            in.readFully(entry.data);
            return entry;
        } catch (IOException e) {
            // Any read failure, such as a truncated file, drops the entry from index and disk.
            remove(key);
            return null;
        }
    }

    @Override
    public synchronized void put(String key, Entry entry) {
        File file = getFileForKey(key);
        try (DataOutputStream out = new DataOutputStream(
                new BufferedOutputStream(new FileOutputStream(file)))) {
            // Field order must match get: magic, key, etag, server date, last modified, ttl, soft
            // ttl, header count and pairs, data length, data.
            out.writeInt(CACHE_MAGIC);
            out.writeUTF(key);
            out.writeUTF(entry.etag == null ? "" : entry.etag);
            out.writeLong(entry.serverDate);
            out.writeLong(entry.lastModified);
            out.writeLong(entry.ttl);
            out.writeLong(entry.softTtl);
            Map<String, String> headers = entry.responseHeaders;
            out.writeInt(headers == null ? 0 : headers.size());
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    out.writeUTF(header.getKey());
                    out.writeUTF(header.getValue() == null ? "" : header.getValue());
                }
            }
            out.writeInt(entry.data.length);
            out.write(entry.data);
        } catch (IOException e) {
            // A partly written file is deleted and the index is left as it was.
            file.delete();
            return;
        }
        putEntry(key, file.length());
        pruneIfNeeded();
    }

    @Override
    public synchronized void remove(String key) {
        getFileForKey(key).delete();
        Long size = mEntries.remove(key);
        if (size != null) {
            mTotalSize -= size;
        }
    }

    @Override
    public synchronized void clear() {
        File[] files = mRootDirectory.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        mEntries.clear();
        mTotalSize = 0;
    }

    private void putEntry(String key, long size) {
        Long old = mEntries.put(key, size);
        // Replacing a key adjusts the total by the difference: old 100 bytes, new 150, total rises
        // by 50; the put also moves the key to the most recently used end.
        mTotalSize += size - (old == null ? 0 : old);
    }

    private void pruneIfNeeded() {
        // Nothing is pruned below the limit; once reached, entries from the head of the access
        // order go until the total is under 90% of it, so with a limit of 1000 bytes pruning stops
        // below 900.
        if (mTotalSize < mMaxCacheSizeInBytes) {
            return;
        }
        Iterator<Map.Entry<String, Long>> iterator = mEntries.entrySet().iterator();
        while (iterator.hasNext() && mTotalSize >= mMaxCacheSizeInBytes * HYSTERESIS_FACTOR) {
            Map.Entry<String, Long> entry = iterator.next();
            getFileForKey(entry.getKey()).delete();
            mTotalSize -= entry.getValue();
            iterator.remove();
        }
    }

    private File getFileForKey(String key) {
        // The name joins the hash of the key's first half with that of its second half: key "abcd"
        // gives "ab" 3105 and "cd" 3169, file "31053169"; a negative hash adds a minus sign.
        int firstHalfLength = key.length() / 2;
        String name = String.valueOf(key.substring(0, firstHalfLength).hashCode())
                + key.substring(firstHalfLength).hashCode();
        return new File(mRootDirectory, name);
    }

    private static DataInputStream open(File file) throws IOException {
        return new DataInputStream(new BufferedInputStream(new FileInputStream(file)));
    }
}
