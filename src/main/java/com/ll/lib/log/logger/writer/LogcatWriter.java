/*
 * Writes each message to Android logcat with the given level and tag.
 */
package com.ll.lib.log.logger.writer;

import android.util.Log;

public class LogcatWriter implements LogWriter {

    @Override
    public void log(int level, String tag, String message) {
        Log.println(level, tag, message);
    }
}
