/*
 * Response body holding the coupon list that BankcardPresenter.loadSecurityStatus reports under
 * tag 18; the list is null until set.
 */
package com.velsavik.pay.cashier.flow;

import java.util.ArrayList;

public class CouponListResult extends BaseResponse {
    private ArrayList<Coupon> couponList;

    public ArrayList<Coupon> getCouponList() {
        return couponList;
    }

    public void setCouponList(ArrayList<Coupon> couponList) {
        this.couponList = couponList;
    }
}
