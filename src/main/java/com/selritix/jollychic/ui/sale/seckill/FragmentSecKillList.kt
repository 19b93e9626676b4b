/*
 * Shows one tab's flash-sale goods in a swipe-to-refresh list that loads more pages as it scrolls.
 * Swipe refresh and load-more call pre.sub's requestFirstPageGoods and requestMoreGoods. Results
 * return through showGoodsList, which replaces the adapter list on page 1 and appends on later
 * pages. Remind taps go out through SecKillTracker, and processRemindSuccess later flips the
 * matching item's follow state. A countdown keyed by this fragment's hashCode runs between
 * onResume and onPause.
 */
package com.selritix.jollychic.ui.sale.seckill

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Route
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.android.libs.view.code.annotation.ViewCode
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.entity.model.view.FragmentResultModel
import com.selritix.jollychic.base.base.fragment.FragmentForViewPagerBase
import com.selritix.jollychic.base.common.analytics.IViewAnalytics
import com.selritix.jollychic.base.widget.GlobalEmptyView
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore
import com.selritix.jollychic.base.widget.message.DefaultMsgBox
import com.selritix.jollychic.base.widget.message.IMsgBox
import com.selritix.jollychic.domain.seckill.SecKillRemindUseCase
import com.selritix.jollychic.ui.other.func.helper.tick.CountdownManager
import com.selritix.jollychic.ui.sale.flashsale.FlashSaleHelper
import com.selritix.jollychic.ui.sale.seckill.model.SecKillGoodsListModel
import com.selritix.jollychic.ui.sale.seckill.model.SecKillGoodsModel
import com.selritix.jollychic.ui.sale.seckill.model.SecKillRemindModel
import com.selritix.jollychic.ui.sale.seckill.model.SecondKillListViewParams
import com.selritix.jollychic.ui.widget.ExceptionLinearLayoutManager
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic

/**
 * 秒杀商品列表fragment
 */
@Route(path = "/app/ui/sale/seckill/FragmentSecKillList", extras = 1)
class FragmentSecKillList : FragmentForViewPagerBase<SecondKillListViewParams, SecKillListContract.SubPresenter, SecKillListContract.SubView>(), SecKillListContract.SubView {

    companion object {
        /**
         * Returned by getTagClassName and used as the tag class name, which initView also hands to
         * the layout manager.
         */
        private val classTag = "ShopApp:" + FragmentSecKillList::class.java.simpleName
    }

    @BindView(R.id.srl_sec_kill)
    lateinit var srlSecKill: SwipeRefreshLayoutForJollyChic

    @BindView(R.id.rv_sec_kill_goods)
    lateinit var rvSecKillGoods: RecyclerViewLoadMore

    @BindView(R.id.ev_sec_kill_list)
    lateinit var evList: GlobalEmptyView

    @BindView(R.id.pb_loading)
    lateinit var pbLoading: ProgressBar

    /**
     * Set to true by loadFirstPageIfSelected when it sends the first-page request, and read by
     * onFragmentResultReceived to avoid a second load; as a SubView var it can also be written
     * from outside this class.
     */
    override var isRequesting = false //是否正在请求中
    override var selectGoodsId = 0
    /**
     * When setAnalytics supplies a non-null value, getAnaly returns it instead of the base
     * implementation's.
     */
    private var viewAnalytics: IViewAnalytics? = null

    override fun getTagClassName(): String {
        return classTag
    }

    override fun createPresenter(): SecKillListPresenter {
        return SecKillListPresenter(this)
    }

    override fun getSub(): FragmentSecKillList {
        return this
    }

    override fun getContentViewResId(): Int {
        return R.layout.fragment_second_kill_list
    }

    override fun getTagGAScreenName(): String {
        return "SuperDeals"
    }

    @ViewCode
    override fun getViewCode(): Int {
        return 20082
    }

    override fun initView(bundle: Bundle) {
        rvSecKillGoods.layoutManager = ExceptionLinearLayoutManager(activityCtx, tagClassName)
    }

    override fun initListener(bundle: Bundle) {
        srlSecKill.setOnRefreshListenerForJollyChic(refreshListener)
        rvSecKillGoods.setOnLoadMoreListener(loadMoreListener)
    }

    private val refreshListener = SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic {
        pre.sub.requestFirstPageGoods()
    }

    private val loadMoreListener = RecyclerViewLoadMore.OnLoadMoreListener {
        pre.sub.requestMoreGoods()
    }

    override fun initAdapter(bundle: Bundle) {
        rvSecKillGoods.adapter = goodsAdapter
    }

    /**
     * Binding loads data only for the selected tab, or once the host has marked tabs as scrolled.
     */
    override fun bindData(bundle: Bundle) {
        loadFirstPageIfSelected()
    }

    override fun onResume() {
        super.onResume()
        // onPause and stopTick use the same hashCode string, so all three calls address one
        // countdown entry.
        CountdownManager.getInstance().start(hashCode().toString())
    }

    override fun onPause() {
        super.onPause()
        CountdownManager.getInstance().stop(hashCode().toString())
    }

    override fun isNeedAnalyseView(): Boolean {
        return false
    }

    override fun onFragmentResultReceived(resultModel: FragmentResultModel) {
        // Reloads only if no request is in flight and pre.sub reports no network response yet.
        if (!isRequesting) {
            if (!pre.sub.isNetResponse) {
                loadFirstPageIfSelected()
            }
        }
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.tv_remind -> {
                // The remind view's tag must hold its SecKillGoodsModel, because the "as" cast
                // throws otherwise.
                requestFollow(view.tag as SecKillGoodsModel)
            }
            R.id.cl_goods_container, R.id.tv_shop_now -> {
                // The trace model is null when the host is not an ActivitySecKill.
                SecKillTracker.onGoodsClick(this, view,
                        (activity as? ActivitySecKill)?.viewTraceModel)
            }
        }
    }

    override fun hideRefreshLoadMore() {
        srlSecKill.isRefreshing = false
        // Passes true, the same value showGoodsList passes when isLastPage is not 1.
        rvSecKillGoods.loadMoreFinish(true)
    }

    override fun getMsgBox(): IMsgBox {
        if (msgBox == null) {
            // Built once and cached in msgBox, so loading state always shows through pbLoading
            // rather than a dialog.
            msgBox = object : DefaultMsgBox(activity) {
                override fun showProcessLoading() {
                    ViewUtils.showViews(pbLoading)
                }

                override fun hideProcessLoading() {
                    ViewUtils.hideView(pbLoading)
                }
            }
        }
        return msgBox
    }

    override fun showGoodsList(secKillGoodsListModel: SecKillGoodsListModel, pageNum: Int) {
        srlSecKill.isRefreshing = false
        // An isLastPage of 1 marks the final page; for example, 0 passes true here.
        rvSecKillGoods.loadMoreFinish(secKillGoodsListModel.isLastPage != 1)
        val list = secKillGoodsListModel.list
        if (list == null || list.isEmpty()) {
            // An empty page after the first leaves the current items and empty view untouched.
            if (pageNum == 1) {
                ViewUtils.showViews(evList)
            }
        } else {
            ViewUtils.hideViews(evList)
            applyGoodsPage(secKillGoodsListModel.list, pageNum)
        }
    }

    override fun processRemindSuccess(model: SecKillRemindModel) {
        // Drops results that arrive after the fragment is no longer active.
        if (!isActive) {
            return
        }
        // The follow flag is toggled locally, not copied from the model; isRemind only picks which
        // message appears.
        updateFollowState(model.id)
        showRemindResult(model.isRemind)
    }

    private fun loadFirstPageIfSelected() {
        // Example: tab 2 is selected and the fragment at position 0 binds first, so it skips
        // unless isTableScrolled is true. After a load the flag is set, so any tab bound later
        // loads on its own bindData.
        if (viewParams.position == viewParams.selectedPosition || ((activity as? ActivitySecKill)?.isTableScrolled == true)) {
            pre.sub.requestFirstPageGoods()
            isRequesting = true
            (activity as? ActivitySecKill)?.isTableScrolled = true
        }
    }

    fun refreshActivity() {
        if (isActive) {
            (activity as? ActivitySecKill)?.refreshTimeTab()
        }
    }

    fun stopTick() {
        // Unlike stop in onPause, this removes the countdown entry for this fragment's key.
        CountdownManager.getInstance().remove(hashCode().toString())
    }

    fun setAnalytics(analytics: IViewAnalytics?) {
        viewAnalytics = analytics
    }

    override fun getAnaly(): IViewAnalytics? = viewAnalytics ?: super.getAnaly()

    fun updateSelectGoodsId(goodsId: Int) {
        selectGoodsId = goodsId
    }

    private fun showRemindResult(isRemind: Boolean) {
        if (isRemind) {
            FlashSaleHelper.showFlashSaleToast(activity)
        } else {
            msgBox.showMsg(R.string.flash_sale_cancelremind_toast)
        }
    }

    private fun updateFollowState(id: Int) {
        goodsAdapter.list?.forEachIndexed { index, goodsModel ->
            val reOrderPos = index + 1
            // Every item with a matching id is toggled, not just the first.
            if (goodsModel.id == id) {
                goodsModel.isFollowed = !goodsModel.isFollowed
                rvSecKillGoods.adapter?.notifyItemChanged(reOrderPos)
            }
        }
    }

    private fun requestFollow(model: SecKillGoodsModel) {
        SecKillTracker.onRemindMeClick(this,
                SecKillRemindUseCase.RemindRequest(model.id, model.requestFollowType(), model.goodsId),
                pre.sub.getUseCaseBundle(), viewParams.tabModel.code)
    }

    private fun applyGoodsPage(list: ArrayList<SecKillGoodsModel>, pageNum: Int) {
        val goodsAdapter = goodsAdapter
        if (pageNum == 1) {
            // Page 1 replaces the whole list, so the full data set is redrawn.
            goodsAdapter.setList(list)
            goodsAdapter.notifyDataSetChanged()
        } else {
            // The count is read before addAll to give the insertion start; with 20 items and 10
            // new ones, 10 rows are inserted at 20.
            val oldCount = goodsAdapter.getItemCount()
            goodsAdapter.addAll(list)
            goodsAdapter.notifyItemRangeInserted(oldCount, list.size)
        }
    }

    private fun createGoodsAdapter(): AdapterSecKillGoods {
        return AdapterSecKillGoods(this, arrayListOf(),
                viewParams.tabModel)
    }

    /**
     * Created on first access, which initAdapter triggers; viewParams.tabModel must be ready by
     * then.
     */
    private val goodsAdapter: AdapterSecKillGoods by lazy {
        createGoodsAdapter()
    }
}
