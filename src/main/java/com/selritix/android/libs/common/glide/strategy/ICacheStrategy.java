/*
 * Declares the cache operations an image-caching strategy must offer: setting up memory and disk
 * caches, clearing each one with a Context, and reacting to trim and low-memory callbacks. No
 * implementation or call order is fixed here.
 */
package com.selritix.android.libs.common.glide.strategy;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Graphic cache policy.<br>
 * 图形缓存策略。<br>
 */
public interface ICacheStrategy {

    /**
     * Both setup methods take no arguments, so an implementation must draw its cache configuration
     * from its own state.
     */
    void setMemoryCache();
    //---------------------------------------------------------------------------

    void setDiskCache();
    //---------------------------------------------------------------------------

    void clearMemoryCache(@NonNull final Context context);
    //---------------------------------------------------------------------------

    void clearDiskCache(@NonNull final Context context);
    //---------------------------------------------------------------------------

    void onTrimMemory(@NonNull final Context context, final int level);
    //---------------------------------------------------------------------------

    void onLowMemory(@NonNull final Context context);
    //---------------------------------------------------------------------------

}
