/*
 * Application base that, only in the main process, exposes itself as a singleton and registers
 * ActivityLifecycleTracker. It also holds the system config that subclasses set and sets up
 * ARouter. It offers process control: a delayed restart through an alarm, a delayed kill, and a
 * throttled jump to a reloading screen.
 */
package com.selritix.jollychic.base.base.application;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDexApplication;

import com.selritix.android.libs.common.other.TaskExecutor;
import com.selritix.android.libs.common.tool.AppUtils;
import com.selritix.jollychic.base.base.activity.action.ViewActionDispatcher;
import com.selritix.jollychic.base.base.activity.error.ActivityReloading;
import com.selritix.jollychic.base.common.config.system.ISystemConfig;
import com.selritix.jollychic.base.manager.MyActivityManager;

public class ApplicationBase extends MultiDexApplication {
    private static ApplicationBase instance;
    private ISystemConfig systemConfig;
    /**
     * 界面崩溃的重新加载界面使用
     */
    private long lastReloadTime;
    private ViewActionDispatcher activityAction;

    @NonNull
    public static ApplicationBase getInstance() {
        // Set only in onCreate of the main process. Other processes never assign it, so there it
        // returns null.
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        //仅在主进程中保存实例并注册生命周期回调
        if (AppUtils.isMainProcess(this)) {
            instance = this;
            registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
        }
    }

    @NonNull
    public ISystemConfig getSystemConfig() {
        // Returns whatever setSystemConfig stored; before that call it is null.
        return systemConfig;
    }

    public ApplicationBase setSystemConfig(@NonNull ISystemConfig systemConfig) {
        this.systemConfig = systemConfig;
        return this;
    }

    protected void initRouter(boolean isDebug) {
        if (isDebug) {
            // 调试时的路由配置，在初始化之前调用
            com.alibaba.android.arouter.launcher.ARouter.openLog();
            com.alibaba.android.arouter.launcher.ARouter.openDebug();
            com.alibaba.android.arouter.launcher.ARouter.printStackTrace();
        }
        com.alibaba.android.arouter.launcher.ARouter.init(this);
    }

    public void restartAppDelayed(Class<?> activityClass, long delayMillis) {
        // Activities are finished at once; the restart itself waits delayMillis on TaskExecutor.
        MyActivityManager.getInstance().finishAll();
        Runnable task = () -> ApplicationBase.this.restartApp(activityClass);
        TaskExecutor.getInstance().postDelayed(task, delayMillis);
    }

    private void restartApp(Class activityClass) {
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        if (alarmManager != null) {
            Intent intent = new Intent(getInstance(), activityClass);
            // Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier pending restart intent.
            // The process is killed right after scheduling, and the alarm then launches
            // activityClass.
            PendingIntent restartIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 300, restartIntent); // 300毫秒后重启应用
        }
        AppUtils.killProcess();
    }

    @SuppressLint("WrongConstant")
    public void showReloadingIfNeeded(@NonNull Activity activity) {
        // Allows at most one reloading screen per 10 s: calls at 0 s and 11 s show it, and a call
        // at 5 s does nothing. The time is stored even if the activity is already destroyed and
        // nothing starts.
        boolean canShow = lastReloadTime <= 0 || System.currentTimeMillis() - lastReloadTime > 10000L;
        if (canShow) {
            lastReloadTime = System.currentTimeMillis();
            if (!AppUtils.isActivityDestroyed(activity)) {
                Intent intent = new Intent(activity, ActivityReloading.class);
                // NEW_TASK with CLEAR_TASK removes the current task's activities, so the reloading
                // screen stands alone.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
            }
        }
    }

    public void killProcess(long delayMillis) {
        MyActivityManager.getInstance().finishAll();
        AppUtils.killProcessDelayed(delayMillis);
    }

    /**
     * 获取activityAction
     */
    public ViewActionDispatcher getActivityAction() {
        // Created lazily on first use and kept for the application's lifetime.
        if (activityAction == null) {
            activityAction = new ViewActionDispatcher();
        }
        return activityAction;
    }
}
