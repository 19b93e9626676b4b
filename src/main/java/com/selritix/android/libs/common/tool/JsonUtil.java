/*
 * Reads JSON text into an instance of a given class and writes objects out as JSON, with JsonUtils
 * doing the work, so failures give null rather than an exception.
 */
package com.selritix.android.libs.common.tool;

import androidx.annotation.Nullable;

/**
 * Another name of {@link JsonUtils}.
 */
public final class JsonUtil {

    private JsonUtil() {
    }

    @Nullable
    public static <T> T fromJson(@Nullable String json, Class<T> type) {
        return JsonUtils.fromJson(json, type);
    }

    @Nullable
    public static String toJson(@Nullable Object value) {
        return JsonUtils.toJson(value);
    }
}
