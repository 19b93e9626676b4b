package com.selritix.android.libs.common.tool;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stream helpers. The streams are left open for the caller.
 */
public final class ToolStream {

    private static final int BUFFER_SIZE = 8 * 1024;

    private ToolStream() {
    }

    /**
     * Copies everything from in to out.
     *
     * @return the number of bytes copied
     */
    public static long copy(@NonNull InputStream in, @NonNull OutputStream out) throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        long total = 0;
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
            total += read;
        }
        out.flush();
        return total;
    }
}
