/*
 * Static entry points that turn a RequestBase into a Retrofit call and convert the raw Result into
 * a typed Observable. Each verb has overloads without a view, with a view, and with a
 * caller-supplied transformer. The first two wrap the request in a NetResultTransformer and
 * delegate to the third, which creates the service and composes the transformer. Missing bodies
 * and maps are replaced by shared placeholders before the call.
 */
package com.selritix.jollychic.base.net.http;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.net.RetrofitManager;
import com.selritix.jollychic.base.net.download.DownloadFileListener;
import com.selritix.jollychic.base.net.http.request.RequestBase;
import com.selritix.jollychic.base.net.transformer.DownloadResultTransformer;
import com.selritix.jollychic.base.net.transformer.NetResultTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava2.Result;

/**
 * build,request http instance
 */
public class Http {

    /**
     * Shared placeholders, created on first need and reused for every later request that lacks
     * headers, fields or a body.
     */
    private static Map<String, Object> emptyParams;
    private static Object emptyBody;

    @NonNull
    public static <T> Observable<T> postBody(@NonNull RequestBase<T> request) {
        return postBody(request, new NetResultTransformer<>(request));
    }

    @NonNull
    public static <T> Observable<T> postBody(@NonNull RequestBase<T> request, @NonNull IBaseView baseView) {
        return postBody(request, new NetResultTransformer<>(request, baseView));
    }

    /**
     * The service proxy is obtained anew on every call, and URL, body and headers all come from
     * the request, so the service interface carries no fixed paths.
     */
    @NonNull
    public static <T> Observable<T> postBody(@NonNull RequestBase<T> request,
                                    @NonNull ObservableTransformer<Result<ResponseBody>, T> transformer) {
        return createService(IHttpService.class)
                .postBody(request.getUrl(), getBody(request.getBody()), getMap(request.getHeaders()))
                .compose(transformer);
    }

    @NonNull
    public static <T> Observable<T> postForm(@NonNull RequestBase<T> request) {
        return postForm(request, new NetResultTransformer<>(request));
    }

    @NonNull
    public static <T> Observable<T> postForm(@NonNull RequestBase<T> request, @NonNull IBaseView baseView) {
        return postForm(request, new NetResultTransformer<>(request, baseView));
    }

    @NonNull
    public static <T> Observable<T> postForm(@NonNull RequestBase<T> request,
                                    @NonNull ObservableTransformer<Result<ResponseBody>, T> transformer) {
        return createService(IHttpService.class)
                .postForm(request.getUrl(), getMap(request.getFields()), getMap(request.getHeaders()))
                .compose(transformer);
    }

    @NonNull
    public static <T> Observable<T> get(@NonNull RequestBase<T> request) {
        return get(request, new NetResultTransformer<>(request));
    }

    @NonNull
    public static <T> Observable<T> get(@NonNull RequestBase<T> request, @NonNull IBaseView baseView) {
        return get(request, new NetResultTransformer<>(request, baseView));
    }

    @NonNull
    public static <T> Observable<T> get(@NonNull RequestBase<T> request,
                               @NonNull ObservableTransformer<Result<ResponseBody>, T> transformer) {
        return createService(IHttpService.class)
                .get(request.getUrl(), getMap(request.getFields()), getMap(request.getHeaders()))
                .compose(transformer);
    }

    /**
     * Only the URL is sent for downloads; the request's fields and headers are not passed to the
     * service.
     */
    @NonNull
    public static Observable<InputStream> download(@NonNull RequestBase<ResponseBody> request) {
        return download(request, new DownloadResultTransformer(request));
    }

    @NonNull
    public static Observable<InputStream> download(@NonNull RequestBase<ResponseBody> request,
                                          @NonNull IBaseView baseView,
                                          @Nullable DownloadFileListener listener) {
        return download(request, new DownloadResultTransformer(baseView, request, listener));
    }

    /**
     * Generic in T, so a custom transformer may map the streamed body to any type, not just
     * InputStream.
     */
    @NonNull
    public static <T> Observable<T> download(@NonNull RequestBase<ResponseBody> request,
                                    @NonNull ObservableTransformer<Result<ResponseBody>, T> transformer) {
        return createService(IHttpService.class)
                .download(request.getUrl())
                .compose(transformer);
    }

    @NonNull
    public static <T> Observable<T> upload(@NonNull RequestBase<T> request, @NonNull IBaseView baseView) {
        // The request body must be a MultipartBody; any other non-null type fails with
        // ClassCastException here, when the Observable is built.
        return createService(IHttpService.class)
                .upload(request.getUrl(), (MultipartBody) request.getBody(), getMap(request.getHeaders()))
                .compose(new NetResultTransformer<>(request, baseView));
    }

    /**
     * Package-private, so it is reachable from this package's other classes; creation is delegated
     * to the RetrofitManager singleton.
     */
    static <T> T createService(Class<T> serviceClass) {
        return RetrofitManager.getInstance().createService(serviceClass);
    }

    @NonNull
    private static Object getBody(Object body) {
        if (body != null) {
            return body;
        }

        if (emptyBody == null) {
            emptyBody = new Object();
        }

        return emptyBody;
    }

    @NonNull
    private static Map<String, Object> getMap(Map<String, Object> map) {
        if (map != null) {
            return map;
        }

        if (emptyParams == null) {
            emptyParams = new HashMap<>(0);
        }

        return emptyParams;
    }
}
