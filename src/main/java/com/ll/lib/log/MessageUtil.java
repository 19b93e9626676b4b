/*
 * Builds the device and app description that AbsOutput.getLogMsg puts under each log header. Fixed
 * facts (maker and model, OS release, app version name, language, country, SIM operator name,
 * network type) are built once and cached in a static string. Screen state and the foreground-task
 * check are read again on every call. The public lookups turn a null context or a failed lookup
 * into readable marker text instead of throwing.
 */
package com.ll.lib.log;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.List;
import java.util.Locale;

/**
 * 消息公共工具
 */
public class MessageUtil {
    /**
     * Separator placed between every field of the device line.
     */
    private static String CHAR_ITEM_SEP = ", ";
    /**
     * Cached fixed part of the device line; it stays null until a call arrives with a non-null
     * context. If building it throws, the exception's message is cached instead, and a non-empty
     * message stops any later retry.
     */
    private static String mAppendMsg;
    //=========================================public method=========================================

    public static void appendLogMsg(Context context, StringBuffer sb) {
        // Builds the cache only while it is empty and a context exists; with a null context and no
        // cache, the buffer receives the text null for this part.
        if(TextUtils.isEmpty(mAppendMsg) && context != null){
            try {
                mAppendMsg = "Phone:" + android.os.Build.MANUFACTURER + "_" + android.os.Build.MODEL + CHAR_ITEM_SEP
                        + "AosVer:" + android.os.Build.VERSION.RELEASE + CHAR_ITEM_SEP
                        + "AppVer:" + getCurrentVerName(context) + CHAR_ITEM_SEP
                        + "Lan:" + Locale.getDefault().getLanguage() + CHAR_ITEM_SEP
                        + "Country:" + Locale.getDefault().getCountry() + CHAR_ITEM_SEP
                        + "Isp:" + ((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperatorName() + CHAR_ITEM_SEP
                        + "NetType:" + getNetType(context);
            } catch (Exception e) {
                e.printStackTrace();
                if(e != null){
                    mAppendMsg = e.getLocalizedMessage();
                }
            }
        }

        // Screen and foreground state are appended fresh on each call because they change between
        // entries; the trailing CRLF separates the device line from the message.
        if(sb != null){
            sb.append(mAppendMsg);
            sb.append(CHAR_ITEM_SEP + "ScreenOn:" + getScreenOnState(context));
            sb.append(CHAR_ITEM_SEP + "ForegroundApp:" + getAndroidOsForegroundAppPackageName(context));
            sb.append("\r\n");
        }
    }

    public static String getScreenOnState(Context context) {
        String tips = "";
        try {
            if(context == null){
                tips = "error!(ctx==null)";
            }else{
                PowerManager pm = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
                boolean state = pm.isScreenOn();
                // tips starts as empty text, so appending the boolean yields "true" or "false".
                tips += state;
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (e != null) {
                tips = "error!(" + e.getLocalizedMessage() + ")";
            } else {
                tips = "error!";
            }
        }
        return tips;
    }

    /**
     * 获取当前屏幕显示的android os前台应用包名
     */
    public static String getAndroidOsForegroundAppPackageName(Context context) {
        // The result always has the form [(flag) -> detail]. The flag is true only when the top
        // activity of the most recent task belongs to this app's package. The detail is that top
        // package name or the step at which the check stopped.
        String tips;
        if(context == null){
            tips = "[(false) -> ctx==null]";
        }else{
            Object objActMgr = context.getSystemService(Context.ACTIVITY_SERVICE);
            if(!(objActMgr instanceof ActivityManager)){
                tips = "[(false) -> !(object instanceof ActivityManager)]";
            }else{
                ActivityManager actMgr = (ActivityManager)objActMgr;
                // Asks for just the single most recent task; each null or empty check below names
                // the step where the chain broke.
                List<ActivityManager.RunningTaskInfo> tasks = actMgr.getRunningTasks(1);
                if(tasks == null){
                    tips = "[(false) -> tasks==null]";
                }else if(tasks.isEmpty()){
                    tips = "[(false) -> tasks.isEmpty()]";
                }else if(tasks.get(0) == null){
                    tips = "[(false) -> tasks.get(0)==null]";
                }else{
                    ComponentName runningTopActivity = tasks.get(0).topActivity;
                    if(runningTopActivity == null){
                        tips = "[(false) -> topActivity==null]";
                    }else{
                        // Compares package names, e.g. a top activity in pkg.a while running as
                        // pkg.a gives "[(true) -> pkg.a ]", and in pkg.b gives "[(false) -> pkg.b
                        // ]".
                        if(context.getPackageName().equals(runningTopActivity.getPackageName())) {
                            tips = "[(true) -> " + runningTopActivity.getPackageName() + " ]";
                        }else{
                            tips = "[(false) -> " + runningTopActivity.getPackageName() + " ]";
                        }
                    }
                }
            }
        }
        return tips;
    }
    //=========================================private method=========================================

    /**
     * 获取网络类型
     */
    private static String getNetType(Context context) {
        // Returned unchanged when there is no connectivity service or no connected active network.
        String strNetworkType = "disconnect";
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                String _strNetworkType = info.getTypeName();
                // Type names are compared case-insensitively; anything other than WIFI or MOBILE
                // becomes Unknown.
                if ("WIFI".equalsIgnoreCase(_strNetworkType)) {
                    strNetworkType = "Wifi";
                } else if ("MOBILE".equalsIgnoreCase(_strNetworkType)) {
                    // On mobile, a non-empty default proxy host labels the link Wap; without one,
                    // isFastMobileNet picks between 3g and 2g.
                    String proxyHost = android.net.Proxy.getDefaultHost();
                    if (TextUtils.isEmpty(proxyHost)) {
                        if (isFastMobileNet(context)) {
                            strNetworkType = "3g";
                        } else {
                            strNetworkType = "2g";
                        }
                    } else {
                        strNetworkType = "Wap";
                    }
                } else {
                    strNetworkType = "Unknown";
                }
            }
        }

        return strNetworkType;
    }

    /**
     * 判断当前手机网络是否为3G网络
     */
    private static boolean isFastMobileNet(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            return false;
        }
        // The listed 2G types (1xRTT, CDMA, EDGE, GPRS, IDEN) and unlisted types return false, and
        // the rest return true. getNetType therefore labels an LTE link as 3g.
        switch (telephonyManager.getNetworkType()) {
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                return false;
            case TelephonyManager.NETWORK_TYPE_CDMA:
                return false;
            case TelephonyManager.NETWORK_TYPE_EDGE:
                return false;
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                return true;
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                return true;
            case TelephonyManager.NETWORK_TYPE_GPRS:
                return false;
            case TelephonyManager.NETWORK_TYPE_HSDPA:
                return true;
            case TelephonyManager.NETWORK_TYPE_HSPA:
                return true;
            case TelephonyManager.NETWORK_TYPE_HSUPA:
                return true;
            case TelephonyManager.NETWORK_TYPE_UMTS:
                return true;
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return true;
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                return true;
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return true;
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return false;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return true;
            default:
                return false;
        }
    }

    /**
     * getCurrentVerName(获取当前软件版本名)
     */
    private static String getCurrentVerName(Context context) {
        // Returns empty text for a null context or when the package lookup throws; otherwise it
        // returns the package's versionName.
        String currVerName = "";
        if (context == null) {
            return currVerName;
        }
        PackageInfo packageInfo = null;
        try {
            PackageManager pm = context.getPackageManager();
            packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (packageInfo != null) {
            currVerName = packageInfo.versionName;
        }
        return currVerName;
    }
}
