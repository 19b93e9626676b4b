/*
 * Wraps one result value with no setter, created only through the static of() factory because the
 * constructor is private; the value may be null.
 */
package com.selritix.jollychic.base.domain.repo;

/**
 * 用于存储UseCase的响应结果，由UseCase创建。
 * 翻译为“数据容器”
 */
public class Repo<T> {

    private T data;

    private Repo(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "Repo -> " +
                ", data:" + data;
    }

    //静态工厂方法
    public static <DATA> Repo<DATA> of(final DATA data) {
        return new Repo<>(data);
    }
}
