/*
 * Pop content strategy: subclasses fill the container, and clicks are ignored unless overridden.
 */
package com.selritix.jollychic.ui.sale.other.homepop

import android.view.View
import android.widget.FrameLayout

/**
 * 首页弹窗处理
 */
abstract class HomePopDelegate {

    abstract fun attachContent(container: FrameLayout)

    open fun onPopClick(view: View) {

    }
}
