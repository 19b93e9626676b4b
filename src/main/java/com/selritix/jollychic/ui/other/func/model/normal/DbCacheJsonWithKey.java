package com.selritix.jollychic.ui.other.func.model.normal;

/**
 * A cached JSON model together with the key (the request URL) it was stored under.
 */
public class DbCacheJsonWithKey<T> {

    private String key;
    private T jsonModel;

    public DbCacheJsonWithKey() {
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public T getJsonModel() {
        return jsonModel;
    }

    public void setJsonModel(T jsonModel) {
        this.jsonModel = jsonModel;
    }
}
