/*
 * Passes every lookup straight to the standard Android resource APIs with no skin substitution;
 * SkinManager picks it whenever no special style is active, so the app shows its built-in colors,
 * images and strings.
 */
package com.selritix.jollychic.base.common.skin;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

/**
 * SkinManager的默认封装，包装系统的资源查询api
 */
public class DefaultSkinLoader implements ISkinLoader {

    @Override
    public int getColor(Context context, @ColorRes int resId) {
        return ContextCompat.getColor(context, resId);
    }

    @Override
    public Drawable getDrawable(Context context, @DrawableRes int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    @Override
    public String getString(Context context, int resId) {
        return context.getString(resId);
    }
}
