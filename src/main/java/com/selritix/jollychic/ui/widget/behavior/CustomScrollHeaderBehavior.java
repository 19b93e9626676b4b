/*
 * Slides a header view and the view below it together inside a CoordinatorLayout as vertical
 * nested scrolls arrive. Layout places both views at the stored offset, and each pre-scroll clamps
 * that offset between minus the header height and zero, then moves both views by the change. The
 * scroll is consumed while the header is still moving.
 */
package com.selritix.jollychic.ui.widget.behavior;

import android.content.Context;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

/**
 * 偏移布局
 */
public class CustomScrollHeaderBehavior extends CoordinatorLayout.Behavior<View> {

    /**
     * Header height, recorded only in onLayoutChild; while it is 0, offset clamps to 0 and nothing
     * moves.
     */
    private int mChildHeight;
    /**
     * Running header offset in pixels, always in the range -mChildHeight..0; layout reapplies it
     * so the shift survives a relayout.
     */
    private int mOffsetTotal;
    public CustomScrollHeaderBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        // first layout the child
        parent.onLayoutChild(child, layoutDirection);

        // offset the child if needed
        final List<View> dependencies = parent.getDependencies(child);
        if (!dependencies.isEmpty()) {
            final View dependency = dependencies.get(0);
            if (dependency != null && ViewCompat.isLaidOut(dependencies.get(0))) {
                mChildHeight = child.getMeasuredHeight();
                // With mOffsetTotal -50 and height 200, the header moves 50 up and the
                // dependency's top moves down 150, so it stays just under the header.
                child.layout(child.getLeft(), child.getTop() + mOffsetTotal, child.getRight(), child.getBottom());
                dependency.layout(dependency.getLeft(), dependency.getTop() + mChildHeight + mOffsetTotal, dependency.getRight(), dependency.getBottom());
            }
            // Returning true whenever a dependency exists tells CoordinatorLayout this behavior
            // did the layout, even when the dependency was not yet laid out and no shift was
            // applied.
            return true;
        }

        return false;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // Any sibling counts as a dependency, so only the first entry from getDependencies is
        // positioned.
        return dependency != null;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes) {
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed) {
        final boolean ret = offset(dy, child, getTargetViewParent(target));
        // 头部发生了偏移时消费全部的垂直滑动距离
        if (!ret){
            consumed[1] = dy;
        }
    }

    private View getTargetViewParent(View target){
        // Walks up from the scroll target until it reaches the ancestor whose parent is the
        // CoordinatorLayout, and returns that ancestor so the whole scrolling container is moved.
        View parent = ((View)target.getParent());
        if(!(parent instanceof CoordinatorLayout)){
            return getTargetViewParent(parent);
        }else {
            return target;
        }
    }

    private boolean offset(int dy, View child, View target){
        if (child == null) return true;

        final int oldOffset = mOffsetTotal;
        mOffsetTotal -= dy;
        // Example: height 200, offset -150, dy 80 gives -230, clamped to -200, so deltaY is -50.
        // Both views shift their top edges up 50.
        mOffsetTotal = Math.min(
                Math.max(
                        mOffsetTotal, -mChildHeight),
                0);

        if (oldOffset != mOffsetTotal){
            final int deltaY = mOffsetTotal - oldOffset;
            child.layout(child.getLeft(), child.getTop() + deltaY, child.getRight(), child.getBottom());
            target.layout(target.getLeft(), target.getTop() + deltaY, target.getRight(), target.getBottom());
            return false;
        }else {
            return true;
        }
    }

}
