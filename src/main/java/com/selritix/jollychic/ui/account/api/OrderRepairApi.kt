/*
 * Builds the after-sale repair requests: loading and submitting repair info, pickup times, the
 * paged repair list, a country check and the after-sale types for each item. Each request resolves
 * its path through AppHost.app2, and getPickUpDate is the only one that picks its endpoint at run
 * time.
 */
package com.selritix.jollychic.ui.account.api

import com.selritix.jollychic.base.net.http.AppHost
import com.selritix.jollychic.base.net.http.request.Request
import com.selritix.jollychic.ui.account.order.aftersale.apply.entity.AfterSaleTypeListBean
import com.selritix.jollychic.ui.account.order.aftersale.container.entity.RepairCountryCheckBean
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.bean.PickUpDateParams
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.bean.PickUpDateRemoteBean
import com.selritix.jollychic.ui.account.order.aftersale.repair.entity.GetRepairParams
import com.selritix.jollychic.ui.account.order.aftersale.repair.entity.RepairOrderInfoRemoteBean
import com.selritix.jollychic.ui.account.order.aftersale.repair.entity.RepairSubmitRemoteBean
import com.selritix.jollychic.ui.account.order.aftersale.repair.entity.SubmitRepairOrderParams
import com.selritix.jollychic.ui.account.order.aftersale.repairlist.entity.OrderRepairListBean

/*
 * Describe: 订单售后（维修）
 */

/**
 * 请求订单维修信息
 */
fun initRepairOrderInfo(params: GetRepairParams)
        : Request<RepairOrderInfoRemoteBean> {
    return Request(AppHost.app2("/order/repair/initRepairOrderInfo.do"),
            params, RepairOrderInfoRemoteBean::class.java)
}

/**
 * 提交订单维修信息
 */
fun submitRepairOrderInfo(params: SubmitRepairOrderParams)
        : Request<RepairSubmitRemoteBean> {
    return Request(AppHost.app2("/order/repair/submitRepairOrderInfo.do"),
            params, RepairSubmitRemoteBean::class.java)
}

/**
 * 获取售后取件时间
 * isReturn 为 3 时获取维修取件时间，其余获取退货取件时间
 */
fun getPickUpDate(params: PickUpDateParams, isReturn: Byte)
        : Request<PickUpDateRemoteBean> {
    // The endpoint depends only on isReturn. A value of 3 selects the repair pickup-time path,
    // while 1 or any other value, such as 2 or 0, falls back to the return pickup-date path, so
    // the explicit 1 branch yields the same URL as else.
    val url = when (isReturn) {
        1.toByte() -> "/orderReturn/getPickUpDate.do"

        3.toByte() -> "/order/repair/getAfterSalePickupTime.do"
        else -> "/orderReturn/getPickUpDate.do"
    }

    // The same params object and response bean are used whichever path was chosen.
    return Request(AppHost.app2(url), params, PickUpDateRemoteBean::class.java)
}

/**
 * 获取用户订单维修列表
 */
fun getRepairOrderList(pageNum: Int)
        : Request<OrderRepairListBean> {
    return Request<OrderRepairListBean>(AppHost.app2("/order/repair/getRepairOrderList.do"), OrderRepairListBean::class.java)
            .add("pageNum", pageNum)
}

/**
 * 订单维修国家检测
 */
fun checkRepairCountry()
        : Request<RepairCountryCheckBean> {
    // Takes no arguments, and the response bean carries the check result.
    return Request(AppHost.app2("/order/repair/checkRepairCountry.do"), RepairCountryCheckBean::class.java)
}

/**
 * 获取订单商品的售后类型
 */
fun getOrderGoodsAfterSaleType(orderId: String, orderGoodsId: Int)
        : Request<AfterSaleTypeListBean> {
    // orderId is passed as a String here, unlike the Int orderId used by the identity calls.
    return Request(AppHost.app2("/order/repair/getOrderGoodsAfterSaleType.do"), AfterSaleTypeListBean::class.java)
            .add("orderId", orderId)
            .add("orderGoodsId", orderGoodsId)
}
