/*
 * Shows one flash-sale category tab as a list with pull-to-refresh and load-more. bindData and
 * pull-to-refresh ask the presenter for the first page, and the load-more listener asks for the
 * next. The presenter replies through showFlashList, which replaces or appends rows and toggles
 * the empty view. Tapping a row opens goods detail. Tapping add-to-bag opens the SKU dialog with
 * request code 1001, and onDialogCallback tracks its result. Analytics passed to setAnalytics take
 * priority over the base analytics.
 */
package com.selritix.jollychic.ui.sale.flashsale.category.list

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Route
import com.selritix.android.libs.common.tool.DensityUtil
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.android.libs.refresh.RecyclerViewLoadMore
import com.selritix.android.libs.refresh.SmartRefreshLayout
import com.selritix.android.libs.refresh.api.RefreshLayout
import com.selritix.android.libs.refresh.listener.OnRefreshListener
import com.selritix.android.libs.view.code.annotation.ViewCode
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.fragment.FragmentForViewPagerBase
import com.selritix.jollychic.base.common.analytics.BusinessSpm
import com.selritix.jollychic.base.common.analytics.IViewAnalytics
import com.selritix.jollychic.base.widget.GlobalEmptyView
import com.selritix.jollychic.base.widget.message.DefaultMsgBox
import com.selritix.jollychic.base.widget.message.IMsgBox
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailViewParams
import com.selritix.jollychic.ui.goods.sku.SkuViewUtils
import com.selritix.jollychic.ui.goods.sku.model.SkuViewParam
import com.selritix.jollychic.ui.other.func.business.BusinessUtils
import com.selritix.jollychic.ui.sale.flashsale.category.ActivityFlashCategory
import com.selritix.jollychic.ui.sale.flashsale.category.entity.FlashCategoryViewParams
import com.selritix.jollychic.ui.sale.flashsale.flashsale.entity.GoodsFlashSaleBean
import com.selritix.jollychic.ui.widget.ExceptionLinearLayoutManager

@Route(path = "/app/ui/sale/flashsale/category/list/FragmentFlashCategoryList", extras = 1)
class FragmentFlashCategoryList : FragmentForViewPagerBase<FlashCategoryViewParams, FlashCategoryListContract.SubPresenter, FlashCategoryListContract.SubView>(),
        FlashCategoryListContract.SubView {

    companion object {

        private val logTag = "Jollychic:" + FragmentFlashCategoryList::class.java.simpleName

    }

    /**
     * Set only through setAnalytics. While it is null, getAnaly falls back to the base
     * implementation.
     */
    private var analytics2: IViewAnalytics? = null

    @BindView(R.id.gl_flash_category)
    lateinit var emptyView: GlobalEmptyView

    @BindView(R.id.pb_loading)
    lateinit var pbLoading: ProgressBar

    @BindView(R.id.rv_flash_category)
    lateinit var rvFlash: RecyclerViewLoadMore

    @BindView(R.id.srl_flash_category)
    lateinit var srlFlash: SmartRefreshLayout

    /**
     * Created once, starting with an empty ArrayList. initAdapter, updateList and
     * shouldRequestFirstPage all work on this same instance.
     */
    private val adapterFlashGoods: AdapterFlashCategoryList by lazy {
        newAdapter()
    }

    /**
     * Adds a 10dp gap above the first item and below the last, and no offset anywhere else. In a
     * one-item list, position 0 takes the first branch, so it gets only the top gap.
     */
    private val itemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val decorationHeight = DensityUtil.dpToPx(activityCtx, 10f)
            val position = parent.getChildAdapterPosition(view)

            if (position == 0) {
                outRect.top = decorationHeight
            } else {
                val itemCount = parent.adapter?.itemCount ?: 0
                if (position == itemCount - 1) {
                    outRect.bottom = decorationHeight
                }
            }
        }
    }

    private val refreshListener = object : OnRefreshListener {
        override fun onRefresh(it: RefreshLayout) {
            getPre().sub.firstRequestFlashGoodsList()
        }
    }
    private val loadMoreListener = object : RecyclerViewLoadMore.OnLoadMoreListener {
        override fun onLoadMore() {
            getPre().sub.requestLoadMore()
        }
    }

    override fun createPresenter(): FlashCategoryListSubPresenter {
        return FlashCategoryListSubPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle) {
        rvFlash.layoutManager = ExceptionLinearLayoutManager(activityCtx, logTag)
    }

    override fun initAdapter(savedInstanceState: Bundle) {
        rvFlash.adapter = adapterFlashGoods
        // Prevents adding the decoration again if initAdapter runs a second time on the same
        // RecyclerView, which would double the gaps.
        if (rvFlash.itemDecorationCount <= 0) {
            rvFlash.addItemDecoration(itemDecoration)
        }
    }

    override fun initListener(savedInstanceState: Bundle) {
        srlFlash.setOnRefreshListener(refreshListener)
        rvFlash.setOnLoadMoreListener(loadMoreListener)
        BusinessUtils.setupLoadMoreRetry(rvFlash, this)
    }

    override fun bindData(savedInstanceState: Bundle) {
        getPre().sub.firstRequestFlashGoodsList()
    }

    override fun isNeedAnalyseView(): Boolean {
        return false
    }

    override fun getMsgBox(): IMsgBox {
        // Built once and cached in msgBox. Hiding clears both the pull-to-refresh animation and
        // the progress bar, so either loading indicator is dismissed by the same call.
        if (msgBox == null) {
            msgBox = object : DefaultMsgBox(activity) {
                override fun hideProcessLoading() {
                    srlFlash.finishRefresh()
                    ViewUtils.hideView(pbLoading)
                }

                override fun showProcessLoading() {
                    ViewUtils.show(pbLoading)
                }
            }
        }
        return msgBox
    }

    override fun getAnaly(): IViewAnalytics? {
        return analytics2 ?: super.getAnaly()
    }

    override fun onViewClick(view: View) {
        if (view.id == R.id.cl_flash_goods) {
            onGoodsClick(view)
        } else if (view.id == R.id.tvAddToBag) {
            // A missing or wrongly typed tag becomes null, and onAddToBagClick then ignores the
            // click.
            val goods = view.getTag(R.id.key_item_tag) as? GoodsFlashSaleBean

            onAddToBagClick(goods)
        }
    }

    override fun onDialogCallback(requestCode: Int, responseCode: Int, intent: Intent?) {
        // 1001 is the request code used when opening the SKU dialog
        if (1001 == requestCode && responseCode == 2001) {
            SkuViewUtils.trackAddToBagResult(this, intent)
        }
    }

    override fun onRecreated() {
        // Requests again only if the fragment is active, has no rows and is not showing the empty
        // view. In other words, it refetches only when no result has been shown yet.
        if (shouldRequestFirstPage()) {
            getPre().sub.firstRequestFlashGoodsList()
        }
    }

    override fun getTagClassName(): String {
        return logTag
    }

    override fun showFlashList(goodsList: List<GoodsFlashSaleBean>?,
                               requestPageNo: Int, lastPage: Boolean) {
        // Runs before the empty check, so the load-more state is updated even for an empty page.
        // It passes true while more pages remain.
        rvFlash.finishLoadMore(!lastPage)

        if (goodsList.isNullOrEmpty()) {
            // An empty later page leaves the current rows and the empty view unchanged. Only an
            // empty first page shows the empty view.
            if (requestPageNo == 1) {
                ViewUtils.show(emptyView)
            }

            return
        }

        ViewUtils.hide(emptyView)
        updateList(goodsList, requestPageNo)
    }

    override fun getTagGAScreenName(): String {
        return "FlashCategory"
    }

    fun setAnalytics(analytics: IViewAnalytics?) {
        analytics2 = analytics
    }

    private fun shouldRequestFirstPage(): Boolean {
        val list = adapterFlashGoods.list
        return isActive && list.isNullOrEmpty() && emptyView.visibility != View.VISIBLE
    }

    private fun updateList(list: List<GoodsFlashSaleBean>, pageNo: Int) {
        val adapter = adapterFlashGoods
        // Page 1 replaces the list, as on refresh, and every other page appends. For example, a
        // page 1 of 20 items followed by a page 2 of 20 gives 40 rows.
        if (pageNo == 1) {
            adapter.setList(list)
        } else {
            adapter.addAll(list)
        }

        // Redraws every row rather than notifying only the inserted range.
        adapter.notifyDataSetChanged()
    }

    private fun onGoodsClick(view: View) {
        val goods = view.getTag(R.id.key_item_tag) as? GoodsFlashSaleBean
        if (goods == null) {
            return
        }

        // The position comes from the plain view tag and falls back to 0 when that tag is not an
        // Int. The goods come from the separate key_item_tag slot.
        val position = view.tag as? Int ?: 0
        analy?.sendEvent("goods_click", arrayOf("pos", "gid", "alt"),
                arrayOf(position.toString(), goods.goodsId.toString(), goods.trackCode))

        (activity as? ActivityFlashCategory)?.viewTraceModel?.run {
            BusinessSpm.setSpmItem2ViewTraceModel(view, this)
        }
        GoodsDetailNavigator.openGoodsDetail(this, GoodsDetailViewParams.Builder(goods.goodsId).build())
    }

    private fun onAddToBagClick(goods: GoodsFlashSaleBean?) {
        if (goods == null) {
            return
        }

        // Request code 1001 is the one onDialogCallback checks. fragmentManager!! throws if the
        // fragment is no longer attached when the dialog is created.
        navi.showDialog("/app/ui/goods/sku/FragmentDialogSku",
                SkuViewParam.Builder(viewTraceModel).setGoodsId(goods.goodsId).build()) { dialog ->
            dialog.showDialog2(fragmentManager!!, this, 1001) }
        // Sent on every click, whatever the dialog later returns.
        analy?.sendEvent("addtobag_click",arrayOf("gid", "alt"),
                arrayOf(goods.goodsId.toString(), goods.trackCode))
    }

    private fun newAdapter(): AdapterFlashCategoryList {
        return AdapterFlashCategoryList(this, ArrayList())
    }

    /**
     * Returns this fragment as the sub-view the base class works with.
     */
    override fun getSub(): FragmentFlashCategoryList {
        return this
    }

    override fun getContentViewResId(): Int {
        return R.layout.fragment_flash_category_list
    }

    @ViewCode
    override fun getViewCode(): Int {
        return 20077
    }
}
