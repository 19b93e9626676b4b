/*
 * Builds Volley string requests for order coupons: finding the coupon tied to an order, fetching
 * an order's delay-compensation coupon, and claiming it. Each method packs its values with
 * arraysToParamMap, passing the same endpoint constant that it then gives to buildPostRequest.
 * Nothing is stored between calls.
 */
package com.selritix.jollychic.data.net.remote.impl;

import androidx.annotation.NonNull;

import com.selritix.jollychic.data.net.NetUrls;
import com.selritix.jollychic.data.net.remote.RequestFactory;
import com.selritix.jollychic.data.net.request.base.ApiRequestBase;
import com.selritix.jollychic.data.net.api.CouponRemoteApi;
import com.selritix.jollychic.domain.order.CouponCompensateUseCase.Params;

import java.util.HashMap;

public class CouponRemote extends ApiRequestBase implements CouponRemoteApi {

	public CouponRemote(@NonNull RequestFactory requestFactory) {
		super(requestFactory);
	}

	@Override
	public com.android.volley.request.base.Request<String> getCouponByOrderId(String orderId) {
        // Takes the order id as given and sends it under the single key "orderId".
        HashMap<String, Object> paramsMap = arraysToParamMap(NetUrls.GET_COUPON_BY_ORDER_ID,
				this.asStringArray("orderId"),
				this.asObjectArray(orderId));

        return buildPostRequest(NetUrls.GET_COUPON_BY_ORDER_ID, paramsMap);
    }

	@Override
	public com.android.volley.request.base.Request<String> getOrderCompensateDelayCoupon(String orderId) {

		// Same single "orderId" parameter as getCouponByOrderId; only the endpoint differs.
		HashMap<String, Object> paramsMap = arraysToParamMap(NetUrls.GET_ORDER_COMPENSATE_DELAY_COUPON,
				this.asStringArray("orderId"),
				this.asObjectArray(orderId));

		return buildPostRequest(NetUrls.GET_ORDER_COMPENSATE_DELAY_COUPON, paramsMap);
	}

	@Override
	public com.android.volley.request.base.Request<String> receiveCompensateDelayCoupon(Params couponParams) {

		// The coupon code goes under "promoteSn", the key that receiveCoupon in GoodsDetailRemote
		// also uses for a coupon code.
		HashMap<String, Object> paramsMap = arraysToParamMap(NetUrls.RECEIVE_COMPENSATE_DELAY_COUPON,
				this.asStringArray("promoteSn", "orderId"),
				this.asObjectArray(
						couponParams.getCouponCode(), couponParams.getExtraParam()));

		return buildPostRequest(NetUrls.RECEIVE_COMPENSATE_DELAY_COUPON, paramsMap);
	}

}
