/*
 * Loads discount coupon data for a search keyword and parses it into a ListDiscountCouponModel.
 * executeUseCase requests coupons for the keyword through SearchRepository. buildModel parses the
 * response and stamps the request's keyword on the model. onModelReady then copies the model's
 * currency onto each coupon in its list. The request step and the parse step read the keyword from
 * getRequestValues() rather than from their own arguments.
 */
package com.selritix.jollychic.domain.search;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.android.libs.common.other.OptionalValue;
import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.domain.repository.SearchRepository;
import com.selritix.jollychic.ui.sale.search.result.model.CouponModel;
import com.selritix.jollychic.ui.sale.search.result.model.ListDiscountCouponModel;

import java.util.List;

/**
 * 搜索结果页面优惠券信息。
 */

public class ListDiscountCouponUseCase extends VolleyUseCase<AbsUseCase.RequestValues, ListDiscountCouponModel, ListDiscountCouponModel> {

    private SearchRepository searchRepository;

    public ListDiscountCouponUseCase(UseCaseBundle useCaseBundle, SearchRepository searchRepository) {
        super(useCaseBundle);
        this.searchRepository = searchRepository;
    }

    @Override
    protected ListDiscountCouponModel buildModel(
            @NonNull ResponseVolleyOkEntity<String> responseVolleyOkEntity, ListDiscountCouponModel originModel) {
        // Bean and model share one type here, so parsing produces the final model directly.
        return parseListDiscountCouponModel(responseVolleyOkEntity, originModel);
    }

    @Override
    protected void onModelReady(@Nullable ListDiscountCouponModel originBean,
                                        @Nullable ListDiscountCouponModel targetModel) {
        applyCurrency(originBean, targetModel);
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(AbsUseCase.RequestValues requestValues) {
        // Callers must pass ListDiscountCouponRequestValues; any other type throws
        // ClassCastException on this cast.
        return requestListDiscountCoupon((ListDiscountCouponRequestValues) requestValues);
    }

    protected ListDiscountCouponModel parseListDiscountCouponModel(
            @NonNull ResponseVolleyOkEntity<String> responseVolleyOkEntity, ListDiscountCouponModel originModel) {
        // originModel is not read; the model comes only from the response.
        ListDiscountCouponModel model = parseRemoteModel(responseVolleyOkEntity, ListDiscountCouponModel.class);
        // The model carries the keyword it was requested for, taken from the stored request
        // values, which must also be ListDiscountCouponRequestValues.
        model.setKeyword(((ListDiscountCouponRequestValues) getRequestValues()).getKeyword());
        return model;
    }

    protected Repo<com.android.volley.request.base.Request<String>> requestListDiscountCoupon(ListDiscountCouponRequestValues requestValues) {
        // The argument is not read; only the keyword field of getRequestValues() goes to the
        // repository.
        return searchRepository.listDiscountCoupon(((ListDiscountCouponRequestValues) getRequestValues()).keyword);
    }

    protected void applyCurrency(
            @Nullable ListDiscountCouponModel originBean, @Nullable ListDiscountCouponModel targetModel) {
        // A null model is skipped, and originBean is not read.
        OptionalValue.of(targetModel)
                .ifPresent(model -> applyCurrencyToCoupons(model));
    }

    private static void applyCurrencyToCoupons(ListDiscountCouponModel model) {
        // The currency is read once at model level and pushed down; for example, model currency
        // "USD" with three coupons sets "USD" on all three. A null coupon list is skipped.
        String currency = model.getCurrency();
        OptionalValue.of(model.getCoupon())
                .ifPresent(couponList -> applyCurrencyToList(currency, couponList));
    }

    private static void applyCurrencyToList(String currency, List<CouponModel> couponList) {
        // Each coupon's own currency is overwritten, even when the model's currency is null.
        for (CouponModel coupon : couponList) {
            coupon.setCurrency(currency);
        }
    }

    @UseCase
    @Override
    protected short getTag() {
        // Tag 120 identifies this use case among the others here.
        return 120;
    }

    /**
     * Holds the single keyword that both the request and the parsed model use.
     */
    public static class ListDiscountCouponRequestValues implements AbsUseCase.RequestValues{
        private String keyword;

        public ListDiscountCouponRequestValues(String keyword) {
            this.keyword = keyword;
        }

        public String getKeyword() {
            return keyword;
        }
    }
}
