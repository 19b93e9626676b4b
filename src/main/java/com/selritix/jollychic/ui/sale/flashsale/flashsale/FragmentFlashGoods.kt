/*
 * Shows one flash-sale group's goods in a vlayout RecyclerView hosted inside a FragmentFlashSale.
 * bindData and refreshFirstPage ask the presenter for page 1, load-more asks for the next page,
 * and the presenter answers through parseFlashGoods. That method either shows an empty view or
 * calls bindFlashGoods, which builds a countdown header adapter and a goods adapter on the first
 * result, then refreshes them for page 1 or appends for later pages. Click handlers read an index
 * from the clicked view's tag and look it up in the goods adapter's data list. countdownTime is
 * read when the presenter and the count adapter are created, so setCountdownTime must come before
 * those to take effect.
 */
package com.selritix.jollychic.ui.sale.flashsale.flashsale

import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.selritix.android.libs.common.other.lambda.Consumer2
import com.selritix.android.libs.common.tool.CollectionUtil
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.android.libs.view.code.annotation.ViewCode
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.JCDelegateAdapter
import com.selritix.jollychic.base.base.dialog.FragmentDialogMvpBase
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.base.base.fragment.FragmentForViewPagerBase
import com.selritix.jollychic.base.base.fragment.helper.BusinessFragmentBase
import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.common.analytics.BusinessSpm
import com.selritix.jollychic.base.manager.ScreenManager
import com.selritix.jollychic.base.manager.token.UserSecurityManager
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore
import com.selritix.jollychic.base.widget.message.DefaultMsgBox
import com.selritix.jollychic.base.widget.message.IMsgBox
import com.selritix.jollychic.ui.account.login.LoginUiHelper
import com.selritix.jollychic.ui.account.notification.NotificationHelper
import com.selritix.jollychic.ui.account.review.model.NestedListTagModel
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailViewParams
import com.selritix.jollychic.ui.goods.sku.model.SkuViewParam
import com.selritix.jollychic.ui.other.func.business.BusinessUtils
import com.selritix.jollychic.ui.sale.flashsale.FlashSaleHelper
import com.selritix.jollychic.ui.sale.flashsale.category.entity.FlashCategoryTabBean
import com.selritix.jollychic.ui.sale.flashsale.category.entity.FlashCategoryViewParams
import com.selritix.jollychic.ui.sale.flashsale.flashsale.entity.BaseFlashSaleModel
import com.selritix.jollychic.ui.sale.flashsale.flashsale.entity.FlashGoodsViewParams
import com.selritix.jollychic.ui.sale.flashsale.flashsale.entity.FlashSaleSpecialListBean
import com.selritix.jollychic.ui.sale.flashsale.flashsale.entity.GoodsFlashSaleBean
import com.selritix.jollychic.ui.sale.flashsale.flashsale.entity.GoodsFlashSaleListBean
import com.selritix.jollychic.ui.sale.flashsale.remind.entity.SpecialFlashViewParam
import com.selritix.jollychic.ui.sale.tetris.base.IFlashTimeOverListener
import com.selritix.jollychic.ui.widget.CustomSnackBar
import kotlinx.android.synthetic.main.fragment_flash_goods.*

@Route(extras = 1, path = "/app/ui/sale/flashsale/flashsale/FragmentFlashGoods")
class FragmentFlashGoods : FragmentForViewPagerBase<FlashGoodsViewParams, FlashGoodsContract.SubPresenter, FlashGoodsContract.SubView>(), FlashGoodsContract.SubView {

    // The custom list view that exposes setMaxY, scroll-state callbacks and load-more control.
    @BindView(R.id.rv_flash_sale_goods_list)
    lateinit var rvFlashSaleGoodsList: FlashInnerRecyclerView

    @BindView(R.id.pb_flash_goods)
    lateinit var pbFlashGoods: ProgressBar

    // Last scroll state seen, so the parent is notified only when the state actually changes.
    private var scrollState: Int = 0
    // Its data list backs every index-based click lookup; it stays null until the first non-empty
    // page is bound.
    private var goodsAdapter: AdapterNewFlashSaleGoods? = null
    // Page number of the last bound result, passed to the item builder when items are rebuilt or
    // appended.
    private var pageNum: Int = 1
    // Read only by setupAdapters, which passes it to FlashSaleHelper.moveGoodsToFront.
    private var groupId: Int = 0
    private lateinit var delegateAdapter: JCDelegateAdapter
    // A null value means the list adapters are not built yet; bindFlashGoods and
    // shouldLoadFirstPage both test it.
    private var countAdapter: AdapterFlashSaleCount? = null
    private var countdownTime: Long = 0
    // Non-null only while the empty view is the list's content.
    private var emptyAdapter: AdapterEmptyView? = null

    // Keeps tags, the tag flag and a position offset across pages, so one instance lives as long
    // as the fragment.
    private val buildDataHelper: FlashSaleItemAssembler by lazy { FlashSaleItemAssembler() }

    override fun createPresenter(): FlashGoodsPresenter {
        // The presenter takes the countdown value held at creation time, and later
        // setCountdownTime calls do not reach it.
        return FlashGoodsPresenter(this, countdownTime)
    }

    override fun getSub(): FragmentFlashGoods {
        return this
    }

    /**
     * 设置专场ID
     */
    fun setGroupId(groupId: Int) {
        this.groupId = groupId
    }

    /**
     * 设置倒计时
     */
    fun setCountdownTime(countdownTime: Long) {
        this.countdownTime = countdownTime
    }

    fun getCountdownTime(): Long {
        return countdownTime
    }

    public override fun initView(bundle: Bundle) {
        // getDimension returns pixels as floats, so the sum is truncated only at the end; for
        // example, 120.0 + 144.0 + a 63 px status bar gives 327.
        rvFlashSaleGoodsList.setMaxY((resources.getDimension(R.dimen.flash_time_tab_height)
                + resources.getDimension(R.dimen.m_base_title_height)
                + ScreenManager.getInstance().statusBarHeight).toInt())
    }

    override fun initListener(bundle: Bundle) {
        // The custom scroll-state callback, the standard scroll listener and load-more are all set
        // on the same list.
        rvFlashSaleGoodsList.setOnScrollStateChanges(scrollStateListener)
        rvFlashSaleGoodsList.addOnScrollListener(scrollListener)
        rvFlashSaleGoodsList.setOnLoadMoreListener(loadMoreListener)
    }

    override fun initAdapter(bundle: Bundle) {
        // Only an empty layout manager and delegate adapter are installed here, and the real
        // adapters are added once data arrives.
        initVirtualLayout()
    }

    override fun bindData(bundle: Bundle) {
        // Triggers the first page, and the result arrives in parseFlashGoods.
        pre.sub.requestFlashFirstPage()
    }

    override fun onRecreated() {
        // Reloads only when the fragment is active and neither goods nor the empty view were ever
        // bound, so existing content is kept.
        if (this.shouldLoadFirstPage()) {
            getMsgBox().showProcessLoading()

            //加载第一页
            pre.sub.requestFlashFirstPage()
        }
    }

    override fun onDestroyView() {
        // The flash view's animation is removed before the base class tears the view down.
        fv_flash.removeAnimation()
        super.onDestroyView()
    }

//界面初始化区=============================================================================[结束]=========================

//视图监听区=============================================================================[开始]=========================

    private val loadMoreListener = object : RecyclerViewLoadMore.OnLoadMoreListener {
        override fun onLoadMore() {
            // The presenter answers with parseFlashGoods on success or showLoadMoreFailed on
            // failure.
            pre.sub.requestLoadMore()
        }
    }

    private val timeOverListener = object : IFlashTimeOverListener {
        override fun doTimeOver() {
            // A countdown ending while the fragment is inactive is ignored, and otherwise the
            // parent reloads its top banner.
            if (BusinessFragmentBase.isActive(this@FragmentFlashGoods)) {
                findParentSale()?.reloadTopBanner()
            }
        }
    }

    private val scrollStateListener = object : FlashInnerRecyclerView.OnScrollStateChanges {
        override fun onScrollStateChanged(newState: Int) {
            // Repeated reports of the same state are dropped; any new state other than 1 makes the
            // parent refresh its goods fragments.
            if (scrollState != newState) {
                scrollState = newState
                if (newState != 1) {
                    findParentSale()?.refreshGoodsFragments()
                }
            }
        }
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Passes every scroll-state change to the flash view.
            fv_flash.processScrollChange(newState)
        }
    }

//视图监听区=============================================================================[结束]=========================

//点击事件区=============================================================================[开始]=========================

    override fun onViewClick(view: View) {
        // Adapter items send their clicks here, so each branch depends on the view id and on what
        // the item put in its tag.
        when (view.id) {

            // Retries a failed load-more from the footer's button.
            R.id.action_load -> rvFlashSaleGoodsList.loadMoreAgainForClick() //加载更多失败重试

            R.id.cl_flash_goods -> this.onGoodsItemClick(view)

            R.id.tvAddToBag -> this.onAddToBagClick(view)

            R.id.tv_tag_content,
            R.id.tv_flash_category_item,
            R.id.tv_more -> this.onCategoryClick(view.tag as? FlashCategoryTabBean)

            R.id.ll_flash_banner -> this.onBannerClick(view)

            // Features carry their positions in a NestedListTagModel under a separate tag key.
            R.id.iv_banner_goods -> this.onFeatureClick(view.getTag(R.id.id_item_tag) as? NestedListTagModel)

            R.id.rl_flash_category_retract -> this.getNavi().go("/app/ui/sale/flashsale/category/ActivityFlashCategory", FlashCategoryViewParams())

            R.id.iv_category_close -> fv_flash.showHideExpandAnimation()

            R.id.tvFlashRemind -> this.onRemindClick(view)
        }
    }

//点击事件区=============================================================================[结束]=========================

//数据统计区=============================================================================[开始]=========================

    override fun putBiEventNames(eventNameSpaArray: SparseArray<String?>) {
        // Maps these view ids to analytics event names so their clicks are tracked by id.
        eventNameSpaArray.put(R.id.iv_category_close, "flashsale_close_click")
        eventNameSpaArray.put(R.id.rl_flash_category_retract, "flashsale_floatad_click")
    }

//数据统计区=============================================================================[结束]=========================

//自定区=============================================================================[开始]====================

    override fun parseFlashGoods(goodsFlashSaleListBean: GoodsFlashSaleListBean, pageNum: Int) {
        // The server marks the final page with isLastPage equal to 1.
        val isLastPage = goodsFlashSaleListBean.isLastPage == 1

        //存储分类列表
        buildDataHelper.setTags(goodsFlashSaleListBean.tabList)
        // Category tags are enabled only when tabListType is 0.
        buildDataHelper.setTagEnabled(goodsFlashSaleListBean.tabListType == 0)

        // Non-empty goods hide any empty view, keep load-more on while pages remain, and bind.
        if (!goodsFlashSaleListBean.goodsList.isNullOrEmpty()) {
            hideEmptyView()
            rvFlashSaleGoodsList.loadMoreFinish(!isLastPage)
            bindFlashGoods(goodsFlashSaleListBean, pageNum)
        } else {
            // Only an empty first page that is also the last shows the empty view; for example, an
            // empty page 3 with isLastPage 0 just stops load-more.
            if (pageNum == 1 && isLastPage) {
                showEmptyView()
                rvFlashSaleGoodsList.loadMoreFinish(false)
            } else {
                rvFlashSaleGoodsList.loadMoreFinish(false)
            }
        }
    }

    override fun showFirstVisitFailed() {
        // The fragment itself is passed as the snackbar's click listener.
        CustomSnackBar.showSnackForRefreshFailed(rootView, this as View.OnClickListener)
    }

    override fun showLoadMoreFailed() {
        // The list is put in its failed state so the footer can offer a retry, and then the
        // snackbar is shown.
        rvFlashSaleGoodsList.loadMoreFailed()
        CustomSnackBar.showSnackForLoadMoreFailed(rootView, this as View.OnClickListener)
    }

    override fun getMsgBox(): IMsgBox {
        // Built lazily once; loading shows the fragment's own progress bar, and hiding also ends
        // the parent's pull-to-refresh.
        if (msgBox == null) {
            msgBox = object : DefaultMsgBox(activity) {
                override fun showProcessLoading() {
                    ViewUtils.show(pbFlashGoods)
                }

                override fun hideProcessLoading() {
                    findParentSale()?.setRefreshEnd()
                    ViewUtils.hide(pbFlashGoods)
                }
            }
        }
        return msgBox
    }

    fun refreshFirstPage() {
        // Ignored while the fragment is not active.
        if (!isActive()) return
        pre.sub.requestFlashFirstPage()
    }

    override fun getTagClassName(): String {
        return TAG
    }

    override fun getContentViewResId(): Int {
        return R.layout.fragment_flash_goods
    }

    override fun getTagGAScreenName(): String {
        return "FlashSale"
    }

    @ViewCode
    override fun getViewCode(): Int {
        return 20078
    }

    companion object {
        /**
         * Log tag returned by getTagClassName.
         */
        private val TAG = "Jollychic:" + FragmentFlashGoods::class.java.simpleName
    }

    private fun initVirtualLayout() {
        // Each call replaces the layout manager and delegate adapter, which drops every adapter
        // added before; showEmptyView and hideEmptyView rely on this to reset the list.
        val layoutManager = VirtualLayoutManager(this.getActivityCtx())
        delegateAdapter = JCDelegateAdapter(layoutManager)
        rvFlashSaleGoodsList.layoutManager = layoutManager
        rvFlashSaleGoodsList.adapter = delegateAdapter
    }

    private fun onGoodsItemClick(view: View) {
        // The tag must be an Int index into the goods data list, and any other tag or a non-goods
        // item ends the click silently.
        val goodsIndex = view.tag as? Int ?: return
        val goods = getGoods(goodsIndex) as? GoodsFlashSaleBean ?: return
        BusinessSpm.setSpmItem2ViewTraceModel(view, viewTraceModel)

        // The group id from the view params is appended to the trace code to form the detail
        // page's lcId.
        this.openGoodsDetail(goods, (viewParams as FlashGoodsViewParams).groupId.toString())

        //发送商品点击事件
        analy.sendEvent("goods_click", this.buildGoodsParams(goods.position, goods))
    }

    private fun getGoods(index: Int): BaseFlashSaleModel? {
        // getOrNull turns an out-of-range index into null instead of throwing.
        return goodsAdapter?.getDataList()?.getOrNull(index)
    }

    private fun onAddToBagClick(b: View) {
        // A missing or non-Int tag falls back to index 0.
        val goods = getGoods(b.tag as? Int ?: 0) as? GoodsFlashSaleBean ?: return
        BusinessSpm.setSpmItem2ViewTraceModel(b, viewTraceModel)

        //选择颜色和尺码时，传入商品id
        val param = SkuViewParam.Builder(viewTraceModel)
                .setGoodsId(goods.goodsId)
                .setAlgorithm(goods.trackCode)
                .build()

        //跳转颜色、尺码选择对话框
        navi.showDialog("/app/ui/goods/sku/FragmentDialogSku", param, Consumer2<FragmentDialogMvpBase<BaseViewParamsModel, IBasePresenter.ISubPresenter, IBaseView.ISubView>> {
            // The dialog is shown with request code 1001, and the non-null assertion throws if the
            // fragment has no fragment manager.
            it.showDialog2(this@FragmentFlashGoods.fragmentManager!!, this@FragmentFlashGoods, 1001.toShort())
        })

        val algPosition = viewParams.getTraceCode()

        //发送颜色、尺码选择按钮点击事件
        analy.sendEvent("addtobag_click", arrayOf("gid", "lcm", "alt"), arrayOf(goods.goodsId.toString(), algPosition, goods.trackCode))

    }

    private fun onCategoryClick(bean: FlashCategoryTabBean?) {
        if (bean != null) {
            // A null trace code is sent as an empty string.
            analy.sendEvent("flashsale_categories_click", arrayOf("cid", "alt"), arrayOf(bean.id, bean.traceCode
                    ?: ""))
            navi.go("/app/ui/sale/flashsale/category/ActivityFlashCategory", FlashCategoryViewParams(bean.id))
        } else {
            analy.sendEvent("flashsale_categories_click")
            navi.go("/app/ui/sale/flashsale/category/ActivityFlashCategory", FlashCategoryViewParams())
        }
    }

    fun scrollListToTop() {
        if (!isActive()) return

        // Scrolls only when an adapter is attached, and does nothing while the fragment is
        // inactive.
        if (rvFlashSaleGoodsList.adapter != null) {
            rvFlashSaleGoodsList.scrollToPosition(0)
        }
    }

    private fun openGoodsDetail(goods: GoodsFlashSaleBean, s1: String) {
        // lcId is the trace code followed by the group id string, so trace code "T" and group "12"
        // give "T12".
        val params = GoodsDetailViewParams.Builder(goods.goodsId)
                .setLcId(viewParams.getTraceCode() + s1)
                .setTracingCode(goods.trackCode)
                .build()
        GoodsDetailNavigator.openGoodsDetail(this, params)
    }

    //banner点击，跳转专场详情
    private fun onBannerClick(view: View) {
        // This cast throws if the banner's tag is not an Int.
        val position = view.tag as Int
        BusinessSpm.setSpmItem2ViewTraceModel(view, viewTraceModel)

        // If the item is not a special, nothing opens, but the event below is still sent with an
        // empty parameter map.
        val special = getGoods(position) as? FlashSaleSpecialListBean
        if (special != null) {
            navi.go("/app/ui/sale/flashsale/specialsale/ActivitySpecialFlash", SpecialFlashViewParam(special.landTitle, special.groupId, viewParams.getTraceCode()))
        }

        //发送banner点击统计
        analy.sendEvent("features_click", buildFeatureParams(position))
    }

    //专场商品点击，跳转专场详情
    private fun onFeatureClick(item: NestedListTagModel?) {
        if (item != null) {
            // parentPosition selects the special in the goods list and selfPosition selects a
            // goods entry inside it.
            openSpecialSale(item.parentPosition, item.selfPosition)

            //发送专场商品点击统计
            analy.sendEvent("features_click", buildFeatureParams(item.parentPosition))
        }
    }

    // Returns an empty map when the index does not point at a special.
    private fun buildFeatureParams(i1: Int): HashMap<String, String> {
        val params = HashMap<String, String>()
        val part = getGoods(i1) as? FlashSaleSpecialListBean
        if (part != null) {
            params["lcm"] = viewParams.getTraceCode() + part.groupId
            params["pos"] = i1.toString()
            params["cid"] = part.groupId.toString()
        }
        return params
    }

    private fun buildGoodsParams(i1: Int, goods: GoodsFlashSaleBean): HashMap<String, String> {
        val params = HashMap<String, String>()
        params["cid"] = viewParams.getGroupId().toString()
        params["gid"] = goods.goodsId.toString()
        // The page number comes from the presenter, not from this fragment's pageNum field.
        params["pnm"] = pre.sub.getPageNum().toString()
        params["pos"] = i1.toString()
        params["alt"] = goods.trackCode
        // Price field formatted from the regular and flash prices.
        params["prc"] = BusinessUtils.formatPriceRange(goods.goodsPrice, goods.flashSalePrice)
        return params
    }

    //点击专场商品，跳转专场详情
    private fun openSpecialSale(i1: Int, i2: Int) {
        val spec = getGoods(i1) as? FlashSaleSpecialListBean ?: return
        // i2 must fall inside the special's goods list; otherwise nothing happens.
        if (CollectionUtil.isNotEmpty(spec.goodsList) && CollectionUtil.getSize(spec.goodsList) > i2) {
            // For group 5 and parent index 3, the spm parts are "PF1-5", "MGL" and "L3S".
            viewTraceModel.setItemSpm(BusinessSpm.createSpmItemValue("PF1-" + viewParams.getGroupId(), "MGL", "L" + i1 + "S"))
            val viewParam = SpecialFlashViewParam(spec.landTitle, spec.groupId, viewParams.getTraceCode())
            viewParam.goodsId = spec.goodsList.get(i2).goodsId
            navi.go("/app/ui/sale/flashsale/specialsale/ActivitySpecialFlash", viewParam)
        }

    }

    private fun onRemindClick(view: View) {
        // Logged-in users toggle the reminder, while others go to login.
        if (UserSecurityManager.getInstance().isLogin) {
            this.onRemindAdd(view)
        } else {
            // The login screen opens only when the parent flash-sale fragment exists.
            findParentSale()?.run { LoginUiHelper.navigateToLogin(navi) }
        }
    }

    //闪购商品点击关注
    private fun onRemindAdd(view: View) {
        // The tag is cast to Int without a check, so any other tag throws here.
        val goods = goodsAdapter?.getDataList()?.getOrNull(view.tag as Int) as? GoodsFlashSaleBean
        goods ?: return
        // Without notification permission, a settings dialog is shown instead of toggling.
        if (NotificationHelper.areNotificationsEnabled2(activityCtx)) {
            // The request, redraw, toast and event all follow only when toggleRemind returns true.
            if (FlashSaleHelper.toggleRemind(goods)) {
                //发起更改请求
                pre.sub.requestRemindChange(goods)
                // The count adapter is added first and fills one row, so goods index i sits at
                // delegate position i + 1.
                rvFlashSaleGoodsList.adapter?.notifyItemChanged((view.tag as Int) + 1)
                // isFollow is read after the toggle, so 1 means a reminder was just added.
                showRemindResult(goods.isFollow == 1)

                //发送数据统计
                trackRemindEvent(goods)
            }
        } else {
            FlashSaleHelper.showRemindSettingsDialog(this)
        }
    }

    private fun trackRemindEvent(goods: GoodsFlashSaleBean) {
        // The event name follows the state after the toggle, so it matches the toast shown.
        analy.sendEvent(
            if (goods.isFollow == 1) 
                "reminderlist_remindme_add" else "reminderlist_remindme_del",
            arrayOf("gid"),
            arrayOf(goods.goodsId.toString())
        )
    }

    private fun showRemindResult(z: Boolean) {
        // True shows the flash-sale toast, and false shows the cancel message.
        if (z) {
            FlashSaleHelper.showFlashSaleToast(activity)
        } else {
            getMsgBox().showMsg(R.string.flash_sale_cancelremind_toast)
        }
    }

    //绑定闪购商品数据
    private fun bindFlashGoods(flashGoods: GoodsFlashSaleListBean, pageNum: Int) {
        // Stored first, because refreshGoods and appendGoods read this field when building items.
        this.pageNum = pageNum
        // A null count adapter means either a first bind or a reset by hideEmptyView, so the
        // adapters are built anew.
        if (countAdapter == null) {
            //初始化adapter并赋予adapter数据，并加入delegate
            setupAdapters(flashGoods)
        } else {
            if (pageNum == 1) {
                //刷新商品
                refreshGoods(flashGoods)
            } else {
                //追加商品
                appendGoods(flashGoods)
            }
        }

        updateCategoryTabs(flashGoods, pageNum)
    }

    //处理分类tab
    private fun updateCategoryTabs(flashGoods: GoodsFlashSaleListBean, pageNum: Int) {
        // Page 1 hides the floating category view; later pages show it only for a page the helper
        // reports as an empty tag slot.
        if (pageNum == 1) {
            ViewUtils.hide(fv_flash)
        } else if (buildDataHelper.isEmptyTagSlot(pageNum)) {
            fv_flash.showView4List(this, flashGoods.tabList, viewParams.groupId)
        }
    }

    //追加商品
    private fun appendGoods(flashGoods: GoodsFlashSaleListBean) {
        val adapter = goodsAdapter ?: return
        // Taken before insertion, so the inserted range starts at the old end.
        val startIndex = adapter.itemCount
        // The start offset is the item count minus the helper's position; for example, 20 items
        // with position 2 gives 18.
        val goodsList = buildDataHelper.buildItems(flashGoods, adapter.itemCount - buildDataHelper.getPosition(), pageNum)
        adapter.getDataList().addAll(goodsList)
        adapter.notifyItemRangeInserted(startIndex, goodsList.size)
    }

    //刷新商品
    private fun refreshGoods(flashGoods: GoodsFlashSaleListBean) {
        // The offset is cleared so the rebuilt items start from 0 again.
        buildDataHelper.resetPosition()
        goodsAdapter?.let {
            it.getDataList().clear()
            it.setDataList(buildDataHelper.buildItems(flashGoods, 0, pageNum))
            it.setStyleAndSaleType(flashGoods.isStart, flashGoods.getOverdue())
            it.notifyDataSetChanged()
        }
        countAdapter?.let {
            it.setData(flashGoods)
            // The server countdown is converted to Long for the header.
            it.setCountdown(flashGoods.countdown.toLong())
            it.notifyDataSetChanged()
        }
        // After a refresh, the list returns to the top so the new first page is in view.
        rvFlashSaleGoodsList.scrollToPosition(0)
    }

    private fun setupAdapters(flashGoods: GoodsFlashSaleListBean) {
        // Goods are reordered for this group before any items are built from them.
        FlashSaleHelper.moveGoodsToFront(groupId, flashGoods.goodsList)
        setupCountAdapter(flashGoods)
        setupGoodsAdapter(flashGoods)
        // Both adapters are added before this single notify.
        delegateAdapter.notifyDataSetChanged()
    }

    private fun setupCountAdapter(flashGoods: GoodsFlashSaleListBean) {
        // SingleLayoutHelper gives the countdown header one row at the top of the list.
        countAdapter = AdapterFlashSaleCount(activity, flashGoods, countdownTime).apply {
            setLayoutHelper(SingleLayoutHelper())
            setTimeOverListener(timeOverListener)
        }
        // Added before the goods adapter, which creates the one-row offset used by onRemindAdd.
        delegateAdapter.addAdapter(countAdapter!!)
    }

    private fun setupGoodsAdapter(flashGoods: GoodsFlashSaleListBean) {
        goodsAdapter = AdapterNewFlashSaleGoods(this, buildDataHelper.buildItems(flashGoods, 0, pageNum)).apply {
            setStyleAndSaleType(flashGoods.isStart, flashGoods.getOverdue())
            setListCode((viewParams as FlashGoodsViewParams).getTraceCode())
            setSpm((viewParams as FlashGoodsViewParams).getViewTraceModel()?.rootSpm ?: "")
            setCategoryId((viewParams as FlashGoodsViewParams).getGroupId())
            setLayoutHelper(LinearLayoutHelper())
        }
        delegateAdapter.addAdapter(goodsAdapter!!)
    }

    private fun shouldLoadFirstPage(): Boolean {
        // Loads only when nothing has been bound yet, whether goods or the empty view.
        return isActive() && (countAdapter == null && emptyAdapter == null)
    }

    private fun showEmptyView() {
        // A fresh layout removes the goods and countdown adapters, leaving the empty view as the
        // only content.
        initVirtualLayout()
        emptyAdapter = AdapterEmptyView(context, 1, null)
        delegateAdapter.addAdapter(emptyAdapter!!)
        delegateAdapter.notifyDataSetChanged()
    }

    private fun hideEmptyView() {
        // When the empty view was showing, clearing countAdapter makes the next bindFlashGoods
        // build fresh adapters on a new layout.
        if (emptyAdapter != null) {
            emptyAdapter = null
            countAdapter = null
            this.initVirtualLayout()
        }
    }

    private fun findParentSale(): FragmentFlashSale? {
        // Null when the fragment is not hosted by a FragmentFlashSale, and callers skip the parent
        // work in that case.
        return parentFragment as? FragmentFlashSale
    }

}
