/*
 * Shows a goods' review list with a header, tag filtering, like toggling, image viewing and a
 * bottom add-to-bag bar, driving all of it through the sub presenter created here. After setup,
 * bindData shows a global loading state and asks the presenter for the list. Results come back
 * through showReviewList, which builds the adapter on the first non-empty result and afterwards
 * replaces or appends pages depending on requestPage. Pull-to-refresh, load-more and tag clicks
 * all go back to the presenter, whose callbacks toggle the spinner, load-more state and snackbars.
 * Clicks are dispatched by view id in onViewClick, and the SKU dialog's result is received in
 * onDialogCallback for tracking.
 */
package com.selritix.jollychic.ui.account.review.reviewdetail

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Route
import com.selritix.android.libs.common.other.lambda.Consumer2
import com.selritix.android.libs.common.tool.CollectionUtil
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.android.libs.view.code.annotation.ViewCode
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase
import com.selritix.jollychic.base.base.dialog.FragmentDialogMvpBase
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.common.analytics.countly.ToolCountly
import com.selritix.jollychic.base.tool.ToolTitleBar
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore
import com.selritix.jollychic.ui.account.cart.shoppingbag.ShoppingBagHelper
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.RefundExampleImgViewParams
import com.selritix.jollychic.ui.account.review.model.NestedListTagModel
import com.selritix.jollychic.ui.account.review.model.commentdetail.BusinessComment
import com.selritix.jollychic.ui.account.review.model.commentdetail.CommentHead
import com.selritix.jollychic.ui.account.review.model.commentdetail.CommentItemInfoModel
import com.selritix.jollychic.ui.account.review.model.commentdetail.CommentListRemoteBean
import com.selritix.jollychic.ui.account.review.model.commentdetail.CommentPraiseModel
import com.selritix.jollychic.ui.account.review.reviewdetail.model.ReviewDetailViewParams
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator
import com.selritix.jollychic.ui.goods.sku.SkuViewUtils
import com.selritix.jollychic.ui.goods.sku.model.SkuViewParam
import com.selritix.jollychic.ui.widget.CustomSnackBar
import com.selritix.jollychic.ui.widget.ExceptionLinearLayoutManager
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic

/**
 * Opened through its route path; viewParams is cast to ReviewDetailViewParams wherever goods
 * fields such as goodsId, lcId or goodsType are read.
 */
@Route(path = "/app/ui/account/review/reviewdetail/ActivityCommentDetail", extras = 1) class ActivityCommentDetail :
    ActivityAnalyticsBase<ReviewDetailViewParams, CommentDetailContract.SubPresenter, CommentDetailContract.SubView>(),
    CommentDetailContract.SubView {

    companion object {

        /**
         * Returned by getTagClassName as this screen's class tag.
         */
        private val TAG = "Jollychic:" + ActivityCommentDetail::class.java.simpleName
    }

    @BindView(R.id.rv_review_list) lateinit var rvReviewList: RecyclerViewLoadMore

    @BindView(R.id.sl_review_list) lateinit var slReviewList: SwipeRefreshLayoutForJollyChic

    /**
     * Hidden in initView when isSpecialGoodsType is true, so neither the add-to-bag button nor the
     * bag entry is shown then.
     */
    @BindView(R.id.ll_detail_bottom) lateinit var llBottom: LinearLayout
    @BindView(R.id.tv_add_to_bag) lateinit var tvAddToBag: TextView
    @BindView(R.id.tv_add_bag_tip) lateinit var tvAddBagTip: TextView
    @BindView(R.id.ll_bag) lateinit var rlBag: RelativeLayout
    @BindView(R.id.tv_bag_num) lateinit var tvBagNum: TextView

    /**
     * Built in initVariable and later attached as the adapter's header in setupAdapter; tag-more
     * clicks and tag changes also go through it.
     */
    private lateinit var commentHead: CommentHead
    /**
     * Stays null until the first non-empty list arrives; showReviewList uses that null check to
     * choose between building the adapter and updating it.
     */
    private var adapter: AdapterCommentDetailList? = null
    override var isFirstVisitNet = true

    /**
     * 刷新数据
     */
    private val onRefresh: () -> Unit = {
        if (isActive) {
            // Only requests while isActive is true, so a refresh gesture on an inactive screen
            // does nothing.
            pre.sub.requestFirstPageComment();
        }
    }

    private val onLoadMore: () -> Unit = { pre.sub.requestMoreComment() }

    override fun createPresenter(): CommentDetailPresenter {
        return CommentDetailPresenter(this)
    }

    override fun getSub(): CommentDetailContract.SubView = this

    override fun initVariable(savedInstanceState: Bundle) {
        // Presenter params are set up first, and the header exists before any list result can
        // reach setupAdapter.
        pre.sub.initParams()
        commentHead = CommentHead(this)
    }

    override fun initView(savedInstanceState: Bundle) {
        // Kept hidden until showReviewList makes it visible, so the empty swipe area is not shown
        // during the first load.
        slReviewList.visibility = View.GONE
        rvReviewList.layoutManager = ExceptionLinearLayoutManager(this, tagGAScreenName)
        llBottom.visibility = if (isSpecialGoodsType) View.GONE else View.VISIBLE
        bindAddToBagView()
    }

    override fun showHeader(savedInstanceState: Bundle) {
        ToolTitleBar.showTitleLeft(this)
        ToolTitleBar.showCenterButton(this, R.string.text_detail_comment)
    }

    override fun initListener(savedInstanceState: Bundle) {
        rvReviewList.setOnLoadMoreListener(onLoadMore)
        slReviewList.setOnRefreshListenerForJollyChic(onRefresh)
        setOnClickListener(rlBag)
        // Re-reads the bag count whenever the refresh-bag-num event is received.
        registerEvent(
            { updateBagNum() },
            "action_type_refresh_bag_num"
        )
    }

    override fun bindData(savedInstanceState: Bundle) {
        // The global loading state is shown before the first request; the presenter's result then
        // arrives in showReviewList.
        msgBox.showGLoading()
        pre.sub.requestCommentList()
    }

    private fun setupAdapter(
        remoteBean: CommentListRemoteBean, list: List<CommentItemInfoModel>, isNoMoreData: Boolean
    ) {
        // Header content is filled only here, on first build; later pages do not refresh it.
        commentHead.showHeadContent(remoteBean)
        // The list is copied into a mutable list and sorted by the presenter before the adapter
        // receives it.
        adapter = AdapterCommentDetailList(
            this, pre.sub.sortReview(list.toMutableList()), this
        )
        adapter?.setHeaderView(commentHead.view)
        rvReviewList.adapter = adapter
        // Load-more is enabled only while the server reports further pages.
        rvReviewList.setLoadMoreEnable(!isNoMoreData)
    }

    override fun showReviewList(
        remoteBean: CommentListRemoteBean, isNoMoreData: Boolean, requestPage: Int
    ) {
        slReviewList.visibility = View.VISIBLE
        val reviewList = remoteBean.commentList
        // A null or empty list is treated like a failure, even on a successful response.
        if (!CollectionUtil.isNotEmpty(reviewList)) {
            handleLoadFailure(requestPage)
            return
        }
        // For example, a first page of 10 reviews builds the adapter; a later page 2 result goes
        // to showPageData and is appended. If the first page was empty, the adapter stays null and
        // a later non-empty result builds it.
        if (adapter == null) {
            setupAdapter(remoteBean, reviewList, isNoMoreData)
        } else {
            showPageData(isNoMoreData, requestPage, reviewList)
        }
    }

    override fun showSnackForFirstVisitNetFailed() {
        CustomSnackBar.showSnackForFirstVisitNetFailed(slReviewList, this)
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        slReviewList.isRefreshing = isRefreshing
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

    private val isSpecialGoodsType: Boolean
        get() = (viewParams as ReviewDetailViewParams).goodsType == 4

    private fun showPageData(isNoMoreData: Boolean, requestPage: Int, reviewList: List<CommentItemInfoModel>) {
        // Page 1 replaces the whole list: scroll to top, stop the spinner, swap data and redraw
        // everything. Unlike setupAdapter, this list is passed as received, without sortReview.
        if (requestPage == 1) {
            rvReviewList.smoothScrollToPosition(0)
            slReviewList.isRefreshing = false
            adapter?.setList(reviewList)
            rvReviewList.adapter?.notifyDataSetChanged()
        } else {
            val itemAdapter = rvReviewList.adapter
            if (itemAdapter != null) {
                // Taken before addAll; e.g. an itemCount of 11 gives 10, and 5 new reviews then
                // notify an insert of 5 items starting at 10.
                val lastPosition = itemAdapter.itemCount - 1
                adapter?.addAll(reviewList)
                rvReviewList.adapter?.notifyItemRangeInserted(lastPosition, reviewList.size)
            }
        }
        // Keeps load-more active only while more pages remain.
        rvReviewList.loadMoreFinish(!isNoMoreData)
    }

    private fun handleLoadFailure(requestPage: Int) {
        // Spinner and load-more are always stopped; for later pages the existing items are kept.
        slReviewList.isRefreshing = false
        rvReviewList.loadMoreFinish(false)
        if (requestPage != 1) {
            return
        }
        // A failed or empty first page clears shown reviews, so results from a previous tag or
        // refresh are not left on screen.
        if (adapter != null) {
            adapter!!.clear()
            rvReviewList.adapter?.notifyDataSetChanged()
        }
    }

    @ViewCode
    override fun getViewCode(): Int = 20128

    override fun getContentViewResId(): Int {
        return R.layout.activity_comment_detail
    }

    override fun getTagGAScreenName(): String {
        return "Comment"
    }

    override fun getTagClassName(): String {
        return TAG
    }

    /**
     * The add-to-bag button and bag entry register this activity as listener, and the header and
     * adapter also receive it; unlisted ids are ignored.
     */
    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.tv_add_to_bag -> openSkuDialog()
            R.id.review_tag -> onTagClick(view)
            R.id.tv_comment_praise -> onPraiseClick(view)
            R.id.ll_tag_more -> commentHead.showOrHideTag()
            R.id.iv_image -> onImageClick(view)
            R.id.ll_bag -> ShoppingBagHelper.openShoppingBag(navi)
            else -> return
        }
    }

    /**
     * 图片类型标签点击回调
     */
    private fun onTagClick(view: View) {
        // Selecting the already selected tag does nothing. The new id is stored before the request
        // so the presenter holds it when loading page 1.
        val tagId = view.tag as String
        if (tagId != pre.sub.selectedTagId) {
            msgBox.showLoading()
            pre.sub.selectedTagId = tagId
            pre.sub.requestFirstPageComment()
            commentHead.changeTag(pre.sub.selectedTagId)
            analy.sendEvent("review_list_label_click",
                arrayOf("gid", "lbl"),
                arrayOf((viewParams as ReviewDetailViewParams).goodsId.toString(), tagId)
            )
        }
    }

    /**
     * 点赞/取消点赞
     */
    private fun onPraiseClick(view: View) {
        val model = view.getTag(R.id.key_item_model) as? CommentPraiseModel ?: return
        // Toggles praise between 1 and 0; e.g. praise 0 with 5 likes becomes praise 1 with 6
        // likes, and unliking from there returns to 0 and 5.
        model.praise = if (model.praise == 1) 0 else 1
        //本地模拟数据
        model.likeCount = if (model.praise == 1) model.likeCount + 1 else model.likeCount - 1
        // The view is updated right after the request call, without waiting for its outcome;
        // nothing here rolls it back.
        pre.sub.requestPraise(model)
        BusinessComment.changePraiseView(this, view as TextView, model.praise, model.likeCount)
    }

    /**
     * 图片点击
     */
    private fun onImageClick(view: View) {
        // Returns when the clicked view carries no nested-list tag or no adapter exists; nulls are
        // filtered from the list before it reaches the presenter.
        val tag = view.getTag(R.id.id_item_tag) as? NestedListTagModel ?: return
        val parentPosition = tag.parentPosition
        val selfPosition = tag.selfPosition
        val dataList = adapter?.getList() ?: return
        pre.sub.do4ItemImageClick(parentPosition, selfPosition, dataList.filterNotNull())
    }

    /**
     * 跳转到大图浏览界面
     * @param currentItemPosition 当前图片所处位置
     */
    override fun gotoBigPic(pathList: ArrayList<String>, currentItemPosition: Int) {
        // Opens the image viewer route with the path list and the index to start from.
        navi.go("/app/ui/account/order/aftersale/refund/ActivityRefundExampleImg", RefundExampleImgViewParams(viewTraceModel, pathList, currentItemPosition))
    }

    /**
     * 绑定底部加入购物车区域
     */
    private fun bindAddToBagView() {
        updateBagNum()
        val viewParams = viewParams as ReviewDetailViewParams
        val canAddToBag = viewParams.isCanAddToBag
        // When the goods cannot be added, the button shows out of stock and gets no click
        // listener, so tapping it does nothing.
        if (canAddToBag) {
            ViewUtils.setText(tvAddToBag, R.string.add_to_cart)
            GoodsDetailNavigator.setEnabledStyle(this, tvAddToBag)
            tvAddToBag.setOnClickListener(this)
        } else {
            ViewUtils.setText(tvAddToBag, R.string.out_of_stock)
            GoodsDetailNavigator.setDisabledStyle(this, tvAddToBag)
        }
        //加入购物车提示
        val addToBagTip = viewParams.addToBagTip
        // A null or empty tip hides the tip line.
        if (TextUtils.isEmpty(addToBagTip)) {
            tvAddBagTip.visibility = View.GONE
        } else {
            tvAddBagTip.visibility = View.VISIBLE
            ViewUtils.setText(tvAddBagTip, addToBagTip)
        }
    }

    /**
     * 打开sku对话框
     */
    private fun openSkuDialog() {
        // Only goodsId is set on the SKU params; the dialog is shown with request code 1001 so its
        // result comes back to onDialogCallback.
        val viewParam = SkuViewParam.Builder(viewTraceModel)
            .setGoodsId((viewParams as ReviewDetailViewParams).goodsId)
            .build()
        navi.showDialog("/app/ui/goods/sku/FragmentDialogSku", viewParam)
        { dialog: FragmentDialogMvpBase<BaseViewParamsModel, IBasePresenter.ISubPresenter, IBaseView.ISubView> ->
            dialog.showDialog2(supportFragmentManager, this, 1001.toShort())
        }
        // A null lcId is sent as an empty string.
        analy.sendEvent("addtobag_click",
            arrayOf("gid", "lcm"),
            arrayOf((viewParams as ReviewDetailViewParams).goodsId.toString(),
                (viewParams as ReviewDetailViewParams).lcId?:""))
    }

    override fun onDialogCallback(requestCode: Int, responseCode: Int, dataIntent: Intent?) {
        // 1001: sku对话框请求码, 2001: 加入购物车成功
        if (requestCode == 1001) {
            // Tracking runs only on success with a non-null intent; a null params map falls back
            // to an empty HashMap.
            if (responseCode == 2001 && dataIntent != null) {
                val analyParams: MutableMap<String, String> =
                    ToolCountly.createParamsMap(arrayOf("lcm", "srid"),
                        arrayOf((viewParams as ReviewDetailViewParams).lcId?:"",
                            (viewParams as ReviewDetailViewParams).timeStamp?:"")) ?: HashMap()
                SkuViewUtils.trackAddToBagResultWithParams(this, dataIntent, analyParams)
            }
        }
    }

    /**
     * 更新购物车数量
     */
    private fun updateBagNum() {
        // Called when the bottom bar is bound and on each refresh-bag-num event.
        GoodsDetailNavigator.refreshBagNum(tvBagNum)
    }
}
