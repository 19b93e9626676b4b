package com.velsavik.pay.wallet.binding;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

/**
 * Json请求序列化
 */
public class JsonRequestConverter<F> implements Converter<F, RequestBody> {

  private final MediaType mediaType;

  /**
   * 构造方法
   */
  public JsonRequestConverter() {
    // Parsed once and reused for every body.
    this.mediaType = MediaType.parse("application/json; charset=UTF-8");
  }

  /**
   * 转换
   *
   * @param value 实体类
   * @return {@link RequestBody}
   */
  @Override
  @NonNull
  public RequestBody convert(F value){
    return toJsonBody(value);
  }

  /**
   * 转Json串
   *
   * @param value 实体类
   * @return {@link RequestBody}
   */
  @NonNull
  public RequestBody toJsonBody(F value) {
    // Serialised with fastjson, which leaves out null fields by default, so unset request fields
    // are absent from the body.
    return RequestBody.create(mediaType, JSON.toJSONString(value));
  }
}
