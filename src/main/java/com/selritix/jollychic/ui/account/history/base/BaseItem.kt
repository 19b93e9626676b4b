/*
 * Base for the two states of the history screen, the history list and the recommendations, which
 * share one root view with its container, recycler and refresh layout. bindViews must run before
 * anything touches those lateinit views. switchState builds a new item for the requested state,
 * binds it, initialises it and then hands it to onStateChanged. Clicks pass through an SPM record
 * and a guard before reaching onViewClicked. The loading helpers hide the list container while the
 * global loading view is shown.
 */
package com.selritix.jollychic.ui.account.history.base

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.annotation.CallSuper
import butterknife.BindView
import butterknife.ButterKnife
import com.google.android.material.snackbar.Snackbar
import com.selritix.android.libs.refresh.RecyclerViewLoadMore
import com.selritix.android.libs.refresh.SmartRefreshLayout
import com.selritix.jollychic.R
import com.selritix.jollychic.base.common.analytics.BusinessSpm
import com.selritix.jollychic.base.manager.FastClickEventVManager
import com.selritix.jollychic.base.tool.ToolTitleBar
import com.selritix.jollychic.ui.account.history.ActivityHistory
import com.selritix.jollychic.ui.account.history.HistoryNetErrorHelper
import com.selritix.jollychic.ui.account.history.history.HistoryEditItem
import com.selritix.jollychic.ui.account.history.recommend.RecommendItem
import com.selritix.jollychic.ui.widget.CustomSnackBar

abstract class BaseItem(
    val rootView: ViewGroup,
    val activity: ActivityHistory,
    private val onStateChanged: (BaseItem) -> Unit
) : View.OnClickListener {

    @BindView(R.id.ll_history_goods_container)
    lateinit var llHistory: RelativeLayout
    @BindView(R.id.rv_history_goods)
    lateinit var rvHistory: RecyclerViewLoadMore
    @BindView(R.id.sr_layout_history_goods)
    lateinit var srlHistory: SmartRefreshLayout

    /**
     * Lazy creation waits until first use, after bindViews has set rvHistory and srlHistory;
     * building it also registers the load-more retry handler.
     */
    private val netErrorHelper: HistoryNetErrorHelper by lazy {
        HistoryNetErrorHelper(rootView, rvHistory, srlHistory)
    }

    @CallSuper
    open fun bindViews() {
        // Subclasses that override this must call super, since this call fills the view fields.
        ButterKnife.bind(this, rootView)
    }

    override fun onClick(view: View) {
        // The SPM value is recorded on every click, even on clicks the guard below drops.
        BusinessSpm.setSpmItem2ViewTraceModel(view, activity.viewTraceModel)
        // A click is forwarded only while the activity is active and when it is not a fast repeat.
        if (activity.isActive && !FastClickEventVManager.getInstance().isFastClick(view)) {
            onViewClicked(view)
        }
    }

    open fun onViewClicked(view: View) {
    }

    abstract fun createPresenter(): HistoryPresenter

    open fun onResume() {}

    fun switchState(state: ItemState) {
        // The list container stays hidden under the global loading view until hideLoading2 is
        // called.
        showLoadingView()
        val item = when (state) {
            ItemState.HISTORY -> HistoryEditItem(rootView, activity, onStateChanged)
            ItemState.RECOMMEND -> RecommendItem(rootView, activity, onStateChanged)
        }
        item.bindViews()
        // bindViews runs before initData, so the view fields are already set when initData runs.
        item.initData()
        // A fresh item of the requested type is built on every switch and handed to the owner.
        onStateChanged(item)
    }

    abstract fun initData()

    fun setLoadMoreEnabled(isEnable: Boolean = true) {
        rvHistory.finishLoadMore(isEnable)
    }

    fun reload() {
        netErrorHelper.recoverFromError()
        // After the error is cleared, the page index is rolled back by one, but never below 1.
        createPresenter().decrementPageIndex()
    }

    fun endRefresh() {
        srlHistory.isEnabled = true
        srlHistory.finishRefresh()
    }

    fun setMenuEditVisible(visible: Boolean) {
        ToolTitleBar.setMenuItemVisible(activity, R.id.menu_edit, visible)
    }

    fun showSnack(message: String): Snackbar {
        return CustomSnackBar.showSnack(rootView, message)
    }

    fun showLoading(cancelOther: Boolean = false) {
        activity.msgBox.showLoading(cancelOther)
    }

    /**
     * Clears both the dialog-style loading and the global loading, and shows the list container
     * again.
     */
    fun hideLoading2() {
        activity.msgBox.hideLoading()
        hideLoadingView()
    }

    private fun showLoadingView() {
        llHistory.visibility = View.GONE
        activity.msgBox.showGLoading()
    }

    private fun hideLoadingView() {
        llHistory.visibility = View.VISIBLE
        activity.msgBox.hideGLoading()
    }


    enum class ItemState {
        HISTORY,
        RECOMMEND
    }
}
