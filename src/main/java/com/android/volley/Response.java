package com.android.volley;

import com.android.volley.cache.Cache;
import com.android.volley.error.base.VolleyError;

/**
 * Parsed answer of a request: the result (with its fastjson object, if any, and cache entry) or
 * the error. The listeners also receive the request's url, sequence number and birth time.
 */
public class Response<T> {

    /** Success callback of the string requests. */
    public interface JListener<T> {
        void onResponse(T response, String url, int seqNum, long requestBirthTime,
                        byte responseContentParserType, Object fastJsonObj);
    }

    /** Success callback of the image requests. */
    public interface Listener<T> {
        void onResponse(T response, String url, int seqNum, long requestBirthTime);
    }

    /** Error callback. */
    public interface ErrorListener {
        void onErrorResponse(VolleyError error, String url, int seqNum, long requestBirthTime);
    }

    public static <T> Response<T> success(T result, Cache.Entry cacheEntry, Object fastJsonObj) {
        return new Response<>(result, cacheEntry, fastJsonObj);
    }

    public static <T> Response<T> success(T result, Cache.Entry cacheEntry) {
        return new Response<>(result, cacheEntry, null);
    }

    public static <T> Response<T> error(VolleyError error) {
        return new Response<>(error);
    }

    public final T result;
    public final Object mFastJsonObj;
    public final Cache.Entry cacheEntry;
    public final VolleyError error;

    private Response(T result, Cache.Entry cacheEntry, Object fastJsonObj) {
        this.result = result;
        this.cacheEntry = cacheEntry;
        this.mFastJsonObj = fastJsonObj;
        this.error = null;
    }

    private Response(VolleyError error) {
        this.result = null;
        this.cacheEntry = null;
        this.mFastJsonObj = null;
        this.error = error;
    }

    public boolean isSuccess() {
        return error == null;
    }
}
