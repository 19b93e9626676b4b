package com.selritix.jollychic.base.base.entity.bean;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;

/**
 * Parses the JSON text of a server answer into a bean (fastjson).
 */
public final class DefaultJsonParser {

    private DefaultJsonParser() {
    }

    /**
     * @return the object, or null for empty text
     */
    @Nullable
    public static <T> T transform2Object(@Nullable String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }
}
