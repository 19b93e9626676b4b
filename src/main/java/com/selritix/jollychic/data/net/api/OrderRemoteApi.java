/*
 * Declares order calls: listing, detail, invoice flag, cancelling and its reasons, confirmation,
 * COD audit result, recommendations, pickup times and returns. Many calls take use-case parameter
 * objects, while the single-line return calls take the order id, order goods id and return record
 * id as separate ints. Each returns a Request typed to a String response.
 */
package com.selritix.jollychic.data.net.api;

import java.util.List;
import com.android.volley.request.base.Request;
import com.selritix.jollychic.domain.order.CancelOrderUseCase;
import com.selritix.jollychic.domain.order.GetInvoiceFlagUseCase;
import com.selritix.jollychic.domain.order.GetOrderCancelReasonUseCase;
import com.selritix.jollychic.domain.order.GetOrderListUseCase;
import com.selritix.jollychic.domain.order.OrderRecommendGoodsUseCase;
import com.selritix.jollychic.domain.usecase.refund.BatchSubmitReturnGoodsUseCase;
import com.selritix.jollychic.domain.usecase.refund.ReturnOrderInfoUseCase;
import com.selritix.jollychic.domain.pay.result.GetCodAuditResultUseCase;

public interface OrderRemoteApi {

    Request<String> getOrderList(GetOrderListUseCase.OrderListValues requestValues);

    /**
     * Takes the order id as a String, whereas the return calls below take it as an int.
     */
    Request<String> getOrderDetail(String id);

    Request<String> getInvoiceFlag(GetInvoiceFlagUseCase.InvoiceFlagValues requestValues);

    Request<String> cancelOrder(CancelOrderUseCase.CancelOrderValues requestValues);

    Request<String> getOrderReviewGoodsList(String orderNo);

    Request<String> confirmOrder(String orderId);

    Request<String> getCodOrderSysAuditResult(GetCodAuditResultUseCase.CodAuditRequestValues requestValues);

    Request<String> getOrderRecommendGoods(OrderRecommendGoodsUseCase.Params params);

    Request<String> getOrderCancelReason(GetOrderCancelReasonUseCase.OrderCancelReasonValues requestValues);

    Request<String> getAvailablePickupTime(int warehouseId);

    Request<String> getReturnOrderInfo(ReturnOrderInfoUseCase.Params mParams);

    Request<String> batchSubmitReturnOrderGoods(BatchSubmitReturnGoodsUseCase.SubmitParams mParams);

    /** The older refund screens: the return record of one order line. */
    Request<String> getRefundDetail(int orderId, int orderGoodsId);

    /** The older refund screens: the order line offered for return. */
    Request<String> getReturnOrderGoods(int orderId, int orderGoodsId);

    /**
     * Identifies a return by the order id, the order goods id and the return record id, in that
     * argument order.
     */
    Request<String> cancelReturn(int orderId, int orderGoodsId, int returnRecId);

    /**
     * Adds the tracking number and the shipping name after the same three ids; both are Strings
     * and are passed in that order.
     */
    Request<String> sendBack(int orderId, int orderGoodsId, int returnRecId, String trackNum, String shippingName);

    /**
     * Submits one order line's return with a reason id, a description, the quantity to return and
     * a list of image Strings.
     */
    Request<String> submitReturnOrderGoods(int orderId, int orderGoodsId, int reasonId, String desc,
                                           int returnGoodsNum, List<String> imageList);
}
