/*
 * Base for this package's drawables: holds one shared Paint that subclasses draw with, filled,
 * anti-aliased and grey (0xffaaaaaa) by default. Color, alpha and color filter go straight to that
 * Paint, and the drawable always reports itself translucent.
 */
package com.selritix.android.libs.refresh.internal;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * 可绘制Paint的Drawable
 */
public abstract class AbstractPaintDrawable extends Drawable {

    Paint paint;

    AbstractPaintDrawable() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(0xffaaaaaa);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
