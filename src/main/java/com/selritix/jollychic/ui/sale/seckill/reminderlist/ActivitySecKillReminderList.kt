/*
 * Shows a paged list of SecKill goods that the user has set reminders for. It also lets the user
 * pull to refresh, load more pages and toggle a reminder on a goods item. Paging requests go
 * through pre.sub. The presenter answers through processReminderList, showErrorView,
 * autoLoadWhenEmptyList and refreshGoodsFollowState. The adapter is created on the first
 * successful page and reused after that, so null-adapter checks mean "nothing has been shown yet".
 * When the user is logged out, only the empty view appears and no request is made.
 */
package com.selritix.jollychic.ui.sale.seckill.reminderlist

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Route
import com.selritix.android.libs.common.tool.CollectionUtil
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.android.libs.view.code.annotation.ViewCode
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase
import com.selritix.jollychic.base.base.entity.model.params.DefaultParamsModel
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel
import com.selritix.jollychic.base.manager.token.UserSecurityManager
import com.selritix.jollychic.base.tool.ToolTitleBar
import com.selritix.jollychic.base.widget.GlobalEmptyView
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore
import com.selritix.jollychic.domain.seckill.SecKillRemindUseCase
import com.selritix.jollychic.ui.account.cart.shoppingbag.ShoppingBagHelper
import com.selritix.jollychic.ui.other.func.business.BusinessUtils
import com.selritix.jollychic.ui.sale.flashsale.FlashSaleHelper
import com.selritix.jollychic.ui.sale.seckill.SecKillTracker
import com.selritix.jollychic.ui.sale.seckill.adapter.AdapterReminderList
import com.selritix.jollychic.ui.sale.seckill.model.SecKillGoodsModel
import com.selritix.jollychic.ui.sale.seckill.model.SecKillRemindModel
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic

/**
 * 秒杀提醒列表页面
 */
@Route(path = "/app/ui/sale/seckill/reminderlist/ActivitySecKillReminderList", extras = 1)
class ActivitySecKillReminderList : ActivityAnalyticsBase<DefaultParamsModel, SecKillReminderListContract.SubPresenter, SecKillReminderListContract.SubView>(), SecKillReminderListContract.SubView {

    /**
     * Stays null until the first successful page arrives. isFirstPageOrEmpty and checkLoadMore
     * treat a null adapter as an empty list.
     */
    private var adapter: AdapterReminderList? = null

    @BindView(R.id.ll_remind_list_empty_view)
    lateinit var emptyView : GlobalEmptyView

    @BindView(R.id.pb_loading)
    lateinit var pbLoading : ProgressBar

    @BindView(R.id.srl_reminder_list)
    lateinit var srl : SwipeRefreshLayoutForJollyChic

    @BindView(R.id.rv_reminder_list)
    lateinit var rvReminderList : RecyclerViewLoadMore

    private val menuItemClickListener = Toolbar.OnMenuItemClickListener { item ->
        if (item.itemId == R.id.m_base_menu_shopping_bag) {
            ShoppingBagHelper.openShoppingBag(navi)
            analy.sendEvent("supreminderlist_cart_click")
        }
        // Returns false even after opening the bag, so the Toolbar is not told the click was
        // consumed.
        false
    }

    private val refreshListener = object : SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic {
        override fun onRefresh() {
            // Pulling down restarts paging from page 1, and the presenter resets its page counter.
            pre.sub.requestReminderListFirst()
        }
    }

    private val loadMoreListener = object : RecyclerViewLoadMore.OnLoadMoreListener {
        override fun onLoadMore() {
            // The presenter increments its page counter before requesting, so each call asks for
            // the next page.
            pre.sub.loadMore()
        }
    }

    override fun createPresenter() = newPresenter()

    override fun getSub() = asSubView()

    override fun initView(bundle: Bundle) {
        rvReminderList.layoutManager = LinearLayoutManager(this)
    }

    override fun showHeader(bundle: Bundle) {
        ToolTitleBar.showTitleLeft(this)
        ToolTitleBar.showCenterButton(this, R.string.flash_sale_remindlist)
        ToolTitleBar.showTitleRightMenu(this, R.menu.menu_edit_bag, menuItemClickListener)
        BusinessUtils.registerBagRefresh(this)
    }

    override fun initListener(bundle: Bundle) {
        srl.setOnRefreshListenerForJollyChic(refreshListener)
        rvReminderList.setOnLoadMoreListener(loadMoreListener)
    }

    override fun bindData(bundle: Bundle) {
        if (UserSecurityManager.getInstance().isLogin) {
            pre.sub.requestReminderListFirst()
        } else {
            // Logged-out users get the empty view without any request, so the adapter stays null.
            showEmptyState()
        }
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.cl_goods_container,
            R.id.tv_shop_now -> SecKillTracker.onGoodsClick(this, view, viewTraceModel)
            // The remind button carries its goods model in its view tag. A tag of another type
            // becomes null and the click is ignored.
            R.id.tv_remind -> requestFollowChange(view.tag as? SecKillGoodsModel?)
        }
    }

    override fun onActivityResultInner(model: ActivityResultModel) {
        // When a launched screen returns result code 103, the list reloads from page 1.
        if (model.resultCode == 103) {
            pre.sub.requestReminderListFirst()
        }
    }

    override fun getTagClassName() = TAG

    override fun processReminderList(goodsList: List<SecKillGoodsModel>, pageNum: Int, isLoadMore: Boolean) {
        ViewUtils.hide(pbLoading, emptyView)
        ViewUtils.show(srl, rvReminderList)
        // The first delivered page builds the adapter whatever pageNum is. After that, page 1
        // replaces the list and later pages are appended.
        if (adapter == null) {
            setupAdapter(goodsList)
        } else {
            if (pageNum == 1) {
                refreshList(goodsList)
            } else {
                appendList(goodsList)
            }
        }
        // Uses the whole accumulated list, not just this page, to decide whether to auto-load.
        checkLoadMore(adapter!!.list, isLoadMore)
    }

    override fun refreshGoodsFollowState(remindModel: SecKillRemindModel) {
        // With no adapter there are no rows to update.
        val pageList = adapter?.list ?: return

        for ((position, goodsModel) in pageList.withIndex()) {
            if (remindModel.id == goodsModel.id) {
                // Flips the local flag rather than reading it from remindModel, then redraws only
                // that row. The loop stops at the first matching id, so only one toast shows.
                goodsModel.isFollowed = !goodsModel.isFollowed
                adapter!!.notifyItemChanged(position)
                FlashSaleHelper.showRemindToast(remindModel.isRemind)
                break
            }
        }
    }

    override fun showErrorView(pageNum: Int) {
        // A failed first page, or a failure while nothing is shown, replaces the list with the
        // empty view. A failed later page only ends the load-more footer with false, so the loaded
        // items stay.
        if (isFirstPageOrEmpty(pageNum)) {
            showEmptyState()
        } else {
            rvReminderList.loadMoreFinish(false)
        }
        // Stops the refresh spinner on both paths.
        srl.isRefreshing = false
    }

    override fun autoLoadWhenEmptyList() {
        // Called when a page came back empty but more pages remain. Passing true lets
        // checkLoadMore fetch the next page while fewer than five items are shown.
        checkLoadMore(adapter?.list, true)
    }

    private fun isFirstPageOrEmpty(pPageNum: Int): Boolean {
        val pageList = adapter?.list
        return pPageNum == 1 || pageList.isNullOrEmpty()
    }

    private fun requestFollowChange(pModel: SecKillGoodsModel?) {
        pModel ?: return
        val remindRequest = SecKillRemindUseCase.RemindRequest(pModel.id, pModel.requestFollowType(), pModel.goodsId)

        // A null group falls back to an empty code.
        val code = pModel.group?.code ?: ""
        // Reads useCaseBundle, which the presenter builds fresh on every access.
        SecKillTracker.onRemindMeClick(this, remindRequest, pre.getSub().useCaseBundle, code)
    }

    private fun setupAdapter(pGoodsList: List<SecKillGoodsModel>) {
        adapter = AdapterReminderList(this, pGoodsList)
        rvReminderList.adapter = adapter
    }

    private fun refreshList(pGoodsList: List<SecKillGoodsModel>) {
        // Only reloads of page 1 reach here once the adapter exists, so this ends a
        // pull-to-refresh.
        srl.isRefreshing = false
        adapter?.let {
            it.setList(pGoodsList)
            it.notifyDataSetChanged()
        }
    }

    private fun appendList(pGoodsList: List<SecKillGoodsModel>) {
        adapter?.let {
            // The old size is captured before addAll so the insert notice starts at the first new
            // row. For example, with 10 items and 8 new ones, rows 10 to 17 are inserted.
            val startPosition = it.list.size
            it.addAll(pGoodsList)
            it.notifyItemRangeInserted(startPosition, pGoodsList.size)
        }
    }

    private fun showEmptyState() {
        ViewUtils.show(emptyView)
        ViewUtils.hide(srl, rvReminderList, pbLoading)
    }

    private fun checkLoadMore(pGoodsList: List<SecKillGoodsModel>?, pIsLoadMore: Boolean) {
        val listSize = CollectionUtil.getSize(pGoodsList)
        // If more pages remain and fewer than five items are shown, the next page is requested at
        // once instead of waiting for a scroll. For example, a first page of 3 items with more
        // pages triggers loadMore for page 2. Otherwise the footer is finished with whether more
        // can load.
        if (listSize < 5 && pIsLoadMore) {
            pre.sub.loadMore()
        } else {
            rvReminderList.loadMoreFinish(pIsLoadMore)
        }
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_sec_kill_reminder_list
    }

    fun newPresenter(): SecKillReminderListPresenter {
        return SecKillReminderListPresenter(this)
    }

    fun asSubView(): ActivitySecKillReminderList {
        return this
    }

    override fun getTagGAScreenName(): String {
        return "SupReminderlist"
    }

    @ViewCode
    override fun getViewCode(): Int {
        return 20083
    }

    companion object {

        private val TAG = "Jollychic:" + ActivitySecKillReminderList::class.java.simpleName
    }
}
