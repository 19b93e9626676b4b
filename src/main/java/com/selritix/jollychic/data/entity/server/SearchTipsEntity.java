/*
 * Holds the search tip strings returned for a query as one string array.
 */
package com.selritix.jollychic.data.entity.server;

import com.alibaba.fastjson.annotation.JSONField;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;

/**
 * 搜索提示信息
 */
@SuppressWarnings("unused")
public class SearchTipsEntity extends ServerResponseEntity {

    private String[] data;

    /**
     * The fastjson annotation on both accessors binds this property to the JSON key "data" for
     * reading and writing.
     */
    @JSONField(name = "data")
    public String[] getData() {
        return data;
    }

    @JSONField(name = "data")
    public void setData(String[] data) {
        this.data = data;
    }
}
