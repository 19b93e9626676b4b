package com.selritix.jollychic.ui.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.jollychic.base.common.analytics.ga.HitSender;

/**
 * A vertical LinearLayoutManager that survives the IndexOutOfBoundsException RecyclerView throws
 * when the data changed without being notified: it logs it and reports it under the page's name.
 */
public class ExceptionLinearLayoutManager extends LinearLayoutManager {

    private final String gaName;

    public ExceptionLinearLayoutManager(Context context, String gaName) {
        super(context);
        this.gaName = gaName;
    }

    /**
     * 解决IndexOutOfBoundsException异常
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            LogUtil.printError(ExceptionLinearLayoutManager.class.getSimpleName(), e);
            HitSender.sendEvent("Test", "RecycleViewOutOfBounds", gaName);
        }
    }
}
