/*
 * Reads a whole response body as UTF-8 text, then either returns that text or parses it with
 * fastjson into the Type given at construction.
 */
package com.velsavik.pay.cashier.flow;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

import retrofit2.Converter;

/**
 * 任何POJO类，都看做Json来转换
 */
public class JsonResponseBodyConverter<T>  implements Converter {
    private final Type type;

    public JsonResponseBodyConverter(Type type) {
        this.type = type;
    }


    @Override
    public Object convert(Object rawResponse) throws IOException {
        return parseBody((ResponseBody) rawResponse);
    }

    public T parseBody(ResponseBody value) throws IOException {
        BufferedSource bufferedSource = Okio.buffer(value.source());
        String json = bufferedSource.readUtf8();
        bufferedSource.close();


        // A declared type of exactly Object yields the raw JSON string, so Call<Object> gets the
        // text unparsed. Any other type, such as a POJO class, is parsed.
        if (type == Object.class) {
            return (T) json;
        } else {
            return JSON.parseObject(json, type);
        }
    }
}
