/*
 * Builds one text record per message and passes it to a LogWriter. The record has a single header
 * line with time, locale, device, OS version, an optional carrier and network type, level and
 * thread id, followed by the message and a blank line. Instances come only from Builder, which
 * supplies a default date format. With a null writer, log does nothing.
 */
package com.ll.lib.log.logger.format;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.ll.lib.log.logger.LogUtils;
import com.ll.lib.log.logger.writer.LogWriter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogFormatter implements Format {

    private static final String lineSeparator = System.getProperty("line.separator");

    private final Context context;
    /**
     * Not final because getDateFormat can fill it in lazily, although build normally sets it
     * already.
     */
    private SimpleDateFormat dateFormat;
    private final LogWriter writer;

    public static Builder builder(Context context, LogWriter writer) {
        return new Builder(context, writer);
    }

    private LogFormatter(Builder builder) {
        this.dateFormat = builder.dateFormat;
        this.writer = builder.writer;
        this.context = builder.context;
    }

    @Override
    public void log(int priority, String tag, String message) {
        // A null writer makes the formatter drop every message before doing any header work.
        if (null != writer) {
            StringBuilder stringBuilder = new StringBuilder();
            appendHeader(stringBuilder, priority);
            appendMessage(stringBuilder, message);
            writer.log(priority, tag, stringBuilder.toString());
        }
    }

    private void appendHeader(StringBuilder stringBuilder, int priority) {
        stringBuilder.append("Time:");
        stringBuilder.append(getDateFormat().format(new Date()));
        stringBuilder.append(", ");
        stringBuilder.append("Country:");
        stringBuilder.append(Locale.getDefault().getCountry());
        stringBuilder.append(", ");
        stringBuilder.append("Lan:");
        stringBuilder.append(Locale.getDefault().getLanguage());
        stringBuilder.append(", ");
        stringBuilder.append("Phone:");
        stringBuilder.append(Build.MANUFACTURER);
        stringBuilder.append("_");
        stringBuilder.append(Build.MODEL);
        stringBuilder.append(", ");
        stringBuilder.append("OSVersion:");
        stringBuilder.append(Build.VERSION.RELEASE);
        stringBuilder.append(", ");
        // Carrier and network fields need a Context, so without one they are left out and headers
        // carry fewer fields; Isp also appears only when the service lookup yields a
        // TelephonyManager.
        if (context != null) {
            Object object = context.getSystemService(Context.TELEPHONY_SERVICE);
            if (object instanceof TelephonyManager) {
                TelephonyManager telephonyManager = (TelephonyManager) object;
                stringBuilder.append("Isp:");
                stringBuilder.append(telephonyManager.getSimOperatorName());
                stringBuilder.append(", ");
            }
            stringBuilder.append("NetType:");
            stringBuilder.append(LogUtils.netType(context));
            stringBuilder.append(", ");
        }
        stringBuilder.append("LogLevel:");
        stringBuilder.append(LogUtils.levelName(priority));
        stringBuilder.append(", ");
        stringBuilder.append("Thread:");
        stringBuilder.append(Thread.currentThread().getId());
        stringBuilder.append(", ");
        // The header ends with a trailing comma and then a line break, so the message always
        // starts on its own line.
        stringBuilder.append(lineSeparator);
    }

    private void appendMessage(StringBuilder stringBuilder, String message) {
        stringBuilder.append(message);
        // The second separator leaves a blank line between consecutive records in the output.
        stringBuilder.append(lineSeparator);
        stringBuilder.append(lineSeparator);
    }

    private SimpleDateFormat getDateFormat() {
        if (dateFormat == null) {
            dateFormat = LogUtils.createDateFormat();
        }
        return dateFormat;
    }


    public static final class Builder {

        String name;
        SimpleDateFormat dateFormat;
        LogWriter writer;
        Context context;

        private Builder(Context context, LogWriter writer) {
            this.context = context;
            this.writer = writer;
        }

        public LogFormatter build() {
            // The date format default is filled here, so a LogFormatter built through Builder
            // already has one.
            if (dateFormat == null) {
                dateFormat = LogUtils.createDateFormat();
            }

            if (TextUtils.isEmpty(name)) {
                name = "log";
            }
            return new LogFormatter(this);
        }
    }

}
