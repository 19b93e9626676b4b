/*
 * Caches screen metrics in a process-wide singleton. initScreenInfo reads width, height and
 * density from an Activity's default display and the status bar height from resources. The getters
 * return those cached values, which stay zero until it has run. isNotchScreen separately checks a
 * window for a display cutout.
 */
package com.selritix.jollychic.base.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.DisplayCutout;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.selritix.jollychic.base.R;

/**
 * Screen information management classes
 */

@SuppressWarnings("deprecation")//兼容，suppress Deprecation
public class ScreenManager {
    
    private int mScreenWidth;
    private int mScreenHeight;
    private int mStatusBarHeight;
    private float mDensity;
    
    private ScreenManager() {
    }
    
    public static ScreenManager getInstance() {
        return SingletonHolder.instance;
    }
    
    public int getScreenWidth() {
        return mScreenWidth;
    }
    
    public int getScreenHeight() {
        return mScreenHeight;
    }

    public int getStatusBarHeight() {
        return mStatusBarHeight;
    }

    public float getDensity() {
        return mDensity;
    }

    public void initScreenInfo(Activity activity) {
        if (activity == null) {
            return;
        }
        WindowManager windowManager = activity.getWindowManager();
        if ((windowManager == null) || (windowManager.getDefaultDisplay() == null)) {
            return;
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);

        // Size and density are captured only on the first successful call, while the width is
        // still zero; later calls, for example after rotation, do not update them.
        if (mScreenWidth == 0) {
            mScreenWidth = displayMetrics.widthPixels;
            mScreenHeight = displayMetrics.heightPixels;
            mDensity = displayMetrics.density;
        }

        // When the system status_bar_height dimension is missing or zero, the app's own
        // m_base_status_bar_height dimension is used. Unlike the screen size, this value is
        // refreshed on every call.
        mStatusBarHeight = (getStatusBarHeight(activity) == 0) ? activity.getResources().getDimensionPixelOffset(R.dimen.m_base_status_bar_height)
                : getStatusBarHeight(activity);
    }

    private int getStatusBarHeight(Context context) {
        int statusHeight = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");

        if (resourceId > 0) {
            statusHeight = context.getResources().getDimensionPixelSize(resourceId);
        }

        return statusHeight;
    }
    
    public boolean isNotchScreen(Window window) {
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.P) || (window == null)) {
            return false;
        }
        // Root insets are null until the decor view is attached to a window; in that case the
        // screen is reported as not notched.
        WindowInsets windowInsets = window.getDecorView().getRootWindowInsets();
        if (windowInsets == null) {
            return false;
        }
        DisplayCutout displayCutout = windowInsets.getDisplayCutout();
        if ((displayCutout == null) || (displayCutout.getBoundingRects() == null)) {
            return false;
        }
        return true;
    }
    
    private static class SingletonHolder {
        private static ScreenManager instance = new ScreenManager();
    }
}
