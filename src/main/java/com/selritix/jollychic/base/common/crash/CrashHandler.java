/*
 * Catches uncaught exceptions for the whole process once register installs the singleton as the
 * default handler. For each crash it records the throwable to Firebase Crashlytics when crash
 * reporting is enabled and logs it with the thread id. On the main thread only, it then shows a
 * crash toast and kills the process. getInstance must run before any recording, because it is what
 * obtains the Crashlytics instance.
 */
package com.selritix.jollychic.base.common.crash;

import android.os.Looper;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.selritix.android.libs.common.tool.AppUtils;
import com.selritix.jollychic.base.R;
import com.selritix.jollychic.base.base.application.ApplicationBase;
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.base.tool.ToolAppExt;
import com.selritix.jollychic.base.widget.CustomToast;
import com.ll.lib.log.LogFacade;

import ly.count.android.sdk.DeviceIdStore;

/**
 * Description: 【崩溃】捕获引擎，处理崩溃
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static CrashHandler instance;
    private static FirebaseCrashlytics crashlytics;

    private CrashHandler() {}

    public static CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
            crashlytics = FirebaseCrashlytics.getInstance();
        }
        return instance;
    }

    public void register() {
        //第1步、创建【崩溃】捕获处理者，并通知App。
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            //第2步、收集异常
            recordException(throwable);
            //第3步、记录异常
            logThread(throwable, Thread.currentThread().getId());
            //第4步、处理结果
            if (AppUtils.isMainThread()) {
                // Only a crash on the main thread ends the process here; on other threads the
                // handler just returns after recording.
                showCrashToast();
                ApplicationBase.getInstance().killProcess(0L);
            }
        } catch (Throwable t) {
            // A failure during handling is recorded rather than rethrown.
            recordException(t);
        }
    }

    public void recordException(Throwable throwable) {
        if (ToolAppExt.getEnvHome().isCrashReportEnabled() && throwable != null) {
            // Custom keys are set right before each recording, so the country code and device id
            // reflect their values at crash time.
            setCustomKeys();
            crashlytics.recordException(throwable);
        }
    }

    private void setCustomKeys() {
        crashlytics.setCustomKey("country_code", ServerConfigPrefs.getInstance().getCountryCode());
        crashlytics.setCustomKey("device_id", DeviceIdStore.getInstance().getOpenUdid(ToolAppExt.getAppContext()));
    }

    private void logThread(Throwable throwable, long threadId) {
        if (throwable == null) {
            return;
        }
        LogFacade.logException("CrashHandler", "threadId:" + threadId, throwable);
    }

    private void showCrashToast() {
        // The toast is shown from a new thread with its own Looper, because the main thread is
        // blocked inside this handler. Looper.loop keeps that thread alive.
        new Thread() {
            @Override
            public void run() {
                Looper.prepare();
                CustomToast.showToast(R.string.m_base_app_crash_info);
                Looper.loop();
            }
        }.start();

        try {
            // Waits two seconds so the toast can appear before killProcess runs; an interrupt ends
            // the wait early.
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            //ignore
        }
    }

}
