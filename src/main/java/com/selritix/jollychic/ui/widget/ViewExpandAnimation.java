/*
 * Measures the view's full height once, when the animation is built, then on each frame sets the
 * view's layout height to a share of that height and requests layout. An expansion starts at
 * height 0 and ends at wrap_content. A collapse ends by setting the view GONE and restoring
 * wrap_content, so a later expansion measures the real content. The view's visibility at
 * construction decides the direction, so build the animation just before starting it.
 */
package com.selritix.jollychic.ui.widget;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Opens a hidden view by growing its height from 0 to its full height, or closes a shown view by
 * shrinking it to 0 and hiding it, over durationMillis.
 */
public class ViewExpandAnimation extends Animation {

    private final View mView;
    private final boolean mIsExpand;
    private final int mFullHeight;

    public ViewExpandAnimation(View view, int durationMillis) {
        mView = view;
        // Anything not VISIBLE, whether INVISIBLE or GONE, counts as closed and is expanded.
        mIsExpand = view.getVisibility() != View.VISIBLE;
        // Measuring at the parent's current width, exactly, gives wrapped text its real height;
        // with no View parent the width is left unconstrained.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(
                view.getParent() instanceof View ? ((View) view.getParent()).getWidth() : 0,
                view.getParent() instanceof View ? View.MeasureSpec.EXACTLY : View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        mFullHeight = view.getMeasuredHeight();
        setDuration(durationMillis);
        if (mIsExpand) {
            // The height goes to 0 before the view is made visible, so it does not show at full
            // size for a frame.
            setHeight(0);
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        if (interpolatedTime < 1.0f) {
            // For example, a full height of 200 collapsing at time 0.25 gives a height of 150.
            setHeight((int) (mFullHeight * (mIsExpand ? interpolatedTime : 1.0f - interpolatedTime)));
        } else if (mIsExpand) {
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            mView.setVisibility(View.GONE);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void setHeight(int height) {
        ViewGroup.LayoutParams params = mView.getLayoutParams();
        // A view with no layout params is never resized, only shown or hidden.
        if (params != null) {
            params.height = height;
            mView.requestLayout();
        }
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
