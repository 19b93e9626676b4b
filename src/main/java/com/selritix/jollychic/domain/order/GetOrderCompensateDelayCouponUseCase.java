/*
 * Requests a compensation coupon for one order and returns it as a CompensateDelayCouponModel.
 * Unlike the other order use cases, it goes through CouponRepository rather than OrderRepository,
 * and only the order id from the values object is sent. The bean and model types are the same, as
 * in the invoice flag use case. The model is therefore read directly from the response instead of
 * being mapped from a separate bean.
 */
package com.selritix.jollychic.domain.order;

import androidx.annotation.NonNull;

import com.android.volley.request.base.Request;
import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.domain.repository.CouponRepository;
import com.selritix.jollychic.ui.account.order.dialog.model.CompensateDelayCouponModel;

/**
 * <p><b>Description</b><br>
 * 物流延迟赔偿的优惠券
 *
 */
public class GetOrderCompensateDelayCouponUseCase extends VolleyUseCase<GetOrderCompensateDelayCouponUseCase.CompensateDelayCouponValues, CompensateDelayCouponModel, CompensateDelayCouponModel> {

    /**
     * Set once by the constructor and read only in executeUseCase.
     */
    private CouponRepository couponRepository;

    public GetOrderCompensateDelayCouponUseCase(UseCaseBundle useCaseBundle, CouponRepository couponRepository) {
        super(useCaseBundle);
        this.couponRepository = couponRepository;
    }

    /**
     * There is no parseBean override, so the coupon model is parsed straight from the response
     * and the second argument is ignored.
     */
    @Override
    protected CompensateDelayCouponModel buildModel(@NonNull ResponseVolleyOkEntity<String> volleyOkEntity, CompensateDelayCouponModel orderInvoiceModel){
        return parseRemoteModel(volleyOkEntity, CompensateDelayCouponModel.class);
    }

    @Override
    protected Repo<Request<String>> executeUseCase(CompensateDelayCouponValues requestValues){
        // Only the order id string is forwarded; a null id is not caught here.
        return couponRepository.getOrderCompensateDelayCoupon(requestValues.getOrderId());
    }

    @UseCase
    @Override
    protected short getTag() {
        // Fixed tag 181, distinct from every other tag in this document.
        return 181;
    }

    /**
     * Holds the single order id; unlike most values classes here, this class is not final, so it
     * can be subclassed.
     */
    public static class CompensateDelayCouponValues implements AbsUseCase.RequestValues {
        private String orderId;

        public CompensateDelayCouponValues(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderId() {
            return orderId;
        }
    }
}
