/*
 * Serves as Volley's in-memory image cache keyed by URL. Its size limit is counted in bytes
 * because sizeOf reports each bitmap's byte count.
 */
package com.selritix.jollychic.data.cache.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * The Volley image loader's memory cache: keeps about three screens' worth of bitmaps, sized by
 * their bytes.
 */
public class LruBitmapCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {

    public LruBitmapCache(Context ctx) {
        super(getCacheSize(ctx));
    }

    private static int getCacheSize(Context ctx) {
        DisplayMetrics displayMetrics = ctx.getResources().getDisplayMetrics();
        int screenBytes = displayMetrics.widthPixels * displayMetrics.heightPixels * 4;
        // Allows four bytes per pixel for three screens, with a floor of 1 MiB: a 1080x1920 screen
        // gives 1080*1920*4*3 = 24,883,200 bytes.
        return Math.max(screenBytes * 3, 1024 * 1024);
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return value.getByteCount();
    }

    @Override
    public Bitmap getBitmap(String url) {
        return get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        put(url, bitmap);
    }
}
