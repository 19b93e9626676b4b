/*
 * Holds one string key and one string value with no lookup or uniqueness rule, so a list of these
 * may repeat a key.
 */
package com.selritix.jollychic.data.entity.server;

import com.selritix.jollychic.data.entity.serial.base.BaseEntity;

/**
 * A name and value pair shown in a list.
 */
public class KeyValueEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
