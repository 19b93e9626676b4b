/*
 * Central helpers for reporting failures: they log Volley request errors and pass them to
 * ToolsGA.sendCaughtException, print stack traces tagged with a caller name, and raise fatal
 * errors on demand. Every printStackTrace overload funnels into printStackTraceBase. Every throw
 * helper, and that base method, consults isThrowException, which blocks any throw in the
 * production environment or when ApplicationMain.instance is null. Outside production, a logged
 * exception can therefore escalate into an IllegalAccessError, and callers of the default
 * overloads should expect this.
 */
package com.selritix.jollychic.common.exception;

import com.android.volley.error.base.VolleyError;
import com.android.volley.utils.VolleyErrorHelper;
import com.selritix.jollychic.ApplicationMain;
import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.common.tool.ToolNetWork;
import com.selritix.jollychic.presentation.bi.ga.ToolsGA;
import com.ll.lib.log.ToolLog;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

public class ToolException {
    /**
     * This tag is used only by the throw helpers; printStackTraceBase tags its log with the class
     * simple name instead.
     */
    private static final String TAG_TOOL = "ToolException";

    /**
     * Logs only when the device is online and the error carries a network response, that is, when
     * the server answered. Offline failures and errors without a response are dropped silently.
     */
    public static void saveVolleyErrorLog(String pageDesc, String URLPageName, VolleyError volleyErr) {
        String errMsg;
    	if (ToolNetWork.isNetConnected(ApplicationMain.instance)) {//判断是否有网络连接
            // Logging below requires a non-null networkResponse, so the message that reaches the
            // log is always the status-code form from getVolleyErrMsg.
            errMsg = ToolException.getVolleyErrMsg(volleyErr);
            if (volleyErr != null && volleyErr.networkResponse != null) {//非网络问题
            	ToolLog.e(pageDesc, "地址通信错误 -> URL:" + URLPageName + " , errMsg: "  + errMsg);
            	ToolsGA.sendCaughtException(pageDesc + "-> " + errMsg);
            }
		}
    }

    /**
     * 获取Volley异常消息
     */
    private static String getVolleyErrMsg(VolleyError volleyEx) {
    	// Three cases are checked in order: a null error; an error without a response, which uses
    	// getMessage; and an error with a response, which reports notModified, the HTTP status and
    	// a helper-built message. For example, a 404 gives " modified:false, code:404, msg:...".
    	String errMsg;
    	if (volleyEx == null) {
    		errMsg = "VolleyError is null";
		} else if (volleyEx.networkResponse == null) {
			errMsg = "VolleyErr.netResp Null！, msg:" + volleyEx.getMessage();
		} else {
			errMsg = " modified:" + volleyEx.networkResponse.notModified + 
		                ", code:" + volleyEx.networkResponse.statusCode +
		                ", msg:" + VolleyErrorHelper.getMessage(volleyEx, ApplicationMain.instance);
		}
        
		return errMsg;
    }

    /**
     * 根据类名打印异常堆栈信息
     *
     * @param callLocationClassName className
     * @param ex                    Exception
     */
    public static void printStackTrace(String callLocationClassName, Throwable ex) {
        // The two-argument forms default isThrowException to true, so outside production they
        // throw after logging.
        ToolException.printStackTraceBase(callLocationClassName, "", ex, true);
    }

    /**
     * 根据类名打印异常堆栈信息
     *
     * @param callLocationClass className
     * @param ex                    Exception
     */
    public static void printStackTrace(Class<?> callLocationClass, Throwable ex) {
        // The Class-based overloads return silently on a null class, so the exception is neither
        // printed nor logged in that case.
        if (callLocationClass == null) {
            return;
        }
        ToolException.printStackTraceBase(callLocationClass.getSimpleName(), "", ex, true);
    }

    /**
     * 根据类名打印异常堆栈信息
     *
     * @param callLocationClassName className
     * @param exMsg                 Exception
     * @param ex                    Exception
     */
    public static void printStackTrace(String callLocationClassName, String exMsg,
                                Throwable ex) {
        ToolException.printStackTraceBase(callLocationClassName, exMsg, ex, true);
    }

    /**
     * 根据类名打印异常堆栈信息
     *
     * @param callLocationClass className
     * @param exMsg                 Exception
     * @param ex                    Exception
     */
    public static void printStackTrace(Class<?> callLocationClass, String exMsg, Throwable ex) {
        if (callLocationClass == null) {
            return;
        }
        ToolException.printStackTraceBase(callLocationClass.getSimpleName(), exMsg, ex, true);
    }

    /**
     * 根据类名打印异常堆栈信息
     *
     * @param callLocationClassName className
     * @param ex                    Exception
     * @param isThrowException      是否therow出来
     */
    public static void printStackTrace(String callLocationClassName, Throwable ex,
                                boolean isThrowException) {
        ToolException.printStackTraceBase(callLocationClassName, "", ex, isThrowException);
    }

    /**
     * 根据类名打印异常堆栈信息
     *
     * @param callLocationClass className
     * @param ex                    Exception
     * @param isThrowException      是否therow出来
     */
    public static void printStackTrace(Class<?> callLocationClass, Throwable ex, boolean isThrowException) {
        if (callLocationClass == null) {
            return;
        }
        ToolException.printStackTraceBase(callLocationClass.getSimpleName(), "", ex, isThrowException);
    }

    /**
     * 根据类名打印异常堆栈信息
     * 
     * @param callLocationClassName 类名
     * @param exMsg exMsg
     * @param ex Exception
     * @param isThrowException 是否therow出来
     */
    public static void printStackTrace(String callLocationClassName, String exMsg,
    	Throwable ex, boolean isThrowException) {
        ToolException.printStackTraceBase(callLocationClassName, exMsg, ex, isThrowException);
    }

    /**
     * 根据类名打印异常堆栈信息
     *
     * @param callLocationClass className
     * @param exMsg exMsg
     * @param ex Exception
     * @param isThrowException 是否therow出来
     */
    public static void printStackTrace(Class<?> callLocationClass, String exMsg,
    	Throwable ex, boolean isThrowException) {
	    if (callLocationClass == null) {
		    return;
	    }
        ToolException.printStackTraceBase(callLocationClass.getSimpleName(), exMsg, ex, isThrowException);
    }
    
    /**
     * 抛出IllegalAccessError,用于错误级别非常严重的情况提示
     * 
     * @param callLocationClassName 调用类名
     * @param exMsg exMsg
     */
    public static void throwIllegalAccessError(String callLocationClassName, String exMsg) {
        // A null message skips both the log and the throw; the same guard applies to each of the
        // other throw helpers.
        if (exMsg != null) {
            ToolLog.e(TAG_TOOL, "throwIllegalAccessError() -> flag:"
                    + callLocationClassName
                    + ", msg:" + exMsg);

            // IllegalAccessError is an Error, not an Exception, so catch (Exception) blocks in
            // callers will not stop it.
            if (isThrowException()) {
                throw new IllegalAccessError(exMsg);
            }
        }
    }

    /**
     * 抛出IllegalStateExceptionError,用于错误级别非常严重的情况提示
     * 
     * @param callLocationClassName 调用类名
     * @param exMsg exMsg
     */
    public static void throwIllegalStateExceptionError(String callLocationClassName,
    	String exMsg) {
        if (exMsg != null) {
            ToolLog.e(TAG_TOOL, "throwIllegalStateExceptionError() -> flag:"
                    + callLocationClassName
                    + ", msg:" + exMsg);
            if (isThrowException()) {
                throw new IllegalStateException(exMsg);
            }
        }
    }

    /**
     * 抛出NullPointerExceptionError,用于错误级别非常严重的情况提示
     * 
     * @param callLocationClassName callLocationClassName
     * @param exMsg exMsg
     */
    public static void throwNullPointerExceptionError(String callLocationClassName,
    	String exMsg) {
        if (exMsg != null) {
            ToolLog.e(TAG_TOOL, "throwNullPointerExceptionError() -> flag:"
                    + callLocationClassName
                    + ", msg:" + exMsg);
                        
            if (isThrowException()) {
                throw new NullPointerException(exMsg);
            }
        }
    }

    /**
     * 抛出ClassFormatError,用于错误级别非常严重的情况提示
     * 
     * @param callLocationClassName callLocationClassName
     * @param exMsg exMsg
     */
    public static void throwClassFormatError(String callLocationClassName,
    	String exMsg) {
        if (exMsg != null) {
            ToolLog.e(TAG_TOOL, "throwClassFormatError() -> flag:"
                    + callLocationClassName
                    + ", msg:" + exMsg);
                        
            if (isThrowException()) {
                throw new ClassFormatError(exMsg);
            }
        }
    }

    /**
     * 获取异常打印的格式化输出
     * 
     * @param ex 异常
     * @return 异常信息
     */
    public static String getErrLogMsg(Throwable ex) {
        String errMsg = "";
        
        // A null throwable yields an empty string rather than throwing.
        if (null != ex) {
            Writer writer = new StringWriter();
            PrintWriter printWriter = new PrintWriter(writer);
            ex.printStackTrace(printWriter);
            Throwable cause = ex.getCause();
            // Walks the cause chain until getCause returns null, writing each trace into the same
            // buffer.
            while (null != cause) {
                cause.printStackTrace(printWriter);
                cause = cause.getCause();
            }
            errMsg = writer.toString();
            // Closing happens after toString, so the captured text is already complete before the
            // writers are released.
            try {
                printWriter.close();
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return errMsg;
    }

    /**
     * 根据类名打印异常堆栈信息的基本实现类
     *  
     * @param flag 代码端
     * @param exMsg 异常消息
     * @param ex 异常
     * @param isThrowException 是否therow出来
     */
    private static void printStackTraceBase(String flag, String exMsg,
    	Throwable ex, boolean isThrowException) {
        // A null ex is ignored entirely, even when isThrowException is true.
        if (null != ex) {
            ex.printStackTrace();//打印
            ToolLog.e(ToolException.class.getSimpleName(), "printStackTraceBase() -> " +
                    "flag:" + flag + ", msg:" + exMsg +
                    "\r\n errMsg:" + getErrLogMsg(ex));
            
            // The thrown error carries a fixed message, not the original exception; the details
            // exist only in the log line above.
            if (isThrowException(isThrowException)) {
                throw new IllegalAccessError("======= ToolException-> printStackTraceBase() =======");
            }
        }
        
    }

    /**
     * 是否继续抛出异常
     */
    private static boolean isThrowException() {
        // The throw helpers always request a throw, so the outcome depends only on the environment
        // check.
        return isThrowException(true);
    }

    /**
     * 是否继续抛出异常
     */
    private static boolean isThrowException(boolean isThrowEx) {
        // The caller's flag survives only if the app instance exists and the environment is not
        // production. For example, a flag of true in production returns false, and a flag of false
        // stays false everywhere.
        if (ApplicationMain.instance != null) {
            if (SettingsManager.getSettingsManager(ApplicationMain.instance).isProductionEnvironment()) {
                isThrowEx = false;
            }
        } else {
            isThrowEx = false;
        }
        
        return isThrowEx;
    }

}
