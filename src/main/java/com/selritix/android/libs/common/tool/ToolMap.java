package com.selritix.android.libs.common.tool;

import androidx.annotation.Nullable;

import java.util.Map;

/**
 * Map 工具类
 * <p>
 * Null-safe map helpers. Copies always go from the first map into the second.
 */
public final class ToolMap {

    private ToolMap() {
    }

    public static boolean isEmpty(@Nullable Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isNotEmpty(@Nullable Map<?, ?> map) {
        return !isEmpty(map);
    }

    /**
     * Puts every entry of from into to, replacing the values of keys to already has. Nothing
     * happens when either map is null.
     */
    public static <K, V> void putAll(@Nullable Map<? extends K, ? extends V> from, @Nullable Map<K, V> to) {
        if (from == null || to == null || from == to) {
            return;
        }
        to.putAll(from);
    }

    public static <K, V> void merge(@Nullable Map<? extends K, ? extends V> from, @Nullable Map<K, V> to) {
        putAll(from, to);
    }

    public static <K, V> void copyAll(@Nullable Map<? extends K, ? extends V> from, @Nullable Map<K, V> to) {
        putAll(from, to);
    }

    public static void clear(@Nullable Map<?, ?> map) {
        if (map != null) {
            map.clear();
        }
    }
}
