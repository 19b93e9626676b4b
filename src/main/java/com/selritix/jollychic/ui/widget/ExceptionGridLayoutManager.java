/*
 * Swallows an IndexOutOfBoundsException thrown while a GridLayoutManager lays out children,
 * logging it and sending an analytics event instead of letting it crash. The event label comes
 * only from the constructor that takes gaName; the other constructors leave it null.
 */
package com.selritix.jollychic.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.jollychic.base.common.analytics.ga.HitSender;

public class ExceptionGridLayoutManager extends GridLayoutManager {
    private String mGaName;

    public ExceptionGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public ExceptionGridLayoutManager(Context context, int spanCount, String gaName) {
        super(context, spanCount);
        mGaName = gaName;
    }

    public ExceptionGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * 解决IndexOutOfBoundsException异常
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // When the exception is caught, this layout pass is abandoned part way, and the event
            // carries category Test, action RecycleViewOutOfBounds and mGaName as its label.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            LogUtil.printError(ExceptionGridLayoutManager.class.getSimpleName(), e);
            HitSender.sendEvent("Test", "RecycleViewOutOfBounds", mGaName);
        }
    }

}
