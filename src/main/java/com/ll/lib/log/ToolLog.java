package com.ll.lib.log;

import android.content.Context;
import android.util.SparseArray;

/**
 * Static front end that routes log calls to output sinks chosen by environment. initSetting stores
 * the context, file location, environment and a map from sink tag to sink. If the map is null or
 * empty, the next log call installs the production map. In production only the email sink receives
 * entries; in other environments every sink in the map receives them. Console-only helpers print
 * verbose text outside production, and research emails are capped per process.
 */
public class ToolLog {
    /**
     * Directory handed to the file and email sinks; it stays null until initSetting runs.
     */
    private static String mLogFileDir;
    private static String mLogFileName = "jollychic_ou_crash.log";
    /**
     * Context handed to every sink; research mails are skipped while it is null.
     */
    public static Context mContext;
    private static byte mCurrAppEnvir = ToolLog.ENVIRONMENT_PRODUCTION;//当前应用程序的环境, 默认为 正式生产环境
    private static SparseArray<AbsOutput> mOutputCfgSa;//输出模式配置对象数组
    /**
     * Stops counting at 10, and a mail goes out only while the count is still below 10 after
     * incrementing. That allows 9 research mails per process.
     */
    private static byte mMaxResearchEmailCount;//每次应用启动后，邮件上报次数不超过10次
    //=========================================init=========================================

    /**
     * init Default Settings
     * @param currentEnvir 当前环境
     */
    public static synchronized void initSetting(Context context, byte currentEnvir, String logFileDir) {
        // Keeps the current file name, which is the default unless an earlier initSetting changed
        // it.
        initSetting(context, currentEnvir, logFileDir, mLogFileName);
    }

    public static synchronized void initSetting(Context context, byte currentEnvir, String logFileDir, String logFileName) {
        SparseArray<AbsOutput> outputCfgSa;
        // DEV, TEST and any unrecognised value fall through to the sandbox set of console and file
        // sinks.
        if (currentEnvir == ENVIRONMENT_PRODUCTION) {
            outputCfgSa = initOutputCfg4Production();
        } else if (currentEnvir == ENVIRONMENT_BETA) {
            outputCfgSa = initOutputCfg4Beta();
        } else {
            outputCfgSa = initOutputCfg4Sandbox();
        }
        initSetting(context, currentEnvir, logFileDir, logFileName, outputCfgSa);
    }

    /**
     * init a new Settings
     */
    public static synchronized void initSetting(Context context, byte currentEnvir, String logFileDir, String logFileName, SparseArray<AbsOutput> outputCfgSa) {
        // Replaces all settings at once; a null or empty map is swapped for the production set on
        // the next log call.
        mContext = context;
        mLogFileDir = logFileDir;
        mLogFileName = logFileName;
        mCurrAppEnvir = currentEnvir;
        mOutputCfgSa = outputCfgSa;
    }

    //=========================================public method=========================================
    public static synchronized void v(String tag, String msg) {
        // The level methods pass thread id 99, which never equals the email sink's main-thread id
        // 1.
        log(tag, msg, android.util.Log.VERBOSE, 99);
    }

    public static synchronized void d(String tag, String msg) {
        log(tag, msg, android.util.Log.DEBUG, 99);
    }

    public static synchronized void i(String tag, String msg) {
        log(tag, msg, android.util.Log.INFO, 99);
    }

    public static synchronized void w(String tag, String msg) {
        log(tag, msg, android.util.Log.WARN, 99);
    }

    public static synchronized void e(String tag, String msg) {
        log(tag, msg, android.util.Log.ERROR, 99);
    }

    public static synchronized void e(Class<?> c, String msg) {
        log(getClsName(c), msg, android.util.Log.ERROR, 99);
    }

    public static synchronized void e(String tag, String msg, long threadId) {
        log(tag, msg, android.util.Log.ERROR, threadId);
    }

    public static synchronized void e(Class<?> c, String msg, long threadId) {
        log(getClsName(c), msg, android.util.Log.ERROR, threadId);
    }

    /**
     * The console helpers bypass the sink map and take no lock; they print only when the
     * environment is not production.
     */
    public static void v2Console(String tag, String msg) {
        if (mCurrAppEnvir != ENVIRONMENT_PRODUCTION) {
            android.util.Log.v(tag, msg);
        }
    }

    public static void v2Console(Class<?> c, String msg) {
        if (mCurrAppEnvir != ENVIRONMENT_PRODUCTION) {
            android.util.Log.v(getClsName(c), msg);
        }
    }

    public static void v2Console(String msg) {
        if (mCurrAppEnvir != ENVIRONMENT_PRODUCTION) {
            android.util.Log.v("MyJollyChic", msg);
        }
    }

    /**
     * 发送Email,用于重要的数据上报
     */
    public static synchronized void sendEmail4Research(String tag, String msg) {
        if(mMaxResearchEmailCount < 10){
            mMaxResearchEmailCount++;
        }
        if(mMaxResearchEmailCount < 10 && mContext != null){
            ((OutputEmail) OutputEmail.getInstance()).sendEmail4Research(mContext, tag, msg);
        }
    }

    public static synchronized void sendEmail4Research(Class<?> c, String msg) {
        sendEmail4Research(getClsName(c), msg);
    }
    //=========================================private method=========================================
    /**
     * 根据配置信息,输出日志
     */
    private static void log(String tag, String msg, int level, long threadId) {
        checkOutputCfgSa();
        if (mCurrAppEnvir == ENVIRONMENT_PRODUCTION) {
            // Production always uses the email sink, even with a custom map that omits it: the
            // sink is created and added to the map on first use.
            AbsOutput myOutput = mOutputCfgSa.get(AbsOutput.TAG_OUTPUT_EMAIL);
            if (myOutput == null) {
                myOutput = OutputEmail.getInstance();
                mOutputCfgSa.put(AbsOutput.TAG_OUTPUT_EMAIL, myOutput);
            }
            myOutput.output(tag, msg, level, mContext, mLogFileDir, mLogFileName, threadId);
        } else {
            // Other environments fan out to every sink in ascending tag order, e.g. beta writes to
            // console (1) then email (3), and sandbox to console (1) then file (2).
            for (int i = 0; i < mOutputCfgSa.size(); i++) {
                AbsOutput myOutput = mOutputCfgSa.valueAt(i);
                myOutput.output(tag, msg, level, mContext, mLogFileDir, mLogFileName, threadId);
            }
        }
    }

    /**
     * checkOutputCfgSa(校验输出模式配置过程, 如果为空就重新初始化)
     */
    private static void checkOutputCfgSa() {
        if (mOutputCfgSa == null || mOutputCfgSa.size() == 0) {
            mOutputCfgSa = initOutputCfg4Production();
        }
    }

    /**
     * 初始化beta环境输出配置
     */
    private static SparseArray<AbsOutput> initOutputCfg4Beta() {
        SparseArray<AbsOutput> outputCfgSa = new SparseArray<>(2);
        outputCfgSa.put(AbsOutput.TAG_OUTPUT_EMAIL, OutputEmail.getInstance());
        outputCfgSa.put(AbsOutput.TAG_OUTPUT_CONSOLE, OutputConsole.getInstance());
        return outputCfgSa;
    }

    /**
     * 初始化production环境输出配置
     */
    private static SparseArray<AbsOutput> initOutputCfg4Production() {
        SparseArray<AbsOutput> outputCfgSa = new SparseArray<>(1);
        outputCfgSa.put(AbsOutput.TAG_OUTPUT_EMAIL, OutputEmail.getInstance());
        return outputCfgSa;
    }

    /**
     * 初始化sandbox环境输出配置
     */
    private static SparseArray<AbsOutput> initOutputCfg4Sandbox() {
        SparseArray<AbsOutput> outputCfgSa = new SparseArray<>(2);
        outputCfgSa.put(AbsOutput.TAG_OUTPUT_CONSOLE, OutputConsole.getInstance());
        outputCfgSa.put(AbsOutput.TAG_OUTPUT_FILE, OutputFile.getInstance());
        return outputCfgSa;
    }

    private static String getClsName(Class<?> c) {
        // A null class gives a fixed placeholder tag instead of throwing.
        if (c == null) {
            return "cls==null";
        }
        return c.getSimpleName();
    }

    //=========================================环境常量=========================================
    public static final byte ENVIRONMENT_DEV = 1;//开发环境
    public static final byte ENVIRONMENT_TEST = 2;//测试环境
    public static final byte ENVIRONMENT_BETA = 3;//BETA环境
    public static final byte ENVIRONMENT_PRODUCTION = 4;//生产环境
}
