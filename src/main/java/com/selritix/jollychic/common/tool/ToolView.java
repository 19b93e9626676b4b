package com.selritix.jollychic.common.tool;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.android.volley.toolbox.NetworkImageView;
import com.selritix.jollychic.R;
import com.selritix.jollychic.data.net.volley.HttpVolley;

/**
 * View helpers of the older screens: show/hide, text, click listeners and Volley network images
 * for several views at once. Null views are skipped.
 */
public final class ToolView {

    private ToolView() {
    }

    /** Sets the visibility (View.VISIBLE / INVISIBLE / GONE) of every given view. */
    public static void showOrHideView(int visibility, View... views) {
        if (views == null) return;
        for (View view : views) {
            if (view != null && view.getVisibility() != visibility) {
                view.setVisibility(visibility);
            }
        }
    }

    public static void setText(@Nullable TextView textView, @Nullable CharSequence text) {
        if (textView != null) {
            textView.setText(text == null ? "" : text);
        }
    }

    public static void setText(@Nullable TextView textView, @StringRes int textResId) {
        if (textView != null) {
            textView.setText(textResId);
        }
    }

    public static void setTextColor(@NonNull Context context, @ColorRes int colorId, TextView... textViews) {
        if (textViews == null) return;
        int color = ContextCompat.getColor(context, colorId);
        for (TextView textView : textViews) {
            if (textView != null) {
                textView.setTextColor(color);
            }
        }
    }

    public static void setViewsOnClickListener(@Nullable View.OnClickListener listener, View... views) {
        if (views == null) return;
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }

    /** Gives every view the same id, so one onClick case handles them all (told apart by tag). */
    public static void setViewClickId(int id, View... views) {
        if (views == null) return;
        for (View view : views) {
            if (view != null) {
                view.setId(id);
            }
        }
    }

    public static void setTag(@Nullable View view, @Nullable Object tag) {
        if (view != null) {
            view.setTag(tag);
        }
    }

    public static void setImageResource(@Nullable ImageView imageView, @DrawableRes int resId) {
        if (imageView != null) {
            imageView.setImageResource(resId);
        }
    }

    public static void setBackgroundResource(@Nullable View view, @DrawableRes int resId) {
        if (view != null) {
            view.setBackgroundResource(resId);
        }
    }

    /** Loads the url into the view through the app's Volley image loader. */
    public static void setNetworkImage(@Nullable NetworkImageView imageView, @Nullable String url) {
        if (imageView != null) {
            imageView.setImageUrl(url, HttpVolley.getInstance(imageView.getContext().getApplicationContext()).getImageLoader());
        }
    }

    public static void setNetworkImageUrl(@Nullable NetworkImageView imageView, @Nullable String url) {
        setNetworkImage(imageView, url);
    }

    /** The "loading failed" view with its retry icon (R.id.ivLoadingFailed). */
    public static View createLoadedFailedView(@NonNull Activity activity) {
        return LayoutInflater.from(activity).inflate(R.layout.layout_loaded_failed, null);
    }
}
