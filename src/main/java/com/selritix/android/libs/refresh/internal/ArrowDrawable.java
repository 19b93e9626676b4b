/*
 * Draws a filled downward arrow scaled to the bounds: a shaft of width w*30/225 ending in a
 * 45-degree head whose tip sits at the bottom centre. The outline is built once per bounds size
 * and reused by later draws.
 */
package com.selritix.android.libs.refresh.internal;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;

/**
 * 箭头
 */
public class ArrowDrawable extends AbstractPaintDrawable {

    private Path arrowPath;

    private int cachedWidth = 0;
    private int cachedHeight = 0;

    public ArrowDrawable() {
        super();
        arrowPath = new Path();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int w = bounds.width();
        int h = bounds.height();

        // The arithmetic is done in int before the float conversion, so w = 50 gives 1500/225 = 6,
        // not 6.67.
        float strokeW = w * 30 / 225;//箭头

        if (cachedWidth != w || cachedHeight != h) {
            arrowPath.reset();

            // 0.707106781 is 1/√2, so these are the offsets of a stroke of that width along a
            // 45-degree edge.
            float strokeWTan = strokeW * 0.707106781f;
            float strokeWSec = strokeW / 0.707106781f;
            arrowPath.moveTo(w / 2f, h);
            arrowPath.lineTo(0, h / 2f);
            arrowPath.lineTo(strokeWTan, h / 2f - strokeWTan);
            arrowPath.lineTo(w / 2f - strokeW / 2, h - strokeWSec - strokeW / 2);
            arrowPath.lineTo(w / 2f - strokeW / 2, 0);
            arrowPath.lineTo(w / 2f + strokeW / 2, 0);
            arrowPath.lineTo(w / 2f + strokeW / 2, h - strokeWSec - strokeW / 2);
            arrowPath.lineTo(w - strokeWTan, h / 2f - strokeWTan);
            arrowPath.lineTo(w, h / 2f);
            arrowPath.close();

            cachedWidth = w;
            cachedHeight = h;
        }

        canvas.drawPath(arrowPath, paint);
    }

}
