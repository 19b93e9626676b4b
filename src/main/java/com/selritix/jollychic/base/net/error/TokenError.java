/*
 * Error for a rejected token: the exception text carries the request URL, and onError hands token
 * recovery to UserSecurityManager.
 */
package com.selritix.jollychic.base.net.error;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.net.error.base.NetErrorBase;
import com.selritix.jollychic.base.net.http.request.RequestBase;

public class TokenError extends NetErrorBase {

    public TokenError(@NonNull RequestBase requestBase) {
        super(new IllegalStateException("Token error! url:" + requestBase.getUrl()));
    }

    @WorkerThread
    @Override
    public void onError(@NonNull RequestBase requestBase, @Nullable IBaseView baseView) {
        super.onError(requestBase, baseView);
        // The lambda ignores the view it receives and just calls doTokenError; routing it through
        // runOnUIThreadWhenBaseViewNotNull ties that call to the UI thread and to baseView being
        // given.
        runOnUIThreadWhenBaseViewNotNull(baseView, iBaseView -> UserSecurityManager.getInstance().doTokenError());
    }

    @Nullable
    @Override
    protected String getCustomMessage() {
        return "Token Error了！";
    }

    @NonNull
    @Override
    public String key() {
        return "TokenError";
    }
}
