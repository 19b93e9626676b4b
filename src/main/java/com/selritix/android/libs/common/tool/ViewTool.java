/*
 * Hands click, visibility and text calls for views on to ViewUtils.
 */
package com.selritix.android.libs.common.tool;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * Another name of {@link ViewUtils}.
 */
public final class ViewTool {

    private ViewTool() {
    }

    public static void bindClickListener(@Nullable View.OnClickListener listener, View... views) {
        ViewUtils.bindClickListener(listener, views);
    }

    /**
     * Same target as bindClickListener above: ViewUtils.bindClickListener.
     */
    public static void setOnClickListener(@Nullable View.OnClickListener listener, View... views) {
        ViewUtils.bindClickListener(listener, views);
    }

    public static void show(View... views) {
        ViewUtils.show(views);
    }

    public static void hide(View... views) {
        ViewUtils.hide(views);
    }

    public static void setVisibility(@ViewVisibility int visibility, View... views) {
        ViewUtils.setVisibility(visibility, views);
    }

    /**
     * Takes any Object; a Java int is boxed and lands here, so string resource ids should go
     * through ViewUtils.setTextRes instead.
     */
    public static void setText(@Nullable TextView view, @Nullable Object textValue) {
        ViewUtils.setText(view, textValue);
    }
}
