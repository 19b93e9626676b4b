package com.selritix.android.libs.common.tool

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageInfo
import android.os.Looper
import android.os.Process
import com.selritix.android.libs.common.other.MainThreadExecutor
import java.util.UUID

/*
 * App 工具类
 * <p>
 * Util life cycle for application
 */

/**
 * 获取当前应用程序版本名称
 *
 * @param context 上下文
 * @return 版本名称
 */
fun getVersionName(context: Context): String {
    val packageInfo = getCurrentPackageInfo(context)
    return packageInfo?.versionName ?: ""
}

/**
 * 获取当前应用程序版本代码
 *
 * @param context 上下文
 * @return 版本代码
 */
fun getVersionCode(context: Context): Int {
    val packageInfo = getCurrentPackageInfo(context)
    // Returns 0 when the package info can't be read.
    return packageInfo?.versionCode ?: 0
}

/**
 * 生成随机 uid
 *
 * @return uid
 */
fun generateUuid(): String {
    return UUID.randomUUID().toString()
}

/**
 * 判断是否是主进程
 *
 * @param context 上下文
 * @return true: 是
 */
fun isMainProcess(context: Context?): Boolean {
    if (null == context) {
        return false
    }
    val processName = getProcessName(context, Process.myPid())
    // An empty name means the pid was not found in the running list, and that case is treated as
    // the main process.
    return processName.isEmpty() || processName == context.packageName
}

/**
 * 获取进程名称
 *
 * @param context 上下文
 * @param pid     进程 id
 * @return 进程名称
 */
fun getProcessName(context: Context?, pid: Int): String {
    val processInfo = findRunningProcess(context) { runningProcess ->
        runningProcess.pid == pid
    }
    return processInfo?.processName ?: ""
}

/**
 * 判断应用是否在前台运行
 *
 * @param context 上下文
 * @return true: 是
 */
fun isAppForeground(context: Context?): Boolean {
    val processInfo = findRunningProcess(context) { runningProcess ->
        val isCurrentApp = runningProcess.processName == context?.packageName
        val isForeground = runningProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        isCurrentApp && isForeground
    }
    return null != processInfo
}

/**
 * 判断安装包是否存在
 *
 * @param context     上下文
 * @param packageName 包名
 * @return true: 是
 */
fun isPackageInstalled(context: Context?, packageName: String?): Boolean {
    if (null == context || packageName.isNullOrEmpty()) {
        return false
    }
    return null != getPackageInfo(context, packageName)
}

/**
 * 判定 Activity 是否已销毁
 *
 * @param activity 上下文
 * @return true: 是
 */
fun isActivityDestroyed(activity: Activity?): Boolean {
    // A null activity counts as destroyed.
    return activity?.isDestroyed ?: true
}

/**
 * 是否在主线程
 *
 * @return true: 是
 */
fun isMainThread(): Boolean {
    return Thread.currentThread() == Looper.getMainLooper().thread
}

/**
 * 延迟结束应用程序
 *
 * @param delayMillis 延迟时间
 */
fun killProcessDelayed(delayMillis: Long) {
    // Zero or negative delays kill at once on the calling thread. Otherwise the kill is posted to
    // the main thread and the caller returns first.
    if (delayMillis <= 0) {
        killProcess()
    } else {
        val mainThreadExecutor = MainThreadExecutor.getInstance()
        mainThreadExecutor.executeDelayed(Runnable { killProcess() }, delayMillis)
    }
}

/**
 * 即时结束应用程序
 */
fun killProcess() {
    Process.killProcess(Process.myPid())
    // Runs only if killProcess returned without ending this process.
    System.exit(0)
}

private fun getPackageInfo(context: Context, packageName: String): PackageInfo? {
    return try {
        // Any failure, including an unknown package, yields null, so callers treat it as not
        // installed.
        context.packageManager?.getPackageInfo(packageName, 0)
    } catch (ignore: Throwable) {
        null
    }
}

private fun getCurrentPackageInfo(context: Context): PackageInfo? {
    val packageName = context.packageName
    return getPackageInfo(context, packageName)
}

private fun findRunningProcess(
    context: Context?,
    predicate: (ActivityManager.RunningAppProcessInfo) -> Boolean
): ActivityManager.RunningAppProcessInfo? {
    if (null == context) {
        return null
    }
    val manager = context.getSystemService(Context.ACTIVITY_SERVICE)
    if (manager !is ActivityManager) {
        return null
    }
    // 跳过列表中的空元素
    return manager.runningAppProcesses?.firstOrNull { null != it && predicate(it) }
}
