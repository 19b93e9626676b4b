package com.selritix.android.libs.view.tracker.internal.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns tracker data into the string map that analytics events carry.
 */
public final class EventDataBuilder {

    private EventDataBuilder() {
    }

    /**
     * Strings and numbers keep their text form, other values become JSON, null values and null
     * keys are left out. For example {"a": 1, "b": ["x"]} gives {"a": "1", "b": "[\"x\"]"}.
     */
    @NonNull
    public static Map<String, String> build(@Nullable Map<String, ?> data) {
        Map<String, String> result = new HashMap<>();
        if (data == null) {
            return result;
        }
        for (Map.Entry<String, ?> entry : data.entrySet()) {
            Object value = entry.getValue();
            if (entry.getKey() == null || value == null) {
                continue;
            }
            boolean plain = value instanceof CharSequence || value instanceof Number
                    || value instanceof Boolean || value instanceof Character;
            result.put(entry.getKey(), plain ? value.toString() : JSON.toJSONString(value));
        }
        return result;
    }
}
