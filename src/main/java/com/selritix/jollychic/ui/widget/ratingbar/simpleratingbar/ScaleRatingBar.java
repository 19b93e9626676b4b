package com.selritix.jollychic.ui.widget.ratingbar.simpleratingbar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The star bar the review pages bind (rating 0 to 5 in whole stars).
 */
public class ScaleRatingBar extends BaseAnimationRatingBarRatingBar {

    public ScaleRatingBar(Context context) {
        super(context);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
