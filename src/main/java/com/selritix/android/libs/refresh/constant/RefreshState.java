package com.selritix.android.libs.refresh.constant;

/**
 * States of a {@link com.selritix.android.libs.refresh.SmartRefreshLayout}. A pull down goes
 * None, PullDownToRefresh, ReleaseToRefresh, RefreshReleased, Refreshing, RefreshFinish and back
 * to None; a pull up goes the same way through the load states.
 */
public enum RefreshState {
    None(false, false),
    PullDownToRefresh(true, false),
    PullUpToLoad(true, false),
    PullDownCanceled(false, false),
    PullUpCanceled(false, false),
    ReleaseToRefresh(true, false),
    ReleaseToLoad(true, false),
    RefreshReleased(false, false),
    LoadReleased(false, false),
    Refreshing(false, true),
    Loading(false, true),
    RefreshFinish(false, false),
    LoadFinish(false, false);

    /**
     * True while a finger drags the layout.
     */
    public final boolean isDragging;

    /**
     * True while a refresh or a load runs.
     */
    public final boolean isOpening;

    RefreshState(boolean dragging, boolean opening) {
        this.isDragging = dragging;
        this.isOpening = opening;
    }

    public boolean isHeader() {
        return this == PullDownToRefresh || this == PullDownCanceled || this == ReleaseToRefresh
                || this == RefreshReleased || this == Refreshing || this == RefreshFinish;
    }

    public boolean isFooter() {
        return this == PullUpToLoad || this == PullUpCanceled || this == ReleaseToLoad
                || this == LoadReleased || this == Loading || this == LoadFinish;
    }
}
