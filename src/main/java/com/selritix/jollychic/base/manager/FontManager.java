/*
 * Caches Typeface objects loaded from app assets, keyed by asset path, so each font file is loaded
 * once per process. The cache map is created inside getInstance, so the instance must be obtained
 * through it before any lookup.
 */
package com.selritix.jollychic.base.manager;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.HashMap;

/**
 * Management classes - font
 */


public class FontManager {

    private static FontManager mInstance;
    private static HashMap<String, Typeface> mFontMap;

    private FontManager() {
    }

    public static synchronized FontManager getInstance() {
        if (mInstance == null) {
            mInstance = new FontManager();
            int initialCapacity = 1;
            mFontMap = new HashMap<>(initialCapacity);
        }
        return mInstance;
    }

    public Typeface getTypeface4Cache(Context context, @Nullable String fontPath) {
        if (TextUtils.isEmpty(fontPath)) {
            return Typeface.DEFAULT;
        }

        Typeface typeface = mFontMap.get(fontPath);
        if (typeface != null) {
            return typeface;
        }

        // A failed load returns the default typeface without caching it, so the same path is
        // retried on the next call; empty paths also fall back to the default.
        try {
            typeface = Typeface.createFromAsset(context.getAssets(), fontPath);
            mFontMap.put(fontPath, typeface);
            return typeface;
        } catch (Exception e) {
            return Typeface.DEFAULT;
        }
    }
}
