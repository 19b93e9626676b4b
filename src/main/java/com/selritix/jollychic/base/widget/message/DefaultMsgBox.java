/*
 * Implements IMsgBox for an Activity using two separate loading mechanisms. A lazily created
 * progress dialog serves the showLoading and hideLoading overloads, and a GLoadingController
 * handles in-page loading states. That controller wraps the whole activity on first use unless
 * wrapView has bound it to a specific view.
 */
package com.selritix.jollychic.base.widget.message;

import android.app.Activity;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.selritix.jollychic.base.widget.CustomProgressDialog;
import com.selritix.jollychic.base.widget.gloading.ActivityLoadingController;
import com.selritix.jollychic.base.widget.gloading.GLoadingController;
import com.selritix.jollychic.base.widget.gloading.ViewLoadingController;

public class DefaultMsgBox implements IMsgBox {

    private Activity mActivity;
    /**
     * Null until first use, and replaced on every wrapView call, so later showGLoading and
     * hideGLoading calls act on the most recently wrapped view.
     */
    private GLoadingController mLoadingController;
    private CustomProgressDialog mProgressDialog;

    public DefaultMsgBox(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public void showLoading() {
        getDialog().showLoading();
    }

    public void showLoading(boolean canceledOnTouchOutside) {
        getDialog().showLoading(canceledOnTouchOutside);
    }

    public void showLoading(@LayoutRes int layoutRes, String content, boolean canceledOnTouchOutside) {
        getDialog().showLoading(layoutRes, content, canceledOnTouchOutside);
    }

    public void hideLoading() {
        getDialog().dismissLoading();
    }

    public void showGLoading() {
        // Falls back to wrapping the whole activity when no view has been wrapped yet.
        if (mLoadingController == null) {
            mLoadingController = new ActivityLoadingController(mActivity);
        }
        mLoadingController.showLoading();
    }

    public void hideGLoading() {
        if (mLoadingController == null) {
            mLoadingController = new ActivityLoadingController(mActivity);
        }
        mLoadingController.hideLoading();
    }

    /**
     * 包装一个 view ，在包装的 view 上展示加载页面
     *
     * @param view 需要包装的 view
     * @return this
     */
    public DefaultMsgBox wrapView(View view) {
        //隐藏旧控制器的加载页面
        if (mLoadingController != null) {
            // Clears the loading display on the old target before its controller is dropped, so
            // that target is not left showing loading.
            mLoadingController.hideLoading();
        }
        //新建控制器
        mLoadingController = new ViewLoadingController(view);
        return this;
    }

    /**
     * 获取 加载页面 控制器
     *
     * @return GLoadingController
     */
    public GLoadingController getLoadingController() {
        if (mLoadingController == null) {
            mLoadingController = new ActivityLoadingController(mActivity);
        }
        return mLoadingController;
    }

    /**
     * 包装 view 并返回包装后的 loading view
     *
     * @param view 原始view
     * @return 包装后的 loading view；view 为空时返回 null
     */
    public View getFragmentWrapView(View view) {
        if (view != null) {
            wrapView(view);
            // The holder's wrapper, not the original view, is returned, so the caller must use it
            // as the content for loading states to appear. When view is null, nothing is wrapped
            // and null is returned.
            if (mLoadingController != null) {
                return mLoadingController.getLoadingHolder().getWrapper();
            }
        }
        return view;
    }

    @NonNull
    private CustomProgressDialog getDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new CustomProgressDialog(mActivity);
        }
        return mProgressDialog;
    }
}
