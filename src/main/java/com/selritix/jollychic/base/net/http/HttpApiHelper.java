/*
 * Binds Http calls to one view's lifecycle. Most methods move results to the main thread and wrap
 * the stream with AutoDispose so it is disposed at ON_DESTROY, returning a proxy for the caller to
 * subscribe. The listener-based download subscribes itself and saves the stream to a file. The
 * view is also handed to Http's view-taking overloads.
 */
package com.selritix.jollychic.base.net.http;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.selritix.android.libs.common.tool.FileUtil;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.net.download.DownloadFileListener;
import com.selritix.jollychic.base.net.http.request.RequestBase;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.InputStream;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava2.Result;

/**
 * 网络接口(API)帮助类
 */
public class HttpApiHelper {

    /**
     * Must also implement LifecycleOwner; autoDisposable casts it, throwing ClassCastException
     * when any method that builds a proxy is called.
     */
    @NonNull private IBaseView mBaseView;

    public HttpApiHelper(@NonNull IBaseView baseView) {
        mBaseView = baseView;
    }

    @NonNull
    public <T> ObservableSubscribeProxy<T> postBody(@NonNull RequestBase<T> request) {
        return Http.postBody(request, mBaseView)
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposable());
    }

    /**
     * The view is not passed to Http here; only the given transformer processes the result.
     */
    @NonNull
    public <T> ObservableSubscribeProxy<T> postBody(@NonNull RequestBase<T> request,
                                                    @NonNull ObservableTransformer<Result<ResponseBody>, T> transformer) {
        return Http.postBody(request, transformer)
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposable());
    }

    @NonNull
    public <T> ObservableSubscribeProxy<T> get(RequestBase<T> request) {
        return Http.get(request, mBaseView)
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposable());
    }

    @NonNull
    public <T> ObservableSubscribeProxy<T> postForm(RequestBase<T> request) {
        return Http.postForm(request, mBaseView)
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposable());
    }

    /**
     * Unlike the other methods, this neither switches to the main thread nor binds to the
     * lifecycle, so the returned Observable is not disposed automatically.
     */
    @NonNull
    public Observable<InputStream> download(@NonNull RequestBase<ResponseBody> request) {
        return Http.download(request);
    }

    @NonNull
    public Observable<File> download(@NonNull RequestBase<ResponseBody> request, @NonNull final String filePath) {
        // A null stream becomes a NullPointerException error instead of reaching saveFile;
        // saveFile runs on the thread that emits the stream, since no observeOn precedes it.
        return download(request)
                .flatMap(inputStream -> inputStream == null
                        ? Observable.error(new NullPointerException("inputStream为null！"))
                        : Observable.just(inputStream)
                )
                .map(inputStream -> FileUtil.saveFile(inputStream, filePath));
    }

    /**
     * listener callbacks are delivered on the main thread
     */
    public void download(@NonNull final RequestBase<ResponseBody> request, @NonNull final String filePath,
                         @NonNull final DownloadFileListener listener) {
        // Callbacks arrive on the main thread after saving: onSuccess with the file followed by
        // onComplete, or only onError; none fire once ON_DESTROY has disposed the chain.
        Http.download(request, mBaseView, listener)
                .flatMap(inputStream -> inputStream == null
                        ? Observable.error(new NullPointerException("inputStream为null！"))
                        : Observable.just(inputStream)
                )
                .map(inputStream -> FileUtil.saveFile(inputStream, filePath))
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposable())
                .subscribe(
                        file -> listener.onSuccess(request, file),
                        throwable -> listener.onError(request, throwable),
                        () -> listener.onComplete(request, filePath));
    }

    @NonNull
    public <T> ObservableSubscribeProxy<T> upload(RequestBase<T> request) {
        return Http.upload(request, mBaseView)
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposable());
    }

    /**
     * Chains end at the view's ON_DESTROY event regardless of the lifecycle state in which they
     * were subscribed.
     */
    public <T> AutoDisposeConverter<T> autoDisposable() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner)mBaseView, Lifecycle.Event.ON_DESTROY));
    }
}
