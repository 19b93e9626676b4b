/*
 * Error for a response whose status code was rejected; it keeps the Retrofit response so onError
 * can put the code into a message shown through the view's message box.
 */
package com.selritix.jollychic.base.net.error;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.net.error.base.NetErrorBase;
import com.selritix.jollychic.base.net.http.request.RequestBase;

import retrofit2.Response;

public class ResponseCodeError extends NetErrorBase {

    @NonNull
    private Response response;

    /**
     * Both the exception text and the message shown to the user include response.code().
     */
    public ResponseCodeError(@NonNull final Response response) {
        super(new IllegalStateException("通信错误！response.code：" + response.code()));
        this.response = response;
    }

    @WorkerThread
    @Override
    public void onError(@NonNull RequestBase requestBase, @Nullable IBaseView baseView) {
        super.onError(requestBase, baseView);
        // Reads response.code() again rather than the exception text, so the user sees English
        // while the exception holds Chinese; for a 500 the box shows "connection error！ code：500".
        runOnUIThreadWhenBaseViewNotNull(baseView, iBaseView -> iBaseView.getMsgBox().showMsg("connection error！ code：" + response.code()));
    }

    @NonNull
    @Override
    public String key() {
        return "ResponseCodeError";
    }
}
