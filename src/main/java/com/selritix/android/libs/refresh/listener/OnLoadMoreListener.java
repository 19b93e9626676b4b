package com.selritix.android.libs.refresh.listener;

import androidx.annotation.NonNull;

import com.selritix.android.libs.refresh.api.RefreshLayout;

/**
 * 加载更多事件监听
 */
public interface OnLoadMoreListener {

    /**
     * 加载更多
     * Load More
     */
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
