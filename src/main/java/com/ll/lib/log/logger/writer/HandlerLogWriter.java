/*
 * Forwards each message to a Handler as a Message whose what is the level and whose obj is the
 * text; the tag is dropped.
 */
package com.ll.lib.log.logger.writer;

import android.os.Handler;

public class HandlerLogWriter implements LogWriter {

    private final Handler handler;

    public HandlerLogWriter(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void log(int level, String tag, String message) {
        if (handler != null) {
            handler.sendMessage(handler.obtainMessage(level, message));
        }
    }
}
