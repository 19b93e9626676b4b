/*
 * Base for controllers that move a Gloading.Holder between the loading, success, failed, empty and
 * custom status states. Subclasses set the holder in their constructors, and every call does
 * nothing while the holder is still null.
 */
package com.selritix.jollychic.base.widget.gloading;

public abstract class GLoadingController {

    Gloading.Holder mLoadingHolder;

    /**
     * 显示加载状态view
     */
    public void showLoading() {
        if (mLoadingHolder != null) {
            mLoadingHolder.showLoading();
        }
    }

    /**
     * 隐藏加载页面
     */
    public void hideLoading() {
        // Hiding the loading view is done by switching the holder to its load-success state; there
        // is no separate hide call.
        if (mLoadingHolder != null) {
            mLoadingHolder.showLoadSuccess();
        }
    }

    /**
     * 显示加载失败加载页面
     */
    public void showLoadFailed() {
        if (mLoadingHolder != null) {
            mLoadingHolder.showLoadFailed();
        }
    }


    /**
     * 显示加载为空页面
     */
    public void showLoadEmpty() {
        if (mLoadingHolder != null) {
            mLoadingHolder.showEmpty();
        }
    }

    /**
     * 显示加载信息
     *
     * @param content loading content
     */
    public void showLoadStatus(int content) {
        if (mLoadingHolder != null) {
            mLoadingHolder.showLoadingStatus(content);
        }
    }

    public Gloading.Holder getLoadingHolder() {
        return mLoadingHolder;
    }
}
