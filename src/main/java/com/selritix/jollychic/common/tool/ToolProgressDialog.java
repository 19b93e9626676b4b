/*
 * Keeps a single app-wide progress dialog in static fields. Every show call first runs
 * dismissLoading, which cancels any pending timeout and closes the current dialog, then builds and
 * shows a new one. The custom variants swap in a layout after showing, and the delayed variant
 * arms a handler that closes the dialog and reports a timeout to a callback. Because state is
 * static, a later show or dismiss cancels an earlier timeout.
 */
package com.selritix.jollychic.common.tool;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.fragment.base.ICallback;

/**
 * description：自定义 Dialog 实现 ProgressDialog 相关方法
 * */
public class ToolProgressDialog {
    private static ProgressDialog mProgressDialog;
    private static DelayCallbackHandler mCallbackHandler;

    public static void showCustomLoading(Context context, boolean boolean_can_cancel) {
        ToolProgressDialog.showDefaultLoading(context, null, boolean_can_cancel);
        // The layout is set after show(), because showDefaultLoading creates and shows the dialog;
        // the null title means no text is set.
        mProgressDialog.setContentView(R.layout.dialog_loading);
    }

    public static void showCustomTopLoading(Context context, boolean boolean_can_canel) {
        ToolProgressDialog.showDefaultLoading(context, null, boolean_can_canel);
        mProgressDialog.setContentView(R.layout.dialog_loading_top);
    }

    public static void showDefaultLoading(Context context, int resId, boolean isCanBackCancel) {
        showDefaultLoading(context, context.getResources().getString(resId), isCanBackCancel);
    }

    /**
     * 显示加载对话框 ,并且延迟指定毫秒关闭弹窗
     *
     * @param context
     * @param hintMsg 对话框提示信息
     * @param millis 延迟时间  单位毫秒
     * */
    public static void showDefaultLoadingDelay(Context context, String hintMsg, int millis,ICallback callback,int requestCode){
        // Back cannot cancel this dialog; it closes when the timer fires or dismissLoading is
        // called.
        showDefaultLoading(context, hintMsg, false);

        // The handler must be created after showDefaultLoading, since that call runs
        // dismissLoading and would clear one set earlier. With millis 3000, after three seconds
        // the dialog closes and onDialogTimeoutCallback(requestCode) runs.
        mCallbackHandler = new DelayCallbackHandler(callback, requestCode);
        mCallbackHandler.sendEmptyMessageDelayed(0, millis);
    }

    /**
     * 显示加载对话框
     *
     * @param hintMsg 对话框提示信息,为空时不显示
     * @param isCanBackCancel 对话框是否可以被取消隐藏
     * */
    public static void showDefaultLoading(Context context, String hintMsg, boolean isCanBackCancel) {
        ToolProgressDialog.dismissLoading();
        mProgressDialog = new ProgressDialog(context, R.style.transparent_dialog_theme);
        if (hintMsg != null)
            mProgressDialog.setTitle(hintMsg);
        mProgressDialog.setCancelable(isCanBackCancel);
        mProgressDialog.show();
    }

    public static void dismissLoading() {
        // Removing message 0 stops a pending timeout, so a dialog closed early never triggers the
        // callback later.
        if (mCallbackHandler != null) {
            mCallbackHandler.removeMessages(0);
            mCallbackHandler = null;
        }
        // A dialog that is no longer showing stays referenced until the next show replaces it.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    public static boolean isShowing() {
        return mProgressDialog != null && mProgressDialog.isShowing();
    }

    private static class DelayCallbackHandler extends Handler {
        protected ICallback callback;
        protected int requestCode;

        public DelayCallbackHandler(ICallback callback, int requestCode) {
            this.callback = callback;
            this.requestCode = requestCode;
        }

        @Override
        public void handleMessage(Message msg) {
            // The dialog is closed before the callback, so the callback may show a new one.
            ToolProgressDialog.dismissLoading();

            if (callback != null) {
                callback.onDialogTimeoutCallback(requestCode);
            }
        }
    }

}
