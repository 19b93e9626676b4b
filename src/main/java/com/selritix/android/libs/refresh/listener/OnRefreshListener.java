package com.selritix.android.libs.refresh.listener;

import androidx.annotation.NonNull;

import com.selritix.android.libs.refresh.api.RefreshLayout;

/**
 * 刷新事件监听
 */
public interface OnRefreshListener {

    /**
     * 刷新
     * Refresh
     */
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
