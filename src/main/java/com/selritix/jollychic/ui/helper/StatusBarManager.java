/*
 * Makes an activity draw under a transparent status bar and fills that strip with a coloured view
 * of its own. compat must run first: on KitKat and later it inserts the strip view, and only after
 * that do setStatusBarColor and showOrHideStatusBar act on it. The single shared instance keeps
 * one strip view, so that view belongs to whichever activity last called compat.
 */
package com.selritix.jollychic.ui.helper;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.config.UserConfig;
import com.selritix.jollychic.common.tool.ToolApp;
import com.selritix.jollychic.common.tool.ToolView;

public class StatusBarManager {

    private View mStatusBarView;
    private static StatusBarManager mInstance;

    private StatusBarManager() {
    }

    /**
     * Creates the one instance on the first call and returns that same instance on every later
     * call.
     */
    public static StatusBarManager getInstance() {

        if (mInstance == null) {
            mInstance = new StatusBarManager();
        }

        return mInstance;
    }


    /**
     * 用于兼容状态栏白色字体颜色问题
     */
    public void compat(Activity activity) {
        // From Lollipop on, the window is set to lay content out behind a fully transparent system
        // status bar, so the view inserted below shows through in its place.
        if (ToolApp.isLollipopOrLater()) {
            Window window = activity.getWindow();

            //增加这一句后，状态栏背影导航栏将变成透明背影
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

            window.setStatusBarColor(Color.TRANSPARENT);
        }

        // Also runs on Lollipop, since any version that passes the first check passes this one
        // too.
        if (ToolApp.isKitKatOrLater()) {
            createStatusBar(activity);
        }
    }

    /**
     * 改变或设置状态栏的颜色
     * @param color 要设置的颜色
     */
    public void setStatusBarColor(int color) {

        // Before compat has created the strip view, this does nothing.
        if (mStatusBarView != null) {
            mStatusBarView.setBackgroundColor(color);
        }
    }

    /**
     * 显示或隐藏状态栏
     */
    public void showOrHideStatusBar(boolean isShow) {
        ToolView.showOrHideView(isShow? View.VISIBLE : View.GONE, mStatusBarView);
    }

    /*********************************************  private methods  *************************************************/

    private void createStatusBar(Activity activity) {
        // The activity's layout must contain R.id.main_content as a ViewGroup; the strip goes in
        // as its first child, above the other content.
        ViewGroup contentView = (ViewGroup) activity.findViewById(R.id.main_content);
        mStatusBarView = new View(activity);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UserConfig.STATUS_BAR_HEIGHT);
        // Called after mStatusBarView is assigned, because setStatusBarColor ignores a null view
        // and the default colour would otherwise not be applied.
        setStatusBarColor(activity.getResources().getColor(R.color.grey_font3));
        contentView.addView(mStatusBarView, 0, lp);
    }

}
