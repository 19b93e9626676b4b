package com.selritix.android.libs.common.other;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

/**
 * Main thread task executor tool class.<br>
 * 主线程任务执行器工具类。<br>
 */
public class MainThreadExecutor {

    /**
     * Bound to the main looper, so every posted task runs on the main thread, whichever thread
     * posts it.
     */
    @NonNull
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    //---------------------------------------------------------------------------

    private MainThreadExecutor() {
    }
    //---------------------------------------------------------------------------

    /**
     * Obtain singleton objects in a thread safe manner.<br>
     * 以线程安全方式获取单例对象。<br>
     *
     * @return Singleton object：Singleton object.<br>
     *         单例对象：单例对象。<br>
     */
    @NonNull
    public static MainThreadExecutor getInstance() {
        // The holder class is initialised only on the first call, and class initialisation gives
        // one shared instance without explicit locking.
        return InstanceHolder.instance;
    }
    //---------------------------------------------------------------------------

    /**
     * Execute task or task command.<br>
     * 执行任务或任务命令。<br>
     *
     * @param runnable Task or mission object：Task or mission object.<br>
     *                 任务或任务命令对象：任务或任务命令对象。<br>
     */
    public void execute(@NonNull final Runnable runnable) {
        // On the main thread the task runs at once and synchronously. Elsewhere it is queued, so
        // cancel can only stop the queued case.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
    //---------------------------------------------------------------------------

    /**
     * Task or mission execution with delay.<br>
     * 延迟执行任务或任务命令。<br>
     *
     * @param runnable    Task or mission object：Task or mission object.<br>
     *                    任务或任务命令对象：任务或任务命令对象。<br>
     * @param delayMillis Delayed execution time：Delayed execution time.<br>
     *                    延迟执行时间：延迟执行时间。<br>
     */
    public void executeDelayed(@NonNull final Runnable runnable, final long delayMillis) {
        // Always queued, even when called from the main thread and even with a zero delay.
        mainHandler.postDelayed(runnable, delayMillis);
    }
    //---------------------------------------------------------------------------

    /**
     * Cancel task or task command.<br>
     * 取消该任务或任务命令。<br>
     *
     * @param runnable Task or mission object：Task or mission object.<br>
     *                 任务或任务命令对象：任务或任务命令对象。<br>
     */
    public void cancel(@NonNull final Runnable runnable) {
        // Removes only pending posts of this same Runnable instance. A task that has already run
        // or is running is unaffected.
        mainHandler.removeCallbacks(runnable);
    }
    //---------------------------------------------------------------------------

    private static class InstanceHolder {
        private static MainThreadExecutor instance = new MainThreadExecutor();
    }
}
