/*
 * Shows a list of reviews below a header of tags, with pull-to-refresh and paged loading, and
 * passes every data request to the presenter's sub-presenter. The base activity runs setup:
 * initVariable creates the header and the presenter params, initView hides the list until
 * showReview, initListener wires refresh and load-more, and bindData shows a loading indicator
 * before the first request. Results return through controlAdapter, which builds the adapter on the
 * first non-empty result, replaces items on page 1 and appends them on later pages. Tag clicks
 * store the selected tag id in the presenter and reload from page 1.
 */
package com.selritix.jollychic.ui.account.review.reviewdetail

import android.os.Bundle
import android.view.View

import butterknife.BindView

import com.alibaba.android.arouter.facade.annotation.Route
import com.selritix.android.libs.common.tool.CollectionUtil
import com.selritix.android.libs.view.code.annotation.ViewCode
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase
import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.tool.ToolTitleBar
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.RefundExampleImgViewParams
import com.selritix.jollychic.ui.account.review.model.NestedListTagModel
import com.selritix.jollychic.ui.account.review.model.ReviewListBean
import com.selritix.jollychic.ui.account.review.model.ReviewModel
import com.selritix.jollychic.ui.account.review.reviewdetail.model.ReviewDetailViewParams
import com.selritix.jollychic.ui.goods.detail.AdapterReviewDetailList
import com.selritix.jollychic.ui.widget.CustomSnackBar
import com.selritix.jollychic.ui.widget.ExceptionLinearLayoutManager
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic

/**
 * 评论列表界面
 */
@Route(extras = 1,
       path = "/app/ui/account/review/reviewdetail/ActivityReviewDetail")
class ActivityReviewDetail: ActivityAnalyticsBase<ReviewDetailViewParams, ReviewContract.SubPresenter, ReviewContract.SubView>(),
                            ReviewContract.SubView {

    companion object {
        private val TAG = "ShopApp:${ActivityReviewDetail::class.java.simpleName}"
    }

    @BindView(R.id.rv_review_list)
    internal lateinit var rvReviewList: RecyclerViewLoadMore
    @BindView(R.id.sl_review_list)
    internal lateinit var slReviewList: SwipeRefreshLayoutForJollyChic
    private var reviewHead: ReviewHead? = null
    private var adapter: AdapterReviewDetailList? = null
    override var isFirstVisitNet = true


    override fun getSub(): ReviewContract.SubView {
        return asSubView()
    }

    /**
     * A refresh requests data only while isActive() is true, so a refresh gesture that ends after
     * the screen is no longer active sends no request.
     */
    private val refreshAction = {
        if (isActive()) {
            pre.sub.requestFirstPageReview()
        }
    }

    /**
     * Unlike refresh, load-more requests without checking isActive().
     */
    private val loadMoreAction = {
        pre.sub.requestMoreReview()
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_review
    }

    override fun initVariable(bundle: Bundle) {
        reviewHead = ReviewHead(this)
        pre.sub.initParams()
    }

    override fun initView(bundle: Bundle) {
        // The swipe layout stays hidden, so only the loading indicator shows until showReview
        // makes it visible.
        slReviewList.visibility = View.GONE
        rvReviewList.layoutManager = ExceptionLinearLayoutManager(this, tagGAScreenName)
    }

    override fun showHeader(bundle: Bundle) {
        ToolTitleBar.showTitleLeft(this)
        ToolTitleBar.showCenterButton(this, R.string.text_detail_comment)
    }

    override fun initListener(bundle: Bundle) {
        rvReviewList.setOnLoadMoreListener(loadMoreAction)
        slReviewList.setOnRefreshListenerForJollyChic(refreshAction)
    }

    override fun bindData(bundle: Bundle) {
        msgBox.showGLoading()
        pre.sub.requestReviewList()
    }

    override fun createPresenter(): IBasePresenter<ReviewDetailViewParams, ReviewContract.SubPresenter, ReviewContract.SubView>? {
        return ReviewListPresenter(this)
    }

    fun asSubView(): ReviewContract.SubView {
        return this
    }

    override fun getTagClassName(): String {
        return TAG
    }

    @ViewCode
    override fun getViewCode(): Int {
        return 20129
    }

    override fun getTagGAScreenName(): String {
        return "Comment"
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.review_tag -> handleTagClick(v)
            R.id.ll_tag_more -> reviewHead?.toggleExpanded()
            R.id.iv_review_image -> {
                // The image view must carry a NestedListTagModel under id_item_tag, or this cast
                // throws.
                val item = v.getTag(R.id.id_item_tag) as NestedListTagModel
                val parentPosition = item.parentPosition
                val selfPosition = item.selfPosition
                // A click that comes before any adapter exists is ignored, and only the
                // ReviewModel entries of the list go to the presenter.
                val list = adapter?.list ?: return
                pre.sub.do4ItemImageClick(parentPosition, selfPosition, list.filterIsInstance<ReviewModel>())
            }
        }
    }

    /**
     * An empty comments list is treated as a failure whatever the page, while a non-empty one
     * creates, replaces or extends the list.
     */
    override fun controlAdapter(model: ReviewListBean, noMoreData: Boolean, pageNum: Int) {
        val list = model.comments
        if (CollectionUtil.isNotEmpty(list)) {
            if (adapter == null) {
                // The first non-empty result builds the adapter whatever pageNum it has.
                bindReviewList(model, list, noMoreData)
            } else {
                // Page 1 with an adapter already in place means a refresh or a tag change, so the
                // view returns to the top, the spinner stops and the items are replaced.
                if (pageNum == 1) {
                    rvReviewList.smoothScrollToPosition(0)
                    slReviewList.isRefreshing = false
                    adapter?.setList(list)
                    rvReviewList.adapter?.notifyDataSetChanged()
                } else {
                    rvReviewList.adapter?.let {
                        // Example: with 21 items shown and 10 new reviews, the insert is reported
                        // as 10 items starting at position 20.
                        val positionStart = it.itemCount - 1
                        adapter?.addAll(list)
                        rvReviewList.adapter?.notifyItemRangeInserted(positionStart, list.size)
                    }
                }
                // Load-more stays on only while noMoreData is false.
                rvReviewList.loadMoreFinish(!noMoreData)
            }
        } else {
            handleLoadFailure(pageNum)
        }
    }

    override fun showReview() {
        slReviewList.visibility = View.VISIBLE
    }

    override fun hideCustomLoading() {
        msgBox.hideLoading()
        msgBox.hideGLoading()
    }

    override fun showSnackForFirstVisitNetFailed() {
        CustomSnackBar.showSnackForFirstVisitNetFailed(slReviewList, this)
    }

    override fun setRefreshing(refreshing: Boolean) {
        slReviewList.isRefreshing = refreshing
    }

    override fun showSnackForRefreshFailed() {
        CustomSnackBar.showSnackForRefreshFailed(slReviewList, this)
    }

    override fun showSnackForLoadMoreFailed() {
        CustomSnackBar.showSnackForLoadMoreFailed(slReviewList, this)
    }

    override fun setLoadMoreFailed() {
        rvReviewList.loadMoreFailed()
    }

    override fun gotoBigPic(imagePathList: ArrayList<String>, imagePosition: Int) {
        val params = RefundExampleImgViewParams(viewTraceModel, imagePathList, imagePosition)
        navi.go("/app/ui/account/order/aftersale/refund/ActivityRefundExampleImg", params)
    }

    private fun bindReviewList(bean: ReviewListBean,
                               list: List<ReviewModel>,
                               noMoreData: Boolean) {
        reviewHead?.bindData(bean)

        // Only the first list is sorted by the presenter here; pages set or added later are not.
        adapter = AdapterReviewDetailList(this, pre.sub.sortReview(list.toMutableList()), this).apply {
            setHeaderView(reviewHead?.view)
        }
        rvReviewList.adapter = adapter
        rvReviewList.setLoadMoreEnable(!noMoreData)
    }

    /**
     * Stops both the refresh spinner and load-more, so a failed page cannot trigger further
     * paging.
     */
    private fun handleLoadFailure(pageNum: Int) {
        slReviewList.isRefreshing = false
        rvReviewList.loadMoreFinish(false)
        // An empty page 1 clears the existing list, so a tag with no reviews shows none, while an
        // empty later page leaves the shown reviews in place.
        if (pageNum == 1 && adapter != null) {
            adapter?.clear()
            rvReviewList.adapter?.notifyDataSetChanged()
        }
    }

    private fun handleTagClick(v: View) {
        // The view's tag holds the tag id, and clicking the tag that is already selected does
        // nothing.
        val id = v.tag as String
        if (id == pre.sub.selectedTagId) {
            return
        }

        // The selected id must be stored before the request so that page 1 is fetched for the new
        // tag, and the header highlight is updated afterwards.
        msgBox.showLoading()
        pre.sub.selectedTagId = id
        pre.sub.requestFirstPageReview()
        reviewHead?.selectTag(pre.sub.selectedTagId)
        // The analytics event records the goods id and the clicked tag id, and it requires
        // viewParams to be a ReviewDetailViewParams.
        analy.sendEvent("review_list_label_click", arrayOf("gid", "lbl"), arrayOf((viewParams as ReviewDetailViewParams).goodsId.toString(), id))
    }

}
