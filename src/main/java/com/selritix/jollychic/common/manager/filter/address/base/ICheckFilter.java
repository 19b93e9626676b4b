/*
 * Contract for one validation step: doCheck takes a CheckValues and returns a CheckResult subtype.
 */
package com.selritix.jollychic.common.manager.filter.address.base;

/**
 * 校验验证的接口
 */
public interface ICheckFilter<T extends CheckResult, V extends CheckValues> {

	T doCheck(V checkValues);

}
