/*
 * Adds a stroked border to the corner rounding. transform first has the parent clip the image with
 * margin 0, and then, only when borderWidth is positive, strokes a rounded rectangle onto that
 * same bitmap. equals, hashCode and updateDiskCacheKey all include radius, width and colour, so
 * Glide's caches keep images with different borders apart.
 */
package com.selritix.android.libs.common.glide.transform.corner;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Rounds the corners (a radius beyond half the shorter side gives a capsule) and draws a border
 * of borderWidth pixels inside the edge; a width of 0 draws none.
 */
public class GlideCornerBorderTransform extends RoundCornerTransformation {

    private static final String ID = "com.selritix.android.libs.common.glide.transform.corner.GlideCornerBorderTransform";

    private final int radius;

    private final int borderWidth;

    @ColorInt
    private final int borderColor;

    public GlideCornerBorderTransform(int radius, int borderWidth) {
        this(radius, borderWidth, Color.WHITE);
    }

    public GlideCornerBorderTransform(int radius, int borderWidth, @ColorInt int borderColor) {
        // Margin 0 makes the rounded image fill the bitmap, so the border lines up with its edge.
        super(radius, 0);
        // The radius is stored again here because the parent's copy is private; negative values
        // become 0.
        this.radius = Math.max(0, radius);
        this.borderWidth = Math.max(0, borderWidth);
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap rounded = super.transform(pool, toTransform, outWidth, outHeight);
        if (borderWidth > 0) {
            Canvas canvas = new Canvas(rounded);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(borderWidth);
            paint.setColor(borderColor);
            // A stroke is centred on its path, so insetting the rectangle by half the width keeps
            // the whole border inside the bitmap; for example, width 4 on a 100 x 100 bitmap gives
            // a rect from 2 to 98.
            float half = borderWidth / 2f;
            RectF rect = new RectF(half, half, rounded.getWidth() - half, rounded.getHeight() - half);
            // Same clamp as the parent, applied to the smaller inset rectangle; for example,
            // radius 60 on a 96-wide rect becomes 48, which gives a capsule outline.
            float r = Math.min(radius, Math.min(rect.width(), rect.height()) / 2f);
            canvas.drawRoundRect(rect, r, r, paint);
        }
        return rounded;
    }

    @Override
    public boolean equals(Object o) {
        // The parent's exact-class check keeps a plain RoundCornerTransformation from equalling
        // this one in either direction.
        return o instanceof GlideCornerBorderTransform
                && ((GlideCornerBorderTransform) o).radius == radius
                && ((GlideCornerBorderTransform) o).borderWidth == borderWidth
                && ((GlideCornerBorderTransform) o).borderColor == borderColor;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius * 1000 + borderWidth * 31 + borderColor;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Writes the same three values equals compares, comma-separated, so the disk key changes
        // whenever the drawn result can.
        messageDigest.update((ID + radius + "," + borderWidth + "," + borderColor).getBytes(StandardCharsets.UTF_8));
    }
}
