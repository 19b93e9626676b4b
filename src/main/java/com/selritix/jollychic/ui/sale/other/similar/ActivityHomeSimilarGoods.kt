/*
 * Shows a two-column, paged grid of similar goods with pull-to-refresh and load-more. The
 * presenter from createPresenter does the fetching. Refresh and the first bind ask it for data,
 * while reaching the end of the list or tapping retry asks for the next page. It reports back
 * through showContentView, showLoadMoreError, refreshFinish and showEmptyView. The adapter is
 * created with the first page and reused after that. The activity itself handles clicks on the
 * title, the retry view and each goods like button.
 */
package com.selritix.jollychic.ui.sale.other.similar

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.GridLayoutManager
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Route
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.android.libs.refresh.RecyclerViewLoadMore
import com.selritix.android.libs.refresh.api.RefreshLayout
import com.selritix.android.libs.refresh.listener.OnRefreshListener
import com.selritix.android.libs.view.code.annotation.ViewCode
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase
import com.selritix.jollychic.base.tool.ToolTitleBar
import com.selritix.jollychic.base.widget.message.DefaultMsgBox
import com.selritix.jollychic.base.widget.message.IMsgBox
import com.selritix.jollychic.ui.account.wishlist.WishListHelper
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailViewParams
import com.selritix.jollychic.ui.other.func.business.BusinessUtils
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel
import com.selritix.jollychic.ui.sale.other.entity.HomeSimilarGoodsListModel
import com.selritix.jollychic.ui.sale.other.entity.HomeSimilarGoodsViewParams
import com.selritix.jollychic.ui.widget.ExceptionGridLayoutManager
import com.selritix.jollychic.ui.widget.decoration.GoodsListDecorationNew
import kotlinx.android.synthetic.main.activity_home_similar_goods.*

@Route(path = "/app/ui/sale/other/similar/ActivityHomeSimilarGoods", extras = 1)
class ActivityHomeSimilarGoods : ActivityAnalyticsBase<HomeSimilarGoodsViewParams, HomeSimilarGoodsContract.SubPresenter, HomeSimilarGoodsContract.SubView>(),
    HomeSimilarGoodsContract.SubView {

    @BindView(R.id.pb_loading)
    lateinit var pbLoading: ProgressBar
    // Null until the first page arrives. Whether it is set decides what showEmptyView and
    // updateAdapter do.
    private var adapter: AdapterHomeSimilarGoods? = null

    override fun createPresenter(): HomeSimilarGoodsPresenter {
        return HomeSimilarGoodsPresenter(this)
    }

    override fun getTagClassName(): String {
        return TAG
    }

    @ViewCode
    override fun getViewCode(): Int {
        return 20084
    }

    // Builds the message box once and caches it in mMsgIndicator, so later calls reuse the same
    // instance. Hiding the process loading hides this screen's own progress bar.
    override fun getMsgBox(): IMsgBox {
        return if (mMsgIndicator != null) mMsgIndicator else object : DefaultMsgBox(this) {
                override fun hideProcessLoading() {
                    ViewUtils.hide(pbLoading)
                }
            }.also {
                mMsgIndicator = it
            }
    }

    override fun getSub(): ActivityHomeSimilarGoods {
        return this
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_home_similar_goods
    }

    // The same screen name is also passed to the layout manager in createLayoutManager.
    override fun getTagGAScreenName(): String {
        return "secondrec"
    }

    override fun initView(bundle: Bundle) {
        // Registers this activity as the click listener for the load-more retry view, and
        // onViewClick turns that click into loadMoreData.
        BusinessUtils.setupLoadMoreRetry(rv_home_similar_topics, this)
        rv_home_similar_topics.layoutManager = createLayoutManager()
        rv_home_similar_topics.addItemDecoration(GoodsListDecorationNew(this, 0))
    }

    override fun showHeader(bundle: Bundle) {
        ToolTitleBar.showTitleLeft(this, this)
        ToolTitleBar.showCenterButton(this, R.string.you_may_like)
    }

    override fun initListener(bundle: Bundle) {
        srl_home_similar_topics.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pre.sub.requestData()
            }
        })

        rv_home_similar_topics.setOnLoadMoreListener(object : RecyclerViewLoadMore.OnLoadMoreListener {
            override fun onLoadMore() {
                pre.sub.loadMoreData()
            }
        })
    }

    override fun bindData(bundle: Bundle) {
        pre.sub.requestData()
    }

    // The adapter also gets this activity as its click listener, so like button clicks from goods
    // cells arrive here too.
    override fun onViewClick(view: View) {
        when(view.id) {
            R.id.m_base_rl_title_left -> processBack()
            R.id.tv_load_more_again -> pre.sub.loadMoreData()
            R.id.click_id_item_goods_like -> addToWishlist(view)
        }
    }

    // Page 1 replaces the whole list and any other page is appended. With 20 items shown and 10
    // new ones, the insert is reported at positions 20 to 29.
    override fun showContentView(goodsListModel: HomeSimilarGoodsListModel, pageNum: Int) {
        if (pageNum == 1) {
            updateAdapter(goodsListModel.goodsList)
        } else {
            adapter?.let { adapterTmp ->
                val startPosition = adapterTmp.itemCount
                adapterTmp.addAll(goodsListModel.goodsList)
                adapterTmp.notifyItemRangeInserted(startPosition, goodsListModel.goodsList.size)
            }
        }

        // The flag is true only when isLastPage is exactly 0; any other value gives false.
        rv_home_similar_topics.finishLoadMore(goodsListModel.isLastPage == 0)
    }

    override fun showLoadMoreError() {
        //加载更多失败，展示错误view
        rv_home_similar_topics.setNoMoreData()
    }

    override fun refreshFinish() {
       //刷新完成
        srl_home_similar_topics.finishRefresh()
    }

    // The empty view only appears before any adapter exists. Once a page has been shown, an empty
    // response leaves the current grid visible.
    override fun showEmptyView() {
        if (null == adapter) {
            ViewUtils.show(ev_home_similar_topics)
        }
    }

    private fun updateAdapter(goodsList: List<GoodsGeneralModel>) {
        // An existing adapter is kept: all old items are reported removed, the list is swapped,
        // and the new items are reported inserted from position 0.
        adapter?.let { adapterTmp ->
            adapterTmp.notifyItemRangeRemoved(0, adapterTmp.itemCount)
            adapterTmp.setList(goodsList)
            adapterTmp.notifyItemRangeInserted(0, goodsList.size)
        } ?:let {
            // The first page creates the adapter, wires item clicks and the view trace model,
            // attaches it to the list and hides the empty view.
            adapter = AdapterHomeSimilarGoods(this, goodsList, this)
            adapter?.setOnItemClickListener(GoodsItemClickListener(adapter!!, this))
            adapter?.setViewTraceModel(viewTraceModel)
            rv_home_similar_topics.adapter = adapter
            ViewUtils.hide(ev_home_similar_topics)
        }
    }

    /**
     * 添加备选单
     *
     * @param v goods like button
     */
    private fun addToWishlist(v: View) {
        // The item position is read from the button's tag. If getGoodsModel finds no model for it,
        // the click does nothing.
        val position = v.tag as Int
        val goodsModel = getGoodsModel(position)
        if (null == goodsModel) {
            return
        }

        val cliModel = WishListHelper.createParams(position, goodsModel.goodsId, goodsModel, v, adapter)
        WishListHelper.handleWishClick(this, cliModel)
    }

    // Returns null when there is no list, the list is empty, or pos is not below itemCount. With
    // 10 items, pos 10 gives null and pos 9 gives the last item.
    private fun getGoodsModel(pos: Int): GoodsGeneralModel? {
        return if (null == adapter?.list
            || adapter?.list?.isEmpty() == true
            || pos >= adapter?.itemCount?:0) null else adapter?.list?.get(pos)
    }

    /**
     * 创建布局
     *
     */
    private fun createLayoutManager(): ExceptionGridLayoutManager {
        // Two spans per row, so each goods cell normally takes one column.
        val layoutManager = ExceptionGridLayoutManager(this, 2, getTagGAScreenName())
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // While loading more, the last adapter position spans both columns. With 7 items,
            // position 6 gets span 2 and the others get span 1.
            override fun getSpanSize(position: Int): Int {
                //当加载更多时，最后一个item占两列，起到显示效果
               return rv_home_similar_topics.let { rv ->
                   if (rv.adapter != null && rv.isLoadingMore() && position == rv.adapter!!.getItemCount() - 1) {

                        2
                    } else {
                        1
                    }
                }
            }
        }

        return layoutManager
    }

    //点击商品
    private class GoodsItemClickListener
        (private val adapter: AdapterHomeSimilarGoods, private val activity: ActivityHomeSimilarGoods) :
        AdapterRecyclerBase.OnRecyclerItemClickListener {

        // Opens the goods detail with the clicked item's goodsId, or 0 when no model is found. It
        // then sends a goods_click event and refreshes the adapter's view trace model from the
        // activity.
        override fun onItemClick(view: View, position: Int) {
            //跳转至商品详情
            GoodsDetailNavigator.openGoodsDetail(activity
                , GoodsDetailViewParams.Builder(activity.getGoodsModel(position)?.goodsId ?: 0).build())
            GoodsDetailNavigator.sendGoodsClickEvent(
                activity.getViewTraceModel(), "goods_click"
                , activity.getGoodsModel(position)!!
            )
            adapter.setViewTraceModel(activity.getViewTraceModel())
        }
    }

    companion object {
        /**
         * Prefixes the class's simple name, giving Storefront:ActivityHomeSimilarGoods.
         */
        private val TAG = "Storefront:" + ActivityHomeSimilarGoods::class.java.simpleName
    }
}
