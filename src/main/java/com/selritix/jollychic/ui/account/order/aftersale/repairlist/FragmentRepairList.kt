/*
 * Shows a paged list of repair records and opens a record's detail in a web view when its row is
 * clicked. Each page arrives through showRecords, which checks the response type, switches the
 * empty view and hands the records to updateList. In updateList, page 1 replaces the adapter's
 * list and later pages are appended to it.
 */
package com.selritix.jollychic.ui.account.order.aftersale.repairlist

import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.ui.account.order.aftersale.base.FragmentAfterSaleRecordsBase
import com.selritix.jollychic.ui.account.order.aftersale.base.entity.BaseRecordsBean
import com.selritix.jollychic.ui.account.order.aftersale.repairlist.entity.OrderRepairListBean
import com.selritix.jollychic.ui.account.order.aftersale.repairlist.entity.OrderRepairModel
import com.selritix.jollychic.ui.other.func.webview.BusinessWeb

/**
 * 功能描述：维修列表
 */
@Route(path = "/app/ui/account/order/aftersale/repairlist/FragmentRepairList")
class FragmentRepairList : FragmentAfterSaleRecordsBase() {

    /**
     * JvmName keeps this property's getter from clashing on the JVM with the
     * getAdapterRepairList() function below; the adapter is built on first access with an empty
     * list.
     */
    @get:JvmName("adapterRepairListField")
    private val adapterRepairList by lazy {
        AdapterRepairList(this, ArrayList())
    }

    // 初始化组件
    override fun initView(bundle: Bundle) {
        super.initView(bundle)

        emptyAfterSale.setSubTips(R.string.maintenance_empty_tips)

        rvAfterSale.adapter = getAdapterRepairList()
    }

    override fun showRecords(bean: BaseRecordsBean, orderPage: Int) {
        // Any other response type is ignored, leaving the list and the empty view as they were.
        val responseDepthDefend = bean as? OrderRepairListBean
        if (responseDepthDefend == null) {
            return
        }

        val orderList = responseDepthDefend.getOrderList()
        // Missing or empty data shows the empty view only on page 1; on a later page nothing
        // changes and the rows already shown stay.
        if (orderList == null || orderList.isEmpty()) {
            if (orderPage == 1) {
                ViewUtils.show(emptyAfterSale)
            }

            return
        }

        ViewUtils.hide(emptyAfterSale)
        updateList(orderList, orderPage)
    }

    /**
     * 界面的点击事件
     */
    override fun onViewClick(view: View) {
        super.onViewClick(view)
        when (view.id) {
            R.id.cl_records_item -> {
                // Only an OrderRepairModel tag opens the detail page; any other tag on this view
                // is ignored.
                when (val repairModel = view.tag) {
                    is OrderRepairModel -> showRepairDetailsPage(repairModel)
                }
            }
        }
    }

    /**
     * 显示维修详情
     */
    private fun showRepairDetailsPage(repairModel: OrderRepairModel) {
        getNavi().go(
                "/app/ui/other/func/webview/ActivityWebView",
                BusinessWeb.getMaintenanceDetail(activityCtx, repairModel.repairRecId)
        )
    }

    /**
     * 更新
     */
    private fun updateList(dataList: ArrayList<OrderRepairModel>, orderPage: Int) {
        //页面为第一页时，刷新adapter，否则追加数据
        getAdapterRepairList().run {
            // Page 1 replaces the whole list, so the full refresh keeps the RecyclerView in step
            // with the new data.
            if (orderPage == 1) {
                setList(dataList)
                notifyDataSetChanged()

            } else {
                // itemCount is read before addAll so it marks where the new rows start: with 20
                // rows shown and 10 more arriving, rows 20 to 29 are announced as inserted.
                val positionStart = itemCount
                addAll(dataList)
                notifyItemRangeInserted(positionStart, dataList.size)
            }
        }
    }

    private fun getAdapterRepairList(): AdapterRepairList {
        return adapterRepairList
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
