// Stand-in for com.polites.android.GestureImageView (the gesture-imageview library), which no
// registry serves: an ImageView that counts as zoomed while it is scaled above 1.
package com.polites.android;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GestureImageView extends ImageView {

    public GestureImageView(Context context) {
        super(context);
    }

    public GestureImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isZoomed() {
        return getScaleX() > 1f || getScaleY() > 1f;
    }
}
