/*
 * Adapts a lambda to OnRefreshListenerForJollyChic, invoking it every time the swipe layout calls
 * onRefresh.
 */
package com.selritix.jollychic.ui.account.review.reviewdetail

import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic

internal class ReviewRefreshListener(private val callback: () -> Unit):SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic{

    override fun onRefresh() {
        callback.invoke()
    }

}
