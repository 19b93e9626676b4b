/*
 * Turns a Retrofit Result that wraps a raw ResponseBody into an InputStream for a download. apply
 * first uses the shared base check to reject transport failures and non-success HTTP codes. It
 * then unwraps the body, wraps it in ProgressResponseBody with the request and the optional
 * listener, and emits that wrapper's byte stream. Any error on the way goes to handleErrors with
 * the optional view and still travels on downstream.
 */
package com.selritix.jollychic.base.net.transformer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.net.download.DownloadFileListener;
import com.selritix.jollychic.base.net.download.ProgressResponseBody;
import com.selritix.jollychic.base.net.error.NullError;
import com.selritix.jollychic.base.net.http.request.RequestBase;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.InputStream;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava2.Result;

/**
 * <p>
 * 下载资源
 */
public class DownloadResultTransformer extends TransformerBase<Result<ResponseBody>, InputStream> {

    /**
     * May be null; the single-argument constructor leaves both the view and the listener null.
     */
    @Nullable
    private IBaseView baseView;
    @NonNull
    private RequestBase<ResponseBody> request;
    @Nullable
    private DownloadFileListener downloadListener;

    public DownloadResultTransformer(@NonNull RequestBase<ResponseBody> request) {
        this(null, request, null);
    }

    public DownloadResultTransformer(@Nullable IBaseView baseView,
                                     @NonNull RequestBase<ResponseBody> request,
                                     @Nullable DownloadFileListener downloadListener) {
        this.baseView = baseView;
        this.request = request;
        this.downloadListener = downloadListener;
    }

    @Override
    public ObservableSource<InputStream> apply(Observable<Result<ResponseBody>> upstream) {
        // The raw Function casts let the method references, typed on Result<ResponseBody>, fit
        // flatMap's generic signature. The order matters: convertResult only sees results that
        // passed the error check.
        return upstream
                //网络接口返回错误
                .flatMap((Function) (Function<Result, ObservableSource>) this::handleResultErrors)
                //获取流
                .flatMap((Function) (Function<Result, ObservableSource>) this::convertResult)
                //统一异常处理
                .doOnError((Consumer<Throwable>) throwable -> handleErrors(request, baseView, throwable));
    }

    private Observable<InputStream> convertResult(@NonNull Result<ResponseBody> result) {
        // A missing response or a missing body each end the stream with a NullError instead of
        // emitting an item.
        if (result.response() == null) {
            return Observable.error(new NullError("response为null！"));
        }

        ResponseBody body = result.response().body();
        if (body == null) {
            return Observable.error(new NullError("ResponseBody为null！"));
        }

        return Observable.just(new ProgressResponseBody(request, body, downloadListener).byteStream());
    }

}
