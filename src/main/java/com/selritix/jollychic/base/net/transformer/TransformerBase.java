/*
 * Shared base for the Result transformers: one check turns a failed Result into an error, and one
 * hook forwards network errors to their own handling.
 */
package com.selritix.jollychic.base.net.transformer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.net.error.ResponseCodeError;
import com.selritix.jollychic.base.net.error.ResultError;
import com.selritix.jollychic.base.net.error.base.INetError;
import com.selritix.jollychic.base.net.http.request.RequestBase;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava2.Result;

abstract class TransformerBase<Upstream, Downstream> implements ObservableTransformer<Upstream, Downstream> {

    /**
     * 网络请求接口返回错误
     * @param result        请求结果
     */
    @NonNull
    ObservableSource<? extends Result<ResponseBody>> handleResultErrors(Result<ResponseBody> result) {
        // A transport failure (isError) becomes ResultError, and a response with a non-success
        // code, such as 404, becomes ResponseCodeError. Anything else passes through unchanged.
        if (result.isError()) {
            return Observable.error(new ResultError(result.error()));

        } else if (result.response() != null && !result.response().isSuccessful()){
            return Observable.error(new ResponseCodeError(result.response()));

        } else {
            return Observable.just(result);
        }
    }

    void handleErrors(@NonNull RequestBase request,
                      @Nullable IBaseView baseView,
                      @Nullable Throwable throwable) {
        // Only INetError throwables get onError. Other throwables are ignored here but still reach
        // the subscriber, because doOnError does not swallow them.
        if (throwable instanceof INetError) {
            ((INetError)throwable).onError(request, baseView);
        }
    }

}
