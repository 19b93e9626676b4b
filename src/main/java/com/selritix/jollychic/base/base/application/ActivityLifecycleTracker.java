/*
 * Tracks activity lifecycles to keep MyActivityManager's list current. It also detects app-wide
 * moves to the foreground and background by counting started activities. Entering the foreground
 * throttles a QR-code notice and may request a currency refresh. The count reaching zero marks the
 * app as backgrounded.
 */
package com.selritix.jollychic.base.base.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.selritix.jollychic.base.common.analytics.countly.CountlyHelper;
import com.selritix.jollychic.base.manager.MyActivityManager;
import com.selritix.jollychic.base.manager.service.ModuleServiceManager;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    private long lastQrCheckTime;
    private long backgroundSinceTime;

    /**
     * Started activities minus stopped ones; zero means none is visible.
     */
    private int activityCount;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        MyActivityManager.getInstance().add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        onEnterForeground();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        onEnterBackground();
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        MyActivityManager.getInstance().remove(activity);
    }

    private void onEnterForeground() {
        activityCount++;

        //检查二维码
        if (lastQrCheckTime == 0 || System.currentTimeMillis() - lastQrCheckTime > 60 * 1000L) {
            // The QR notice fires at most once per 60 s while in the foreground. It always fires
            // on the first start after a trip to the background, because going to the background
            // resets lastQrCheckTime to 0. For example, starts at 0 s and 30 s fire once, and a
            // start at 90 s fires again.
            lastQrCheckTime = System.currentTimeMillis();
            CountlyHelper.onAppForeground();

            ModuleServiceManager.getInstance().notice("parse_QR_code");
        }

        // backgroundSinceTime only advances when this refresh fires. A 3-hour absence therefore
        // triggers it and restarts the two-hour window from now.
        if (backgroundSinceTime != 0 && System.currentTimeMillis() - backgroundSinceTime > 2 * 60 * 60 * 1000L) {
            backgroundSinceTime = System.currentTimeMillis();
            ModuleServiceManager.getInstance().notice("refresh_currency");
        }
    }

    private void onEnterBackground() {
        activityCount--;

        if (activityCount == 0) {
            //QR Code
            lastQrCheckTime = 0;
            // An earlier background time is kept if one is already set. The two-hour wait is
            // therefore measured from the first background trip since the last refresh.
            backgroundSinceTime = backgroundSinceTime == 0 ? System.currentTimeMillis() : backgroundSinceTime;
            CountlyHelper.onAppBackground();

            ModuleServiceManager.getInstance().notice("remove_deprecated_data");
        }
    }
}
