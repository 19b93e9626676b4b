package com.selritix.jollychic.ui.widget.behavior;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

/**
 * Behavior of the boutique page's search bar: animChild moves the bar up or down by a distance
 * (negative moves it up, out of sight). The offset is kept when the coordinator lays it out again.
 */
public class BoutiqueSearchBehavior extends CoordinatorLayout.Behavior<View> {

    private View child;
    private int offset;
    private ValueAnimator animator;

    public BoutiqueSearchBehavior() {
    }

    public BoutiqueSearchBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull View child, int layoutDirection) {
        this.child = child;
        parent.onLayoutChild(child, layoutDirection);
        ViewCompat.offsetTopAndBottom(child, offset);
        return true;
    }

    /**
     * Moves the bar by distance pixels over 200 ms; a move still running is cut short first.
     */
    public void animChild(int distance) {
        if (child == null || distance == 0) {
            return;
        }
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        final int start = offset;
        animator = ValueAnimator.ofInt(start, start + distance);
        animator.setDuration(200);
        animator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            ViewCompat.offsetTopAndBottom(child, value - offset);
            offset = value;
        });
        animator.start();
    }
}
