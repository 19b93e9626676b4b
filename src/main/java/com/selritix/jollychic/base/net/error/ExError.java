/*
 * Network error carrying an optional caller-supplied message; beyond the base handling it only
 * logs that message under its key.
 */
package com.selritix.jollychic.base.net.error;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.net.error.base.NetErrorBase;
import com.selritix.jollychic.base.net.http.request.RequestBase;

public class ExError extends NetErrorBase {

    private String errorMsg;

    /**
     * Both arguments may be null; the throwable goes to the base class.
     */
    public ExError(@Nullable Throwable error, @Nullable String errorMsg) {
        super(error);
        this.errorMsg = errorMsg;
    }

    @Nullable
    @Override
    protected String getCustomMessage() {
        return errorMsg;
    }

    @WorkerThread
    @Override
    public void onError(@NonNull RequestBase requestBase, @Nullable IBaseView baseView) {
        super.onError(requestBase, baseView);

        // A null errorMsg falls back to a fixed Chinese text, so new ExError(e, null) logs
        // "ExError -》" followed by that text.
        String errorMessage = getCustomMessage() != null ? getCustomMessage() : "通信发生异常了！";
        LogUtil.log(key() + " -》 " + errorMessage);
    }

    @NonNull
    @Override
    public String key() {
        return "ExError";
    }
}
