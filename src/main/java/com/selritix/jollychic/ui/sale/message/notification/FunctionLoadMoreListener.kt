/*
 * Adapts a Kotlin lambda to RecyclerViewLoadMore's listener, running it on every load-more
 * callback.
 */
package com.selritix.jollychic.ui.sale.message.notification

import com.selritix.jollychic.base.widget.RecyclerViewLoadMore

internal class FunctionLoadMoreListener(private val action: () -> Unit): RecyclerViewLoadMore.OnLoadMoreListener {

    override fun onLoadMore() {
        action()
    }

}
