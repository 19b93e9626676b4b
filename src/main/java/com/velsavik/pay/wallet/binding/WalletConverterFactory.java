/*
 * Retrofit converter factory that returns a new JsonResponseConverter for every response type and
 * a new JsonRequestConverter for every request type. Because it never returns null, Retrofit uses
 * it for every body, and any converter factory added after it is never consulted.
 */
package com.velsavik.pay.wallet.binding;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class WalletConverterFactory extends Converter.Factory {

    public static WalletConverterFactory create() {
        return new WalletConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new JsonResponseConverter<>(type);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return new JsonRequestConverter<>();
    }
}
