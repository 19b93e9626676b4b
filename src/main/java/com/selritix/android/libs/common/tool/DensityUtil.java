package com.selritix.android.libs.common.tool;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;

/**
 * 尺寸转换工具类
 * <p>
 * dp/sp to pixel conversions with the display metrics of the given context.
 */
public final class DensityUtil {

    /**
     * Width in pixels of the design that {@link #scaleSize} sizes are taken from.
     */
    private static final float DESIGN_WIDTH_PX = 750f;

    private DensityUtil() {
    }

    private static DisplayMetrics metrics(@NonNull Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * dp to px, rounded to the nearest pixel. For example 10dp at density 2.0 gives 20.
     */
    public static int dp2px(@NonNull Context context, float dpValue) {
        return (int) (dpValue * metrics(context).density + 0.5f);
    }

    public static int dpToPx(@NonNull Context context, float dpValue) {
        return dp2px(context, dpValue);
    }

    public static int dip2px(@NonNull Context context, float dpValue) {
        return dp2px(context, dpValue);
    }

    public static int dipToPx(@NonNull Context context, float dpValue) {
        return dp2px(context, dpValue);
    }

    /**
     * sp to px, rounded to the nearest pixel; follows the user's font scale.
     */
    public static int sp2px(@NonNull Context context, float spValue) {
        return (int) (spValue * metrics(context).scaledDensity + 0.5f);
    }

    public static int spToPx(@NonNull Context context, float spValue) {
        return sp2px(context, spValue);
    }

    /**
     * sp to px without rounding, for Paint text sizes.
     */
    public static float toPx(@NonNull Context context, float spValue) {
        return spValue * metrics(context).scaledDensity;
    }

    public static int getDimensionPixelSize(@NonNull Context context, @DimenRes int dimenResId) {
        return context.getResources().getDimensionPixelSize(dimenResId);
    }

    /**
     * A size given in pixels of the 750px-wide design, as sp for this screen
     * (TextView.setTextSize). On a 360dp-wide screen 44 gives 21.12.
     */
    public static float scaleSize(@NonNull Context context, float designPx) {
        DisplayMetrics dm = metrics(context);
        return designPx * dm.widthPixels / DESIGN_WIDTH_PX / dm.scaledDensity;
    }

    public static float scaleTextSize(@NonNull Context context, float designPx) {
        return scaleSize(context, designPx);
    }

    public static float toTextSize(@NonNull Context context, float designPx) {
        return scaleSize(context, designPx);
    }
}
