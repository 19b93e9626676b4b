/*
 * Reviewed-goods tab built on the shared base. It supplies ReviewedListPresenter and turns each
 * list result into pages of an AdapterReviewed held in the base DelegateAdapter. Page 1 replaces
 * the data; if page 1 is empty, the adapter is removed and the empty state is shown. Later pages
 * append, and an empty later page changes nothing. Clicks open either the picture gallery or the
 * order detail.
 */
package com.selritix.jollychic.ui.account.review.reviewlist

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs as ServerConfig
import com.selritix.jollychic.ui.account.profile.getCachedAccountInfo
import com.selritix.jollychic.ui.account.review.reviewlist.adapter.AdapterReviewed
import com.selritix.jollychic.ui.account.review.reviewlist.model.CommentedGoodsListModel
import com.selritix.jollychic.ui.account.review.reviewlist.model.CommentedGoodsModel
import com.selritix.jollychic.ui.goods.bigimage.model.PicGalleryViewParams
import com.selritix.jollychic.ui.other.func.business.BusinessUtils

/**
 * 已评论界面的 Fragment
 *
 */
@Route(path = "/app/ui/account/review/reviewlist/FragmentReviewedList")
class FragmentReviewedList : FragmentReviewListBase<BaseViewParamsModel, ReviewsListBaseContract.SubPresenter,
        ReviewsListBaseContract.SubView>(), ReviewsListBaseContract.SubView {

    companion object {
        private val TAG = "Jollychic:" + FragmentReviewedList::class.java.simpleName
    }

    private var reviewedAdapter : AdapterReviewed? = null

    override fun createPresenter(): ReviewedListPresenter {
        return ReviewedListPresenter(this)
    }

    /**
     * The fragment acts as its own sub-view for the presenter.
     */
    override fun getSub(): ReviewsListBaseContract.SubView = this

    override fun getTagClassName(): String {
        return TAG
    }

    override fun onViewClick(view: View) {
        // The base runs first, so goods, wishlist and empty-button clicks still work here.
        super.onViewClick(view)
        when {
            R.id.iv_comment_img_list == view.id -> //晒图
                openPicGallery(view)

            R.id.rl_goods == view.id -> //商品的容器
                openOrderDetail(view.tag as String?)
        }
    }

    override fun showReviewList(resultOkModel: ResultOkModel<*>, reviewPageNum: Int) {
        (resultOkModel.result as? CommentedGoodsListModel)?.let {
            when {
                it.isServerDataOk -> {
                    // isLastPage equal to 1 marks the final page; any other value keeps load-more
                    // on.
                    rvReviewList.loadMoreFinish(it.isLastPage != 1)
                    srlReviewList.setRefreshing(false)
                    updateGoodsList(it.goodsList, reviewPageNum)
                }
                else -> msgBox.showErrorMsg(it.message)
            }
        }
    }

    override fun showEmptyState() {
        super.showEmptyState()
        // The sub tips are set after the base has shown the empty view and turned off load-more.
        evEmptyView.setSubTips(getString(R.string.order_unreview_empty_tips))
    }

    private fun openPicGallery(v: View) {
        // The tagged URL list is copied first, so rewriting each URL with picSuffix5 leaves the
        // list stored on the view unchanged. The position tag must be an Int and chooses the
        // starting image.
        @Suppress("UNCHECKED_CAST")
        ArrayList<String>(v.getTag(R.id.key_item_tag) as ArrayList<String>)
            .apply {
                forEachIndexed { index, url ->
                    this[index] = BusinessUtils.buildImageUrl(url,
                        ServerConfig.getInstance().picSuffix5)
                }

                navi.go("/app/ui/goods/bigimage/ActivityPicGallery", PicGalleryViewParams(this,
                    v.getTag(R.id.key_item_position) as Int))
            }
    }

    private fun updateGoodsList(orderList: List<CommentedGoodsModel>?, nextPageNum: Int) {
        if (orderList.isNullOrEmpty()) {
            // An empty later page is ignored, since loadMoreFinish was already called with the
            // last-page flag.
            if (nextPageNum == 1) {
                // The adapter is detached and nulled so the next non-empty result creates and
                // attaches a fresh one.
                delegateAdapter.removeAdapter(reviewedAdapter)
                delegateAdapter.notifyDataSetChanged()
                reviewedAdapter = null
                showEmptyState()
            }
        } else {
            // List data is arriving, so load-more goes back to paging the review list.
            recommendShown = false
            hideEmptyState()
            updateAdapterData(orderList, nextPageNum)
        }
    }

    private fun updateAdapterData(orderList : List<CommentedGoodsModel>, nextPageNum : Int) {
        // Created and attached on first data, or again after an empty first page removed it.
        if (reviewedAdapter == null) {
            reviewedAdapter = createReviewedAdapter()
            delegateAdapter.addAdapter(reviewedAdapter)
        }

        if (nextPageNum == 1) {
            reviewedAdapter?.run {
                dataList = orderList
                notifyDataSetChanged()
            }

        } else {
            // Appends after the current items; for example, 20 existing plus 10 new items notifies
            // an insert at 20 for 10 rows.
            reviewedAdapter?.run {
                val originalSize = itemCount
                addAll(orderList)
                notifyItemRangeInserted(originalSize, orderList.size)
            }
        }
    }

    private fun createReviewedAdapter(): AdapterReviewed {
        return AdapterReviewed(this, arrayListOf(), getCachedAccountInfo()).apply {
            setLayoutHelper(createSpacingHelper())
        }
    }

}
