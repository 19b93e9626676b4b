/*
 * Lazily creates one shared JsonBeanParser and returns it on every call, so callers reuse one
 * parser whose inherited transform methods synchronize on that instance.
 */
package com.selritix.jollychic.data.entity.parser;

import com.selritix.jollychic.data.entity.parser.base.JsonParser;

/**
 * 功能简述：Bean转换类
 * <br>See {@link com.alibaba.fastjson.JSONObject}
 */
public class JsonBeanParser extends JsonParser {
    private static JsonBeanParser mInstance = null;

    /**
     * 私有化构造函数
     */
    private JsonBeanParser() {
        super();
    }

    /**
     * 单例模式
     */
    public static JsonBeanParser getInstance() {
        // The first call builds the instance; every later call returns that same object.
        if (mInstance == null) {
            mInstance = new JsonBeanParser();
        }

        return mInstance;
    }
}
