/*
 * Narrows each RequestBase setter so it returns Request<T>, which lets calls be chained without
 * casts. Every override stores the value through super and then returns this.
 */
package com.selritix.jollychic.base.net.http.request;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava2.Result;

/**
 * Adds no state of its own; all values live in RequestBase.
 */
public class Request<T> extends RequestBase<T> {

    public Request(@NonNull String url) {
        super(url);
    }

    public Request(@NonNull String url, Class<T> dataClass) {
        super(url, dataClass);
    }

    public Request(@NonNull String url, Object flag, Class<T> dataClass) {
        super(url, flag, dataClass);
    }

    /**
     * The return type is Request<T> even when called on a MultiRequest. A chain such as new
     * MultiRequest<>(url).add(k, v) can therefore no longer reach addFile without a cast, so call
     * addFile or addFiles first.
     */
    @Override
    public Request<T> setUrl(@NonNull String url) {
        super.setUrl(url);
        return this;
    }

    @Override
    public Request<T> setBody(@NonNull Object body) {
        super.setBody(body);
        return this;
    }

    @Override
    public Request<T> add(String key, Object value) {
        super.add(key, value);
        return this;
    }

    @Override
    public Request<T> add(Map<String, Object> fields) {
        super.add(fields);
        return this;
    }

    @Override
    public Request<T> addHeader(String key, Object value) {
        super.addHeader(key, value);
        return this;
    }

    @Override
    public Request<T> addHeader(Map<String, Object> headers) {
        super.addHeader(headers);
        return this;
    }

    @Override
    public Request<T> setFlag(@NonNull Object flag) {
        super.setFlag(flag);
        return this;
    }

    @Override
    public Request<T> setDataType(Class<T> type) {
        super.setDataType(type);
        return this;
    }

    /**
     * The converter maps Retrofit's Result wrapping the raw ResponseBody to an Observable emitting
     * T.
     */
    @Override
    public Request<T> setDataConverter(Function<Result<ResponseBody>, Observable<T>> dataConverter) {
        super.setDataConverter(dataConverter);
        return this;
    }

    /**
     * This is the only override marked NonNull; it returns this just like the others.
     */
    @NonNull
    @Override
    public Request<T> setTimeout(long timeout) {
        super.setTimeout(timeout);
        return this;
    }
}
