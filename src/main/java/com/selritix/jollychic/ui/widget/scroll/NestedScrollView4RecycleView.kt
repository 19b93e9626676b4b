/*
 * For pre-scrolls with a positive dy coming from a nested child, this view first scrolls itself
 * through its own onNestedScroll with the full dx and dy. The same pre-scroll is then offered to
 * its own nesting parent. A negative dy skips the first step.
 */
package com.selritix.jollychic.ui.widget.scroll

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.NestedScrollView

/**
 * Nested Scroll View 4Recycle View
 */
class NestedScrollView4RecycleView : NestedScrollView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        if (dy > 0) {
            onNestedScroll(target, 0, 0, dx, dy, type, consumed)
        }
        dispatchNestedPreScroll(dx, dy, consumed, null, type)
    }

}
