/*
 * Implements OrderRepository by mapping order operations onto RemoteApi calls. These include
 * details, lists, cancellation and confirmation, review goods, returns and refunds, pickup times,
 * COD audit results and invoice flags. Each method forwards its arguments unchanged and wraps the
 * returned request with Repo.of. The class holds only the RemoteApi reference and does no
 * validation, so argument checks belong to callers or RemoteApi.
 */
package com.selritix.jollychic.data.repository;

import java.util.List;
import com.android.volley.request.base.Request;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.data.net.api.RemoteApi;
import com.selritix.jollychic.domain.repository.OrderRepository;
import com.selritix.jollychic.domain.order.CancelOrderUseCase;
import com.selritix.jollychic.domain.order.GetInvoiceFlagUseCase;
import com.selritix.jollychic.domain.order.GetOrderCancelReasonUseCase;
import com.selritix.jollychic.domain.order.GetOrderListUseCase;
import com.selritix.jollychic.domain.order.OrderRecommendGoodsUseCase;
import com.selritix.jollychic.domain.usecase.refund.BatchSubmitReturnGoodsUseCase;
import com.selritix.jollychic.domain.usecase.refund.ReturnOrderInfoUseCase;
import com.selritix.jollychic.domain.pay.result.GetCodAuditResultUseCase;

public class OrderRepositoryImpl implements OrderRepository {

    /**
     * Injected once through the constructor and shared by all methods.
     */
    private RemoteApi remoteApi;

    public OrderRepositoryImpl(RemoteApi remoteApi) {
        this.remoteApi = remoteApi;
    }
    // 获取订单评论商品列表
    @Override
    public Repo<Request<String>> getReviewGoodsList(String orderSn) {
        // Forwards to getOrderReviewGoodsList, which has a different name from this method.
        return Repo.of(remoteApi.getOrderReviewGoodsList(orderSn));
    }
// 获取订单详情
    @Override
    public Repo<Request<String>> getOrderDetail(String orderSn) {
        return Repo.of(remoteApi.getOrderDetail(orderSn));
    }

    /**
     * Cancel and confirm take different inputs: cancelOrder forwards a whole CancelOrderValues
     * object, while confirmOrder sends only the order number string.
     */
    @Override
    public Repo<Request<String>> cancelOrder(CancelOrderUseCase.CancelOrderValues values) {
        return Repo.of(remoteApi.cancelOrder(values));
    }

    @Override
    public Repo<Request<String>>confirmOrder(String orderSn) {
        return Repo.of(remoteApi.confirmOrder(orderSn));
    }
// 获取订单列表
    @Override
    public Repo<Request<String>> getOrderList(GetOrderListUseCase.OrderListValues values) {
        return Repo.of(remoteApi.getOrderList(values));
    }
// 获取取消订单原因列表
    @Override
    public Repo<Request<String>> getOrderCancelReason(GetOrderCancelReasonUseCase.OrderCancelReasonValues values) {
        return Repo.of(remoteApi.getOrderCancelReason(values));
    }
// 退货时获取订单信息
    @Override
    public Repo<Request<String>> getReturnOrderInfo(ReturnOrderInfoUseCase.Params params) {
        return Repo.of(remoteApi.getReturnOrderInfo(params));
    }
// 提交退货申请
    @Override
    public Repo<Request<String>> batchSubmitReturnOrderGoods(BatchSubmitReturnGoodsUseCase.SubmitParams params) {
        // Batch submission forwards a single params object, whereas submitReturnOrderGoods below
        // takes the fields of one goods line as separate arguments.
        return Repo.of(remoteApi.batchSubmitReturnOrderGoods(params));
    }
// 获取可上门取件日期时间
    @Override
    public Repo<Request<String>> getAvailablePickupTime(int pickupExpressId) {
        return Repo.of(remoteApi.getAvailablePickupTime(pickupExpressId));
    }
// 获取订单推荐列表
    @Override
    public Repo<Request<String>> getOrderRecommendGoods(OrderRecommendGoodsUseCase.Params params) {
        return Repo.of(remoteApi.getOrderRecommendGoods(params));
    }
// 获取订单审核信息
    @Override
    public Repo<Request<String>> getCodOrderSysAuditResult(GetCodAuditResultUseCase.CodAuditRequestValues values) {
        return Repo.of(remoteApi.getCodOrderSysAuditResult(values));
    }
// 获取是否需要索取发票号码
    @Override
    public Repo<Request<String>> getInvoiceFlag(GetInvoiceFlagUseCase.InvoiceFlagValues params) {
        return Repo.of(remoteApi.getInvoiceFlag(params));
    }

    /**
     * The methods from here on identify a goods line by orderId and then orderGoodsId, both plain
     * ints. Swapping them still compiles, so the argument order must match RemoteApi exactly.
     */
    @Override
    public Repo<Request<String>> getRefundDetail(int orderId, int orderGoodsId) {
        return Repo.of(remoteApi.getRefundDetail(orderId, orderGoodsId));
    }

    @Override
    public Repo<Request<String>> getReturnOrderGoods(int orderId, int orderGoodsId) {
        return Repo.of(remoteApi.getReturnOrderGoods(orderId, orderGoodsId));
    }

    /**
     * cancelReturn and sendBack add a third int, returnRecId, after the order and goods ids.
     */
    @Override
    public Repo<Request<String>> cancelReturn(int orderId, int orderGoodsId, int returnRecId) {
        return Repo.of(remoteApi.cancelReturn(orderId, orderGoodsId, returnRecId));
    }

    /**
     * trackNum and shippingName are both Strings and are forwarded in that order, so swapping them
     * would compile and send the wrong values.
     */
    @Override
    public Repo<Request<String>> sendBack(int orderId, int orderGoodsId, int returnRecId, String trackNum, String shippingName) {
        return Repo.of(remoteApi.sendBack(orderId, orderGoodsId, returnRecId, trackNum, shippingName));
    }

    @Override
    public Repo<Request<String>> submitReturnOrderGoods(int orderId, int orderGoodsId, int reasonId, String desc,
                                                        int returnGoodsNum, List<String> imageList) {
        // imageList is passed by reference as received; an empty or null list is not handled at
        // this layer.
        return Repo.of(remoteApi.submitReturnOrderGoods(orderId, orderGoodsId, reasonId, desc, returnGoodsNum, imageList));
    }

}
