/*
 * Email sink that handles only ERROR-level entries. When external storage is writable, each entry
 * is appended to the log file. On thread id 1, or once the file reaches 100K, the file is renamed
 * with a send prefix, and a background thread mails every file in the directory whose name
 * contains that prefix. When storage is not writable, entries from thread id 1 are mailed directly
 * as text and all others are dropped. A separate entry point mails INFO research reports without
 * touching files.
 */
package com.ll.lib.log;

import android.content.Context;

import java.io.File;
import java.io.FilenameFilter;

import com.ll.lib.log.EmailHelper;

/**
 * 输出模式->邮箱
 */
public class OutputEmail extends AbsOutput {
    /**
     * Marks renamed files as ready to mail; the directory scan matches it anywhere in a file name,
     * not only at the start.
     */
    private static final String FILE_SEND_PREFIX = "send";
    /**
     * A file at 100K or more after a write is renamed and mailed.
     */
    private static final int NEW_MAX_FILE_SIZE = 100 * 1024;//100K
    /**
     * A file already at 600K or more is deleted and recreated before the next write.
     */
    private static final int OLD_MAX_FILE_SIZE = 600 * 1024;//600K
    /**
     * Thread id treated as the main thread. ToolLog's plain level methods pass 99, so only its
     * overloads that take a thread id can reach 1.
     */
    private static final byte MAIN_THREAD_ID = 1;
    private static OutputEmail instance;
    //=========================================init=========================================

    private OutputEmail() {
    }

    public static AbsOutput getInstance() {
        if (instance == null) {
            instance = new OutputEmail();
        }
        return instance;
    }
    //=========================================public method=========================================

    @Override
    public byte getTag() {
        return TAG_OUTPUT_EMAIL;
    }

    @Override
    public void output(String tag, String msg, int level, Context context, String logFileDir, String logFileName, long threadId) {
        // 严重级别的邮件才发送
        if (level == android.util.Log.ERROR) {
            String sbErrMsg = getLogMsg(context, tag, msg, level, threadId);
            boolean isStorageWriteable = FileUtils.isExternalStorageWriteable();
            if(threadId == MAIN_THREAD_ID && !isStorageWriteable){
                // 如果是主线程输出邮件消息，且sd卡不可用，则直接发送一封邮件
                sendEmail(context, sbErrMsg.toString());
            }else{
                if(isStorageWriteable) {
                    // SD卡可用
                    File file = FileUtils.createLogFile(logFileDir, logFileName);
                    // If the log file does not exist at this point, the entry is not written.
                    if (file.exists()) {
                        // 文件大于等于600k时，删除上一个次的文件，否则继续向盘放文件
                        if (file.length() >= OLD_MAX_FILE_SIZE) {
                            file.delete();//删除文件
                            file = FileUtils.createLogFile(logFileDir, logFileName);
                        }
                        FileUtils.writeFileContent(file, sbErrMsg.toString());
                        // 如果是主线程或文件大于等于100k，则修改文件名，并发送邮件
                        long size = file.length();
                        if(MAIN_THREAD_ID == threadId || size >= NEW_MAX_FILE_SIZE){
                            // Produces a name like send_<millis>_<1..1000>.log; the random part
                            // keeps names apart when two renames fall in the same millisecond.
                            String newSendFileName = FILE_SEND_PREFIX + "_" + System.currentTimeMillis() + "_" + getRandomIntVal(1000) + ".log";
                            File sendFile = FileUtils.createLogFile(logFileDir, newSendFileName);
                            // The scan in sendEmail then mails this renamed file along with any
                            // earlier send files still in the directory.
                            if (sendFile.exists()) {
                                file.renameTo(sendFile);// 修改文件名
                                // 发送邮件,并删除该文件
                                sendEmail(context, logFileDir, logFileName, size);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 发送Email,用于数据上报
     */
    public void sendEmail4Research(final Context context, final String tag, final String msg) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String sbErrMsg = getLogMsg(context, tag, msg, android.util.Log.INFO, 99);
                    new EmailHelper().sendMail("Jollychic_[Research]", sbErrMsg);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }).start();
    }
    //=========================================private method=========================================

    /**
     * 发送日志目录下所有待发送的文件,并删除已发送的文件
     */
    private void sendEmail(final Context context, final String logFileDir, final String logFileName, final long size) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File fileDir = new File(logFileDir);
                    // Lists only names containing the send prefix, so the live log file is skipped
                    // unless its own name contains it.
                    File[] logFileArr = fileDir.listFiles(new FilenameFilter() {
                        @Override
                        public boolean accept(File dir, String filename) {
                            if (filename == null) {
                                return false;
                            }
                            int prefixIdx = filename.indexOf(FILE_SEND_PREFIX);
                            if (prefixIdx >= 0) {
                                return true;
                            }
                            return false;
                        }
                    });
                    for (int i = 0, max = logFileArr.length; i < max; i++) {
                        File file = logFileArr[i];
                        // The subject carries the triggering file's size in KB, e.g. 102400 bytes
                        // gives 100, and it is the same for every file in this pass. If a send
                        // throws, the loop stops and the remaining files wait for a later pass.
                        new EmailHelper().sendMailWithFiles("Jollychic_[A]" + (size / 1024), new String[]{file.getAbsolutePath()});
                        file.delete();
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Mails the formatted entry text on a new thread; this path is used only when storage is not
     * writable.
     */
    private void sendEmail(final Context context, final String msg) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    new EmailHelper().sendMail("Jollychic_[NoSd]", msg);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }).start();
    }

    private static int getRandomIntVal(int rangeNum){
        // Math.random() lies in [0,1), so rangeNum 1000 yields 1 to 1000; the clamp matters only
        // for very large ranges.
        long randomValue = (long)(Math.random() * rangeNum + 1);
        if(randomValue > Integer.MAX_VALUE){
            randomValue = Integer.MAX_VALUE;
        }
        return (int)randomValue;
    }

}
