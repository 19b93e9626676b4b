/*
 * Reads an input stream fully into a UTF-8 string, using ToolStream.copy for the transfer.
 */
package com.selritix.android.libs.common.tool;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stream helpers.
 */
public final class StreamUtil {

    private StreamUtil() {
    }

    /**
     * Reads the whole stream as UTF-8 text and closes it.
     */
    @NonNull
    public static String readString(@NonNull InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ToolStream.copy(in, out);
            // Malformed UTF-8 bytes become replacement characters rather than an error.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            // Runs even when copying or decoding fails, so the input is closed on every path.
            CloseUtil.closeQuietly(in);
        }
    }
}
