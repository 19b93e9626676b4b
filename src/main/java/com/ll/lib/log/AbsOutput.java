/*
 * Defines the shared base for log sinks: each subclass reports a byte tag and implements output,
 * and getLogMsg builds the text they write or send. That text is a header line of time, level
 * letter, tag and thread id, then a device-info line from MessageUtil.appendLogMsg, then the
 * message itself, each ended by CRLF.
 */
package com.ll.lib.log;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 输出模式抽象类
 */
public abstract class AbsOutput {
    /**
     * Timestamp pattern for the header line; this one static formatter is shared by every
     * subclass.
     */
    protected static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    /**
     * Tag values double as keys in ToolLog's sink map, so each sink needs a distinct value.
     */
    public static final byte TAG_OUTPUT_CONSOLE = 1;
    public static final byte TAG_OUTPUT_FILE = 2;
    public static final byte TAG_OUTPUT_EMAIL = 3;
    //=========================================public method=========================================
    public abstract void output(String tag, String msg, int level, Context context, String logFileDir, String logFileName, long threadId);
    public abstract byte getTag();

    /**
     * 获取格式化后的日志内容
     */
    protected String getLogMsg(Context context, String tag, String msg, int level, long threadId) {
        StringBuffer sbLogMsg = new StringBuffer("");
        sbLogMsg.append(dateFormat.format(new Date()) + ", ");//打印日志时间
        sbLogMsg.append(getLevMsg(level) + ", ");//打印日志级别
        sbLogMsg.append(tag + ", ");//打印日志 TAG
        sbLogMsg.append("tid:[" + threadId + "] \r\n");
        MessageUtil.appendLogMsg(context, sbLogMsg);//打印 android 机器的相关信息内容
        sbLogMsg.append(msg + ",  \r\n");//打印输出错误信息

        return sbLogMsg.toString();
    }

    /**
     * 获取当前日志级别
     */
    private static String getLevMsg(int level) {
        // Maps android.util.Log priority values 2 to 6 to a short label; any other level, such as
        // 7, leaves null, which the header then shows as the text null.
        String strVal = null;
        switch (level) {
            case 2:
                strVal = "V";
                break;
            case 3:
                strVal = "D";
                break;
            case 4:
                strVal = "I";
                break;
            case 5:
                strVal = "W";
                break;
            case 6:
                strVal = "【E】";
                break;
        }
        return strVal;
    }
}
