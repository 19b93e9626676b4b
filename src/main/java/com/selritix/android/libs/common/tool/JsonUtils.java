/*
 * Parses JSON text into an instance of a given class and serializes objects back to JSON, both
 * through fastjson's JSON entry point; parse failures are logged through LogUtil as errors.
 */
package com.selritix.android.libs.common.tool;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;

/**
 * JSON 工具类 (fastjson). A blank or malformed text gives null instead of throwing.
 */
public final class JsonUtils {

    private JsonUtils() {
    }

    @Nullable
    public static <T> T fromJson(@Nullable String json, Class<T> type) {
        // trim() makes whitespace-only text count as blank, so it returns null without reaching
        // the parser.
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        try {
            return JSON.parseObject(json, type);
        } catch (Exception e) {
            LogUtil.logException(JsonUtils.class, "fromJson", e);
            return null;
        }
    }

    @Nullable
    public static String toJson(@Nullable Object value) {
        // A null value returns null without calling fastjson.
        return value == null ? null : JSON.toJSONString(value);
    }
}
