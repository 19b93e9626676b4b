/*
 * Shows the user's flash-sale reminder list in a paged, pull-to-refresh RecyclerView and routes
 * each action on it to the presenter or to another screen. The base activity's hooks build the
 * list (initView), the toolbar (showHeader) and the listeners (initListener), then request the
 * first page (bindData). The presenter answers through refreshAdapterView, the error tips,
 * finishRefresh or switchToEmptyView. Item clicks carry the data index in the view tag, which
 * openGoodsDetail, toggleRemind and addToBag use to find the GoodsFlashSaleBean. The message box
 * picks a full-screen progress bar or an overlay loader depending on whether rows are already
 * shown.
 */
package com.selritix.jollychic.ui.sale.flashsale.remind

import android.content.Intent
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.widget.Toolbar

import butterknife.BindView

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.snackbar.Snackbar
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.android.libs.view.code.annotation.ViewCode
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase
import com.selritix.jollychic.base.base.dialog.FragmentDialogMvpBase
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel
import com.selritix.jollychic.base.manager.token.UserSecurityManager
import com.selritix.jollychic.base.tool.ToolTitleBar
import com.selritix.jollychic.base.widget.CustomToast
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
import com.selritix.jollychic.ui.goods.sku.model.SkuAddCallBackParamsModel
import com.selritix.jollychic.ui.goods.sku.model.SkuViewParam
import com.selritix.jollychic.ui.other.func.business.BusinessUtils
import com.selritix.jollychic.ui.other.presenter.ViewBridge
import com.selritix.jollychic.ui.sale.flashsale.FlashSaleHelper
import com.selritix.jollychic.ui.sale.flashsale.flashsale.entity.GoodsFlashSaleBean
import com.selritix.jollychic.ui.widget.CustomSnackBar
import com.selritix.jollychic.ui.widget.ExceptionLinearLayoutManager
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic

/**
 * Flash sale's reminder
 */
@Route(path = "/app/ui/sale/flashsale/remind/ActivityFlashSaleRemind", extras = 1)
class ActivityFlashSaleRemind : ActivityAnalyticsBase<BaseViewParamsModel, FlashSaleRemindContract.SubPresenter, FlashSaleRemindContract.SubView>(),
    FlashSaleRemindContract.SubView {

    companion object {
        private val TAG = "Jollychic:" + ActivityFlashSaleRemind::class.java.simpleName
    }

    @BindView(R.id.rv_flash_sale_goods_list)
    lateinit var rvReminderList: RecyclerViewLoadMore
    @BindView(R.id.srlayout_flash_sale_goods_list)
    lateinit var srLayoutReminderList: SwipeRefreshLayoutForJollyChic
    @BindView(R.id.pb_loading)
    lateinit var pbLoading: ProgressBar
    @BindView(R.id.ll_remind_list_empty_view)
    lateinit var llEmptyView: GlobalEmptyView

    /**
     * Backing field for isFirstVisitNet. It starts false, and the presenter reads and writes it
     * through the override below.
     */
    private var firstVisitNet = false

    /**
     * Created lazily on first use with an empty list, which refreshAdapterView later replaces or
     * extends.
     */
    private val adapterRemind by lazy {
        AdapterRemindList(this, ArrayList(), this)
    }

    /**
     * Created on first access and disposed in onDestroyBefore.
     */
    private val collapsingToolbarHelper by lazy {
        ViewBridge(this, R.string.flash_sale_remindlist)
    }

    override fun createPresenter() =
        FlashSaleRemindPresenter(this)

    override fun getSub() = this

    override var isFirstVisitNet: Boolean
        get() = firstVisitNet
        set(firstVisitNet) {
            this.firstVisitNet = firstVisitNet
        }

    override fun getContentViewResId() = R.layout.activity_remind_list

    override fun getTagClassName() = TAG

    override fun getTagGAScreenName() = "RemindList"

    @ViewCode
    override fun getViewCode() = 20079

    override fun initView(bundle: Bundle) {
        // The adapter is still empty here, so the custom message box shows pbLoading and disables
        // swipe-to-refresh while the first page loads.
        msgBox.showProcessLoading()
        rvReminderList.layoutManager = ExceptionLinearLayoutManager(this, tagGAScreenName)
        rvReminderList.adapter = adapterRemind
    }

    override fun showHeader(bundle: Bundle) {
        ToolTitleBar.showTitleLeft(this)
        ToolTitleBar.showCenterButton(this, R.string.flash_sale_remindlist)
        ToolTitleBar.showTitleRightMenu(this, R.menu.menu_bag, menuItemClickListener)
    }

    /**
     * Property initializers run during construction, so this listener exists before showHeader
     * passes it on. It returns true only for the bag item, which marks the click as handled; other
     * items fall through.
     */
    private val menuItemClickListener = Toolbar.OnMenuItemClickListener { item ->
        if (item.itemId == R.id.m_base_menu_shopping_bag) {
            ShoppingBagHelper.openShoppingBag(navi)
            analy.sendEvent("flashsale_cart_click")
            true
        } else false
    }

    override fun initListener(bundle: Bundle) {
        srLayoutReminderList.setOnRefreshListenerForJollyChic(refreshListener)
        rvReminderList.setOnLoadMoreListener(loadMoreListener)
        BusinessUtils.registerBagRefresh(this)
    }

    /**
     * A pull always reloads from the first page.
     */
    private val refreshListener = SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic {
        pre.getSub().requestGoodsList4FirstPage()
    }

    /**
     * This does nothing when the presenter reports no more pages, so scrolling to the end fires no
     * extra requests.
     */
    private val loadMoreListener = RecyclerViewLoadMore.OnLoadMoreListener {
        if (pre.getSub().hasMoreData()) {
            pre.getSub().requestNextPage()
        }
    }

    override fun bindData(bundle: Bundle) {
        pre.getSub().requestGoodsList4FirstPage()
    }

    /**
     * The three action ids retry a first request, a refresh or a load-more. The other ids are item
     * views whose tag holds the data index; the safe cast turns a missing tag into null, which the
     * handlers ignore.
     */
    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.action_request -> pre.getSub().requestGoodsList4FirstPage()
            R.id.action_refresh -> srLayoutReminderList.refreshAgainForClick()
            R.id.action_load -> rvReminderList.loadMoreAgainForClick()
            R.id.cl_flash_goods -> openGoodsDetail(v.tag as? Int)
            R.id.tvFlashRemind -> handleRemindClick(v)
            R.id.tvAddToBag -> addToBag(v.tag as? Int)
        }
    }

    /**
     * Rebinds every row after returning from another screen, so rows reflect any state that
     * changed meanwhile.
     */
    override fun onActivityResultInner(model: ActivityResultModel) {
        rvReminderList.adapter?.notifyDataSetChanged()
    }

    /**
     * Only the SKU dialog opened in addToBag with request code 1001 is handled, and only when it
     * replies 2001 with data. It shows the returned message and tracks the add-to-bag result.
     */
    override fun onDialogCallback(requestCode: Int, responseCode: Int, data: Intent?) {
        if (1001 == requestCode
            && 2001 == responseCode && data != null) {
            val result = data.getParcelableExtra<SkuAddCallBackParamsModel>(
                "key_sku_add_call_back"
            )
            if (result != null) {
                CustomToast.showToast(result.message)
                SkuViewUtils.trackAddToBagResult(this, data)
            }
        }
    }

    override fun getMsgBox(): IMsgBox {
        // Built once and cached in mMsgIndicator, so later calls reuse the same box.
        if (mMsgIndicator == null) {
            mMsgIndicator = object : DefaultMsgBox(this) {
                override fun showProcessLoading() {
                    val adapterDatas = adapterRemind.list
                    // When rows are already shown, the overlay loader keeps the list visible. When
                    // the list is empty, the inline bar is used and swiping is blocked.
                    if (!adapterDatas.isNullOrEmpty()) {
                        showLoading()
                    } else {
                        ViewUtils.show(pbLoading)
                        srLayoutReminderList.isEnabled = false
                    }
                }

                // Resets both loading paths every time, whichever one was shown.
                override fun hideProcessLoading() {
                    hideLoading()
                    ViewUtils.hide(pbLoading)
                    srLayoutReminderList.isEnabled = true
                }
            }
        }
        return mMsgIndicator
    }

    override fun refreshAdapterView(goodsList: List<GoodsFlashSaleBean>?, isRefresh: Boolean,
                                    noMoreData: Boolean, noRemind: Boolean) {
        // A null or empty page returns before touching the header flag or load-more state. Showing
        // the empty view is a separate presenter call.
        if (goodsList.isNullOrEmpty()) {
            return
        }
        adapterRemind.hasHeader = noRemind
        // Passes true when more pages exist, which keeps load-more enabled.
        rvReminderList.loadMoreFinish(!noMoreData)
        // A refresh, or the first page into a null list, replaces everything. Otherwise rows are
        // appended: with itemCount 20 and 10 new goods, positions 20–29 are announced as inserted.
        if (isRefresh || null == adapterRemind.list) {
            adapterRemind.setList(goodsList)
            rvReminderList.adapter?.notifyDataSetChanged()
        } else {
            val startPosition = adapterRemind.itemCount
            adapterRemind.addAll(goodsList)
            rvReminderList.adapter?.notifyItemRangeInserted(startPosition, goodsList.size)
        }
    }

    override fun showFirstVisitNetErrorTip() {
        CustomSnackBar.showSnackForFirstVisitNetFailed(window.decorView, this)
    }

    override fun showLoadMoreErrorTip() {
        rvReminderList.loadMoreFailed()
        CustomSnackBar.showSnackForLoadMoreFailed(window.decorView, this)
    }

    override fun showRefreshErrorTip() {
        // Stops the spinner before the failure tip is shown.
        srLayoutReminderList.isRefreshing = false
        CustomSnackBar.showSnackForRefreshFailed(window.decorView, this)
    }

    override val isRefreshing: Boolean
        get() = srLayoutReminderList.isRefreshing

    override fun finishRefresh() {
        srLayoutReminderList.isRefreshing = false
    }

    override fun showResponseErrorCodeTip(msg: String) {
        Snackbar.make(this.window.decorView, msg, Snackbar.LENGTH_LONG).show()
    }

    override fun switchToEmptyView() {
        // Disables and hides the list so the empty view takes its place. Nothing in this class
        // shows the list again.
        srLayoutReminderList.isEnabled = false
        ViewUtils.hide(srLayoutReminderList)
        ViewUtils.show(llEmptyView)
    }

    private fun handleRemindClick(v: View) {
        // Without notification permission, the settings dialog is shown and the remind state stays
        // unchanged.
        if (NotificationHelper.areNotificationsEnabled2(activityCtx)) {
            toggleRemind(v.tag as? Int)
        } else {
            FlashSaleHelper.showRemindSettingsDialog(this)
        }
    }

    private fun toggleRemind(position: Int?) {
        if (position == null) {
            return
        }

        // getOrNull ignores a position that no longer exists in the list.
        val goodsInfo = adapterRemind.list.getOrNull(position)
        if (goodsInfo != null) {
            // A logged-out user is sent to login instead, and the reminder is not toggled.
            if (UserSecurityManager.getInstance().isLogin) {
                // The server request, row update, toast and event happen only when
                // FlashSaleHelper.toggleRemind returns true.
                if (FlashSaleHelper.toggleRemind(goodsInfo)) {
                    pre.getSub().requestRemindChange(goodsInfo)
                    // The tag holds the data index, so the row is shifted by one when a header is
                    // shown. For example, data index 3 becomes adapter row 4.
                    rvReminderList.adapter?.notifyItemChanged(if (adapterRemind.hasHeader) position+1 else position)
                    // isFollow is read after the toggle, so 1 means reminding is now on.
                    FlashSaleHelper.showRemindToast(goodsInfo.isFollow == 1)
                    sendRemindEvent(goodsInfo)
                }
            } else {
                LoginUiHelper.navigateToLogin(navi)
            }
        }
    }

    private fun sendRemindEvent(info: GoodsFlashSaleBean) {
        // The event name follows the post-toggle isFollow value, tagged with the goods id.
        analy.sendEvent(
            if (info.isFollow == 1) "reminderlist_remindme_add" else "reminderlist_remindme_del",
            arrayOf("gid"), arrayOf(info.goodsId.toString())
        )
    }

    private fun addToBag(position: Int?) {
        if (position == null) {
            return
        }
        val goodsInfo = adapterRemind.list.getOrNull(position)
        if (goodsInfo != null) {
            val param = SkuViewParam.Builder(viewTraceModel)
                    .setGoodsId(goodsInfo.goodsId)
                    .setAlgorithm(goodsInfo.trackCode)
                    .build()
            // Request code 1001 routes the dialog's result back to onDialogCallback.
            navi.showDialog("/app/ui/goods/sku/FragmentDialogSku", param) {
                (it as FragmentDialogMvpBase<*, *, *>).showDialog2(supportFragmentManager, this, 1001.toShort())
            }

            // Logged when the dialog is opened, whether or not anything is then added.
            analy.sendEvent("addtobag_click",
                    arrayOf("gid", "alt"),
                    arrayOf(goodsInfo.goodsId.toString(), goodsInfo.trackCode))
        }
    }

    private fun openGoodsDetail(position: Int?) {
        if (position == null) {
            return
        }

        val goodsInfo = adapterRemind.list.getOrNull(position)
        if (goodsInfo != null) {
            val detailViewParams = GoodsDetailViewParams.Builder(goodsInfo.goodsId).build()
            GoodsDetailNavigator.openGoodsDetail(this, detailViewParams)
        }
    }

    /**
     * Releases the toolbar helper before the base class tears the screen down.
     */
    override fun onDestroyBefore() {
        collapsingToolbarHelper.dispose()
    }

}
