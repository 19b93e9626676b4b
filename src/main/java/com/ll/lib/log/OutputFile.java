/*
 * File sink used in the sandbox setup. When external storage is writable, it appends each entry of
 * any level to the configured log file. A file that has reached 5M is first deleted and recreated,
 * so logging restarts from an empty file.
 */
package com.ll.lib.log;

import android.content.Context;

import java.io.File;

/**
 * 输出模式->文件
 */
public class OutputFile extends AbsOutput {
    private static final int OLD_MAX_FILE_SIZE = 5 * 1024 * 1024;//5M
    private static OutputFile instance;
    //=========================================init=========================================

    private OutputFile() {
    }

    public static AbsOutput getInstance() {
        if (instance == null) {
            instance = new OutputFile();
        }
        return instance;
    }

    @Override
    public byte getTag() {
        return TAG_OUTPUT_FILE;
    }

    @Override
    public void output(String tag, String msg, int level, Context context, String logFileDir, String logFileName, long threadId) {
        if (FileUtils.isExternalStorageWriteable()) {
            File file = FileUtils.createLogFile(logFileDir, logFileName);
            // e.g. a file of 5,242,880 bytes or more is removed before this entry is written.
            if (file.exists() && file.length() >= OLD_MAX_FILE_SIZE) {
                file.delete();//覆盖原来的文件
                file = FileUtils.createLogFile(logFileDir, logFileName);
            }
            // Writes only if the file exists after creation; otherwise the entry is dropped.
            if (file.exists()) {
                FileUtils.writeFileContent(file, getLogMsg(context, tag, msg, level, threadId));
            }
        }
    }

}
