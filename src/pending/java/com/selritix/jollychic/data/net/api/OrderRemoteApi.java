package com.selritix.jollychic.data.net.api;

import com.android.volley.b.a.a;
import com.selritix.jollychic.domain.order.CancelOrderUseCase;
import com.selritix.jollychic.domain.order.GetInvoiceFlagUseCase;
import com.selritix.jollychic.domain.order.GetOrderCancelReasonUseCase;
import com.selritix.jollychic.domain.order.GetOrderListUseCase;
import com.selritix.jollychic.domain.order.OrderRecommendGoodsUseCase;
import com.selritix.jollychic.domain.usecase.refund.BatchSubmitReturnGoodsUseCase;
import com.selritix.jollychic.domain.usecase.refund.ReturnOrderInfoUseCase;
import com.selritix.jollychic.domain.pay.result.GetCodAuditResultUseCase;

/**
 * Order, return and pickup calls, inherited by RemoteApi. Order identifiers are passed as strings,
 * and the warehouse id as an int.
 */
public interface OrderRemoteApi {

    a<String> getOrderList(GetOrderListUseCase.OrderListValues requestValues);

    a<String> getOrderDetail(String id);

    a<String> getInvoiceFlag(GetInvoiceFlagUseCase.InvoiceFlagValues requestValues);

    a<String> cancelOrder(CancelOrderUseCase.CancelOrderValues requestValues);

    a<String> getOrderReviewGoodsList(String orderNo);

    a<String> confirmOrder(String orderId);

    a<String> getCodOrderSysAuditResult(GetCodAuditResultUseCase.CodAuditRequestValues requestValues);

    a<String> getOrderRecommendGoods(OrderRecommendGoodsUseCase.Params params);

    a<String> getOrderCancelReason(GetOrderCancelReasonUseCase.OrderCancelReasonValues requestValues);

    a<String> getAvailablePickupTime(int warehouseId);

    a<String> getReturnOrderInfo(ReturnOrderInfoUseCase.Params mParams);

    a<String> batchSubmitReturnOrderGoods(BatchSubmitReturnGoodsUseCase.SubmitParams mParams);
}
