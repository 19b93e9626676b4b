/*
 * Shows a single loading ProgressDialog with a transparent theme and a chosen layout. Each
 * showLoading closes the tracked dialog first, so at most one is tracked, and dismissLoading and
 * isShowing work on that dialog. The shorter overloads use the standard loading layout and a null
 * title.
 */
package com.selritix.jollychic.base.widget;

import android.app.ProgressDialog;
import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.selritix.jollychic.base.R;

/**
 * 自定义 小菊花 转圈
 *
 */
public class CustomProgressDialog {

    private Context mContext;
    private ProgressDialog mProgressDialog;


    public CustomProgressDialog(@NonNull Context context) {
        mContext = context;
    }

    /**
     * Cancelable by default.
     */
    public void showLoading() {
        showLoading(R.layout.m_base_dialog_loading, null, true);
    }

    public void showLoading(boolean cancelable) {
        showLoading(R.layout.m_base_dialog_loading, null, cancelable);
    }

    /**
     * 顶部样式的 loading
     */
    @Deprecated
    public void showTopLoading(boolean cancelable) {
        showLoading(R.layout.m_base_dialog_loading_top, null, cancelable);
    }

    public void showLoading(@LayoutRes int layoutResId, String title, boolean cancelable) {
        // Closing first keeps one dialog open at a time; a call with a null context still closes
        // the old one.
        dismissLoading();

        if (mContext == null) {
            return;
        }

        mProgressDialog = new ProgressDialog(mContext, R.style.m_base_transparent_dialog_theme);

        if (null != title) {
            mProgressDialog.setTitle(title);
        }

        mProgressDialog.setCancelable(cancelable);
        mProgressDialog.show();
        // Called after show() so this layout takes the place of the content the dialog sets up
        // when first shown.
        mProgressDialog.setContentView(layoutResId);
    }

    public void dismissLoading() {
        if (isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    public boolean isShowing() {
        return mProgressDialog != null && mProgressDialog.isShowing();
    }

}
