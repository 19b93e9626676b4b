package com.selritix.android.libs.common.tool;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closes resources without throwing.
 */
public final class CloseUtil {

    private CloseUtil() {
    }

    public static void closeQuietly(@Nullable Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignore) {
            // nothing to do: the resource is given up either way
        }
    }
}
