package com.selritix.jollychic.data.net.api;

import com.android.volley.b.a.a;
import com.selritix.jollychic.domain.order.CouponCompensateUseCase;

/**
 * Coupon calls, inherited by RemoteApi. Order ids are passed as strings.
 */
public interface CouponRemoteApi {

    a<String> getCouponByOrderId(String orderId);

    a<String> getOrderCompensateDelayCoupon(String orderId);

    a<String> receiveCompensateDelayCoupon(CouponCompensateUseCase.Params params);
}
