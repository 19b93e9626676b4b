/*
 * Shows the after-sale types available for one ordered item and sends the user into the chosen
 * flow. On bind it asks its presenter for the types of viewParams.orderId and orderGoodsId. The
 * list comes back through refreshAdapter, or a failure through showNewErrorView, which swaps the
 * list for a retry view. Row clicks reach onViewClick because the adapter gets this activity as
 * its click listener, and each row's tag holds its bean.
 */
package com.selritix.jollychic.ui.account.order.aftersale.apply

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.selritix.android.libs.view.code.annotation.ViewCode
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel
import com.selritix.jollychic.base.tool.ToolTitleBar
import com.selritix.jollychic.base.widget.GlobalEmptyView
import com.selritix.jollychic.ui.account.order.aftersale.apply.entity.AfterSaleTypeBean
import com.selritix.jollychic.ui.account.order.aftersale.apply.entity.AfterSaleTypeViewParam
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.RefundStepOneParamsModel
import com.selritix.jollychic.ui.widget.ExceptionLinearLayoutManager

/**
 * Description: [售后类型选择页、售后申请入口页]
 *
 */
@Route(path = "/app/ui/account/order/aftersale/apply/ActivityAfterSaleType")
class ActivityAfterSaleType : ActivityAnalyticsBase<AfterSaleTypeViewParam, AfterSaleContract.SubPresenter, AfterSaleContract.SubView>(), AfterSaleContract.SubView {

    companion object {
        private val TAG = "Jollychic:" + ActivityAfterSaleType::class.java.simpleName
    }

    /**
     * Created lazily with this activity as context and as the row click listener, and an empty
     * list that refreshAdapter fills later.
     */
    private val adapterAfterSaleType by lazy { AdapterAfterSaleType(this, ArrayList(), this) }

    override fun getContentViewResId() = R.layout.activity_after_sale_type

    override fun getTagGAScreenName() = "Select after-sale type"

    @ViewCode
    override fun getViewCode() = 20103

    override fun createPresenter() = AfterSaleApplyPresenter(this)

    override fun getSub() = this

    override fun initView(bundle: Bundle) {
        findViewById<RecyclerView>(R.id.rv_type_list).run {
            layoutManager = ExceptionLinearLayoutManager(this@ActivityAfterSaleType, ActivityAfterSaleType::class.java.simpleName)
            adapter = adapterAfterSaleType
        }

        findViewById<GlobalEmptyView>(R.id.gev_net_status).run {
            setImageView(R.drawable.m_base_ic_global_network_error)
            setButtonTips(R.string.m_base_reloading)
            setMainTips(R.string.m_base_oops)
        }
    }

    override fun showHeader(bundle: Bundle) {
        ToolTitleBar.showTitleLeft(this)
        ToolTitleBar.showCenterButton(this, R.string.after_sale_type)
    }

    override fun initListener(bundle: Bundle) {
        // Clicks from the error view, including its reload button, are routed to onViewClick.
        setOnClickListener(findViewById<GlobalEmptyView>(R.id.gev_net_status))
    }

    override fun bindData(bundle: Bundle) {
        // The first load of the type list starts here. The same request repeats on retry and on
        // result code 1056.
        requestApplyType()
    }

    override fun onViewClick(v: View?) {
        when (v?.id) {
            R.id.m_base_empty_view_button -> {
                // Hides the error view and shows the list again before retrying, so a later
                // failure can show the error view once more.
                showNewErrorView(false, null)
                requestApplyType()
            }
            // Rows of the type list use this id, and the adapter sets this activity as their
            // listener.
            R.id.cl_apply_container -> v?.let { handleApplyClick(it) }
        }
    }

    override fun onActivityResultInner(model: ActivityResultModel) {
        when (model.resultCode) {
            //重新请求售后申请类型
            1056 -> {
                // Coming back with result 1056 repeats the type request for the same order and
                // item, as requestApplyType does.
                getPre().sub.requestGoodsApplyType(viewParams.orderId, viewParams.orderGoodsId)
            }
        }
    }

    override fun getTagClassName() = TAG

    //====================================== Method ======================================//

    /**
     * 刷新Adapter
     */
    override fun refreshAdapter(listBean: List<AfterSaleTypeBean>) {
        // Replaces the whole list instead of appending, then redraws every row.
        adapterAfterSaleType.run {
            list.clear()
            addAll(listBean)
            notifyDataSetChanged()
        }
    }

    /**
     * 服务器请求异常
     */
    override fun showNewErrorView(isShow: Boolean, text: String?) {
        // The error view and the list are shown one at a time: isShow true shows only the error
        // view, false shows only the list.
        findViewById<GlobalEmptyView>(R.id.gev_net_status)
            .visibility = if (isShow) View.VISIBLE else View.GONE
        findViewById<RecyclerView>(R.id.rv_type_list)
            .visibility = if (isShow) View.GONE else View.VISIBLE

        // With no message given, the default network error tip is used as the sub text.
        findViewById<GlobalEmptyView>(R.id.gev_net_status)
            .setSubTips(text ?: R.string.m_base_net_error_tip)
    }

    //==================================== operate =====================================//

    /**
     * 获取售后申请类型
     */
    private fun requestApplyType() {
        getPre().sub.requestGoodsApplyType(viewParams.orderId, viewParams.orderGoodsId)
    }

    /**
     * 处理入口选择点击事件
     */
    private fun handleApplyClick(v: View) {
        // The tag is set by the adapter. Anything that is not a bean becomes null.
        val bean : AfterSaleTypeBean? = v.tag as? AfterSaleTypeBean
        // Only a bean with canApply 1 goes on. A null bean or canApply 0 returns here, even though
        // disabled rows still get the click listener.
        if (bean?.canApply != 1.toByte()) return
        // Type 1 opens refund step one with the order id, 0 and the item id. Type 3 asks the
        // presenter for repair info. Any other type does nothing.
        when(bean?.afterSaleType) {
            //申请退货退款
            1.toByte() -> {
                getNavi().go("/app/ui/account/order/aftersale/refund/ActivityRefundStepOne",
                    RefundStepOneParamsModel(viewParams.orderId, 0, viewParams.orderGoodsId))
            }
            //申请维修
            3.toByte() -> {
                getPre().sub.requestRepairInfo()
            }
        }
    }
}
