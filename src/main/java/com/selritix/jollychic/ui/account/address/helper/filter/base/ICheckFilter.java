package com.selritix.jollychic.ui.account.address.helper.filter.base;

/**
 * Generic validator contract, typed by result and input so implementations can narrow both.
 */
public interface ICheckFilter<T extends CheckResult, V extends CheckValue> {

    /**
     * 校验入口
     */
    T doCheck(V v);
}
