/*
 * Fetches the bonus linked to a coupon code and type, and pairs the returned coupon with the
 * currency from the same reply. executeUseCase sends the code and type to
 * CartRepository.getBonusFromCoupon. buildModel parses the raw response body straight into a
 * CouponModel instead of mapping a bean. onModelReady then passes the nested coupon and the
 * top-level currency to BusinessUtils.setModelCurrency.
 */
package com.selritix.jollychic.domain.checkout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.domain.repository.CartRepository;
import com.selritix.jollychic.ui.account.bonus.model.CouponModel;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;

/**
 * Get bonus from coupon usecase.
 */

public class GetBonusFromCouponUseCase extends VolleyUseCase<GetBonusFromCouponUseCase.BonusParams, DefaultRemoteBean, CouponModel> {

    /**
     * Set by the constructor and used only to build the request.
     */
    private CartRepository cartRepository;

    public GetBonusFromCouponUseCase(UseCaseBundle useCaseBundle, CartRepository cartRepository) {
        super(useCaseBundle);
        this.cartRepository = cartRepository;
    }

    @Override
    protected CouponModel buildModel(@NonNull ResponseVolleyOkEntity<String> responseEntity, DefaultRemoteBean remoteBean) {
        // The remoteBean argument is ignored; the model is read directly from the response entity.
        return parseRemoteModel(responseEntity, CouponModel.class);
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(BonusParams param) {
        return cartRepository.getBonusFromCoupon(param.getCouponCode(), param.getCouponType());
    }

    @Override
    protected void onModelReady(@Nullable DefaultRemoteBean remoteBean, @Nullable CouponModel remoteModel) {
        // A null model ends the method here, so the currency step is skipped when parsing gave
        // nothing.
        if(remoteModel == null){
            return;
        }
        // The currency is taken from the top-level model and handed over together with the nested
        // coupon, so the coupon is paired with the currency of this same response.
        BusinessUtils.setModelCurrency(remoteModel.getCoupon(), remoteModel.getCurrency());
    }

    @Override
    @UseCase
    protected short getTag() {
        // Fixed tag for this use case, distinct from the others here.
        return 200;
    }


    /**
     * Holds the coupon code and type. Its getters are package-private, so only classes in this
     * package, such as this use case, can read them.
     */
    public static final class BonusParams implements AbsUseCase.RequestValues {

        private String couponCode;
        private int couponType;

        public BonusParams(String couponCode, int couponType) {
            this.couponCode = couponCode;
            this.couponType = couponType;
        }

        int getCouponType() {
            return couponType;
        }

        String getCouponCode() {
            return couponCode;
        }
    }

}
