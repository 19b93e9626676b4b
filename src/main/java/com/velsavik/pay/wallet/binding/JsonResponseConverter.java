/*
 * Retrofit converter that reads a whole response body as UTF-8 text. When the target type is
 * Object it returns the text itself; otherwise fastjson parses the text into the requested type.
 * convert only delegates to parseBody.
 */
package com.velsavik.pay.wallet.binding;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

import retrofit2.Converter;

public class JsonResponseConverter<T> implements Converter<ResponseBody,T> {

    private final Type type;

    public JsonResponseConverter(Type type) {
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        return parseBody(value);
    }

    public T parseBody(ResponseBody body) throws IOException {
        BufferedSource source = Okio.buffer(body.source());
        String result = source.readUtf8();
        source.close();

        if ( type == Object.class ) {
            return (T) result;
        } else {
            T ret = JSON.parseObject(result,type);
            return ret;
        }
    }
}
