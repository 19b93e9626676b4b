package com.selritix.jollychic.base.widget;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;

/**
 * A vlayout layout manager whose smooth scrolling speed can be set: the speed is how many
 * milliseconds one pixel of scrolling takes per dpi unit (higher is slower).
 */
public class SmoothScrollVirtualLayoutManager extends VirtualLayoutManager {

    private float smoothScrollSpeed = 25f;

    public SmoothScrollVirtualLayoutManager(Context context) {
        super(context);
    }

    public void setSmoothScrollSpeed(float smoothScrollSpeed) {
        this.smoothScrollSpeed = smoothScrollSpeed;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return smoothScrollSpeed / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
