/*
 * Retrofit interface with one generic method per HTTP shape; every URL is passed in full at call
 * time and every response is a raw body wrapped in Result.
 */
package com.selritix.jollychic.base.net.http;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava2.Result;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * define http normal interface
 */
public interface IHttpService {

    /**
     * Result wraps both responses and failures, so network errors arrive as emitted values rather
     * than through onError.
     */
    @POST
    Observable<Result<ResponseBody>> postBody(@Url String url, @Body Object body,
                                @HeaderMap Map<String, Object> headers);

    @FormUrlEncoded
    @POST
    Observable<Result<ResponseBody>> postForm(@Url String url, @FieldMap Map<String, Object> fields,
                                @HeaderMap Map<String, Object> headers);

    @GET
    Observable<Result<ResponseBody>> get(@Url String url, @QueryMap Map<String, Object> fields,
                           @HeaderMap Map<String, Object> headers);

    @Streaming
    @GET
    Observable<Result<ResponseBody>> download(@Url String url);

    @POST
    Observable<Result<ResponseBody>> upload(@Url String url, @Body MultipartBody body,
                              @HeaderMap Map<String, Object> headers);
}
