/*
 * Shows a paged list of flash-sale goods for one group and lets the user open an item, toggle a
 * sale reminder or add it to the bag. bindData asks the presenter for the first page. The
 * presenter answers through showSpecialList or getFlashGoodError, and pull-to-refresh and
 * load-more re-enter the presenter the same way. Item clicks arrive in onViewClick, which reads
 * the list position from the clicked view's tag. The countdown ticker is keyed by the screen name:
 * it is started in onStart, stopped in onStop and removed when the activity is destroyed.
 */
package com.selritix.jollychic.ui.sale.flashsale.specialsale

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.widget.Toolbar

import butterknife.BindView

import com.alibaba.android.arouter.facade.annotation.Route
import com.selritix.android.libs.common.other.lambda.Consumer2
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.android.libs.view.code.annotation.ViewCode
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase
import com.selritix.jollychic.base.base.dialog.FragmentDialogMvpBase
import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.common.analytics.BusinessSpm
import com.selritix.jollychic.base.common.analytics.countly.ToolCountly
import com.selritix.jollychic.base.manager.token.UserSecurityManager
import com.selritix.jollychic.base.tool.ToolTitleBar
import com.selritix.jollychic.base.widget.GlobalEmptyView
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore
import com.selritix.jollychic.base.widget.message.DefaultMsgBox
import com.selritix.jollychic.base.widget.message.IMsgBox
import com.selritix.jollychic.ui.account.cart.shoppingbag.ShoppingBagHelper
import com.selritix.jollychic.ui.account.login.LoginUiHelper
import com.selritix.jollychic.ui.account.notification.NotificationHelper
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailViewParams
import com.selritix.jollychic.ui.goods.sku.SkuViewUtils
import com.selritix.jollychic.ui.goods.sku.model.SkuViewParam
import com.selritix.jollychic.ui.other.func.business.BusinessUtils
import com.selritix.jollychic.ui.other.func.helper.tick.CountdownManager
import com.selritix.jollychic.ui.sale.flashsale.FlashSaleHelper
import com.selritix.jollychic.ui.sale.flashsale.flashsale.entity.GoodsFlashSaleBean
import com.selritix.jollychic.ui.sale.flashsale.flashsale.entity.GoodsFlashSaleListBean
import com.selritix.jollychic.ui.sale.flashsale.remind.entity.SpecialFlashViewParam
import com.selritix.jollychic.ui.widget.CustomSnackBar
import com.selritix.jollychic.ui.widget.ExceptionLinearLayoutManager
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic

import java.util.HashMap

/**
 * Des: 闪购专题
 */
@Route(path = "/app/ui/sale/flashsale/specialsale/ActivitySpecialFlash", extras = 1)
class ActivitySpecialFlash: ActivityAnalyticsBase<SpecialFlashViewParam, SpecialFlashContract.SubPresenter, SpecialFlashContract.SubView>(), SpecialFlashContract.SubView {

    companion object {
        /**
         * Log tag, the "Jollychic:" prefix followed by this class's simple name.
         */
        private val TAG: String = "Jollychic:" + ActivitySpecialFlash::class.java.simpleName
    }

    @BindView(R.id.pb_loading)
    lateinit var pbLoading: ProgressBar
    @BindView(R.id.rv_special_flash)
    lateinit var rvSpecialFlash: RecyclerViewLoadMore
    @BindView(R.id.srl_special_flash)
    lateinit var srlSpecialFlash: SwipeRefreshLayoutForJollyChic
    @BindView(R.id.ev_theme_sale)
    lateinit var evSpecialFlash: GlobalEmptyView

    /**
     * Created on the first page that has goods and kept afterwards. While it is null, no list data
     * has been shown yet.
     */
    private var specialAdapter: AdapterSpecialFlash? = null
    /**
     * Analytics value sent as "lcm" in view, add-to-bag and detail events.
     */
    private var lcm: String = ""

    override fun createPresenter(): IBasePresenter<SpecialFlashViewParam, SpecialFlashContract.SubPresenter, SpecialFlashContract.SubView> {
        return newPresenter()
    }

    override fun getSub(): SpecialFlashContract.SubView {
        return asSubView()
    }

    override fun initVariable(bundle: Bundle) {
        val viewParam = viewParams as SpecialFlashViewParam
        val featuresCode = viewParam.featureCode
        // An empty or null feature code leaves lcm empty. Otherwise the group id is appended, so
        // feature code "abc" with group 7 gives "abc7".
        lcm = if (featuresCode.isNullOrEmpty()) "" else featuresCode + viewParam.groupId
    }

    override fun showHeader(bundle: Bundle) {
        ToolTitleBar.showTitleLeft(this)
        val viewParam = viewParams as SpecialFlashViewParam
        ToolTitleBar.showCenterButton(this, viewParam.titleName)
        ToolTitleBar.showTitleRightMenu(this, R.menu.menu_bag, menuListener)
    }

    override fun initListener(bundle: Bundle) {
        srlSpecialFlash.setOnRefreshListenerForJollyChic(refreshListener)
        rvSpecialFlash.setOnLoadMoreListener(loadMoreListener)

        BusinessUtils.registerBagRefresh(this)
    }

    override fun initAdapter(bundle: Bundle) {
        // The layout manager is tagged with the same screen name used for the countdown key.
        rvSpecialFlash.layoutManager = ExceptionLinearLayoutManager(this, tagGAScreenName)
    }

    override fun bindData(bundle: Bundle) {
        // The view event is sent before the first request, so it fires even if loading fails.
        trackFeaturesView()

        pre.sub.requestSpecialList()
    }

    override fun onStart() {
        super.onStart()
        // onStart, onStop and onDestroyAfter must all pass the same key so they act on the same
        // countdown entry.
        CountdownManager.getInstance().start(tagGAScreenName)
    }

    override fun onStop() {
        super.onStop()
        CountdownManager.getInstance().stop(tagGAScreenName)
    }

    override fun onDestroyAfter() {
        CountdownManager.getInstance().remove(tagGAScreenName)
    }

    internal fun newPresenter(): SpecialFlashPresenter {
        return SpecialFlashPresenter(this)
    }

    fun asSubView(): ActivitySpecialFlash {
        return this
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_special_flash
    }

    override fun getTagGAScreenName(): String {
        return "SpecialFlash"
    }

    @ViewCode
    override fun getViewCode(): Int {
        return 20080
    }

    override fun getTagClassName(): String {
        return TAG
    }

    override fun onViewClick(view: View?) {
        if (view == null) {
            return
        }
        when (view.id) {
            // A tag that is not an Int becomes null, and every position handler then does nothing.
            R.id.cl_flash_goods -> goodsClick(view.tag as? Int)
            R.id.tvFlashRemind -> remindClick(view.tag as? Int)
            R.id.tvAddToBag -> addToBag(view.tag as? Int)
            R.id.action_load -> rvSpecialFlash.loadMoreAgainForClick()
            R.id.action_refresh -> srlSpecialFlash.refreshAgainForClick()
            // Repeats the initial list request, for example from an error view's retry action.
            R.id.action_request -> pre.sub.requestSpecialList()
        }
    }

    override fun onDialogCallback(requestCode: Int, responseCode: Int, intent: Intent?) {
        // 1001 matches the request code passed to showDialog2 in addToBag; only response 2001 is
        // tracked.
        if (1001 == requestCode && 2001 == responseCode) {
            SkuViewUtils.trackAddToBagResult(this, intent)
        }
    }

    override fun showSpecialList(listModel: GoodsFlashSaleListBean, pageNum: Int, isLastPage: Boolean) {
        // Load-more stays enabled until the last page. The refresh spinner is cleared on every
        // result, whether it came from a refresh or a load-more.
        rvSpecialFlash.loadMoreFinish(!isLastPage)
        srlSpecialFlash.isRefreshing = false

        val goodsList: MutableList<GoodsFlashSaleBean>? = listModel.goodsList
        // Only an empty first page counts as empty. An empty later page falls through to applyList
        // and appends nothing. An overdue flag of 1 shows the empty view on any page.
        val isEmpty = goodsList.isNullOrEmpty() && pageNum == 1
        if (isEmpty || listModel.overdue == 1) {
            setEmptyVisible(true)
        } else {
            applyList(listModel, pageNum)
        }
    }

    override fun getMsgBox(): IMsgBox {
        // Built once and reused, so loading shows and hides this page's progress bar rather than
        // the default indicator.
        if (mMsgIndicator == null) {
            // loading is shown with the page's own progress bar
            mMsgIndicator = object : DefaultMsgBox(this) {
                override fun showLoading() {
                    ViewUtils.showViews(pbLoading)
                }

                override fun hideLoading() {
                    ViewUtils.hideView(pbLoading)
                }
            }
        }
        return mMsgIndicator
    }

    override fun showFirstVisitNetErrorTip() {
        CustomSnackBar.showSnackForFirstVisitNetFailed(window.decorView, this)
    }

    override fun getFlashGoodError() {
        // An active refresh spinner marks the failure as a refresh failure. Otherwise the failed
        // call is taken to be a load-more.
        if (srlSpecialFlash.isRefreshing) {
            srlSpecialFlash.isRefreshing = false
            CustomSnackBar.showSnackForRefreshFailed(window.decorView, this)
        } else {
            rvSpecialFlash.loadMoreFailed()
            CustomSnackBar.showSnackForLoadMoreFailed(window.decorView, this)
            // Lets the presenter adjust its page counter after the failed load-more request.
            pre.sub.refreshPageNum4NetError()
        }
    }

    private fun applyList(listModel: GoodsFlashSaleListBean, pageNum: Int) {
        setEmptyVisible(false)

        // The first page with goods creates the adapter. After that, page 1 (a refresh) replaces
        // the data and later pages are appended.
        if (specialAdapter == null) {
            createAdapter(listModel)
        } else {
            if (pageNum == 1) {
                setListBean(listModel)
            } else {
                specialAdapter?.addAll(listModel.goodsList)
                rvSpecialFlash.adapter?.notifyDataSetChanged()
            }
        }
    }

    private fun setListBean(listModel: GoodsFlashSaleListBean) {
        // The whole bean and its goods list are both replaced, then the full list is redrawn.
        specialAdapter?.setListBean(listModel)
        specialAdapter?.setList(listModel.goodsList)
        rvSpecialFlash.adapter?.notifyDataSetChanged()
    }

    private fun createAdapter(listModel: GoodsFlashSaleListBean) {
        val viewParam = viewParams as SpecialFlashViewParam
        // The goods id passed in the view params is moved to the front only when the adapter is
        // first created, not on a refresh.
        FlashSaleHelper.moveGoodsToFront(viewParam.goodsId, listModel.goodsList)

        specialAdapter = AdapterSpecialFlash(this, listModel, lcm, viewParam.groupId)
        rvSpecialFlash.adapter = specialAdapter
        updateTitle(listModel)
    }

    private fun updateTitle(listModel: GoodsFlashSaleListBean) {
        // The response title is used only when the caller did not supply a title, and only if it
        // is non-empty.
        if (TextUtils.isEmpty(listModel.title)) {
            return
        }
        val viewParam = viewParams as SpecialFlashViewParam
        if (TextUtils.isEmpty(viewParam.titleName)) {
            ToolTitleBar.showCenterButton(this, listModel.title)
        }
    }

    private fun remindClick(position: Int?) {
        // Without notification permission, the reminder is not toggled and the settings dialog is
        // shown instead.
        if (NotificationHelper.areNotificationsEnabled2(activityCtx)) {
            toggleRemindAt(position)
        } else {
            FlashSaleHelper.showRemindSettingsDialog(this)
        }
    }

    private fun setEmptyVisible(isVisible: Boolean) {
        rvSpecialFlash.visibility = if (isVisible) View.GONE else View.VISIBLE
        evSpecialFlash.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * 收藏切换
     */
    private fun toggleRemindAt(position: Int?) {
        // Reminders need a logged-in user. A guest is sent to login and the toggle is not
        // attempted.
        if (!UserSecurityManager.getInstance().isLogin) {
            LoginUiHelper.navigateToLogin(navi)
            return
        }
        val goods = if (position == null) null else specialAdapter?.list?.get(position)
        goods?.also {
            // A false result from toggleRemind stops here, with no request, redraw or event.
            if (!FlashSaleHelper.toggleRemind(it)) {
                return
            }
            pre.sub.requestRemindChange(it)
            // The adapter position is one past the list index: list index 3 is redrawn at adapter
            // position 4.
            rvSpecialFlash.adapter?.notifyItemChanged(position!! + 1)
            // isFollow has already been flipped by toggleRemind, so 1 here means the reminder was
            // just added.
            msgBox.showMsg(if (it.isFollow == 1) R.string.flash_sale_remind_guide
                    else R.string.flash_sale_cancelremind_toast)

            val eventName = if (1 == it.isFollow) "reminderlist_remindme_add" else "reminderlist_remindme_del"
            analy.sendEvent(eventName, arrayOf("gid"), arrayOf(it.goodsId.toString()))
        }
    }

    private fun addToBag(position: Int?) {
        val goods = if (position == null) null else specialAdapter?.list?.get(position)
        goods?.also {
            val viewTrace = viewTraceModel
            // The item spm ends in "L" plus the list position, so position 2 gives "L2".
            viewTrace.setItemSpm(BusinessSpm.createSpmItemValue("PFS", null, "L$position"))

            val viewParamsInner = SkuViewParam.Builder(viewTrace)
                    .setGoodsId(it.goodsId)
                    .setAlgorithm(it.trackCode)
                    .build()
            // The SKU dialog is opened with request code 1001 so that onDialogCallback can track
            // the add-to-bag result.
            navi.showDialog("/app/ui/goods/sku/FragmentDialogSku", viewParamsInner, Consumer2 { fragment->
                (fragment as FragmentDialogMvpBase<*, *, *>).showDialog2(supportFragmentManager,
                        this@ActivitySpecialFlash, 1001.toShort())
            })

            analy.sendEvent("addtobag_click", arrayOf("gid", "lcm", "alt"),
                    arrayOf(it.goodsId.toString(), lcm, it.trackCode))
        }
    }

    private fun goodsClick(position: Int?) {
        if (position == null) {
            return
        }
        val goods: GoodsFlashSaleBean = specialAdapter?.list?.get(position) ?: return
        val viewTrace = viewTraceModel
        val viewParam = viewParams as SpecialFlashViewParam
        // Unlike addToBag, the spm prefix here carries the group id, for example "PFS-7".
        viewTrace.setItemSpm(BusinessSpm.createSpmItemValue("PFS-" + viewParam.groupId, null, "L$position"))

        openGoodsDetail(goods)
        analy.sendEvent("goods_click", buildGoodsParams(position, goods))
    }

    /**
     * "goods_click"
     */
    private fun buildGoodsParams(position: Int, goods: GoodsFlashSaleBean): HashMap<String, String> {
        val map: HashMap<String, String> = HashMap()
        val viewParam = viewParams as SpecialFlashViewParam
        map["cid"] = viewParam.groupId.toString()
        map["gid"] = goods.goodsId.toString()
        // This is the presenter's current page number at click time, not the page the clicked item
        // was loaded from.
        map["pnm"] = pre.sub.pageNum.toString()
        map["pos"] = position.toString()
        map["alt"] = goods.trackCode
        map["prc"] = BusinessUtils.formatPriceRange(goods.goodsPrice, goods.flashSalePrice)
        return map
    }

    private fun openGoodsDetail(goods: GoodsFlashSaleBean) {
        val detailParam = GoodsDetailViewParams.Builder(goods.goodsId)
                .setLcId(lcm)
                .setTracingCode(goods.trackCode)
                .build()
        GoodsDetailNavigator.openGoodsDetail(this, detailParam)
    }

    private fun trackFeaturesView() {
        val viewTrace = viewTraceModel
        val viewParam = viewParams as SpecialFlashViewParam
        // Attaches a "PFS-" plus group id segment to the view trace before the view event is sent.
        ToolCountly.putSegment(viewTrace, "scm", "PFS-" + viewParam.groupId)
        analy.sendEvent("features_view",
                arrayOf("lcm", "ref", "fsid"),
                arrayOf(lcm, viewTrace.previousViewName, viewParam.groupId.toString()))
    }

    private val menuListener = Toolbar.OnMenuItemClickListener { item ->
        if (item != null && item.itemId == R.id.m_base_menu_shopping_bag) {
            ShoppingBagHelper.openShoppingBag(navi)
        }
        // The listener always returns false, so the menu click is reported as not consumed.
        false
    }

    private val refreshListener = SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic {
        // A refresh repeats the first-page request, and showSpecialList then replaces the adapter
        // data.
        pre.sub.requestSpecialList()
    }

    /**
     * Further pages come from the presenter and are appended by applyList.
     */
    private val loadMoreListener = RecyclerViewLoadMore.OnLoadMoreListener { pre.sub.loadMoreSpecialList() }
}
