/*
 * Wires the logging library together: it registers adapters with Logger and forwards the log calls
 * to Logger. The file and email adapters each get their own HandlerThread and a FileLogHandler
 * writing under the app's external "log" directory. Both share one EmailHelper, built on first use
 * from a DevEmailsModel. The file adapter formats entries from a chosen lowest priority, while the
 * email adapter takes priority 6 and above through a CrashHandlerLogWriter.
 */
package com.ll.lib.log;

import android.content.Context;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.ll.lib.log.logger.LogUtils;
import com.ll.lib.log.logger.Logger;
import com.ll.lib.log.logger.adapter.DefaultLogAdapter;
import com.ll.lib.log.logger.adapter.FormatLogAdapter;
import com.ll.lib.log.logger.adapter.LogAdapter;
import com.ll.lib.log.logger.adapter.PlainLogAdapter;
import com.ll.lib.log.logger.format.FormatOptions;
import com.ll.lib.log.logger.format.LogFormatter;
import com.ll.lib.log.logger.model.DevEmailsModel;
import com.ll.lib.log.logger.model.SenderEmailModel;
import com.ll.lib.log.logger.writer.CrashHandlerLogWriter;
import com.ll.lib.log.logger.writer.HandlerLogWriter;
import com.ll.lib.log.logger.writer.file.FileLogHandler;

import java.io.File;

public class LogFacade {

    /**
     * Whichever install call runs first creates this sender from its model, and a later install
     * call reuses it and ignores its own model.
     */
    private static EmailHelper emailSender;

    /**
     * 邮件推送Adapter，发送日志文件“打包”日志，实时性最低
     */
    public static void installEmailAdapter(Context context, DevEmailsModel configModel) {
        // Nothing is registered when storage or the log directory is unavailable, because
        // createEmailAdapter then returns null.
        addAdapters(createEmailAdapter(context, configModel));
    }

    /**
     * 文件推送Adapter,本地全量保存
     */
    public static void installFileAdapter(Context context, DevEmailsModel configModel, int newLevel) {
        FormatOptions formatOptions = FormatOptions.builder()
                .showThreadInfo(true)
                .methodCount(2)
                .methodOffset(5)
                .tag("JC")
                .build();
        // The console adapter is always added; the file adapter is dropped by addAdapters when it
        // is null.
        addAdapters(new DefaultLogAdapter(formatOptions), createFileAdapter(context, configModel, newLevel));
    }

    /**
     * A null array and null entries are skipped, so the results of the create methods can be
     * passed in directly.
     */
    public static void addAdapters(LogAdapter... logAdapters) {
        if (logAdapters != null) {
            for (LogAdapter logAdapter : logAdapters) {
                if (logAdapter != null) {
                    Logger.addAdapter2(logAdapter);
                }
            }
        }
    }

    /**
     * Does nothing until an install call has created emailSender. Because EmailHelper settings are
     * static, a change here affects every sender.
     */
    public static void configureEmail(DevEmailsModel configModel) {
        configureSender(emailSender, configModel);
    }

    public static void logVerbose(String tag, String format) {
        Logger.tag(tag).v(format);
    }

    public static void logError(String msg) {
        logErrorTagged(null, msg);
    }

    public static void logErrorTagged(String tag, String msg) {
        logException(tag, msg, null);
    }

    public static void logException(String tag, String msg, Throwable e) {
        // Always logs at priority 6, which equals the lowest priority set on the email adapter.
        Logger.log2(6, tag, msg, e);
    }

    public static void logJson(String tag, String message, String jsonString) {
        Logger.tag(tag).json(message, jsonString);
    }


    private static LogAdapter createFileAdapter(Context context, DevEmailsModel configModel, int newLevel) {
        File logDir = getLogDir(context, "log");
        if (logDir != null) {
            if (emailSender == null) {
                emailSender = createEmailSender(configModel);
            }
            // A new HandlerThread starts on each call and is not quit here; FileLogHandler runs on
            // its looper, so file writes happen off the caller's thread.
            HandlerThread ht = new HandlerThread("JCFileLogger");
            ht.start();
            FileLogHandler logHandler = new FileLogHandler(ht.getLooper(),
                    logDir.getAbsolutePath(), context, emailSender);
            HandlerLogWriter logWriter = new HandlerLogWriter(logHandler);
            LogFormatter logFormat = LogFormatter.builder(context.getApplicationContext(), logWriter).build();
            LogAdapter logAdapter = new FormatLogAdapter(logFormat);
            // A level of 1 or less becomes 5; for example, 0 becomes 5 while 3 stays 3.
            logAdapter.setLowestPriority(newLevel <= 1 ? 5 : newLevel);
            return logAdapter;
        }

        return null;
    }


    /**
     * "打包"发送邮件
     */
    private static LogAdapter createEmailAdapter(Context context, DevEmailsModel mEmailConfigModel) {
        File logDir = getLogDir(context, "log");
        if (logDir != null) {
            if (emailSender == null) {
                emailSender = createEmailSender(mEmailConfigModel);
            }
            HandlerThread ht = new HandlerThread("JCEmailLogger");
            ht.start();
            FileLogHandler logHandler = new FileLogHandler(ht.getLooper(),
                    logDir.getAbsolutePath(), context, emailSender);
            CrashHandlerLogWriter logWriter = new CrashHandlerLogWriter(logHandler);
            LogFormatter logFormat = LogFormatter.builder(context.getApplicationContext(), logWriter).build();
            LogAdapter logAdapter = new PlainLogAdapter(logFormat);
            logAdapter.setLowestPriority(6);
            return logAdapter;
        }
        return null;
    }

    private static EmailHelper createEmailSender(DevEmailsModel mEmailConfigModel) {
        EmailHelper ret = new EmailHelper();
        configureSender(ret, mEmailConfigModel);
        return ret;
    }

    private static void configureSender(EmailHelper sender, DevEmailsModel configModel) {
        // If anything is missing, the method returns early and leaves the earlier static settings
        // of the sender unchanged.
        if (sender == null || configModel == null
                || configModel.getDevEmails() == null
                || configModel.getDevEmails().length <= 0
                || configModel.getSenderEmails() == null
                || configModel.getSenderEmails().size() <= 0) {
            return;
        }
        try {
            sender.setServer(configModel.getHost(), configModel.getPort(), configModel.getSport());
            // randomIndex returns 1 to size, so subtracting 1 gives an index from 0 to size-1; a
            // size of 3 yields 0, 1 or 2. Any value outside that range is forced to 0.
            int random = randomIndex(configModel.getSenderEmails().size()) - 1;
            if (random <= 0 || random >= configModel.getSenderEmails().size()) {
                random = 0;
            }
            SenderEmailModel emailModel = configModel.getSenderEmails().get(random);
            // The host and developer list always come from the model; only the sending account is
            // chosen at random.
            sender.setAccount(emailModel.getSender(), emailModel.getSign(), configModel.getDevEmails());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static File getLogDir(Context context, String type) {
        File logDir = null;
        // Returns null when the context is missing, external storage is unavailable, the type is
        // empty, or the directory does not exist.
        if (context != null && LogUtils.isExternalStorageAvailable() && !TextUtils.isEmpty(type)) {
            logDir = context.getExternalFilesDir(type);
            if (logDir != null && !logDir.exists()) {
                logDir = null;
            }
        }
        return logDir;
    }

    private static int randomIndex(int length) {
        // Math.random() is in [0, 1), so the cast gives 1 to length; for a length of 3 that is 1,
        // 2 or 3.
        long rand = (long) (Math.random() * length + 1);
        if (rand > Integer.MAX_VALUE) {
            rand = Integer.MAX_VALUE;
        }
        return (int) rand;
    }

}
