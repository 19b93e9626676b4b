package com.selritix.android.libs.refresh.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.selritix.android.libs.refresh.api.RefreshInternal;
import com.selritix.android.libs.refresh.api.RefreshLayout;
import com.selritix.android.libs.refresh.constant.RefreshState;

/**
 * Base of header and footer views: every callback does nothing, so a subclass overrides only
 * what it shows.
 */
public abstract class AbstractInternal extends RelativeLayout implements RefreshInternal {

    protected AbstractInternal(Context context) {
        this(context, null);
    }

    protected AbstractInternal(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    protected AbstractInternal(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Hook for the loading animation; subclasses call it when the refresh or load starts.
     */
    protected void onAnimationStart() {
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
    }

    /**
     * @return 0: the view closes at once
     */
    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        return 0;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState,
                               @NonNull RefreshState newState) {
    }
}
