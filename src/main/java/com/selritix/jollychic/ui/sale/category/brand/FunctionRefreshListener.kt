/*
 * Adapts a Kotlin lambda to the custom swipe-refresh listener, running it on each onRefresh call.
 */
package com.selritix.jollychic.ui.sale.category.brand

import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic

internal class FunctionRefreshListener(private val callback: () -> Unit) : SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic {

    override fun onRefresh() {
        callback.invoke()
    }
}
