/*
 * Scales an image uniformly to fit inside the requested size and centres it in a pooled bitmap. As
 * a stateless Glide transformation, all of its instances are equal and share one cache key.
 */
package com.selritix.jollychic.ui.widget.transform;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.selritix.android.libs.common.tool.BitmapUtils;

import java.security.MessageDigest;

/**
 * glide图片转换操作
 */
public class FitCenter extends BitmapTransformation {

    private static final String ID = FitCenter.class.getCanonicalName();

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // An exact size match skips the copy and returns the source itself.
        if (toTransform.getWidth() == outWidth && toTransform.getHeight() == outHeight) {
            return toTransform;
        }
        // The smaller ratio keeps the whole image visible: 200×100 into 100×100 gives 0.5, which
        // is a 100×50 image shifted by (0, 25).
        float scale = Math.min(outWidth / (float) toTransform.getWidth()
                , outHeight / (float) toTransform.getHeight());
        float scaledWidth = scale * toTransform.getWidth();
        float scaledHeight = scale * toTransform.getHeight();
        Bitmap result = pool.get(outWidth, outHeight, BitmapUtils.getConfig(toTransform));
        Canvas canvas = new Canvas(result);
        // Bitmap filtering and dithering smooth the scaled pixels.
        Paint paint = new Paint(Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG);
        Matrix matrix = new Matrix();
        matrix.preScale(scale, scale);
        matrix.postTranslate((outWidth - scaledWidth) / 2, (outHeight - scaledHeight) / 2);
        canvas.drawBitmap(toTransform, matrix, paint);

        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FitCenter;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
