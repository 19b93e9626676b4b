/*
 * Error for failed communication: after the base handling it shows the base net error string
 * resource through the view's message box, and supplies a fixed custom message naming causes such
 * as no network.
 */
package com.selritix.jollychic.base.net.error;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.selritix.jollychic.base.R;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.net.error.base.NetErrorBase;
import com.selritix.jollychic.base.net.http.request.RequestBase;

public class ResultError extends NetErrorBase {

    public ResultError(Throwable error) {
        super(error);
    }

    @WorkerThread
    @Override
    public void onError(@NonNull RequestBase requestBase, @Nullable IBaseView baseView) {
        super.onError(requestBase, baseView);
        // Uses a string resource, so the shown text follows the app's resources, unlike the fixed
        // Chinese custom message.
        runOnUIThreadWhenBaseViewNotNull(baseView, iBaseView -> iBaseView.getMsgBox().showMsg(R.string.m_base_net_error_tip));
    }

    @Nullable
    @Override
    protected String getCustomMessage() {
        return "通信有问题，如：无网络、服务器链接不上等。";
    }

    @NonNull
    @Override
    public String key() {
        return "ResultError";
    }
}
