package com.selritix.jollychic.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.android.volley.toolbox.NetworkImageView;

/**
 * The goods image of the size/colour dialog: a network image whose loading is followed through
 * its NetworkImageViewListener.
 */
public class CustomNetImageView extends NetworkImageView {

    public CustomNetImageView(Context context) {
        super(context);
    }

    public CustomNetImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomNetImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
