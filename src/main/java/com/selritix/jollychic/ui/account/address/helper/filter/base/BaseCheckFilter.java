/*
 * Holds the messages that concrete filters return; the constructor sets only the error message,
 * which the filters return on failure.
 */
package com.selritix.jollychic.ui.account.address.helper.filter.base;

public abstract class BaseCheckFilter<T extends CheckResult, V extends CheckValue> implements ICheckFilter<T, V> {

    protected String errorMessage;

    protected String successMessage;

    public BaseCheckFilter(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
