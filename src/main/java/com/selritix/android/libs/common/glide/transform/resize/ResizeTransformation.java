package com.selritix.android.libs.common.glide.transform.resize;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Scales the image to width x height pixels. A side given as 0 follows the other side and the
 * image's aspect ratio; both 0 keeps the image as it is.
 */
public class ResizeTransformation extends BitmapTransformation {

    private static final String ID = "com.selritix.android.libs.common.glide.transform.resize.ResizeTransformation";

    private final int width;

    private final int height;

    public ResizeTransformation(int width, int height) {
        this.width = Math.max(0, width);
        this.height = Math.max(0, height);
    }

    /**
     * The target size for a source of srcWidth x srcHeight; for example 112 x 0 with a 200 x 100
     * source gives 112 x 56.
     */
    @NonNull
    public static int[] targetSize(int width, int height, int srcWidth, int srcHeight) {
        if (srcWidth <= 0 || srcHeight <= 0 || (width == 0 && height == 0)) {
            return new int[]{srcWidth, srcHeight};
        }
        if (width == 0) {
            width = Math.max(1, Math.round((float) srcWidth * height / srcHeight));
        } else if (height == 0) {
            height = Math.max(1, Math.round((float) srcHeight * width / srcWidth));
        }
        return new int[]{width, height};
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int[] size = targetSize(width, height, toTransform.getWidth(), toTransform.getHeight());
        if (size[0] == toTransform.getWidth() && size[1] == toTransform.getHeight()) {
            return toTransform;
        }
        return Bitmap.createScaledBitmap(toTransform, size[0], size[1], true);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResizeTransformation
                && ((ResizeTransformation) o).width == width
                && ((ResizeTransformation) o).height == height;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + width * 10000 + height;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + width + "," + height).getBytes(StandardCharsets.UTF_8));
    }
}
