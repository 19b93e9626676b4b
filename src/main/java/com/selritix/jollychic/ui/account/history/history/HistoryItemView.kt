/*
 * Shows a paged list of browsing-history goods and wires pull-to-refresh and load-more on the list
 * to the shared presenter. It also turns row clicks into navigation and analytics events. Refresh
 * reloads page one and load-more asks for the next page. The presenter calls back into showList,
 * which builds the adapter on the first non-empty result, replaces its contents when page one
 * comes back again and appends later pages.
 */
package com.selritix.jollychic.ui.account.history.history

import android.view.View
import android.view.ViewGroup
import com.selritix.android.libs.refresh.RecyclerViewLoadMore
import com.selritix.android.libs.refresh.api.RefreshLayout
import com.selritix.android.libs.refresh.listener.OnRefreshListener
import com.selritix.jollychic.R
import com.selritix.jollychic.ui.account.history.ActivityHistory
import com.selritix.jollychic.ui.account.history.AdapterHistory
import com.selritix.jollychic.ui.account.history.base.BaseItem
import com.selritix.jollychic.ui.account.history.entity.HistoryGoodsModel
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailViewParams
import com.selritix.jollychic.ui.sale.similar.model.SimilarGoodsViewParam
import com.selritix.jollychic.ui.widget.ExceptionLinearLayoutManager

internal abstract class HistoryItemView(
    rootView: ViewGroup,
    activity: ActivityHistory,
    onStateChanged: (BaseItem) -> Unit
) : BaseItem(rootView, activity, onStateChanged) {

    /**
     * Pull-to-refresh reloads page one, but only while the activity reports itself active.
     */
    open val refreshListener: OnRefreshListener = object : OnRefreshListener {
        override fun onRefresh(refreshLayout: RefreshLayout) {
            if (activity.isActive) {
                presenter.loadFirstPage()
            }
        }
    }

    /**
     * Created on first use and returned by createPresenter, so the refresh listener, load-more
     * listener and initData all talk to one instance.
     */
    open val presenter: HistoryPresenter by lazy {
        HistoryPresenter(this)
    }

    var adapter: AdapterHistory? = null
        private set

    override fun createPresenter(): HistoryPresenter {
        return presenter
    }

    override fun bindViews() {
        super.bindViews()
        srlHistory.setOnRefreshListener(refreshListener)
        rvHistory.apply {
            layoutManager = ExceptionLinearLayoutManager(activity, rvHistory.javaClass.simpleName)
            setOnLoadMoreListener(
                object : RecyclerViewLoadMore.OnLoadMoreListener {
                    override fun onLoadMore() {
                        presenter.loadNextPage()
                    }
                }
            )
        }
        // The edit menu stays hidden until the presenter shows it, after a non-empty first page or
        // any later page.
        setMenuEditVisible(false)
    }

    override fun onViewClicked(view: View) {
        when (view.id) {
            R.id.list_item_history_goods_container -> onItemClick(view)
            R.id.tv_history_more_like_this -> openSimilarGoods(view)
            else -> {
            }
        }
    }

    open fun onItemClick(view: View) {
        // The row keeps its goods model in the view tag; a tag of any other type makes the click
        // do nothing.
        val goods = view.tag as? HistoryGoodsModel
        if (goods != null) {
            openGoodsDetail(goods)
            activity.analy.sendEvent("history_item_click", "gid", goods.goodsId.toString())
        }
    }

    override fun initData() {
        presenter.loadFirstPage()
    }

    private fun openSimilarGoods(view: View) {
        val goodsId = view.tag as Int
        activity.navi.go(
            "/app/ui/sale/similar/ActivitySimilarGoods",
            SimilarGoodsViewParam("history", goodsId.toString())
        )
        activity.analy.sendEvent("similar_click", "pag", "history")
    }

    open fun showList(list: List<HistoryGoodsModel>, isLastPage: Boolean) {
        // An empty result leaves the adapter untouched, so only the load-more flag changes.
        if (list.isNotEmpty()) {
            if (adapter == null) {
                adapter = AdapterHistory(activity, list, this)
                rvHistory.adapter = adapter
            } else {
                // Page one arriving again, as after a refresh, replaces the whole list.
                if (presenter.pageIndex == 1) {
                    adapter?.setList(list)
                    rvHistory.adapter?.notifyDataSetChanged()
                } else {
                    // Later pages append: with 20 rows shown and 10 new ones, rows 20 to 29 are
                    // reported as inserted.
                    val positionStart = adapter?.itemCount ?: 0
                    adapter?.addAll(list)
                    rvHistory.adapter?.notifyItemRangeInserted(positionStart, list.size)
                }
            }
        }
        // Load-more stays on until the presenter reports the last page.
        setLoadMoreEnabled(!isLastPage)
    }

    /**
     * 跳转到商品详情页
     */
    private fun openGoodsDetail(model: HistoryGoodsModel) {
        val params = GoodsDetailViewParams.Builder(model.goodsId)
            .setTracingCode(null)
            .build()
        GoodsDetailNavigator.openGoodsDetail(activity, params)
    }
}
