package com.selritix.android.libs.exoplayer.floating;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import androidx.annotation.NonNull;

/**
 * Drags a floating window (a view added to the WindowManager) with the finger. A touch that
 * moves less than the touch slop is left to the view as a click.
 */
public class FloatingTouchListener implements View.OnTouchListener {

    @NonNull
    private final WindowManager windowManager;

    @NonNull
    private final WindowManager.LayoutParams layoutParams;

    private float downRawX;

    private float downRawY;

    private int downX;

    private int downY;

    private boolean dragging;

    public FloatingTouchListener(@NonNull WindowManager windowManager, @NonNull WindowManager.LayoutParams layoutParams) {
        this.windowManager = windowManager;
        this.layoutParams = layoutParams;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downX = layoutParams.x;
                downY = layoutParams.y;
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
                if (!dragging && Math.hypot(dx, dy) < slop) {
                    return false;
                }
                dragging = true;
                layoutParams.x = downX + (int) dx;
                layoutParams.y = downY + (int) dy;
                if (view.isAttachedToWindow()) {
                    windowManager.updateViewLayout(view, layoutParams);
                }
                return true;
            default:
                // A drag ends here without a click; a tap goes on to the view.
                boolean consumed = dragging;
                dragging = false;
                return consumed;
        }
    }
}
