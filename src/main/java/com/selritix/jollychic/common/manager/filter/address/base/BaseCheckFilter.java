package com.selritix.jollychic.common.manager.filter.address.base;

/**
 * Holds the messages shared by the filters: errMsg comes from the constructor, while okMsg stays
 * null unless a subclass assigns it, so success results carry null by default.
 */
public abstract class BaseCheckFilter<T extends CheckResult, V extends CheckValues> implements ICheckFilter<T, V> {


	protected String errMsg;
	protected String okMsg;

	public BaseCheckFilter(String errMsg){
		this.errMsg = errMsg;
	}

}
