/*
 * Asks the server to issue a compensating grant for a delayed coupon. executeUseCase casts the
 * request values to Params and returns the Repo that wraps a Volley string request from the coupon
 * repository. buildModel parses the response string into a DefaultRemoteModel. The same model type
 * fills both the bean and model slots of VolleyUseCase, so no mapper step is needed.
 */
package com.selritix.jollychic.domain.order;

import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;

import androidx.annotation.NonNull;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.domain.repository.CouponRepository;

/**
 * desc: 延迟优惠券补偿发放
 */

public class CouponCompensateUseCase extends VolleyUseCase<AbsUseCase.RequestValues, DefaultRemoteModel, DefaultRemoteModel> {
    /**
     * Set once in the constructor; it is the only collaborator used to build the request.
     */
    private CouponRepository couponRepository;

    public CouponCompensateUseCase(UseCaseBundle useCaseBundle, CouponRepository couponRepository) {
        super(useCaseBundle);
        this.couponRepository = couponRepository;
    }

    /**
     * Parses the fresh response string and ignores the cache argument, so the result never comes
     * from cached data.
     */
    @Override
    protected DefaultRemoteModel buildModel(@NonNull ResponseVolleyOkEntity<String> response, DefaultRemoteModel cache) {
        return parseRemoteModel(response, DefaultRemoteModel.class);
    }

    /**
     * Callers must pass a Params instance; any other RequestValues fails the cast with a
     * ClassCastException.
     */
    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(AbsUseCase.RequestValues requestValues) {
        return requestCompensateCoupon((Params) requestValues);
    }

    /**
     * Because this is protected, a subclass can replace the repository call while executeUseCase
     * keeps the cast.
     */
    protected Repo<com.android.volley.request.base.Request<String>> requestCompensateCoupon(Params params) {
        return couponRepository.receiveCompensateDelayCoupon(params);
    }

    @UseCase
    @Override
    protected short getTag() {
        return 179;
    }

    /**
     * Both strings go unchanged to receiveCompensateDelayCoupon, and nothing here checks them for
     * null or empty.
     */
    public static class Params implements RequestValues {
        private String couponCode;
        private String extraParam;

        public String getCouponCode() {
            return couponCode;
        }

        public String getExtraParam() {
            return extraParam;
        }

        public Params(String couponCode, String extraParam) {
            this.couponCode = couponCode;
            this.extraParam = extraParam;
        }
    }
}
