package com.selritix.android.libs.refresh.listener;

/**
 * 下拉刷新和上拉加载-事件监听
 */
public interface OnRefreshLoadMoreListener extends OnLoadMoreListener, OnRefreshListener {
}
