/*
 * Adapts a lambda to RecyclerViewLoadMore.OnLoadMoreListener, invoking it each time onLoadMore
 * fires.
 */
package com.selritix.jollychic.ui.account.review.reviewdetail

import com.selritix.jollychic.base.widget.RecyclerViewLoadMore

internal class ReviewLoadMoreListener(private val callback: () -> Unit):RecyclerViewLoadMore.OnLoadMoreListener{

    override fun onLoadMore() {
        callback.invoke()
    }

}
