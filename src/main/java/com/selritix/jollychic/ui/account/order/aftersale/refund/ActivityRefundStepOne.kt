/*
 * Shows the first refund step, where the user picks which goods of an order to return. The
 * presenter owns the order data and the checked state. initVariable hands it the view params, and
 * bindData asks it to load the order. It then calls back into hideInitialLoading, refreshAdapter
 * and changeItemCheckedState to draw the list and the selected count. Row clicks go only to the
 * presenter. The next button reads the presenter's return container and opens step two only when
 * that container holds goods.
 */
package com.selritix.jollychic.ui.account.order.aftersale.refund

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Route
import com.selritix.android.libs.common.tool.StringUtils
import com.selritix.android.libs.view.code.annotation.ViewCode
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs as ServerConfig
import com.selritix.jollychic.base.tool.ToolTitleBar
import com.selritix.jollychic.base.widget.CustomToast
import com.selritix.jollychic.ui.account.order.aftersale.refund.adapter.AdapterRefundOrderGoods
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.RefundStepOneParamsModel
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.RefundStepTwoViewParams
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.ReturnOrderGoodsModel
import com.selritix.jollychic.ui.account.order.detail.BusinessOrderDetail
import com.selritix.jollychic.ui.widget.ExceptionLinearLayoutManager

/**
 * 第一步：选择退货商品及退货数量
 */
@Route(path = "/app/ui/account/order/aftersale/refund/ActivityRefundStepOne")
class ActivityRefundStepOne : ActivityAnalyticsBase<RefundStepOneParamsModel, RefundStepOneContract.SubPresenter, RefundStepOneContract.SubView>(),
        RefundStepOneContract.SubView {

        private val tag = "Shopapp:" + ActivityRefundStepOne::class.java.simpleName

        @BindView(R.id.rv_refund_step1) internal lateinit var rvRefundStep1: RecyclerView
        @BindView(R.id.pb_loading) internal lateinit var pbLoading:ProgressBar
        @BindView(R.id.btn_refund_step1_next) internal lateinit var btnRefundNext: Button

        private var adapter: AdapterRefundOrderGoods? = null

        /*
         * Override
         * ============================================================================== */

        override fun initVariable(bundle: Bundle) {
                // Passes the incoming params to the presenter before bindData runs, so
                // requestRefundOrderInfo has the order context it needs.
                pre.sub.initVariable(viewParams)
        }

        override fun initView(bundle: Bundle) {
                //初始化下一步按钮
                btnRefundNext.text = buildSelectedText(0)
                //关闭recyclerview的change动画
                val animator = rvRefundStep1.itemAnimator as DefaultItemAnimator
                // Without change animations, notifyItemChanged in refreshItem redraws a toggled
                // row in place instead of cross-fading it.
                animator.supportsChangeAnimations = false
        }

        override fun showHeader(bundle: Bundle) {
                ToolTitleBar.showTitleLeft(this, this)
                ToolTitleBar.showCenterButton(this, R.string.refund_application)
                // The video guide menu appears only when the server config supplies a non-empty
                // return video URL; otherwise the title bar has no right menu.
                if (StringUtils.isNotEmpty(ServerConfig.getInstance().returnVideoUrl)) {
                        ToolTitleBar.showTitleRightMenu(this, R.menu.menu_video_guide) { item ->
                                if (item.itemId == R.id.menu_guide) {
                                        BusinessOrderDetail.gotoReturnGuideVideo(this)
                                }
                                // The listener returns false whichever menu item was tapped.
                                false
                        }
                }
        }

        override fun initListener(bundle: Bundle) {
                setOnClickListener(btnRefundNext)
        }

        override fun bindData(bundle: Bundle) {
                pre.sub.requestRefundOrderInfo()
        }

        override fun createPresenter(): RefundStepOnePresenter {
                return RefundStepOnePresenter(this)
        }

        override fun onViewClick(v: View) {
                when (v.id) {
                        R.id.btn_refund_step1_next -> goToNextStep()
                        // The title bar's left button was registered with this activity as
                        // listener in showHeader, so its clicks arrive here.
                        R.id.m_base_rl_title_left -> processBack()
                }
        }

        override fun getContentViewResId(): Int {
                return R.layout.activity_refund_step_one
        }

        override fun getTagGAScreenName(): String {
                return "order return application"
        }

        override fun getTagClassName(): String {
                return tag
        }

        @ViewCode
        override fun getViewCode(): Int {
                return 20105
        }

        override fun getSub(): ActivityRefundStepOne {
                return this
        }

        /*
         * Override
         * ===================================== SubView =========================================
         * ============================================================================== */

        /**
         * 隐藏一级加载loading
         */
        override fun hideInitialLoading() {
                pbLoading.visibility = View.GONE
        }

        /**
         * 刷新商品列表
         */
        override fun refreshAdapter(orderGoodsList: List<ReturnOrderGoodsModel>, checkedNum: Int, isAllChecked: Boolean) {
                val self = this
                // Builds a new adapter on every call and replaces any earlier one. The activity
                // keeps no checked state of its own; each tapped position goes to the presenter.
                adapter = AdapterRefundOrderGoods(self, orderGoodsList)
                adapter!!.setOnRecyclerItemClickListener(AdapterRecyclerBase.OnRecyclerItemClickListener { _, pos ->
                        pre.sub.changeCheckedState(pos)
                })
                rvRefundStep1.layoutManager = ExceptionLinearLayoutManager(self, tagGAScreenName)
                rvRefundStep1.adapter = adapter
                // Announces every row as newly inserted, starting at position 0 and covering the
                // whole list.
                adapter?.notifyItemRangeInserted(0, orderGoodsList.size)
                updateNextButton(checkedNum)
        }

        /**
         * 更改某个item的选中状态
         */
        override fun changeItemCheckedState(pos: Int, checkedNum: Int, isAllChecked: Boolean) {
                updateNextButton(checkedNum)
                refreshItem(pos)
        }

        /*
         * Private method
         * ============================================================================== */

        private fun buildSelectedText(selectNum: Int): String {
                // Formats the count into the string resource, so a checked count of 3 places "3"
                // in the button label.
                return getString(R.string.refund_application_select_item, selectNum.toString())
        }

        /**
         * 更新下一步按钮
         */
        private fun updateNextButton(checkedNum: Int) {
                btnRefundNext.text = buildSelectedText(checkedNum)
        }

        /**
         * 局部刷新某个item
         */
        private fun refreshItem(pos: Int) {
                // adapter is only assigned in refreshAdapter, so this must not run before that
                // callback has happened.
                adapter!!.notifyItemChanged(pos)
        }

        /**
         * 选择商品数量提示
         */
        private fun showSelectError() {
                CustomToast.showToast(R.string.refund_application_select_item_error, 4)
        }

        /**
         * 第二步
         */
        private fun goToNextStep() {
                // The presenter builds the container to return. A null container, or one with a
                // null or empty goods list, falls through to the error toast.
                val orderContainer = pre.sub.getOrderContainer4Return()
                if (orderContainer != null) {
                        val goodsList = orderContainer.orderGoodsList
                        if (!goodsList.isNullOrEmpty()) {
                                // Step two receives the presenter's return record id together with
                                // the container, so it works on the same selection.
                                navi.go("/app/ui/account/order/aftersale/refund/ActivityRefundStepTwo",
                                        RefundStepTwoViewParams(pre.sub.getReturnRecId(), orderContainer))
                                return
                        }
                }
                showSelectError()
        }

}
