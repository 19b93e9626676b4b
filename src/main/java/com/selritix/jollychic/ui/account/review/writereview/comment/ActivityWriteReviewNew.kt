/*
 * Screen where the user rates and reviews each item of one order, with optional photos, tags, size
 * data and a delivery rating. bindData asks the presenter for the unreviewed order, and data comes
 * back through the SubView callbacks. showProgressBarView should run before showContentView,
 * because each item view is given the progress bar that exists when it is built. Activity results,
 * granted permissions, dialog results and uploaded images all go to the item whose itemIndex
 * equals selectedPos, so setPosition must be called before those flows start. On submit,
 * checkReviewable decides whether to send now or ask first, and only items with a positive star
 * count are sent.
 */
package com.selritix.jollychic.ui.account.review.writereview.comment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.selritix.android.libs.common.tool.ConvertUtils
import com.selritix.android.libs.common.tool.DensityUtil
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.android.libs.view.code.annotation.ViewCode
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase
import com.selritix.jollychic.base.base.dialog.FragmentDialogForPopUpBase
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel
import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.tool.ToolTitleBar
import com.selritix.jollychic.base.widget.message.DefaultMsgBox
import com.selritix.jollychic.base.widget.message.IMsgBox
import com.selritix.jollychic.ui.account.review.model.OrderReviewViewParams
import com.selritix.jollychic.ui.account.review.model.ReviewSuccessViewParamsModel
import com.selritix.jollychic.ui.account.review.model.write.SubmitReviewGoodsInfoModel
import com.selritix.jollychic.ui.account.review.model.write.UnReviewedOrderInfoModel
import com.selritix.jollychic.ui.account.review.writereview.comment.item.LogisticViewItem
import com.selritix.jollychic.ui.account.review.writereview.comment.item.ProgressBarViewItem
import com.selritix.jollychic.ui.account.review.writereview.comment.item.ReviewCommentItemView
import com.selritix.jollychic.ui.other.func.helper.DialogHelper
import com.selritix.jollychic.ui.widget.CustomSnackBar
import java.io.File

/**
 * 评论晒图
 * - 一个订单下的商品分开显示，点击提交时，如果其中有1个或多个商品没评星，但也有商品评了星，
 * 弹框提示继续评论或直接提交
 */
@Route(path = "/app/ui/account/review/writereview/comment/ActivityWriteReviewNew")
class ActivityWriteReviewNew : ActivityAnalyticsBase<OrderReviewViewParams, WriteReviewNewContract.SubPresenter, WriteReviewNewContract.SubView>(), WriteReviewNewContract.SubView {

    /**
     * Stays null until showContentView runs; while null, getSelectedItem returns null,
     * doReviewSuccess does nothing, and checkReviewable finds nothing rated and shows the failure
     * message.
     */
    private var goodsItems: MutableList<ReviewCommentItemView>? = null
    /**
     * Guards every use of logisticViewItem, which is only initialized when this flag is true.
     */
    private var mShowLogistics: Boolean = false
    private lateinit var logisticViewItem: LogisticViewItem
    /**
     * getSelectedItem matches this against each item's itemIndex; it defaults to 0.
     */
    var selectedPos = 0
    /**
     * Null until showProgressBarView runs; each item built in showContentView receives whatever
     * value this holds at that moment.
     */
    private var progressBarViewItem: ProgressBarViewItem? = null
    private var pos = -1

    override fun createPresenter(): IBasePresenter<OrderReviewViewParams, WriteReviewNewContract.SubPresenter, WriteReviewNewContract.SubView> {
        return newPresenter()
    }

    override fun getSub(): WriteReviewNewContract.SubView {
        return getSelf()
    }

    fun setPosition(pos: Int) {
        this.selectedPos = pos
    }

    fun getSelf(): ActivityWriteReviewNew {
        return this
    }

    public override fun showHeader(bundle: Bundle) {
        ToolTitleBar.showCenterButton(this, R.string.write_a_review)
        ToolTitleBar.showTitleLeft(this, this)
    }

    public override fun initListener(bundle: Bundle) {
        setOnClickListener(findViewById(R.id.btn_write_review_button))
    }

    public override fun bindData(bundle: Bundle) {
        pre.sub.requestUnReviewedOrderInfo()
    }

    override fun getTagClassName(): String {
        return TAG
    }

    override fun getTagGAScreenName(): String {
        return "write_review"
    }

    fun newPresenter(): WriteReviewCommentPresenter {
        return WriteReviewCommentPresenter(this)
    }

    /**
     * Creates the box lazily so that the process-loading calls use the in-layout loading view from
     * ProcessMsgBox rather than the default behaviour.
     */
    override fun getMsgBox(): IMsgBox {
        if (mMsgIndicator == null) {
            mMsgIndicator = ProcessMsgBox()
        }
        return mMsgIndicator
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.m_base_rl_title_left -> showCancelDialog()
            // Reload action: shows the in-layout loading view, then asks for the order data again.
            R.id.action_request -> {
                msgBox.showProcessLoading()
                pre.sub.requestUnReviewedOrderInfo()
            }
            R.id.btn_write_review_button -> onSubmitClick()
        }

    }

    override fun onActivityResultInner(model: ActivityResultModel) {
        this.getSelectedItem()?.editItem?.onActivityResult(model)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        this.getSelectedItem()?.editItem?.handleImageSource(requestCode)
    }

    /**
     * Only responseCode and intent are forwarded, and only to the selected item's size section;
     * requestCode is not used.
     */
    override fun onDialogCallback(requestCode: Int, responseCode: Int, intent: Intent?) {
        this.getSelectedItem()?.userSizeItem?.onActivityResult(responseCode, intent)
    }

    /**
     * Adds a 45dp bar below the title container, then sets the scroll view's top to the bottom of
     * cl_write_review_progress_container.
     */
    override fun showProgressBarView(singleAmount: Double, totalCount: Int) {
        val progressBarViewItem = ProgressBarViewItem(this, singleAmount, totalCount)
        val layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(this, 45f))
        layoutParams.topToBottom = R.id.m_base_tb_title_container
        findViewById<ConstraintLayout>(R.id.cl_write_review_container).addView(progressBarViewItem.rootView, layoutParams)
        this.progressBarViewItem = progressBarViewItem
        val lp = findViewById<ScrollView>(R.id.sv_write_review).layoutParams as? ConstraintLayout.LayoutParams
        if (lp != null) {
            lp.topToBottom = R.id.cl_write_review_progress_container
        }
        findViewById<ScrollView>(R.id.sv_write_review).layoutParams = lp
    }

    /**
     * Builds one item view per goods entry, in list order, and appends each to
     * ll_write_review_content; the loop index is passed to the item as its position.
     */
    override fun showContentView(orderInfoModel: UnReviewedOrderInfoModel) {
        val unReviewedOrderGoodsInfoList = orderInfoModel.goodsList
        goodsItems = ArrayList<ReviewCommentItemView>(unReviewedOrderGoodsInfoList.size)
        for ((pos, unReviewedOrderGoodsInfoModel) in unReviewedOrderGoodsInfoList.withIndex()) {
            val sizeTagList = orderInfoModel.sizeTagList
            val userSizeList = orderInfoModel.userSizeList
            val cashBackInfo = orderInfoModel.cashBackInfo
            // Falls back to an empty message when the order has no cashback info or it has no
            // picture message.
            val cashBackMsg = cashBackInfo?.pictureMsg ?: ""
            val reviewCommentItemView = ReviewCommentItemView(this, pos, unReviewedOrderGoodsInfoModel, sizeTagList, userSizeList, cashBackMsg, progressBarViewItem)
            goodsItems?.add(reviewCommentItemView)
            addItemView(reviewCommentItemView)
        }

        // Only a value of exactly 1 shows the delivery rating; any other value leaves the lateinit
        // item uninitialized.
        mShowLogistics = orderInfoModel.showLogistics == 1
        if (mShowLogistics) {
            logisticViewItem = LogisticViewItem(this)
            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.topMargin = DensityUtil.dp2px(this, 10f)
            findViewById<LinearLayout>(R.id.ll_write_review_content).addView(logisticViewItem.rootView, layoutParams)
        }
    }

    override fun process4UpLoadImg(imageFile: File, requestPath: String) {
        this.getSelectedItem()?.editItem?.addPhoto(imageFile, requestPath)
    }

    /**
     * Ignores the success callback when no items were ever built.
     */
    override fun doReviewSuccess(successTip: String?) {
        if (goodsItems == null) {
            return
        }
        msgBox.showMsg(R.string.review_success)
        navi.go("/app/ui/account/review/writereview/comment/result/ActivityReviewSuccess", ReviewSuccessViewParamsModel(successTip))
    }

    override fun showLoadFailedView() {
        CustomSnackBar.showSnackForFirstVisitNetFailed(findViewById<ScrollView>(R.id.sv_write_review), this, -2)
    }

    override fun onKeyBack() {
        showCancelDialog()
    }

    /**
     * Only the Yes button has a listener, and it leaves the screen through processBack; No has no
     * listener.
     */
    private fun showCancelDialog() {
        val helper = DialogHelper(this)
        helper.showCustomHintWithKeyBack("", R.string.review_cancel_tip, R.string.yes, R.string.no,
                object : FragmentDialogForPopUpBase.OnDialogClickListener {
                    override fun onClick(dialog: FragmentDialogForPopUpBase?, whichButton: Int) {
                        processBack()
                    }
                },
                null,
                null
        )
    }

    private fun addItemView(item: ReviewCommentItemView) {
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.topMargin = DensityUtil.dp2px(this, 10f)
        findViewById<LinearLayout>(R.id.ll_write_review_content).addView(item.rootLayout, layoutParams)
    }

    /**
     * Linear search; the first item whose itemIndex equals selectedPos wins, and null is returned
     * if none match.
     */
    private fun getSelectedItem(): ReviewCommentItemView? {
        if (goodsItems == null) {
            return null
        }
        for (item in goodsItems!!) {
            if (item.itemIndex == selectedPos) {
                return item
            }
        }
        return null
    }

    private fun onSubmitClick() {
        if (!checkReviewable()) {
            return
        }
        doSubmit()
    }

    private fun doSubmit() {
        msgBox.showLoading()
        // The delivery star is truncated to an Int (3.5 becomes 3) and is sent as 0 when the
        // delivery rating is hidden.
        pre.sub.submitReview(collectSubmitGoods(), if (mShowLogistics) logisticViewItem.rbRating.rating.toInt() else 0)
    }

    /**
     * Builds the payload from rated items only: an item whose converted rating is 0 is skipped.
     */
    private fun collectSubmitGoods(): List<SubmitReviewGoodsInfoModel> {
        val result = ArrayList<SubmitReviewGoodsInfoModel>()
        goodsItems
                ?.forEach{
                    val rating = ConvertUtils.floatToInt(it.ratingItem.getRatingBar().rating)
                    if (rating > 0) {
                        var goodsReviewInfo: SubmitReviewGoodsInfoModel = SubmitReviewGoodsInfoModel()
                        goodsReviewInfo.goodsId = it.goodsInfoModel.goodsId
                        goodsReviewInfo.orderGoodsId = it.goodsInfoModel.orderGoodsId
                        // An empty image list is sent as null rather than as an empty list.
                        goodsReviewInfo.imgList = it.editItem.requestImageList?.takeIf { it.isNotEmpty() }
                        goodsReviewInfo.star = rating
                        goodsReviewInfo.content = it.editItem.getContent().text.toString()
                        goodsReviewInfo.tagIds = it.ratingItem.getSelectedTagIds()
                        // Items without a size-tag section send 0 as the value id.
                        goodsReviewInfo.sizeTagValueId = it.sizeTagItem?.selectedValueId ?: 0
                        goodsReviewInfo.userSizeList = it.userSizeItem?.submitUserSizes
                        result.add(goodsReviewInfo)
                    }
                }
        return result
    }

    /**
     * Returns true only when every item is rated. For example, with ratings 4, 0 and 0, both flags
     * become true, so a dialog opens. With no item rated, a message is shown and nothing is sent.
     */
    private fun checkReviewable(): Boolean {
        var hasReviewed = false
        var hasUnReviewed = false
        goodsItems
                ?.forEach{
                    if (it.ratingItem.getRatingBar().rating != 0.0f) {
                        hasReviewed = true
                    } else {
                        hasUnReviewed = true
                    }
                }
        if (!hasReviewed) {
            msgBox.showMsg(R.string.review_fail_submit)
            return false
        }
        if (hasUnReviewed) {
            val helper = DialogHelper(this)
            // The continue button has no listener. The submit button calls doSubmit, which sends
            // only the rated items.
            helper.showCustomHintWithKeyBack("",
                    R.string.review_submit_not_finished_title,
                    R.string.review_continue,
                    R.string.submit,
                    null,
                    object : FragmentDialogForPopUpBase.OnDialogClickListener {
                        override fun onClick(dialog: FragmentDialogForPopUpBase?, whichButton: Int) {
                            doSubmit()
                        }
                    },
                    null
            )
            // Returns false even when the dialog will submit later; in that case the dialog's
            // submit button drives the submission, not onSubmitClick.
            return false
        }
        return true
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_write_review_new
    }

    @ViewCode
    override fun getViewCode(): Int {
        return 20125
    }

    /**
     * Shows and hides view_loading_dialog inside this screen's layout for process loading.
     */
    inner class ProcessMsgBox : DefaultMsgBox(this@ActivityWriteReviewNew) {

        override fun showProcessLoading() {
            ViewUtils.show(findViewById(R.id.view_loading_dialog))
        }

        override fun hideProcessLoading() {
            ViewUtils.hide(findViewById(R.id.view_loading_dialog))
        }

    }

    companion object {
        private val TAG = "Jollychic:" + ActivityWriteReviewNew::class.java.getSimpleName()
    }

}
