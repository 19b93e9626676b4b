/*
 * Shows one group-buy's goods as a paged list, with a countdown block above them, in a
 * RecyclerView laid out by a vlayout DelegateAdapter. Data comes either from
 * viewParams.currentGroupBean, rendered at once in bindData, or from the presenter's first-page
 * request. Replies arrive in processGoodsListBack with a page number: page 1 replaces what is
 * shown, and later pages append goods. The two adapters are each created once and added to the
 * delegate adapter countdown-first. The countdown ticks only between onResume and onPause, and its
 * expiry is forwarded to the container callback.
 */
package com.selritix.jollychic.ui.sale.groupbuy.list.good

import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.selritix.android.libs.common.glide.GlideLoader
import com.selritix.android.libs.common.tool.CollectionUtil
import com.selritix.android.libs.view.code.annotation.ViewCode
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.fragment.FragmentForViewPagerBase
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore
import com.selritix.jollychic.ui.sale.groupbuy.adapter.AdapterGroupCountDown
import com.selritix.jollychic.ui.sale.groupbuy.adapter.AdapterGroupGoodsList
import com.selritix.jollychic.ui.sale.groupbuy.entity.CurrentGroupBean
import com.selritix.jollychic.ui.sale.groupbuy.entity.GroupGoodsViewParams
import com.selritix.jollychic.ui.sale.groupbuy.entity.GroupListBean
import com.selritix.jollychic.ui.sale.groupbuy.list.GroupListContainerCallBack
import com.selritix.jollychic.ui.sale.tetris.base.IFlashTimeOverListener
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic

import kotlinx.android.synthetic.main.fragment_group_goods.*

@Route(path = "/app/ui/sale/groupbuy/list/good/FragmentGroupGoodsNew")
class FragmentGroupGoodsNew :
    FragmentForViewPagerBase<GroupGoodsViewParams, GroupGoodsNewContract.SubPresenter, GroupGoodsNewContract.SubView>(),
    GroupGoodsNewContract.SubView {

    // Built in initAdapter; adapters are added through a safe call, so any adapter created before
    // initAdapter runs would never be attached to the list.
    private var delegateAdapter: DelegateAdapter? = null

    // Created at most once, from the passed bean in bindData or from the first successful reply;
    // its tick follows the fragment lifecycle through resume, pause and release.
    private var countDownAdapter: AdapterGroupCountDown? = null
    // Owns the goods rows; a page 1 reply replaces its dataList and later pages append to it.
    private var goodsAdapter: AdapterGroupGoodsList? = null

    // Set by the container through setCallBack; used only to ask for a refresh when the countdown
    // runs out.
    private var callBack: GroupListContainerCallBack? = null

    // ******************************************* life method ******************************************* //

    override fun onResume() {
        super.onResume()
        // Resumes the countdown only while the fragment is visible, paired with pauseTick in
        // onPause.
        countDownAdapter?.resumeTick()
    }

    override fun onPause() {
        super.onPause()
        countDownAdapter?.pauseTick()
    }

    override fun onDestroy() {
        // Clears Glide's memory cache before the base teardown; the countdown tick is released
        // after super.onDestroy.
        GlideLoader.getInstance().clearMemoryCache(activityCtx)
        super.onDestroy()
        countDownAdapter?.releaseTick()
    }

    override fun getContentViewResId(): Int {
        return R.layout.fragment_group_goods
    }

    override fun getTagGAScreenName(): String {
        return "GroupBuy"
    }

    @ViewCode
    override fun getViewCode(): Int {
        return 20071
    }

    override fun initVariable(bundle: Bundle) {
        pre.sub.initVariable()
    }

    override fun initView(bundle: Bundle) {
        // Starts with false; later calls pass true only when the group's isLastPage is 0.
        rv_goods.loadMoreFinish(false)
        // Links the refresh layout to rv_goods so pull-to-refresh follows this list's scroll
        // position.
        srl_group_list.setScrollView(rv_goods)
    }

    override fun initListener(bundle: Bundle) {
        rv_goods.setOnLoadMoreListener(loadMoreListener)
        srl_group_list.setOnRefreshListenerForJollyChic(refreshListener)
    }

    override fun initAdapter(bundle: Bundle) {
        val virtualLayoutManager = VirtualLayoutManager(activityCtx)
        delegateAdapter = DelegateAdapter(virtualLayoutManager)
        rv_goods.layoutManager = virtualLayoutManager
        rv_goods.adapter = delegateAdapter
    }

    override fun bindData(bundle: Bundle) {
        // Without a passed bean, nothing is drawn until the presenter's first page returns.
        if (viewParams.currentGroupBean == null) {
            pre.sub.requestFirstGroupList()
        } else {
            // For example, isLastPage 0 passes true, while 1 passes false.
            rv_goods.loadMoreFinish(viewParams.currentGroupBean?.isLastPage == 0)
            initCountDownAdapter(viewParams.currentGroupBean)
            initGoodsAdapter(viewParams.currentGroupBean)
        }
    }

    // ******************************************* presenter ******************************************* //

    override fun getTagClassName(): String {
        return TAG
    }

    override fun getSub(): FragmentGroupGoodsNew {
        return this
    }

    override fun createPresenter(): GroupGoodsNewPresenter {
        return GroupGoodsNewPresenter(this)
    }

    // ******************************************* request back ******************************************* //

    override fun processGoodsListBack(listBean: GroupListBean, pageNum: Int) {
        // The spinner is stopped first, for every reply, whether or not it holds data.
        srl_group_list.isRefreshing = false
        // A null currentGroupBuy on page 1 shows the empty view. On a later page, for example page
        // 3, the rows already shown are kept and only load-more is closed with false.
        if (listBean.currentGroupBuy != null) {
            setEmptyViewVisible(false)
            rv_goods.loadMoreFinish(listBean.currentGroupBuy?.isLastPage == 0)

            updateCountDown(listBean.currentGroupBuy, pageNum)
            updateGoodsList(listBean.currentGroupBuy, pageNum)
        } else {
            if (pageNum == 1) {
                setEmptyViewVisible(true)
            } else {
                rv_goods.loadMoreFinish(false)
            }
        }
    }

    override fun processGoodFailureBack(listBean: GroupListBean) {
        // On failure the spinner stops and the error message is shown; both adapters keep their
        // current data.
        srl_group_list.isRefreshing = false
        msgBox.showErrorMsg(listBean.message)
    }

    /**
     * 数据刷新哪首都要更新倒计时
     */
    private fun updateCountDown(
        currentGroupBuy: CurrentGroupBean,
        pageNum: Int
    ) {
        // The first reply creates the adapter. After that, only a page 1 reply resets the
        // countdown with setFirstTick(true) and the new bean; later pages leave it unchanged.
        val adapter = countDownAdapter
        if (adapter == null) {
            initCountDownAdapter(currentGroupBuy)
        } else {
            if (pageNum == 1) {
                adapter.setFirstTick(true)
                adapter.setData(currentGroupBuy)
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun updateGoodsList(
        currentGroupBuy: CurrentGroupBean,
        pageNum: Int
    ) {
        // The first reply builds the adapter from that page's goods; later replies replace or
        // append depending on pageNum.
        val adapter = goodsAdapter
        if (adapter == null) {
            initGoodsAdapter(currentGroupBuy)
        } else {
            if (pageNum == 1) {
                adapter.dataList = currentGroupBuy.goodsList
                adapter.notifyDataSetChanged()
            } else {
                // The count is read before addAll so it becomes the start index of the new rows.
                // For example, 20 rows plus a 10-item page gives notifyItemRangeInserted(20, 10).
                val currentItemCount = adapter.itemCount
                adapter.dataList?.addAll(currentGroupBuy.goodsList)
                adapter.notifyItemRangeInserted(currentItemCount, CollectionUtil.getSize(currentGroupBuy.goodsList))
            }
        }

    }

    // ******************************************* view method ******************************************* //

    private fun setEmptyViewVisible(emptyState: Boolean) {
        // The list and the empty view are always shown in opposite states.
        rv_goods.visibility = if (emptyState) View.GONE else View.VISIBLE
        rl_empty_view.visibility = if (emptyState) View.VISIBLE else View.GONE

        val params = rl_empty_view.layoutParams
        // The empty view is stretched to viewParams.maxY.
        params.height = viewParams.maxY
        rl_empty_view.layoutParams = params
        // A groupStatus of 1 selects the buying tip; any other value selects the other tip.
        tv_group_goods_empty.text = if (viewParams.groupStatus == 1) {
            getString(R.string.group_buying_empty_tip)
        } else {
            getString(R.string.group_alter_empty_tip)
        }
    }

    private fun initCountDownAdapter(currentGroupBean: CurrentGroupBean?) {
        // This guard means a second call never replaces the adapter or adds it twice.
        if (countDownAdapter == null) {
            countDownAdapter = AdapterGroupCountDown(viewParams, this, currentGroupBean)
            countDownAdapter?.setLayoutHelper(SingleLayoutHelper())
            // setFirstTick(true) is set before the adapter is attached, matching the reset done
            // for page 1 refreshes.
            countDownAdapter?.setFirstTick(true)
            countDownAdapter?.setTimeOverListener(timeOverListener)
            delegateAdapter?.addAdapter(countDownAdapter)
        }
    }

    private fun initGoodsAdapter(currentGroupBean: CurrentGroupBean?) {
        // Takes the passed bean's goodsList, which may be null when the bean is null.
        if (goodsAdapter == null) {
            goodsAdapter =
                AdapterGroupGoodsList(viewParams, this, currentGroupBean?.goodsList)
            goodsAdapter?.setLayoutHelper(LinearLayoutHelper())
            delegateAdapter?.addAdapter(goodsAdapter)
        }
    }

    fun scrollToTop() {
        // rv_goods is checked first because the container can call this when the fragment's view
        // is not present.
        if (rv_goods != null) {
            if (rv_goods.adapter != null) {
                rv_goods.scrollToPosition(0)
            }
        }
    }

    fun setCallBack(groupCallBack: GroupListContainerCallBack) {
        this.callBack = groupCallBack
    }

    // ******************************************* Listener ******************************************* //

    private val loadMoreListener =
        RecyclerViewLoadMore.OnLoadMoreListener { pre.sub.requestGroupList() }

    // Pull-to-refresh asks the presenter for page 1, which resets its page counter.
    private val refreshListener =
        SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic { pre.sub.requestFirstGroupList() }

    private val timeOverListener: IFlashTimeOverListener = object : IFlashTimeOverListener {
        override fun doTimeOver() {
            // The refresh is forwarded only while the fragment is active.
            if (isActive) {
                callBack?.onTimeOverRefresh()
            }
        }
    }

    companion object {

        /**
         * Prefixed class name returned by getTagClassName.
         */
        private val TAG = "Jollychic:" + FragmentGroupGoodsNew::class.java.simpleName

    }

}
