package com.selritix.jollychic.data.entity.parser.base;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * 说明：JSON 解析器
 */
public class JsonParser {

    /**
     * Json转换一个对象
     * @param jsonStr json
     * @param cls 泛型对象
     * @return 解析结果
     */
    @SuppressWarnings("all")
    public synchronized <T> T transform2Object(String jsonStr, Class<T> cls) {
        // Synchronized on the parser instance, so parse calls through one shared parser, including
        // transform2Array, run one at a time.
        return JSONObject.parseObject(jsonStr, cls);
    }

    /**
     * Json转换一个数组
     * @param jsonStr json
     * @param cls 泛型对象
     * @return 解析结果集
     */
    @SuppressWarnings("all")
    public synchronized <T> List<T> transform2Array(String jsonStr, Class<T> cls) {
        // Expects JSON array text; each element is bound to cls.
        return JSONObject.parseArray(jsonStr, cls);
    }
}
