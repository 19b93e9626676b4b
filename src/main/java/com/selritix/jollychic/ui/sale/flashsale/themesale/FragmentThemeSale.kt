/*
 * Shows a paged, pull-to-refresh list of theme flash sales that the presenter fills through
 * showSpecialList, passing a page number. renderList turns each page into one of three actions:
 * creating the adapter, replacing its contents for page 1, or appending for later pages. Swipe
 * refresh, load-more scrolling, the adapter's time-over callback and the action_request,
 * action_refresh and action_load clicks all call back into the presenter's requestList,
 * refreshList or loadMore. The countdown tick keys held by the adapter are started on onStart and
 * after a fragment result, stopped on stop, on lifecycle end and on refresh, and removed on
 * destroy. An item click resolves a list position to a bean, sets an item spm on the hosting
 * activity, opens that sale and sends an analytics event.
 */
package com.selritix.jollychic.ui.sale.flashsale.themesale

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import butterknife.BindView
import com.annimon.stream.Stream
import com.selritix.android.libs.common.other.MainThreadExecutor
import com.selritix.android.libs.common.tool.CollectionUtil
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.android.libs.view.code.annotation.ViewCode
import com.selritix.jollychic.R
import com.selritix.jollychic.base.StatusBarHelper
import com.selritix.jollychic.base.base.entity.model.view.FragmentResultModel
import com.selritix.jollychic.base.base.fragment.FragmentAnalyticsBase
import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.common.analytics.BusinessAnalytics
import com.selritix.jollychic.base.common.analytics.BusinessSpm
import com.selritix.jollychic.base.common.analytics.IViewAnalytics
import com.selritix.jollychic.base.tool.ToolTitleBar
import com.selritix.jollychic.base.widget.GlobalEmptyView
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore
import com.selritix.jollychic.base.widget.message.DefaultMsgBox
import com.selritix.jollychic.base.widget.message.IMsgBox
import com.selritix.jollychic.ui.account.cart.shoppingbag.ShoppingBagHelper
import com.selritix.jollychic.ui.account.review.model.NestedListTagModel
import com.selritix.jollychic.ui.other.func.helper.tick.CountdownManager
import com.selritix.jollychic.ui.sale.flashsale.IShoppingBagRefresh
import com.selritix.jollychic.ui.sale.flashsale.remind.entity.FlashSpecialViewParams
import com.selritix.jollychic.ui.sale.flashsale.remind.entity.SpecialFlashViewParam
import com.selritix.jollychic.ui.sale.flashsale.themesale.entity.SpecialFlashBean
import com.selritix.jollychic.ui.sale.flashsale.themesale.entity.SpecialFlashListBean
import com.selritix.jollychic.ui.sale.tetris.base.IFlashTimeOverListener
import com.selritix.jollychic.ui.widget.CustomSnackBar
import com.selritix.jollychic.ui.widget.ExceptionLinearLayoutManager
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic

/**
 * Theme Sale.
 *
 *
 * ClassName: FragmentThemeSale
 */
open class FragmentThemeSale
    : FragmentAnalyticsBase<FlashSpecialViewParams, ThemeSaleContract.SubPresenter, ThemeSaleContract.SubView>(),
    IShoppingBagRefresh,
    ThemeSaleContract.SubView {

    @BindView(R.id.srl_special_list)
    lateinit var srlList: SwipeRefreshLayoutForJollyChic

    @BindView(R.id.ev_theme_sale)
    lateinit var evThemeSale: GlobalEmptyView

    @BindView(R.id.pb_loading)
    lateinit var pbLoading: ProgressBar

    @BindView(R.id.rlv_special_list)
    lateinit var rlvList: RecyclerViewLoadMore

    @BindView(R.id.v_status_bar)
    lateinit var vStatusBar: View

    private var mAdapter: AdapterThemeSale? = null
    private var mAnaly: IViewAnalytics? = null

    // Starts false; the contract declares it mutable, so any holder of the SubView can change it.
    override var isFirstVisit: Boolean = false

    override fun isNeedAnalyseView(): Boolean = false

    override fun isContainerView(): Boolean = true

    override fun getTagGAScreenName(): String = "themeSale"

    @ViewCode
    override fun getViewCode(): Int = 20075

    override fun getContentViewResId(): Int = R.layout.fragment_theme_sale

    // Hands this fragment to the base presenter as its SubView, so presenter results come back
    // through showSpecialList and the error tips.
    override fun getSub(): ThemeSaleContract.SubView = this

    override fun createPresenter(): IBasePresenter<FlashSpecialViewParams, ThemeSaleContract.SubPresenter, ThemeSaleContract.SubView> {
        return newPresenter()
    }

    override fun initView(savedInstanceState: Bundle) {
        rlvList.layoutManager = ExceptionLinearLayoutManager(rlvList.context, tagClassName)
        rlvList.isFocusableInTouchMode = false
        rlvList.requestFocus()
        val statusBarHelper = StatusBarHelper()
        statusBarHelper.setStatusBarView(vStatusBar)
    }

    override fun showHeader(savedInstanceState: Bundle) {
        ToolTitleBar.showTitleLeft(this@FragmentThemeSale)
        ToolTitleBar.showCenterButton(this@FragmentThemeSale, R.string.theme_sale)
        ToolTitleBar.showTitleRightMenu(this@FragmentThemeSale, R.menu.menu_reminder_bag, menuListener)
    }

    override fun initListener(savedInstanceState: Bundle) {
        srlList.setOnRefreshListenerForJollyChic(refreshListener)
    }

    override fun bindData(savedInstanceState: Bundle) {
        // The first page is requested as soon as data binding runs, with no user action.
        pre.sub.requestList()
    }

    override fun onStart() {
        super.onStart()
        // On the first start mAdapter is still null, so no keys exist and nothing starts; the keys
        // appear only after the first page has built the adapter.
        setTickMode(3)
    }

    override fun onLifecycleEnd() {
        setTickMode(1)
    }

    override fun onStop() {
        super.onStop()
        setTickMode(1)
    }

    override fun onDestroy() {
        // Removes the keys before super.onDestroy, while mAdapter still holds its tick keys.
        setTickMode(2)
        super.onDestroy()
    }

    fun newPresenter(): ThemeSalePresenter = ThemeSalePresenter(this)

    override fun getTagClassName(): String = TAG

    override fun getAnaly(): IViewAnalytics? = mAnaly

    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.rl_theme_title -> {
                // A title tag that is not an Int is ignored, so the click does nothing.
                if (v.tag is Int) {
                    onItemClick(v.tag as Int)
                }
            }
            R.id.iv_banner_goods -> {
                // A banner click inside the nested list is mapped to its outer theme item through
                // parentPosition.
                if (v.getTag(R.id.id_item_tag) is NestedListTagModel) {
                    onItemClick((v.getTag(R.id.id_item_tag) as NestedListTagModel).parentPosition)
                }
            }
            R.id.action_request -> pre.sub.requestList()
            R.id.action_refresh -> pre.sub.refreshList()
            R.id.action_load -> pre.sub.loadMore()
            else -> {}
        }
    }

    override fun onFragmentResultReceived(resultModel: FragmentResultModel) {
        super.onFragmentResultReceived(resultModel)
        // Restarts the tick keys when a result comes back from another page.
        setTickMode(3)
    }

    override fun getMsgBox(): IMsgBox {
        // Creates the message box once and reuses it; its hideProcessLoading hides this fragment's
        // own progress bar.
        if (msgBox == null) {
            msgBox = object : DefaultMsgBox(activity) {
                override fun hideProcessLoading() {
                    ViewUtils.hide(pbLoading)
                }
            }
        }
        return msgBox
    }

    private val refreshListener = object : SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic {
        override fun onRefresh() {
            // Ticks stop before page 1 is reloaded. replaceList later resets the adapter's start
            // time for the new items.
            setTickMode(1)
            pre.sub.refreshList()
        }
    }

    private val menuListener = Toolbar.OnMenuItemClickListener { item: MenuItem ->
        when (item.itemId) {
            R.id.m_base_menu_shopping_bag -> {
                ShoppingBagHelper.openShoppingBag(navi)
                analy?.sendEvent("flashsale_cart_click")
            }
            R.id.menu_reminder -> {
                analy?.sendEvent("flashsale_reminderlist_click")
                navi.go("/app/ui/sale/flashsale/remind/ActivityFlashSaleRemind")
            }
        }
        // Returning false reports the menu click as not consumed, whichever item was chosen.
        false
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            // Waits 10 ms and checks isActive again, so the screen name and exposure data are only
            // recorded if the fragment is still active once it is shown.
            MainThreadExecutor.getInstance()
                .executeDelayed({
                    if (isActive) {
                        viewTraceModel.viewName = tagGAScreenName
                        BusinessAnalytics.processExposureCommonData(activity?.window?.decorView, viewParams)
                    }
                }, 10)
        }
    }

    override fun showSpecialList(model: SpecialFlashListBean, pageNum: Int) {
        val totalSize = CollectionUtil.getSize(model.specialList)
        // For a non-empty page, loadMoreFinish gets true unless isLastPage equals 1; for example,
        // isLastPage 0 passes true.
        if (totalSize > 0) {
            ViewUtils.hide(evThemeSale)
            rlvList.loadMoreFinish(model.isLastPage != 1)
            renderList(model.specialList, pageNum)
        } else {
            // An empty first page clears the adapter and shows the empty view. An empty later page
            // keeps the existing items. In both cases load more finishes with false and the
            // refresh spinner stops.
            if (pageNum == 1) {
                clearList()
            }
            rlvList.loadMoreFinish(false)
            srlList.isRefreshing = false
        }
    }

    override fun isRefreshing(): Boolean {
        return srlList.isRefreshing
    }

    override fun showFirstVisitNetErrorTip() {
        CustomSnackBar.showSnackForFirstVisitNetFailed(rootView, this)
    }

    override fun showRefreshErrorTip() {
        srlList.isRefreshing = false
        CustomSnackBar.showSnackForRefreshFailed(rootView, this)
    }

    override fun showLoadMoreErrorTip() {
        rlvList.loadMoreFailed()
        CustomSnackBar.showSnackForLoadMoreFailed(rootView, this)
    }

    override fun refreshNum() {
        ToolTitleBar.showTitleRightBagView(this)
    }

    private fun clearList() {
        mAdapter?.let {
            it.clear()
            rlvList.adapter?.notifyDataSetChanged()
        }
        ViewUtils.show(evThemeSale)
    }

    private fun replaceList(themeList: List<SpecialFlashBean>) {
        mAdapter?.let {
            // The removal is notified with the old item count before setList swaps the data. The
            // recycled view pool is then cleared and a full change is notified, so no old holder
            // is rebound.
            rlvList.adapter?.notifyItemRangeRemoved(0, it.itemCount)
            it.setList(toFlashList(themeList))
            // Resets the start time that CountdownMapper measures elapsed seconds from, so elapsed
            // time restarts with this page.
            it.resetStartTime()
            rlvList.recycledViewPool.clear()
            rlvList.adapter?.notifyDataSetChanged()
        }
    }

    private fun createAdapter(themeList: List<SpecialFlashBean>) {
        srlList.isRefreshing = false
        val adapter = AdapterThemeSale(this, toFlashList(themeList))
        adapter.setExposureTag(viewParams.traceCode)
        adapter.setTimeOverListener(timeOverListener)

        // The load-more listener is attached only after the first adapter exists, so load more
        // cannot fire before a first page has been shown.
        rlvList.adapter = adapter
        mAdapter = adapter
        rlvList.setOnLoadMoreListener(loadMoreListener)
    }

    private val timeOverListener = object : IFlashTimeOverListener {
        override fun doTimeOver() {
            // When a countdown runs out, page 1 is reloaded through refreshList.
            pre.sub.refreshList()
        }
    }

    private fun renderList(themeList: List<SpecialFlashBean>, pageNum: Int) {
        // A missing adapter is created from the page whatever pageNum is, so a first response for
        // any page builds the list.
        if (mAdapter == null) {
            createAdapter(themeList)
            return
        }
        if (pageNum == 1) {
            srlList.isRefreshing = false
            replaceList(themeList)
            return
        }
        appendList(themeList)
    }

    private val loadMoreListener = object : RecyclerViewLoadMore.OnLoadMoreListener {
        override fun onLoadMore() {
            pre.sub.loadMore()
        }
    }

    private fun appendList(specialList: List<SpecialFlashBean>) {
        mAdapter?.also {
            // mergeFlashList takes both the current list and the new page, and only its result is
            // added.
            val newList = mergeFlashList(it.list, specialList)
            // Taken before addAll so the inserted range starts at the old count; for example, 20
            // items plus 10 merged gives notifyItemRangeInserted(20, 10).
            val positionStart = it.itemCount

            updateCountdowns(newList)
            it.addAll(newList)
            rlvList.adapter?.notifyItemRangeInserted(positionStart, newList.size)
        }
    }

    private fun updateCountdowns(list: List<SpecialFlashBean>) {
        mAdapter?.also {
            Stream.of(list)
                .withoutNulls()
                .map(CountdownMapper(it))
        }
    }

    private fun onItemClick(position: Int) {
        // Nothing happens, not even navigation, when the position is out of range or the activity
        // is not an IBaseView.
        getItem(position)?.also { bean ->
            (activity as? IBaseView<*, *, *>)?.also {
                // The spm item value uses "L" followed by the bean's list position; for example,
                // position 3 gives "L3".
                it.viewTraceModel.setItemSpm(BusinessSpm.createSpmItemValue("PF2", null, "L${bean.position4List}"))
                openSpecialSale(bean)
                analy?.sendEvent("themesale_features_click",
                    arrayOf("cid", "pos", "lcm"),
                    arrayOf(bean.groupId.toString(), bean.position4List.toString(), "themeflashsale${bean.groupId}"))
            }
        }
    }

    private fun openSpecialSale(flashBean: SpecialFlashBean) {
        // A groupId of 0 or below opens nothing, but onItemClick has already set the spm and still
        // sends the click event.
        if (flashBean.groupId > 0) {
            navi.go("/app/ui/sale/flashsale/specialsale/ActivitySpecialFlash",
                SpecialFlashViewParam(flashBean.landTitle, flashBean.groupId, null))
        }
    }

    private fun getItem(position: Int): SpecialFlashBean? {
        mAdapter?.also {
            // Bounds are checked against the list size; for example, with 5 items, positions 0 to
            // 4 return a bean and 5 or -1 return null.
            if (CollectionUtil.getSize(it.list) > position && position >= 0) {
                return it.list.getOrNull(position)
            }
        }
        return null
    }

    /** Mode 1 stops, 2 removes and 3 starts the countdown of every tick key of the adapter. */
    private fun setTickMode(mode: Int) {
        mAdapter?.tickKeys?.also {
            // With no adapter, no keys or a mode other than 1, 2 or 3, the loop does nothing.
            if (it.isNotEmpty()) {
                for (key in it) {
                    when(mode) {
                        1 -> CountdownManager.getInstance().stop(key)
                        2 -> CountdownManager.getInstance().remove(key)
                        3 -> CountdownManager.getInstance().start(key)
                    }
                }
            }
        }
    }

    fun setAnaly(analytics: IViewAnalytics) {
        mAnaly = analytics
    }

    companion object {
        /**
         * The log tag is the simple class name with a fixed "Jollychic:" prefix.
         */
        private val TAG = "Jollychic:" + FragmentThemeSale::class.java.simpleName
    }
}
