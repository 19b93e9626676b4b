/*
 * Adapts a Kotlin lambda to the load-more listener, running it each time onLoadMore fires.
 */
package com.selritix.jollychic.ui.sale.category.brand

import com.selritix.jollychic.base.widget.RecyclerViewLoadMore

internal class FunctionLoadMoreListener(private val callback : () -> Unit) : RecyclerViewLoadMore.OnLoadMoreListener {

    override fun onLoadMore() {
        callback.invoke()
    }
}
