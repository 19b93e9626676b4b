/*
 * Fetches the coupons granted for an order after payment and stamps each coupon with the currency
 * of its container. executeUseCase casts to PayResultCouponRequestValues and asks the coupon
 * repository for a request by order id. buildModel parses the response into a
 * PayResultCouponContainerModel. In the onModelReady hook, the container's currency is copied in
 * place onto every GoodsCouponModel in its coupon list, so each coupon can show amounts without
 * looking back at its container.
 */
package com.selritix.jollychic.domain.pay.result;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.request.base.Request;
import com.selritix.android.libs.common.other.OptionalValue;
import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.domain.repository.CouponRepository;
import com.selritix.jollychic.ui.goods.coupon.model.GoodsCouponModel;
import com.selritix.jollychic.ui.pay.result.model.PayResultCouponContainerModel;

import java.util.List;

/**
 * 支付成功获取优惠券用例
 */
public class PayResultCouponUseCase extends VolleyUseCase<AbsUseCase.RequestValues, Object, Object> {

    private CouponRepository couponRepository;

    @UseCase
    @Override
    protected short getTag() {
        return 158;
    }

    public PayResultCouponUseCase(
            UseCaseBundle useCaseBundle,
            CouponRepository couponRepository) {
        super(useCaseBundle);
        this.couponRepository = couponRepository;

    }

    @Override
    protected Object buildModel(@NonNull ResponseVolleyOkEntity<String> responseEntity, Object entity) {
        return parseCouponContainer(responseEntity, (PayResultCouponContainerModel) entity);
    }

    protected PayResultCouponContainerModel parseCouponContainer(
            @NonNull ResponseVolleyOkEntity<String> responseEntity, PayResultCouponContainerModel entity) {
        return parseRemoteModel(responseEntity, PayResultCouponContainerModel.class);
    }

    /**
     * Both arguments are cast before use, so each must be a PayResultCouponContainerModel or null.
     * Casting null succeeds in Java, and the null is handled further down.
     */
    @Override
    protected void onModelReady(@Nullable Object parseModel, @Nullable Object result) {
        applyContainerCurrency((PayResultCouponContainerModel) parseModel, (PayResultCouponContainerModel) result);
    }

    /**
     * 给优惠券对象添加容器中的货币
     */
    protected void applyContainerCurrency(@Nullable PayResultCouponContainerModel parseModel,
                                          @Nullable PayResultCouponContainerModel result) {
        // Only result is used and parseModel is ignored. When result is null, OptionalValue skips
        // the lambda and the coupons are left untouched.
        OptionalValue.of(result).ifPresent(container -> applyContainerCurrency(container));
    }

    /**
     * The currency is read once and passed on as is. If getCurrency returns null, that null is
     * written to every coupon. For example, a container with currency "SAR" and three coupons
     * leaves all three coupons with "SAR".
     */
    private static void applyContainerCurrency(PayResultCouponContainerModel container) {
        String currency = container.getCurrency();

        // A null coupon list is skipped. An empty list gets through, and the loop then does
        // nothing.
        OptionalValue.of(container.getCouponInfos()).ifPresent(coupons -> {
            applyCurrencyToCoupons(currency, coupons);
        });
    }

    /**
     * Overwrites whatever currency each coupon already had, with no check for an existing value.
     */
    private static void applyCurrencyToCoupons(String currency, List<GoodsCouponModel> coupons) {
        for (GoodsCouponModel couponModel : coupons) {
            couponModel.setCurrency(currency);
        }
    }

    @Override
    protected Repo<Request<String>> executeUseCase(AbsUseCase.RequestValues requestValues) {
        return requestCouponByOrderId((PayResultCouponRequestValues) requestValues);
    }

    protected Repo<Request<String>> requestCouponByOrderId(PayResultCouponRequestValues requestValues) {
        // Only the order id reaches the repository.
        return couponRepository.getCouponByOrderId(requestValues.orderId);
    }

    public static class PayResultCouponRequestValues implements AbsUseCase.RequestValues{

        private String orderId;

        public PayResultCouponRequestValues(String orderId) {
            this.orderId = orderId;
        }
    }
}
