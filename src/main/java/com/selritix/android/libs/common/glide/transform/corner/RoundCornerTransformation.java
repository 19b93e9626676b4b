/*
 * Draws the source through a BitmapShader into a pooled ARGB_8888 bitmap of the source's own size,
 * filling only a rounded rectangle inset by margin, so the pixels outside it stay transparent.
 * outWidth and outHeight are not used.
 */
package com.selritix.android.libs.common.glide.transform.corner;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Rounds the corners of the image; margin leaves a transparent edge of that many pixels
 * around it.
 */
public class RoundCornerTransformation extends BitmapTransformation {

    private static final String ID = "com.selritix.android.libs.common.glide.transform.corner.RoundCornerTransformation";

    private final int radius;

    private final int margin;

    public RoundCornerTransformation(int radius, int margin) {
        this.radius = Math.max(0, radius);
        this.margin = Math.max(0, margin);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // Glide's pool.get hands back a cleared bitmap, which the transparent corners depend on;
        // ARGB_8888 gives them an alpha channel.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // Without the alpha flag, the area outside the rounded rect could be treated as opaque.
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader paints source pixels at their own coordinates, so the rounded rect acts as a
        // mask; CLAMP only matters outside the source bounds.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        RectF rect = new RectF(margin, margin, width - margin, height - margin);
        // Caps the radius at half the shorter side of the inset rect; for example, 200 x 100 with
        // margin 10 gives a 180 x 80 rect, so the radius is at most 40.
        float r = Math.min(radius, Math.min(rect.width(), rect.height()) / 2f);
        canvas.drawRoundRect(rect, r, r, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Exact class match, so a subclass with the same radius and margin never counts as equal
        // and its cache entries stay separate.
        return o != null && o.getClass() == RoundCornerTransformation.class
                && ((RoundCornerTransformation) o).radius == radius
                && ((RoundCornerTransformation) o).margin == margin;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius * 1000 + margin;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius + "," + margin).getBytes(StandardCharsets.UTF_8));
    }
}
