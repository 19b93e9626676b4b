/*
 * Gathers the view helpers behind one Java class: each public method forwards to ViewUtilsKt,
 * either directly or through another method here, so several names share one implementation.
 * Clicks go through bindClickListener, showing through show and hiding through hide, while the
 * text, colour, tag and background setters each map to one ViewUtilsKt function.
 */
package com.selritix.android.libs.common.tool;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

/**
 * The view helpers as one class for Java and Kotlin callers. The logic is in the top-level
 * functions of ViewUtils.kt (class ViewUtilsKt); the other names here point at them.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static void bindClickListener(@Nullable View.OnClickListener listener, View... views) {
        ViewUtilsKt.bindClickListener(listener, views);
    }

    /**
     * setClickListener and setOnClickListener both reach ViewUtilsKt.bindClickListener through
     * bindClickListener.
     */
    public static void setClickListener(@Nullable View.OnClickListener listener, View... views) {
        bindClickListener(listener, views);
    }

    public static void setOnClickListener(@Nullable View.OnClickListener listener, View... views) {
        bindClickListener(listener, views);
    }

    public static void show(View... views) {
        ViewUtilsKt.show(views);
    }

    public static void showViews(View... views) {
        show(views);
    }

    public static void hide(View... views) {
        ViewUtilsKt.hide(views);
    }

    /**
     * hideView, hideViews, goneView and goneViews all call hide, so a change to hide changes all
     * of them.
     */
    public static void hideView(View... views) {
        hide(views);
    }

    public static void hideViews(View... views) {
        hide(views);
    }

    public static void goneView(View... views) {
        hide(views);
    }

    public static void goneViews(View... views) {
        hide(views);
    }

    public static void setVisibility(@ViewVisibility int visibility, View... views) {
        ViewUtilsKt.setVisibility(visibility, views);
    }

    /**
     * An int passed here is boxed and takes this Object overload; setTextRes is the path to
     * ViewUtilsKt's resource-id form.
     */
    public static void setText(@Nullable TextView view, @Nullable Object textValue) {
        ViewUtilsKt.setText(view, textValue);
    }

    public static void setTextRes(@Nullable TextView view, @StringRes int textResId) {
        ViewUtilsKt.setText(view, textResId);
    }

    /**
     * ctx and the colour resource id go to ViewUtilsKt together with every listed TextView.
     */
    public static void setTextColorRes(@Nullable Context ctx, @ColorRes int colorResId, TextView... textViews) {
        ViewUtilsKt.setTextColorRes(ctx, colorResId, textViews);
    }

    /**
     * The colour arrives as a nullable string and is handed over unparsed.
     */
    public static void setTextColorHex(@Nullable String colorValue, TextView... textViews) {
        ViewUtilsKt.setTextColorHex(colorValue, textViews);
    }

    public static void setTag(@Nullable View view, @Nullable Object value) {
        ViewUtilsKt.setTag(view, value);
    }

    public static void setTagWithKey(@Nullable View view, @IdRes int key, @Nullable Object value) {
        ViewUtilsKt.setTagWithKey(view, key, value);
    }

    public static void setBackgroundResource(@Nullable View view, @DrawableRes int resId) {
        ViewUtilsKt.setBackgroundResource(view, resId);
    }

    public static void setBackgroundColorRes(@Nullable View view, @ColorRes int colorResId) {
        ViewUtilsKt.setBackgroundColorRes(view, colorResId);
    }
}
