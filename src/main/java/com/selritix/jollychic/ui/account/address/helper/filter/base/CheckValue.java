package com.selritix.jollychic.ui.account.address.helper.filter.base;

/**
 * Wraps the text a filter validates; the value may be null, which the filters treat as empty.
 */
public class CheckValue {

    private String value;

    public CheckValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
