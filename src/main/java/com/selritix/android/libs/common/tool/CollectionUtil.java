package com.selritix.android.libs.common.tool;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * 集合工具类
 * <p>
 * Null-safe checks for collections, maps and arrays. A null container counts as empty.
 */
public final class CollectionUtil {

    private CollectionUtil() {
    }

    public static boolean isEmpty(@Nullable Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(@Nullable Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static <T> boolean isEmpty(@Nullable T[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isNotEmpty(@Nullable Collection<?> collection) {
        return !isEmpty(collection);
    }

    public static boolean isNotEmpty(@Nullable Map<?, ?> map) {
        return !isEmpty(map);
    }

    public static <T> boolean isNotEmpty(@Nullable T[] array) {
        return !isEmpty(array);
    }

    /**
     * @return the number of elements, 0 for null
     */
    public static <T> int getSize(@Nullable Collection<T> collection) {
        return collection == null ? 0 : collection.size();
    }

    public static int getSize(@Nullable Map<?, ?> map) {
        return map == null ? 0 : map.size();
    }

    public static <T> int getSize(@Nullable T[] array) {
        return array == null ? 0 : array.length;
    }

    public static <T> int size(@Nullable Collection<T> collection) {
        return getSize(collection);
    }

    public static int size(@Nullable Map<?, ?> map) {
        return getSize(map);
    }

    public static <T> int size(@Nullable T[] array) {
        return getSize(array);
    }

    public static <T> int getListSize(@Nullable Collection<T> collection) {
        return getSize(collection);
    }

    /**
     * True for a null or empty collection and for one whose every element is null.
     */
    public static boolean isAllElementEmpty(@Nullable Collection<?> collection) {
        if (isEmpty(collection)) {
            return true;
        }
        for (Object element : collection) {
            if (element != null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Clears the collection; null is ignored.
     */
    public static void clear(@Nullable Collection<?> collection) {
        if (collection != null) {
            collection.clear();
        }
    }

    public static void clear(@Nullable Map<?, ?> map) {
        if (map != null) {
            map.clear();
        }
    }

    /**
     * @return the list itself, or a new empty list for null
     */
    @NonNull
    public static <T> List<T> nonNull(@Nullable List<T> list) {
        return list == null ? new ArrayList<>() : list;
    }
}
