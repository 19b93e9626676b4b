/*
 * Draws the scan overlay anew on each onDraw. The window is the centred square from CameraManager
 * for the view's current size. Around it go a translucent mask and corner marks, then a scan line
 * that steps down a little each frame, then the points gathered since the last draw. Each draw
 * then schedules a redraw of the window area 20 ms later, which keeps the line moving. Points
 * arrive from the decode thread; they are drawn and cleared on the UI thread under the list's own
 * lock.
 */
package com.selritix.android.libs.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.zxing.ResultPoint;
import com.selritix.android.libs.zxing.camera.CameraManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Drawn over the camera preview: a dark mask around the scan window, the window's corners, a
 * moving scan line, and the points the decoder is looking at.
 */
public class ViewfinderView extends View {

    private static final long ANIMATION_DELAY_MS = 20L;

    /**
     * Colours are ARGB ints; the mask and the points are partly transparent.
     */
    private static final int MASK_COLOR = 0x60000000;

    private static final int CORNER_COLOR = 0xFF00C853;

    private static final int POINT_COLOR = 0xC0FFEB3B;

    /**
     * Once more than this many points arrive between draws, the oldest is dropped.
     */
    private static final int MAX_POINTS = 20;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final List<ResultPoint> possiblePoints = new ArrayList<>();

    /**
     * Kept between draws so the line can advance from where it was.
     */
    private int scanLineTop;

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The scan window inside this view, the same centred square the camera decodes from.
     */
    public Rect getFramingRect() {
        // Derived from the current size on each call, so it follows layout changes.
        return CameraManager.centredSquare(getWidth(), getHeight());
    }

    public void drawViewfinder() {
        invalidate();
    }

    /**
     * Called on the decode thread with a point in frame coordinates.
     */
    public void addPossibleResultPoint(ResultPoint point) {
        // Locked because the decode thread adds points while onDraw reads and clears the list.
        synchronized (possiblePoints) {
            possiblePoints.add(point);
            if (possiblePoints.size() > MAX_POINTS) {
                possiblePoints.remove(0);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Before layout there is no size; no draw and no follow-up redraw is scheduled.
        if (width == 0 || height == 0) {
            return;
        }
        Rect frame = getFramingRect();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(MASK_COLOR);
        // Four bands cover everything outside the window: the top and bottom span the full width,
        // and the sides fill between the window's top and bottom.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        // E.g. a 600 px window gives corners 60 px long and max(4, 10) = 10 px thick.
        int corner = frame.width() / 10;
        int thick = Math.max(4, corner / 6);
        paint.setColor(CORNER_COLOR);
        canvas.drawRect(frame.left, frame.top, frame.left + corner, frame.top + thick, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + thick, frame.top + corner, paint);
        canvas.drawRect(frame.right - corner, frame.top, frame.right, frame.top + thick, paint);
        canvas.drawRect(frame.right - thick, frame.top, frame.right, frame.top + corner, paint);
        canvas.drawRect(frame.left, frame.bottom - thick, frame.left + corner, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - corner, frame.left + thick, frame.bottom, paint);
        canvas.drawRect(frame.right - corner, frame.bottom - thick, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - thick, frame.bottom - corner, frame.right, frame.bottom, paint);

        // With top 100, bottom 700 and thick 10, the line is drawn at 100, 110, ... 690 and then
        // wraps; an initial 0 starts it at the top.
        if (scanLineTop < frame.top || scanLineTop >= frame.bottom - thick) {
            scanLineTop = frame.top;
        } else {
            scanLineTop += thick;
        }
        // Still in the corner colour, half as thick as the corner marks and inset by one thickness
        // on each side.
        canvas.drawRect(frame.left + thick, scanLineTop, frame.right - thick, scanLineTop + thick / 2f, paint);

        paint.setColor(POINT_COLOR);
        synchronized (possiblePoints) {
            float radius = thick;
            for (ResultPoint point : possiblePoints) {
                // Points are in the scan window's own frame; draw them within the window.
                canvas.drawCircle(frame.left + Math.min(point.getX(), frame.width()),
                        frame.top + Math.min(point.getY(), frame.height()), radius, paint);
            }
            // Cleared after each draw, so a point is shown once unless the decoder reports it
            // again.
            possiblePoints.clear();
        }
        // Only the window area is invalidated; the mask and corners outside it are not redrawn by
        // this timer.
        postInvalidateDelayed(ANIMATION_DELAY_MS, frame.left, frame.top, frame.right, frame.bottom);
    }
}
