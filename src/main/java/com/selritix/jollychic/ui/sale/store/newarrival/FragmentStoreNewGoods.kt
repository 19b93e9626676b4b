/*
 * Shows a store's new-arrival goods as a two-column grid with a no-more footer below it, inside a
 * view pager page. bindData asks the presenter to load the list for the store id taken from the
 * view params, and the presenter answers through showNewGoods, showFirstNetErrorView and
 * hideCustomLoading. The first non-empty result builds the goods adapter and adds it, then the
 * footer, to a DelegateAdapter driven by a VirtualLayoutManager. Any later result is ignored once
 * that adapter exists. Tapping a goods item opens its detail page and sends a click event, and
 * tapping like goes to the wish list helper.
 */
package com.selritix.jollychic.ui.sale.store.newarrival

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.selritix.android.libs.common.tool.CollectionUtil
import com.selritix.android.libs.common.tool.DensityUtil
import com.selritix.android.libs.view.code.annotation.ViewCode
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.AdapterBaseExpandable4DA
import com.selritix.jollychic.base.base.adapter.AdapterBaseExpandable4DA.ExpandPosition
import com.selritix.jollychic.base.base.fragment.FragmentForViewPagerBase
import com.selritix.jollychic.base.common.analytics.BusinessSpm
import com.selritix.jollychic.base.widget.GlobalEmptyView
import com.selritix.jollychic.ui.account.wishlist.WishListHelper
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailViewParams
import com.selritix.jollychic.ui.other.func.business.BusinessUtils
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel
import com.selritix.jollychic.ui.sale.store.model.StoreViewParam
import com.selritix.jollychic.ui.sale.store.newarrival.model.StoreNewDataModel
import com.selritix.jollychic.ui.sale.store.newarrival.model.StoreNewGoodsRemoteModel

@Route(path = "/app/ui/sale/store/newarrival/FragmentStoreNewGoods")
class FragmentStoreNewGoods : FragmentForViewPagerBase<StoreViewParam,
                                                        StoreNewGoodsContract.SubPresenter,
                                                        StoreNewGoodsContract.SubView>(),
                                StoreNewGoodsContract.SubView {

    @BindView(R.id.cl_empty_view)
    lateinit var clEmpty: ConstraintLayout

    @BindView(R.id.tv_empty_tip)
    lateinit var tvEmptyTip: GlobalEmptyView

    @BindView(R.id.pb_loading)
    lateinit var pbLoading: ProgressBar

    @BindView(R.id.rv_failed)
    lateinit var rlFailure: RelativeLayout

    @BindView(R.id.rv_store_new_goods)
    lateinit var rvGoods: RecyclerView

    /**
     * Copied from the view params in initVariable. The store id goes into the request, and both
     * values are passed to the adapter and used in click tracking.
     */
    private var storeId: Int = 0
    private var tabCode: String? = null

    /**
     * Inflated in initView without a parent. setupAdapter dereferences it with !!, so initView
     * must have run before the first result arrives.
     */
    private var noMoreView: View? = null
    private var delegateAdapter: DelegateAdapter? = null

    /**
     * Stays null until the first non-empty result. showNewGoods relies on that null to build the
     * grid only once, and click handling and the span lookup fall back while it is null.
     */
    private var adapter: AdapterStoreNewGoods? = null

    private val itemClickListener = object : AdapterBaseExpandable4DA.OnItemClickListener {

        override fun onChildItemClick(itemPosition: ExpandPosition) {
            val trackingModel = viewTraceModel
            // The store id is prefixed with STR and the tab code with P. A null tab code gives the
            // text Pnull here.
            trackingModel.itemSpm = BusinessSpm.createSpmItemValue("STR" + storeId,
                    "P" + tabCode, null, null)
            onItemClicked(itemPosition)
        }

        override fun onGroupItemClick(itemPosition: ExpandPosition) {
            //empty imp
        }
    }

    public override fun createPresenter() =  StoreNewGoodsPresenter(this)

    public override fun getSub() = this

    public override fun getContentViewResId() = R.layout.fragment_store_new

    public override fun initVariable(bundle: Bundle) {
        storeId = viewParams.storeId
        tabCode = viewParams.tabCode
    }

    public override fun initView(bundle: Bundle) {
        noMoreView = LayoutInflater.from(context)
                .inflate(R.layout.view_store_no_more, null, false)
    }

    public override fun initListener(bundle: Bundle) {
        rlFailure.findViewById<View>(R.id.btn_retry).setOnClickListener(this)
    }

    public override fun initAdapter(bundle: Bundle) {
        // The layout manager is set on the RecyclerView now, but the DelegateAdapter is attached
        // only in setupAdapter once data has arrived.
        val layoutManager = VirtualLayoutManager(activityCtx)
        delegateAdapter = DelegateAdapter(layoutManager)
        rvGoods.layoutManager = layoutManager
    }

    public override fun bindData(bundle: Bundle) {
        // Starts the first load. The outcome comes back later through the presenter callbacks
        // below.
        pre.sub.requestNewGoodsList()
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.btn_retry -> retryLoad()
            // The goods model comes from a keyed tag on the like view, and a missing tag gives
            // null. onLikeClick also needs the view's plain tag to be an Int position.
            R.id.click_id_item_goods_like -> onLikeClick(v.getTag(R.id.v_tag_goods) as? GoodsGeneralModel, v)
            else -> { }
        }
    }

    public override fun isNeedAnalyseView() = false

    public override fun getTagClassName() = TAG

    public override fun getTagGAScreenName() = "StoreNew"

    override @ViewCode fun getViewCode() = 20095

    override fun showNewGoods(remoteModel: StoreNewGoodsRemoteModel) {
        // Example: a first call with three items builds the grid and shows the footer. A second
        // call with items changes nothing, and a call with no items shows the empty view.
        if (CollectionUtil.getListSize(remoteModel.dataList) > 0) {
            if (null == adapter) {
                setupAdapter(remoteModel.dataList, remoteModel.imgeShowType)
                noMoreView?.visibility = View.VISIBLE
            }
        } else {
            showEmptyView()
        }
    }

    override fun getStoreId() = storeId

    override fun showFirstNetErrorView() {
        rlFailure.visibility = View.VISIBLE
    }

    override fun hideCustomLoading() {
        if (pbLoading.visibility == View.VISIBLE) {
            pbLoading.visibility = View.GONE
        }
    }

    private fun setupAdapter(list: List<StoreNewDataModel>, imgShowType: Int) {
        // The grid helper created here has a span lookup that reads the adapter field, which is
        // assigned only after all settings are applied.
        val goodsAdapter = AdapterStoreNewGoods(activityCtx, list, this)
        goodsAdapter.setStoreId(storeId)
        goodsAdapter.setImgShowType(imgShowType)
        goodsAdapter.setLayoutHelper(createGridHelper())
        goodsAdapter.setOnItemClickListener(itemClickListener)
        goodsAdapter.setTabCode(tabCode ?: "")
        adapter = goodsAdapter

        // The goods adapter is added first so the footer lays out after the grid. If
        // delegateAdapter is null, nothing is attached and the list stays blank.
        delegateAdapter?.let {
            it.addAdapter(adapter)
            it.addAdapter(DelegateAdapter.simpleAdapter(noMoreView!!))
            rvGoods.adapter = it
        }
    }

    private fun createGridHelper(): GridLayoutHelper {
        // Two columns, with auto expand off so items in a short last row are not widened to fill
        // it.
        val gridLayoutHelper = GridLayoutHelper(2)
        gridLayoutHelper.setAutoExpand(false)
        // gapTwelve holds 10dp in pixels and is used for both the horizontal and vertical gap. The
        // 12dp value is only the left and right margin.
        val gapTwelve = DensityUtil.dpToPx(activityCtx, 10f)
        val gapLR = DensityUtil.dpToPx(activityCtx, 12f)

        gridLayoutHelper.setHGap(gapTwelve)
        gridLayoutHelper.setVGap(gapTwelve)
        gridLayoutHelper.setMargin(gapLR, 0, gapLR, 0)
        gridLayoutHelper.setSpanSizeLookup(GoodsSpanSizeLookup(gridLayoutHelper, this))

        return gridLayoutHelper
    }

    private fun retryLoad() {
        // The progress bar shown here is hidden again by hideCustomLoading when the presenter
        // receives either a result or an error.
        rlFailure.visibility = View.GONE
        pbLoading.visibility = View.VISIBLE
        pre.sub.requestNewGoodsList()
    }

    private fun showEmptyView() {
        clEmpty.visibility = View.VISIBLE
        tvEmptyTip.setSubTips(resources.getString(R.string.store_new_list_empty))
    }

    private fun onLikeClick(model: GoodsGeneralModel?, likeBtn: View) {
        // The like view's own tag must hold the item position as an Int, or this cast throws. A
        // null model sends goods id 0.
        val position = likeBtn.tag as Int
        val params = WishListHelper.createParams(position, model?.goodsId?:0, model, likeBtn, adapter)
        WishListHelper.handleWishClick(this, params)
    }

    private fun onItemClicked(itemPosition: ExpandPosition) {
        // Nothing happens without an adapter or a goods model at this position. The detail page
        // opens before the new data model is checked, so a missing model skips only the analytics.
        val goodsAdapter = adapter ?: return
        val model = goodsAdapter.getGoodsModel(itemPosition) ?: return
        GoodsDetailNavigator.openGoodsDetail(this, GoodsDetailViewParams.Builder(model.goodsId)
                .setTracingCode(model.biTrackingCode)
                .build())

        val newDataModel = goodsAdapter.getNewDataModel(itemPosition) ?: return
        sendClickAnalytics(model, itemPosition, newDataModel)
    }

    private fun sendClickAnalytics(model: GoodsGeneralModel, itemPosition: ExpandPosition,
                                   newDataModel: StoreNewDataModel) {
        // Values pair by index with the keys: goods id, child position, tab code, tracking code,
        // formatted price range, the item's date time and the store id. Nothing is sent when analy
        // is null.
        analy?.sendEvent("goods_click", arrayOf("gid", "pos", "pnm", "alt", "prc", "lbl", "stid")
                , arrayOf(model.goodsId.toString(),
                itemPosition.childPosition.toString(),
                tabCode, model.biTrackingCode,
                BusinessUtils.formatPriceRange(model.shopPrice,
                        model.promotePrice),
                newDataModel.dateTime.toString(),
                storeId.toString()))
    }

    /**
     * Items of view type 1000 take the whole row of the grid, all others a single span.
     */
    private class GoodsSpanSizeLookup(private val helper: GridLayoutHelper, private val goods: FragmentStoreNewGoods) : GridLayoutHelper.SpanSizeLookup() {

        /**
         * The layout position is shifted by the adapter's header count before the view type is
         * checked. Every item takes one span until the adapter exists. Example: with two spans, a
         * type 1000 item returns 2.
         */
        override fun getSpanSize(position: Int): Int {
            val goodsAdapter = goods.adapter ?: return 1
            return if (goodsAdapter.getItemViewType(position - goodsAdapter.headerCount) == 1000)
                helper.getSpanCount() else 1
        }
    }

    companion object {
        private val TAG = "ShopApp:" + FragmentStoreNewGoods::class.java.simpleName
    }
}
