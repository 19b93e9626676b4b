/*
 * Immutable outcome of a check, carrying the status code and the message chosen by the filter;
 * both are fixed at construction and have no setters.
 */
package com.selritix.jollychic.ui.account.address.helper.filter.base;

public class CheckResult {

    /**
     * 0 means the check passed, 1 means it failed
     */
    private byte code;

    private String message;

    public CheckResult(byte code, String message) {
        this.code = code;
        this.message = message;
    }

    public byte getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
