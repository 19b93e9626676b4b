/*
 * Describes one filter entry by int id, name and value, built either through its setters or from
 * an org.json object by parseJson.
 */
package com.selritix.jollychic.data.entity.server;

import org.json.JSONObject;
import com.selritix.jollychic.data.entity.serial.base.BaseEntity;

/**
 * A filter of the goods list (name and values).
 */
public class SkuFilterEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private int id;
    private String name;
    private String value;

    /** One item of a category's sku filter list ({"id", "name", "value"}). */
    public static SkuFilterEntity parseJson(JSONObject jsonObject) {
        // Uses the opt getters, so a missing or non-numeric id gives 0 and a missing name or value
        // gives optString's default instead of throwing. A null jsonObject still throws
        // NullPointerException.
        SkuFilterEntity entity = new SkuFilterEntity();
        entity.setId(jsonObject.optInt("id"));
        entity.setName(jsonObject.optString("name"));
        entity.setValue(jsonObject.optString("value"));
        return entity;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
