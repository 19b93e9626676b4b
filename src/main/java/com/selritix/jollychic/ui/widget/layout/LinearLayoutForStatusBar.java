/*
 * Keeps only the bottom system-window inset for its children: fitSystemWindows zeroes the top
 * inset on KitKat and later, and onApplyWindowInsets on API 20 and later replaces the insets with
 * the bottom value alone. Both overrides are final, so subclasses cannot change this. Below API
 * 20, onApplyWindowInsets returns the insets unchanged without calling super.
 */
package com.selritix.jollychic.ui.widget.layout;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.LinearLayout;

import com.selritix.jollychic.common.tool.ToolApp;

/**
 * <pre>
 *     desc   : 状态栏自定义布局
 * </pre>
 */
public class LinearLayoutForStatusBar extends LinearLayout {
    public LinearLayoutForStatusBar(Context context) {
        super(context);
    }

    public LinearLayoutForStatusBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected final boolean fitSystemWindows(Rect insets) {
        if (ToolApp.isKitKatOrLater()) {
            // This changes the caller's rect in place before the default handling reads it.
            insets.top = 0;   //需要将top值设置为0 4.4以后的适配
            return super.fitSystemWindows(insets);
        }
        return super.fitSystemWindows(insets);
    }

    @Override
    public final WindowInsets onApplyWindowInsets(WindowInsets insets) {
        if (Build.VERSION.SDK_INT >= 20) {
            return super.onApplyWindowInsets(insets.replaceSystemWindowInsets(0, 0,
                    0, insets.getSystemWindowInsetBottom()));  //只保留底部的系统窗口边距
        }
        return insets;
    }
}
