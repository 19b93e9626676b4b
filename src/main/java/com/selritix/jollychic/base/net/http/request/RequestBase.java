package com.selritix.jollychic.base.net.http.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.selritix.jollychic.base.net.error.NullError;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava2.Result;

/**
 * One Retrofit request: its absolute URL, what it sends (a body object, or else the fields
 * added one by one), its headers, and how the answer becomes a T (parsed as JSON into the data
 * class unless a data converter is set).
 */
public class RequestBase<T> {

    @NonNull
    private String url;
    @Nullable
    private Object body;
    @Nullable
    private Map<String, Object> fields;
    @Nullable
    private Map<String, Object> headers;
    @Nullable
    private Object flag;
    @Nullable
    private Class<T> dataType;
    @Nullable
    private Function<Result<ResponseBody>, Observable<T>> dataConverter;
    private long timeout;

    public RequestBase(@NonNull String url) {
        this.url = url;
    }

    public RequestBase(@NonNull String url, Class<T> dataClass) {
        this.url = url;
        this.dataType = dataClass;
    }

    /**
     * A request that sends body (an object whose fields become the JSON body).
     */
    public RequestBase(@NonNull String url, Object body, Class<T> dataClass) {
        this.url = url;
        this.body = body;
        this.dataType = dataClass;
    }

    @NonNull
    public String getUrl() {
        return url;
    }

    public RequestBase<T> setUrl(@NonNull String url) {
        this.url = url;
        return this;
    }

    /**
     * The body set, or else the fields added (a JSON object once converted).
     */
    @NonNull
    public Object getBody() {
        if (body != null) {
            return body;
        }
        return getFields();
    }

    public RequestBase<T> setBody(@NonNull Object body) {
        this.body = body;
        return this;
    }

    /**
     * The fields added; a request made with a body object starts from the body's fields, under the
     * names of its JSON body, so that a GET or form request sends them too.
     */
    @NonNull
    public Map<String, Object> getFields() {
        if (fields == null) {
            fields = new HashMap<>();
            if (body != null && !(body instanceof okhttp3.RequestBody) && !(body instanceof String)) {
                fields.putAll(JSON.parseObject(new com.google.gson.Gson().toJson(body)));
            }
        }
        return fields;
    }

    public RequestBase<T> add(String key, Object value) {
        getFields().put(key, value);
        return this;
    }

    public RequestBase<T> add(Map<String, Object> fields) {
        getFields().putAll(fields);
        return this;
    }

    @NonNull
    public Map<String, Object> getHeaders() {
        if (headers == null) {
            headers = new HashMap<>();
        }
        return headers;
    }

    public RequestBase<T> addHeader(String key, Object value) {
        getHeaders().put(key, value);
        return this;
    }

    public RequestBase<T> addHeader(Map<String, Object> headers) {
        getHeaders().putAll(headers);
        return this;
    }

    @Nullable
    public Object getFlag() {
        return flag;
    }

    public RequestBase<T> setFlag(@NonNull Object flag) {
        this.flag = flag;
        return this;
    }

    @Nullable
    public Class<T> getDataType() {
        return dataType;
    }

    public RequestBase<T> setDataType(Class<T> type) {
        this.dataType = type;
        return this;
    }

    public RequestBase<T> setDataConverter(Function<Result<ResponseBody>, Observable<T>> dataConverter) {
        this.dataConverter = dataConverter;
        return this;
    }

    /**
     * Milliseconds; 0 keeps the client's own time-outs.
     */
    public long getTimeout() {
        return timeout;
    }

    @NonNull
    public RequestBase<T> setTimeout(long timeout) {
        this.timeout = timeout;
        return this;
    }

    /**
     * Turns the answer into a T: through the data converter when one is set, else by parsing
     * the body as JSON into the data class.
     */
    @NonNull
    public Observable<T> convertResult(@NonNull Result<ResponseBody> result) throws Exception {
        if (dataConverter != null) {
            return dataConverter.apply(result);
        }
        if (result.response() == null || result.response().body() == null) {
            return Observable.error(new NullError("response body is null"));
        }
        String text = result.response().body().string();
        T data = dataType == null ? null : JSON.parseObject(text, dataType);
        if (data == null) {
            return Observable.error(new NullError("no data in: " + text));
        }
        return Observable.just(data);
    }
}
