/*
 * Static access point that returns whatever GlideLoader.getInstance() returns and cannot itself be
 * instantiated.
 */
package com.selritix.android.libs.common.glide;

import androidx.annotation.NonNull;

/**
 * Another name of {@link GlideLoader}.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    @NonNull
    public static GlideLoader getInstance() {
        return GlideLoader.getInstance();
    }
}
