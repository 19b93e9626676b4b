package com.selritix.jollychic.base.widget.message;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.selritix.jollychic.base.widget.CustomToast;

public interface IMsgBox {

    void showLoading();

    void showLoading(boolean canceledOnTouchOutside);

    void showLoading(@LayoutRes int layoutRes, String content, boolean canceledOnTouchOutside);

    void hideLoading();

    /**
     * Process and G-loading calls default to no-ops, so implementers need only the dialog methods.
     */
    default void showProcessLoading() {

    }

    default void hideProcessLoading() {

    }

    default void showGLoading() {

    }

    default void hideGLoading() {

    }

    /**
     * 包装一个 view ，在包装的 view 上展示加载页面
     *
     * @param view 需要包装的 view
     * @return this
     */
    default IMsgBox wrapView(View view) {
        // Ignores the view and returns this, so chained calls still work where wrapping is
        // unsupported.
        return this;
    }

    /**
     * 封装提示信息
     *
     * @param msg 提示文案
     */
    default void showMsg(@Nullable String msg) {
        CustomToast.showToast(msg);
    }

    /**
     * 封装提示信息
     *
     * @param resId 提示文案资源值
     */
    default void showMsg(@StringRes int resId) {
        CustomToast.showToast(resId);
    }

    /**
     * 封装 错误信息 提示
     *
     * @param msg 提示文案
     */
    default void showErrorMsg(@Nullable String msg) {
        // Routed through showMsg, so overriding showMsg also changes how errors appear.
        showMsg(msg);
    }

    /**
     * 封装 错误信息 提示
     *
     * @param resId 提示文案资源值
     */
    default void showErrorMsg(@StringRes int resId) {
        showMsg(resId);
    }

}
