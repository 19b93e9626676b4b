package com.selritix.jollychic.domain.repository;

import com.android.volley.request.base.Request;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.domain.order.CouponCompensateUseCase.Params;

/**
 * <br> coupon repo
 * <br>
 */
public interface CouponRepository {


    /**
     * <>pay订单页面查询订单ID对应优惠券
     */
    Repo<Request<String>> getCouponByOrderId(String orderSn);


    /**
     * <>获取订单延迟补偿优惠券
     */
    Repo<Request<String>> getOrderCompensateDelayCoupon(String orderSn);


    /**
     * 领取延迟补偿优惠券
     */
    Repo<Request<String>> receiveCompensateDelayCoupon(Params params);

}
