package com.ll.lib.log;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/** Reading and filling log files in tests. */
final class LogFiles {

    static String read(File file) throws IOException {
        return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
    }

    /** Waits up to 10 s until the file holds the text (loggers that write on their own thread). */
    static String await(File file, String text) throws Exception {
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            String content = read(file);
            if (content.contains(text)) {
                return content;
            }
        }
        throw new AssertionError(file + " never held " + text);
    }

    static void fill(File file, int bytes) throws IOException {
        byte[] data = new byte[bytes];
        Arrays.fill(data, (byte) 'x');
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), data);
    }
}
