/*
 * Scrolls to an adapter position without animation. The seek step jumps straight to the target,
 * and once the target view is laid out, a 10 ms vertical correction lines up its top edge, less
 * its top margin, with the layout manager's top padding.
 */
package com.selritix.jollychic.ui.widget.scroll

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Instant Scroller
 */
class InstantScroller : RecyclerView.SmoothScroller() {

    override fun onStart() {}

    override fun onStop() {}

    override fun onSeekTargetStep(dx: Int, dy: Int, state: RecyclerView.State, action: Action) {
        action.jumpTo(targetPosition)
    }

    override fun onTargetFound(targetView: View, state: RecyclerView.State, action: Action) {
        // Example: decorated top 300, margin 0 and padding 20 give 20 - 300 = -280, which is
        // negated here into a 280 px scroll.
        val dy = calculateDyToMakeVisible(targetView)
        action.update(0, -dy, 10, null)
    }

    private fun calculateDyToMakeVisible(view: View): Int {
        return if (layoutManager != null && layoutManager!!.canScrollVertically()) {
            val lP = view.layoutParams as RecyclerView.LayoutParams
            calculateDtToFit(layoutManager!!.getDecoratedTop(view) - lP.topMargin, layoutManager!!.paddingTop)
        } else {
            // Layout managers that scroll only horizontally get 0, so no correction is made.
            0
        }
    }

    fun calculateDtToFit(viewStart: Int, boxStart: Int): Int {
        return boxStart - viewStart
    }

}
