/*
 * Presenter-driven list screen: bindData hands the tab's params to the presenter, shows the
 * progress bar and asks for the first load, and pull-to-refresh asks for a reload. The SubView
 * methods are the other half. renderAllowanceList stops the refresh spinner, toggles the empty
 * view and swaps in a new adapter. hideInitialLoading hides the progress bar, and
 * renderWhenNetError stops the spinner and shows the empty view.
 */
package com.selritix.jollychic.ui.account.profile.allowance

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.fragment.FragmentMvpBase
import com.selritix.jollychic.base.widget.GlobalEmptyView
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore
import com.selritix.jollychic.ui.account.profile.allowance.model.AllowanceContainerModel
import com.selritix.jollychic.ui.account.profile.allowance.model.AllowanceParamsModel
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic

/**
 * One tab of the allowance list (unused, used or expired, by the type of its params): loads the
 * user's allowances of that type, shows them, and reloads them on pull-to-refresh.
 */
@Route(path = "/app/ui/account/profile/allowance/FragmentAllowance")
class FragmentAllowance : FragmentMvpBase<AllowanceParamsModel, AllowanceContract.SubPresenter, AllowanceContract.SubView>(),
        AllowanceContract.SubView {

    /**
     * These views must be assigned before initView runs; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var srlAllowance: SwipeRefreshLayoutForJollyChic
    lateinit var rvAllowance: RecyclerViewLoadMore
    lateinit var pbLoading: ProgressBar
    lateinit var emptyView: GlobalEmptyView

    private var adapter: AdapterAllowance? = null

    override fun getContentViewResId(): Int = R.layout.fragment_allowance

    override fun createPresenter(): AllowancePresenter = AllowancePresenter(this)

    override fun getSub(): AllowanceContract.SubView = this

    override fun initView(bundle: Bundle) {
        rvAllowance.layoutManager = LinearLayoutManager(activityCtx)
        // Load-more is switched off; new data comes only from the first load and from
        // pull-to-refresh.
        rvAllowance.setLoadMoreEnable(false)
        srlAllowance.setOnRefreshListenerForJollyChic(object : SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic {
            override fun onRefresh() {
                pre.sub.reGetUserAllowance()
            }
        })
    }

    override fun bindData(bundle: Bundle) {
        // The params are handed over before the first request is made.
        pre.sub.initVariable(viewParams)
        ViewUtils.show(pbLoading)
        pre.sub.getUserAllowance()
    }

    override fun renderAllowanceList(containerModel: AllowanceContainerModel, isRefresh: Boolean) {
        srlAllowance.isRefreshing = false
        // A null list from the model is treated as empty, so the empty view shows and the adapter
        // gets zero rows.
        val list = containerModel.allowanceList ?: emptyList()
        emptyView.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        // the used and expired tabs (types 2 and 3) show their allowances as used
        adapter = AdapterAllowance(activityCtx, list, viewParams.type != AllowanceParamsModel.UNUSED)
        // A new adapter replaces the old one on every render, so the list shows only the latest
        // load.
        rvAllowance.adapter = adapter
    }

    override fun hideInitialLoading() {
        ViewUtils.hide(pbLoading)
    }

    override fun renderWhenNetError() {
        srlAllowance.isRefreshing = false
        // The current adapter is left attached, so rows from an earlier load are kept.
        emptyView.visibility = View.VISIBLE
    }

    override fun getTagClassName(): String = "FragmentAllowance"

    override fun getTagGAScreenName(): String = "AllowanceList"

    override fun getViewCode(): Int = 0
}
