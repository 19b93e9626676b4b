/*
 * Carries only a success flag that overrides the base check. isResponseSuccess therefore returns
 * this boolean, which is false by default, instead of testing result == 0.
 */
package com.selritix.jollychic.data.entity.server;

import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;

/**
 * The answer of the coupon check call.
 */
public class CheckCouponResultEntity extends ServerResponseEntity {

    private static final long serialVersionUID = 1L;

    private boolean responseSuccess;

    public boolean isResponseSuccess() {
        return responseSuccess;
    }

    public void setResponseSuccess(boolean responseSuccess) {
        this.responseSuccess = responseSuccess;
    }
}
