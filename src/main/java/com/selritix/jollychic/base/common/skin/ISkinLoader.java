/*
 * Contract for resolving a drawable, color or string from an Android resource id, letting
 * SkinManager swap between plain resources and an asset skin.
 */
package com.selritix.jollychic.base.common.skin;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

public interface ISkinLoader {

    Drawable getDrawable(Context context, @DrawableRes int resId);

    int getColor(Context context, @ColorRes int resId);

    String getString(Context context, @StringRes int resId);

}
