package com.selritix.jollychic.common.manager.filter.address.base;

/**
 * The text an address field filter checks.
 */
public class CheckValues {

    private final String value;

    public CheckValues(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
