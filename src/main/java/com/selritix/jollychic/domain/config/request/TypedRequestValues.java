package com.selritix.jollychic.domain.config.request;

import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;

/**
 * 描述 带泛型的请求参数
 */
public final class TypedRequestValues<T> implements AbsUseCase.RequestValues {

    private String      url;
    private Class<T>    responseType;

    public TypedRequestValues(String url, Class<T> clazz) {
        this.url          = url;
        this.responseType = clazz;
    }

    public String getUrl() {
        return url;
    }

    public Class<T> getResponseType() {
        return responseType;
    }
}
