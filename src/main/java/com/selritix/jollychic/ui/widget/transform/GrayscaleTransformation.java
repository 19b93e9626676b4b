/*
 * A Glide bitmap transformation that redraws an image with zero saturation into a bitmap of the
 * same size taken from Glide's pool. equals, hashCode and the disk cache key all come from one
 * fixed class-name string. So every instance counts as the same transformation for Glide's memory
 * and disk caches.
 */
package com.selritix.jollychic.ui.widget.transform;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.selritix.android.libs.common.tool.BitmapUtils;

import java.security.MessageDigest;

/**
 * Draws the image in grey (e.g. goods that are out of stock).
 */
public class GrayscaleTransformation extends BitmapTransformation {

    private static final String ID = GrayscaleTransformation.class.getCanonicalName();

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // outWidth and outHeight are not used: the result keeps the source's size and config.
        Bitmap bitmap = pool.get(width, height, BitmapUtils.getConfig(toTransform));

        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 turns each colour into a weighted grey and leaves the alpha channel as it
        // was.
        matrix.setSaturation(0f);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(bitmap).drawBitmap(toTransform, 0, 0, paint);
        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GrayscaleTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
    }
}
