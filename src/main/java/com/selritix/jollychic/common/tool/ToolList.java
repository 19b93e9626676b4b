package com.selritix.jollychic.common.tool;

import java.util.Collection;

/**
 * Null-safe list helpers of the older screens: a null list counts as empty.
 */
public final class ToolList {

    private ToolList() {
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return !isEmpty(list);
    }

    /** The number of elements, 0 for null. */
    public static int getSize(Collection<?> list) {
        return list == null ? 0 : list.size();
    }

    /** Empties the list; a null list is left alone. */
    public static void clear(Collection<?> list) {
        if (list != null) {
            list.clear();
        }
    }
}
