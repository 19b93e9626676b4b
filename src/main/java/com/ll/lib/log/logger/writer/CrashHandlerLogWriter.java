package com.ll.lib.log.logger.writer;

import android.os.Handler;
import android.os.Looper;

/**
 * Sends log messages to the handler; "CrashHandler" logs written on the main thread
 * are sent with code 9999 instead of their level.
 */
public class CrashHandlerLogWriter implements LogWriter{

    private final Handler handler;

    public CrashHandlerLogWriter(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void log(int level, String tag, String message) {
        // Only CrashHandler logs from the main thread get code 9999, which FileLogHandler mails at
        // once instead of writing to file. Logs from other threads keep their level.
        if ("CrashHandler".equals(tag) && Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()) {
            if (handler != null) {
                handler.sendMessage(handler.obtainMessage(9999, message));
            }
        } else {
            if (handler != null) {
                handler.sendMessage(handler.obtainMessage(level, message));
            }
        }
    }
}
