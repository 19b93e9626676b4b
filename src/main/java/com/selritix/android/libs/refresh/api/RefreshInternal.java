package com.selritix.android.libs.refresh.api;

import android.view.View;

import androidx.annotation.NonNull;

import com.selritix.android.libs.refresh.listener.OnStateChangedListener;

/**
 * What a refresh layout asks of its header and footer.
 */
public interface RefreshInternal extends OnStateChangedListener {

    /**
     * The view placed in the layout.
     */
    @NonNull
    View getView();

    /**
     * The layout is dragged or animated; percent is offset / height (above 1 when pulled further).
     */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    /**
     * The refresh or load has started and the view sits fully open.
     */
    void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight);

    /**
     * The refresh or load has ended.
     *
     * @return how many milliseconds the finished view stays open before it closes
     */
    int onFinish(@NonNull RefreshLayout layout, boolean success);
}
