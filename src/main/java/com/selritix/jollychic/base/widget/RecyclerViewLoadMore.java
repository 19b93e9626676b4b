package com.selritix.jollychic.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * The app's list that loads the next page when scrolled near its end (the library's
 * RecyclerViewLoadMore), in the terms the pages use: a page arrived (loadMoreFinish), a page
 * failed and the bottom shows "tap to try again" (loadMoreFailed), the user tapped it
 * (loadMoreAgainForClick).
 */
public class RecyclerViewLoadMore extends com.selritix.android.libs.refresh.RecyclerViewLoadMore {

    public RecyclerViewLoadMore(Context context) {
        super(context);
    }

    public RecyclerViewLoadMore(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewLoadMore(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The library's load-more listener, under the name the pages use.
     */
    public interface OnLoadMoreListener extends com.selritix.android.libs.refresh.RecyclerViewLoadMore.OnLoadMoreListener {
    }

    public boolean isLoadMoreEnable() {
        return isLoadMoreEnabled();
    }

    /**
     * The page asked for arrived; hasMore says whether there is another one to load.
     */
    public void loadMoreFinish(boolean hasMore) {
        finishLoadMore(hasMore);
    }

    /**
     * The page asked for did not arrive: loading stops and the bottom view (with its retry
     * text) is shown.
     */
    public void loadMoreFailed() {
        setNoMoreData();
    }

    /**
     * The user tapped the retry text: the same page is asked for again.
     */
    public void loadMoreAgainForClick() {
        triggerLoadMore();
    }
}
