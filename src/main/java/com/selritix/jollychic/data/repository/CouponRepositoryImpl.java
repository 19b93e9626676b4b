/*
 * Implements CouponRepository by forwarding each call to the RemoteApi held since construction and
 * handing the request it returns to Repo.of. Two lookups take a plain order id string, while
 * claiming takes the use case's Params object.
 */
package com.selritix.jollychic.data.repository;

import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.data.net.api.RemoteApi;
import com.selritix.jollychic.domain.order.CouponCompensateUseCase.Params;
import com.selritix.jollychic.domain.repository.CouponRepository;

/**
 * Title: 优惠券相关网络请求
 */
public class CouponRepositoryImpl implements CouponRepository {

    private RemoteApi remoteApi;

    public CouponRepositoryImpl(RemoteApi remoteApi) {
        this.remoteApi = remoteApi;
    }

    @Override
    public Repo<com.android.volley.request.base.Request<String>> getCouponByOrderId(String orderId) {
        return Repo.of(remoteApi.getCouponByOrderId(orderId));
    }

    @Override
    public Repo<com.android.volley.request.base.Request<String>> getOrderCompensateDelayCoupon(String orderId) {
        // The order id goes through as given; this method neither checks it for null nor checks
        // that it is empty.
        return Repo.of(remoteApi.getOrderCompensateDelayCoupon(orderId));
    }

    @Override
    public Repo<com.android.volley.request.base.Request<String>> receiveCompensateDelayCoupon(Params params) {
        // Params comes from CouponCompensateUseCase and is passed on untouched.
        return Repo.of(remoteApi.receiveCompensateDelayCoupon(params));
    }
}
