/*
 * Handles failed loads of the history list. Clicks on the refresh action start pull-to-refresh,
 * and clicks on the load-more retry view request the next page. recoverFromError ends whichever of
 * the two operations was running.
 */
package com.selritix.jollychic.ui.account.history

import android.view.View
import com.selritix.android.libs.refresh.RecyclerViewLoadMore
import com.selritix.android.libs.refresh.SmartRefreshLayout
import com.selritix.android.libs.refresh.state.RefreshState
import com.selritix.jollychic.R
import com.selritix.jollychic.ui.other.func.business.BusinessUtils
import com.selritix.jollychic.ui.widget.CustomSnackBar

class HistoryNetErrorHelper(
    private val contentView: View,
    private val recyclerView: RecyclerViewLoadMore,
    private val swipeRefreshLayout: SmartRefreshLayout
) : View.OnClickListener {

    init {
        // Registers this helper as the load-more retry click handler on the recycler as soon as it
        // is built.
        BusinessUtils.setupLoadMoreRetry(recyclerView, this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.action_refresh -> swipeRefreshLayout.autoRefresh()
            R.id.tv_load_more_again -> recyclerView.triggerLoadMore()
        }
    }

    fun recoverFromError() {
        // A failure during refresh stops the spinner and shows a snackbar with this helper as its
        // listener; any other failure is treated as a load-more failure and marks the list as
        // having no more data.
        if (swipeRefreshLayout.state == RefreshState.Refreshing) {
            swipeRefreshLayout.finishRefresh()
            CustomSnackBar.showSnackForRefreshFailed(contentView, this)
        } else {
            recyclerView.setNoMoreData()
        }
    }
}
