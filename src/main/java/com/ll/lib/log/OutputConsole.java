/*
 * Console output: writes each message straight to logcat at its own level, prefixed with the
 * calling thread id.
 */
package com.ll.lib.log;

import android.content.Context;

/**
 * 输出模式->控制台 (logcat)
 */
public class OutputConsole extends AbsOutput {
    private static OutputConsole instance;

    private OutputConsole() {
    }

    public static AbsOutput getInstance() {
        if (instance == null) {
            instance = new OutputConsole();
        }
        return instance;
    }

    @Override
    public byte getTag() {
        return TAG_OUTPUT_CONSOLE;
    }

    @Override
    public void output(String tag, String msg, int level, Context context, String logFileDir, String logFileName, long threadId) {
        // Example: thread 12 logging "ready" gives "tid:[12] ready"; the context and file
        // arguments are not used here.
        android.util.Log.println(level, tag, "tid:[" + threadId + "] " + msg);
    }
}
