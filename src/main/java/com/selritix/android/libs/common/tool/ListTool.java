/*
 * Reports whether a possibly null collection is empty and how many elements it holds, returning
 * the CollectionUtil result for each question without extra logic.
 */
package com.selritix.android.libs.common.tool;

import androidx.annotation.Nullable;

import java.util.Collection;

/**
 * Another name of {@link CollectionUtil}, which holds the logic.
 */
public final class ListTool {

    private ListTool() {
    }

    public static boolean isEmpty(@Nullable Collection<?> collection) {
        return CollectionUtil.isEmpty(collection);
    }

    public static boolean isNotEmpty(@Nullable Collection<?> collection) {
        return CollectionUtil.isNotEmpty(collection);
    }

    /**
     * Maps size onto CollectionUtil.getSize, the one call whose name differs.
     */
    public static int size(@Nullable Collection<?> collection) {
        return CollectionUtil.getSize(collection);
    }
}
