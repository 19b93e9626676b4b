package com.selritix.jollychic.base.tool.other;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

/**
 * A text with styled parts; each setter styles the characters from start (inclusive) to end
 * (exclusive) and returns this, so calls can be chained.
 */
public class SpannableStringTool extends SpannableString {

    public SpannableStringTool(CharSequence source) {
        super(source == null ? "" : source);
    }

    public SpannableStringTool setColor(@ColorInt int color, int start, int end) {
        setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableStringTool setSpan(Object span, int start, int end) {
        setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableStringTool setBold(int start, int end) {
        setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableStringTool setStrikethroughSpan(int start, int end) {
        setSpan(new StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /**
     * Text size in pixels.
     */
    public SpannableStringTool setAbsoluteSize(int sizePx, int start, int end) {
        setSpan(new AbsoluteSizeSpan(sizePx), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /**
     * Shows the drawable in place of the characters, at its own size.
     */
    public SpannableStringTool setImage(Context context, @DrawableRes int drawableRes, int start, int end) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        if (drawable != null) {
            return setImage(context, drawableRes, start, end, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return this;
    }

    /**
     * Shows the drawable in place of the characters, width by height pixels.
     */
    public SpannableStringTool setImage(Context context, @DrawableRes int drawableRes, int start, int end, int width, int height) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        if (drawable != null) {
            drawable.setBounds(0, 0, width, height);
            setSpan(new ImageSpan(drawable), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }
}
