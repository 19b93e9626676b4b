package com.selritix.android.libs.common.tool;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers.
 */
public final class FileUtil {

    private FileUtil() {
    }

    /**
     * Writes the stream to filePath, replacing any file there and creating missing parent
     * folders. Both streams are closed afterwards.
     *
     * @return the written file
     */
    @NonNull
    public static File saveFile(@NonNull InputStream in, @NonNull String filePath) throws IOException {
        File file = new File(filePath);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("Can't create folder " + parent);
        }
        OutputStream out = new FileOutputStream(file);
        try {
            ToolStream.copy(in, out);
        } finally {
            CloseUtil.closeQuietly(out);
            CloseUtil.closeQuietly(in);
        }
        return file;
    }
}
