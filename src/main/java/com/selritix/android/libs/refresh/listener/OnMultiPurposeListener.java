package com.selritix.android.libs.refresh.listener;

import com.selritix.android.libs.refresh.api.RefreshFooter;
import com.selritix.android.libs.refresh.api.RefreshHeader;

/**
 * 多功能事件监听
 */
public interface OnMultiPurposeListener extends OnRefreshLoadMoreListener, OnStateChangedListener {

    /**
     *  Header 开始动画
     *  Start animation to Header
     */
    void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight);

    /**
     * Header 结束动画
     * Finish animation to Header
     */
    void onHeaderFinish(RefreshHeader header, boolean success);

    /**
     * Header 移动中...
     * Moving ...
     */
    void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight);

    /**
     * Header 释放
     * Released
     */
    void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight);

    /**
     * Footer 开始动画
     * start animation to Footer
     */
    void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight);

    /**
     * Footer 结束动画
     * Finish animation to Footer
     */
    void onFooterFinish(RefreshFooter footer, boolean success);

    /**
     * Footer 移动中...
     * Moving...
     */
    void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight);

    /**
     * Footer 释放
     * Released
     */
    void onFooterReleased(RefreshFooter footer, int footerHeight, int extendHeight);
}
