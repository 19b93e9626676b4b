package com.selritix.jollychic.domain.repository;

import java.util.List;
import com.android.volley.request.base.Request;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.domain.order.CancelOrderUseCase.CancelOrderValues;
import com.selritix.jollychic.domain.order.GetInvoiceFlagUseCase.InvoiceFlagValues;
import com.selritix.jollychic.domain.order.GetOrderCancelReasonUseCase.OrderCancelReasonValues;
import com.selritix.jollychic.domain.order.GetOrderListUseCase.OrderListValues;
import com.selritix.jollychic.domain.order.OrderRecommendGoodsUseCase.Params;
import com.selritix.jollychic.domain.usecase.refund.BatchSubmitReturnGoodsUseCase.SubmitParams;
import com.selritix.jollychic.domain.usecase.refund.ReturnOrderInfoUseCase;
import com.selritix.jollychic.domain.pay.result.GetCodAuditResultUseCase.CodAuditRequestValues;

/**
 * <br> order repo
 * <br>
 */
public interface OrderRepository {


    /**
     * 获取订单列表
     */
    Repo<Request<String>> getOrderList(OrderListValues requestValues);


    /**
     * 查询订单详情
     */
    Repo<Request<String>> getOrderDetail(String orderId);


    /**
     * 获取退换货信息
     */
    Repo<Request<String>> getReturnOrderInfo(ReturnOrderInfoUseCase.Params requestValues);


    /**
     * 获取订单待评论商品列表
     */
    Repo<Request<String>> getReviewGoodsList(String orderId);


    /**
     * 批量提交退货商品
     */
    Repo<Request<String>> batchSubmitReturnOrderGoods(
            SubmitParams requestValues);


    /**
     * 获取订单推荐列表
     */
    Repo<Request<String>> getOrderRecommendGoods(
            Params requestValues);


    /**
     * 获取订单取消原因
     */
    Repo<Request<String>> getOrderCancelReason(OrderCancelReasonValues requestValues);


    /**
     * 取消订单
     */
    Repo<Request<String>> cancelOrder(CancelOrderValues requestValues);


    /**
     * 确认收货
     */
    Repo<Request<String>> confirmOrder(String requestValues);


    /**
     * 获取货到付款订单系统审计结果
     */
    Repo<Request<String>> getCodOrderSysAuditResult(CodAuditRequestValues requestValues);


    /**
     * 查询开票标志
     */
    Repo<Request<String>> getInvoiceFlag(InvoiceFlagValues requestValues);


    /**
     * <>获取可安排的取货时间
     */
    Repo<Request<String>> getAvailablePickupTime(int orderId);

    /** The older refund screens' calls. */
    Repo<Request<String>> getRefundDetail(int orderId, int orderGoodsId);

    Repo<Request<String>> getReturnOrderGoods(int orderId, int orderGoodsId);

    Repo<Request<String>> cancelReturn(int orderId, int orderGoodsId, int returnRecId);

    Repo<Request<String>> sendBack(int orderId, int orderGoodsId, int returnRecId, String trackNum, String shippingName);

    Repo<Request<String>> submitReturnOrderGoods(int orderId, int orderGoodsId, int reasonId, String desc,
                                                 int returnGoodsNum, List<String> imageList);

}
