/*
 * Declares three coupon calls tied to an order: two take the order id as a String, and the third
 * takes a CouponCompensateUseCase.Params object.
 */
package com.selritix.jollychic.data.net.api;

import com.android.volley.request.base.Request;
import com.selritix.jollychic.domain.order.CouponCompensateUseCase;

public interface CouponRemoteApi {

    Request<String> getCouponByOrderId(String orderId);

    Request<String> getOrderCompensateDelayCoupon(String orderId);

    Request<String> receiveCompensateDelayCoupon(CouponCompensateUseCase.Params params);
}
