package com.selritix.jollychic.ui.widget.ratingbar.simpleratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * The review pages' star bar: a rating bar that tells its listener each new rating (by touch or
 * by code).
 */
public class BaseAnimationRatingBarRatingBar extends RatingBar {

    /** Told of each change of the rating. */
    public interface OnRatingChangeListener {
        void onRatingChange(BaseAnimationRatingBarRatingBar ratingBar, float rating);
    }

    public BaseAnimationRatingBarRatingBar(Context context) {
        this(context, null);
    }

    public BaseAnimationRatingBarRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.ratingBarStyle);
    }

    public void setOnRatingChangeListener(final OnRatingChangeListener listener) {
        setOnRatingBarChangeListener(listener == null ? null
                : (bar, rating, fromUser) -> listener.onRatingChange(this, rating));
    }
}
