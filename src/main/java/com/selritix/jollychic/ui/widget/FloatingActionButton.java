/*
 * Draws an oval background whose fill is colorPressed while the button is pressed and colorNormal
 * otherwise. The background is rebuilt whenever either colour is set from a resource id. The icon
 * goes through setImageDrawable.
 */
package com.selritix.jollychic.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.content.ContextCompat;

/**
 * A round button showing an icon over a plain colour, with another colour while pressed.
 */
public class FloatingActionButton extends AppCompatImageButton {

    private int colorNormal;
    private int colorPressed;

    public FloatingActionButton(Context context) {
        this(context, null);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIconDrawable(Drawable iconDrawable) {
        setImageDrawable(iconDrawable);
    }

    public void setColorNormalResId(int colorNormalResId) {
        // Each setter rebuilds the background. Until both colours are set, the unset one stays 0,
        // which is fully transparent.
        colorNormal = ContextCompat.getColor(getContext(), colorNormalResId);
        updateBackground();
    }

    public void setColorPressedResId(int colorPressedResId) {
        colorPressed = ContextCompat.getColor(getContext(), colorPressedResId);
        updateBackground();
    }

    private void updateBackground() {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        // The state sets are checked in order: the pressed entry first, then the empty set, which
        // matches any state.
        circle.setColor(new ColorStateList(
                new int[][]{{android.R.attr.state_pressed}, {}},
                new int[]{colorPressed, colorNormal}));
        setBackground(circle);
    }
}
