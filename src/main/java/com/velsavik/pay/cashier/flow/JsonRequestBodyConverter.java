/*
 * Turns any request object into a JSON body by serializing it with fastjson and tagging it with
 * the JSON UTF-8 media type built once in the constructor.
 */
package com.velsavik.pay.cashier.flow;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

/**
 * 接口的http请求的参数,将任何POJO类都当做Json格式处理
 */

public class JsonRequestBodyConverter<F> implements Converter {
    private final MediaType mediaType;


    public JsonRequestBodyConverter() {
        mediaType = MediaType.parse("application/json; charset=UTF-8");
    }

    @NonNull
    @Override
    public RequestBody convert(Object f) {
        // The cast is unchecked, so any object reaches toRequestBody and is serialized as it is.
        return toRequestBody((F)f);
    }
    @NonNull
    public RequestBody toRequestBody(F value) {
        return RequestBody.create(mediaType, JSON.toJSONString(value));
    }
}
