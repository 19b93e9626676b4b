/*
 * Detects the soft keyboard opening and closing by comparing the root view's height with the
 * window's visible display frame on each global layout pass. registerListener installs a single
 * layout listener, and wasOpened keeps the last known state so the callback runs only on changes.
 */
package com.selritix.jollychic.ui.widget.keyboard

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import com.selritix.android.libs.common.tool.DensityUtil

/**
 * Keyboard observer
 */
class KeyboardObserver(private val view: View, private val threshold: Int = DensityUtil.dp2px(view.context, 200f)) {

    private var wasOpened = false
    private var listener: OnGlobalLayoutListener? = null

    fun registerListener(onVisible: ((isOpen: Boolean, heightDifference: Int, rect: Rect) -> Unit)) {
        listener = object : OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself while it runs and is added back in a posted message
                // below, so the callback runs with it detached.
                unregisterListener()
                val r = Rect()
                //r will be populated with the coordinates of your view that area still visible.
                view.getWindowVisibleDisplayFrame(r)
                // Example: a 2000 px root view and a visible frame from 0 to 1200 give 800, which
                // is above a 500 threshold, so the keyboard counts as open.
                val heightDiff = view.rootView.height - (r.bottom - r.top)
                val isOpen = heightDiff > threshold

                // Repeated layouts in the same state are ignored, and only open/close transitions
                // reach the callback.
                if (isOpen != wasOpened) {
                    wasOpened = isOpen
                    onVisible(isOpen, heightDiff, r)
                }

                view.post {
                    view.viewTreeObserver.addOnGlobalLayoutListener(listener)
                }
            }
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    fun unregisterListener() {
        listener?.let {
            view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    }

}
