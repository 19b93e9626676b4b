/*
 * Makes the activity's status bar transparent, optionally draws a view of status-bar height behind
 * it, and switches the status bar between light and dark icon styles. setStatusBarTransparent lets
 * the layout extend under the status bar on Lollipop and later, then may call
 * addStatusBarPlaceholder. That method inserts a placeholder view and pushes content down by the
 * same height through a larger top margin. setStatusBarView sizes a view the caller already has,
 * instead of creating one. setStatusBarLightMode uses the standard system UI flags, or a
 * reflective MIUI call on MIUI 6 and above.
 */
package com.selritix.jollychic.base;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.selritix.jollychic.base.common.skin.SkinManager;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.base.tool.ToolAppExt;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * <p>类功能：管理App状态栏。
 */
@SuppressWarnings("deprecation")
public class StatusBarHelper {


	/**
	 * The placeholder built by addStatusBarPlaceholder; each call creates a new view and
	 * overwrites this reference.
	 */
	private View statusBarView;


	public void setStatusBarTransparent(Activity activity, boolean isAddPlaceholder) {

		//设置状态栏为透明色。
		if (ToolAppExt.isLollipopOrLater()) {
			// The translucent flag is cleared before setStatusBarColor, because the color call has
			// no effect while that flag is set.
			Window window = activity.getWindow();
			//需要清除这个flag才能调用setStatusBarColor来设置状态栏颜色
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			//添加这个标志才可以自行设置状态栏背景
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			// LAYOUT_FULLSCREEN lets the content start at the top of the screen under the status
			// bar, so without a placeholder or margin the bar overlaps it.
			window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
					View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
			window.setStatusBarColor(Color.TRANSPARENT);
		}

		// The placeholder is only added on KitKat or later; on older versions the layout is left
		// untouched.
		if (isAddPlaceholder && ToolAppExt.isKitKatOrLater()) {
			addStatusBarPlaceholder(activity);
		}
	}

	private void addStatusBarPlaceholder(Activity activity) {
		View decorView = activity.getWindow().getDecorView();
		// A decor view that is not a ViewGroup cannot hold a child, so nothing is added.
		if (!(decorView instanceof ViewGroup)) {
			return;
		}

		//最外层的view是整个屏幕的view，这边直接强转
		ViewGroup decorViewGroup = (ViewGroup) decorView;
		//创建一个View，它的高就是状态栏的高度
		statusBarView = new View(activity);
		// The fixed id lets other code find the placeholder by id.
		statusBarView.setId(R.id.m_base_status_bar);
		statusBarView.setBackground(ContextCompat.getDrawable(activity, R.drawable.skin_bg_status_bar_normal));
		// Width fills the parent; height is the status bar height from ScreenManager, the same
		// amount later added to the top margin.
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ScreenManager.getInstance().getStatusBarHeight());

		View content = decorViewGroup.findViewById(android.R.id.content);
		//设置原内容view的上边距，让状态栏不覆盖原内容view。
        if (ToolAppExt.isLollipopOrLater()) {
            // Assumes the content's layout params are MarginLayoutParams; any other type makes
            // this cast throw.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) content.getLayoutParams();
            if (layoutParams != null) {
                // The status bar height is added to the existing top margin rather than replacing
                // it. A 0 margin with a 24 px bar becomes 24, and calling this twice gives 48.
                layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin +
                        ScreenManager.getInstance().getStatusBarHeight(), layoutParams.rightMargin, layoutParams.bottomMargin);
            }
            //添加状态栏placeholder
            decorViewGroup.addView(statusBarView, 0, lp);
        } else if (content instanceof ViewGroup){
            // Before Lollipop the placeholder goes inside the content view itself at index 0, and
            // its first child is pushed down instead.
            addPlaceholderToChild((ViewGroup) content, lp);
        }
	}

	private void addPlaceholderToChild(ViewGroup group, ViewGroup.LayoutParams lp) {
		// If setContentView has not yet added a child, no margin is changed and no placeholder is
		// added.
		View childView = group.getChildAt(0);
		if (childView == null) {
			return;
		}

		ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) childView.getLayoutParams();
		if (layoutParams != null) {
			layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin +
					ScreenManager.getInstance().getStatusBarHeight(), layoutParams.rightMargin, layoutParams.bottomMargin);
		}
		//添加状态栏placeholder
		group.addView(statusBarView, 0, lp);
	}

	public void setStatusBarView(View statusBar, boolean useSkin) {
		if (ToolAppExt.isKitKatOrLater()) {
			// Requires the view to already have layout params, for example from inflation; only
			// the height is replaced.
			ViewGroup.LayoutParams lp = statusBar.getLayoutParams();
			lp.height = ScreenManager.getInstance().getStatusBarHeight();
			statusBar.setLayoutParams(lp);
            // With useSkin the drawable comes from SkinManager; otherwise the fixed normal
            // drawable is used, the same one the placeholder uses.
            statusBar.setBackground(useSkin ? SkinManager.getSkinDrawable(
                    statusBar.getContext(), R.drawable.skin_bg_status_bar) :
                    ContextCompat.getDrawable(statusBar.getContext(),
                            R.drawable.skin_bg_status_bar_normal));
		} else {
			// Before KitKat the layout cannot draw under the status bar, so the reserved view is
			// hidden.
			statusBar.setVisibility(View.GONE);
		}
	}

	public void setStatusBarView(View statusBar) {
		setStatusBarView(statusBar, false);
	}


	/**
	 *
	 * 若MIUI>=6的版本，调用{@link #setMiuiStatusBarLightMode}
	 *6.0以下版本无效
	 */
	public void setStatusBarLightMode(Activity activity, boolean isWhiteStyle) {
		// Below Marshmallow this does nothing, because LIGHT_STATUS_BAR needs API 23.
		if (ToolAppExt.isMarshOrLater()) {

			// On MIUI 6 and above, MIUI's own extra flag is used instead of the standard flags.
			if (ToolAppExt.isMiUIV6OrAbove()) {
				setMiuiStatusBarLightMode(activity, isWhiteStyle);
			} else {
				//如果状态栏灰暗模式
				if (isWhiteStyle) {
					// setSystemUiVisibility replaces every flag. The light style therefore keeps
					// LAYOUT_FULLSCREEN but drops the LAYOUT_STABLE that setStatusBarTransparent
					// set.
					activity.getWindow().getDecorView().setSystemUiVisibility(
							View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
				} else {
					activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
							View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
				}
			}

		}
	}

	/**
	 * 小米MIUI 针对状态栏文字颜色做的修改，效果和{@link View#SYSTEM_UI_FLAG_LIGHT_STATUS_BAR} 一样
	 */
	private void setMiuiStatusBarLightMode(Activity activity, boolean isWhiteStyle) {
		Window window = activity.getWindow();
		if (window != null) {
			try {
				// The class is looked up by name because it exists only on MIUI ROMs; elsewhere
				// this throws and the catch below ends the call.
				Class<?> clazz = Class.forName("android.view.MiuiWindowManager$LayoutParams");
				Field field = clazz.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
				// The field is static, so the object passed to getInt is ignored.
				int darkModeFlag = field.getInt(clazz);
				Method extraFlagField = window.getClass().getMethod("setExtraFlags", int.class, int.class);
				if (isWhiteStyle) {   //状态栏亮色且黑色字体
					// Passing the flag as both value and mask sets the dark-mode bit; the else
					// branch passes 0 with the same mask to clear it.
					extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
				} else {               //清除黑色字体
					extraFlagField.invoke(window, 0, darkModeFlag);
				}
			} catch (Exception e) {
				// Any reflection failure is swallowed, leaving the status bar style as it was.
				return;
			}
		}
	}



}
