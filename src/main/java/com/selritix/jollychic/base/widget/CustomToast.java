/*
 * Shows text toasts through one shared static Toast with a custom inflated layout, using the
 * application context from ToolAppExt. The public overloads either resolve a string resource id or
 * take a string, and default to a short duration and centre gravity. All of them end in the
 * private method, which builds the toast on first use and afterwards only swaps its text, duration
 * and gravity before showing it again. Empty or null text shows nothing.
 */
package com.selritix.jollychic.base.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.selritix.jollychic.base.R;
import com.selritix.jollychic.base.tool.ToolAppExt;

/**
 * 自定义 Toast
 *
 */
@SuppressWarnings("all")
public class CustomToast {

	/**
	 * Created on the first successful show and kept afterwards, so later messages reuse the same
	 * view.
	 */
	private static Toast toast = null;

	public static void showToast(@Nullable String content) {
		showToast(content, Toast.LENGTH_SHORT);
	}
	
	public static void showToast(@StringRes int content) {
		showToast(content, Toast.LENGTH_SHORT);
	}

	public static void showToast(Object content, int duration) {
		Context context = ToolAppExt.getAppContext();
		String strContent = null;
		// Content that is neither an Integer nor a String leaves strContent null, so nothing is
		// shown.
		if (content instanceof Integer) {
			if (null == context.getResources()){
				return;
			}
			strContent = context.getResources().getString((Integer)content);
		} else if(content instanceof String){
			strContent = (String)content;
		}

		showToast(context, strContent, duration, Gravity.CENTER, 0, 0);
	}

	public static void showToast(int resourceId, int duration, int gravity, int offsetX, int offsetY) {
		Context context = ToolAppExt.getAppContext();
		if (null == context.getResources()){
			return;
		}

		showToast(context, context.getResources().getString(resourceId), duration,gravity,offsetX,offsetY);
	}

	@SuppressLint("InflateParams")
    private static void showToast(Context context, String showText, int duration, int gravity, int offsetX, int offsetY) {
		if(TextUtils.isEmpty(showText)){
			return;
		}

		if (toast == null) {
			View layout = LayoutInflater.from(context).inflate(R.layout.m_base_layout_toast_custom, null);
            Drawable background = ContextCompat.getDrawable(context, R.drawable.m_base_bg_toast_custom);
			if (null != background){
				// 178 of 255 is about 0.70 opacity.
				background.setAlpha(178);//70%
				layout.setBackground(background);
			}

			TextView tv = (TextView) layout.findViewById(R.id.tv_msg);
			if (null == tv){
				// Returning before the toast is assigned means the next call inflates the layout
				// again.
				return;
			}
			tv.setText(showText);
			toast = new Toast(context);
			toast.setView(layout);
		} else {
			TextView tv = (TextView) toast.getView().findViewById(R.id.tv_msg);
			tv.setText(showText);
		}
		// Set on every call because the shared toast keeps the duration and gravity of the
		// previous message.
		toast.setDuration(duration);
		
		toast.setGravity(gravity, offsetX, offsetY);
		
		toast.show();
	}

}
