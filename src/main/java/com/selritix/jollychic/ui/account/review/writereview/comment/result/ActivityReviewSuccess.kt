/*
 * Shows the screen reached after a review is submitted and, when other orders are found, lists
 * them for further reviewing. bindData asks the presenter about other orders, and the outcome
 * arrives through one of two view callbacks. showNoOtherOrderView inflates a tip block with the
 * amount text and a go-home link. showHasOtherOrderView builds a vlayout delegate adapter once,
 * with a header section and an order-title section, then adds the goods rows page by page as the
 * list asks for more. Row clicks come back to onViewClick, which opens the review page or the
 * order detail using the orderId stored as a view tag.
 */
package com.selritix.jollychic.ui.account.review.writereview.comment.result

import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.android.libs.view.code.annotation.ViewCode
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase
import com.selritix.jollychic.base.base.adapter.JCDelegateAdapter
import com.selritix.jollychic.base.manager.MyActivityManager
import com.selritix.jollychic.base.tool.ToolTitleBar
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore
import com.selritix.jollychic.base.widget.message.DefaultMsgBox
import com.selritix.jollychic.base.widget.message.IMsgBox
import com.selritix.jollychic.ui.account.order.detail.model.OrderDetailViewParams
import com.selritix.jollychic.ui.account.profile.goToOrderReview
import com.selritix.jollychic.ui.account.review.model.ReviewSuccessOrderGoodsModel
import com.selritix.jollychic.ui.account.review.model.ReviewSuccessViewParamsModel
import com.selritix.jollychic.ui.account.review.writereview.comment.ActivityWriteReviewNew
import com.selritix.jollychic.ui.sale.home.HomeRouteHelper
import com.selritix.jollychic.ui.widget.CustomSnackBar

@Route(extras = 2, path = "/app/ui/account/review/writereview/comment/result/ActivityReviewSuccess")
class ActivityReviewSuccess : ActivityAnalyticsBase<ReviewSuccessViewParamsModel, ReviewSuccessContract.SubPresenter, ReviewSuccessContract.SubView>(), ReviewSuccessContract.SubView {

    /**
     * Stays null until the first page of goods arrives; later pages are appended to this same
     * adapter.
     */
    private var goodsAdapter: AdapterReviewSuccessGoods? = null
    /**
     * Built lazily on the first goods page; being non-null is what stops initDelegateAdapter from
     * rebuilding the sections.
     */
    private var delegateAdapter: JCDelegateAdapter? = null

    override fun createPresenter() = newPresenter()

    override fun getSub() = getSelf()

    override fun showHeader(bundle: Bundle) {
        ToolTitleBar.showTitleLeft(this, this)
        ToolTitleBar.showCenterButton(this, R.string.review_successfully)
    }

    override fun initListener(bundle: Bundle) {
        // The listener forwards each scroll-to-end request to the presenter's loadMoreGoods.
        findViewById<RecyclerViewLoadMore>(R.id.rv_review_success_content).setOnLoadMoreListener(loadMoreListener)
    }

    override fun bindData(bundle: Bundle) {
        // Starts the lookup of other orders; the result is rendered by showNoOtherOrderView or
        // showHasOtherOrderView.
        pre.sub.requestOtherOrderInfo()
    }

    override fun getTagClassName() = TAG

    fun newPresenter() = ReviewSuccessPresenter(this)

    fun getSelf() = this

    override fun getMsgBox(): IMsgBox {
        // Created on first use so that the loading state toggles this screen's base message
        // container instead of the default indicator.
        if (mMsgIndicator == null) {
            mMsgIndicator = LoadingMsgBox()
        }
        return mMsgIndicator
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.action_load -> {
                // Retry button, shown after a load-more failure, asks the list to load the page
                // again.
                findViewById<RecyclerViewLoadMore>(R.id.rv_review_success_content).loadMoreAgainForClick()
            }

            R.id.tv_item_review_success_review -> {
                // AdapterReviewSuccessGoods stores the row's orderId under key_item_model, so the
                // cast to String matches what bindHolder set.
                openReviewPage(view.getTag(R.id.key_item_model) as String)
            }

            R.id.tv_review_success_tip_next_review -> {
                // Reviews the first listed order; does nothing while no goods adapter exists yet.
                goodsAdapter?.let {
                    openReviewPage(it.dataList[0].orderId)
                }
            }

            R.id.cl_item_review_success_goods_container -> {
                // The row container carries the same orderId tag, here used to open that order's
                // detail page.
                navi.go("/app/ui/account/order/detail/ActivityOrderDetail", OrderDetailViewParams(view.getTag(R.id.key_item_model) as String))
            }

            R.id.tv_review_success_tip_go_home -> HomeRouteHelper.jumpToPath(this, HomeRouteHelper.getRoutePath())

            R.id.m_base_rl_title_left -> goBack()
        }
    }

    override fun onKeyBack() {
        goBack()
    }

    override fun showNoOtherOrderView() {
        // ViewStub.inflate replaces the stub in the hierarchy, so this path expects a single call
        // per screen.
        findViewById<ViewStub>(R.id.vs_review_success_tip).inflate()
        // A null amountTip is shown as empty text.
        findViewById<TextView>(R.id.tv_review_success_tip_amount).text = (viewParams as ReviewSuccessViewParamsModel).amountTip ?: ""
        setOnClickListener(findView(R.id.tv_review_success_tip_go_home))
        // There is no other order to review, so the next-review link is hidden.
        ViewUtils.hide(findView(R.id.tv_review_success_tip_next_review))
    }

    override fun showHasOtherOrderView(orderGoodsList: List<ReviewSuccessOrderGoodsModel>, isLastPage: Boolean) {
        ViewUtils.show(findViewById<RecyclerViewLoadMore>(R.id.rv_review_success_content))
        // The header and title sections must exist before the goods adapter is appended after
        // them.
        initDelegateAdapter()
        goodsAdapter?.let {
            // Example: with 10 rows already shown and a page of 5, rows are inserted at positions
            // 10 through 14 of the goods adapter.
            val startIndex = it.dataList.size
            it.addAll(orderGoodsList)
            it.notifyItemRangeInserted(startIndex, orderGoodsList.size)
        } ?: initGoodsAdapter(orderGoodsList)
        // Passing !isLastPage tells the list whether to keep offering load-more.
        findViewById<RecyclerViewLoadMore>(R.id.rv_review_success_content).loadMoreFinish(!isLastPage)
    }

    override fun showLoadMoreFailed() {
        CustomSnackBar.showSnackForLoadMoreFailed(findViewById<RecyclerViewLoadMore>(R.id.rv_review_success_content), this)
        // Marks the list's load as failed, after the snackbar, so the retry action can be used.
        findViewById<RecyclerViewLoadMore>(R.id.rv_review_success_content).loadMoreFailed()
    }

    private val loadMoreListener = RecyclerViewLoadMore.OnLoadMoreListener {
        pre.sub.loadMoreGoods()
    }

    private fun initDelegateAdapter() {
        if (delegateAdapter != null) {
            return
        }

        val layoutManager = VirtualLayoutManager(this)
        findViewById<RecyclerViewLoadMore>(R.id.rv_review_success_content).layoutManager = layoutManager

        val delegateAdapter = JCDelegateAdapter(layoutManager, true)
        // The header repeats the amount tip, and the order-title section is given an empty string.
        delegateAdapter.addAdapter(AdapterReviewSuccessHeader(this, (viewParams as ReviewSuccessViewParamsModel).amountTip ?: "", this).apply { setLayoutHelper(SingleLayoutHelper()) })
        delegateAdapter.addAdapter(AdapterReviewSuccessOrderTitle(this, "").apply { setLayoutHelper(SingleLayoutHelper()) })

        this.delegateAdapter = delegateAdapter
        findViewById<RecyclerViewLoadMore>(R.id.rv_review_success_content).adapter = this.delegateAdapter
    }

    private fun initGoodsAdapter(orderGoodsList: List<ReviewSuccessOrderGoodsModel>) {
        // This activity is the click listener, so taps on rows reach onViewClick.
        val adapter = AdapterReviewSuccessGoods(this, orderGoodsList, this)
        adapter.setLayoutHelper(LinearLayoutHelper())
        this.goodsAdapter = adapter
        delegateAdapter?.addAdapter(this.goodsAdapter)
    }

    override fun getContentViewResId()= R.layout.activity_review_successfully

    private fun openReviewPage(pOrderId: String) {
        goToOrderReview(navi, pOrderId)
    }

    override fun getTagGAScreenName() = "ReviewSuccessfully"

    @ViewCode
    override fun getViewCode() = 20124

    /**
     * Goes back past the write-review page when it is still on the activity stack.
     */
    private fun goBack() {
        // Scans the stack from its bottom and acts on the first write-review page found. Example:
        // stack size 5 with that page at index 2 pops 3 activities, that page and everything above
        // it, returning result code 1060.
        for (i in 0 until MyActivityManager.getInstance().all.size) {
            if (MyActivityManager.getInstance().all[i] is ActivityWriteReviewNew) {
                MyActivityManager.getInstance().getPopActivities(MyActivityManager.getInstance().all.size - i).ifPresent {
                    navi.goBackMoreWithResult({ it }, 1060, null)
                }
                // Returns even when getPopActivities yields nothing, so the plain back below is
                // skipped in that case.
                return
            }
        }
        // No write-review page is on the stack, so this is an ordinary back with a result.
        navi.goBackWithResult()
    }

    inner class LoadingMsgBox : DefaultMsgBox(this@ActivityReviewSuccess) {
        override fun showProcessLoading() {
            // Loading is shown by revealing the base message container of this activity's layout.
            ViewUtils.show(this@ActivityReviewSuccess.findViewById<View>(R.id.m_base_msg_content_container))
        }

        override fun hideProcessLoading() {
            ViewUtils.hide(this@ActivityReviewSuccess.findViewById<View>(R.id.m_base_msg_content_container))
        }
    }

    companion object {
        private val TAG = "ShopApp:" + ActivityReviewSuccess::class.java.simpleName
    }

}
