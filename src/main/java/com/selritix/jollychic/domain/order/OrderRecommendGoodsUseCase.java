/*
 * Fetches recommended goods for an order and prepares them for display. Params carries a goodsIds
 * string to the order repository, and the response string is parsed into RelRecommendGoodsModel.
 * onModelReady then applies the model's own currency to its goods list. That step changes the
 * parsed model in place and is skipped when the model is null.
 */
package com.selritix.jollychic.domain.order;

import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.android.libs.common.other.OptionalValue;
import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.domain.repository.OrderRepository;
import com.selritix.jollychic.ui.account.profile.model.RelRecommendGoodsModel;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;

public class OrderRecommendGoodsUseCase extends VolleyUseCase<AbsUseCase.RequestValues, RelRecommendGoodsModel, RelRecommendGoodsModel> {
    private OrderRepository orderRepository;

    public OrderRecommendGoodsUseCase(UseCaseBundle useCaseBundle, OrderRepository orderRepository) {
        super(useCaseBundle);
        this.orderRepository = orderRepository;
    }

    /**
     * Ignores the cache, so each call reflects only the latest response.
     */
    @Override
    protected RelRecommendGoodsModel buildModel(@NonNull ResponseVolleyOkEntity<String> response, RelRecommendGoodsModel cache) {
        return parseRemoteModel(response, RelRecommendGoodsModel.class);
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(AbsUseCase.RequestValues requestValues) {
        return requestRecommendGoods((Params) requestValues);
    }

    protected Repo<com.android.volley.request.base.Request<String>> requestRecommendGoods(Params param) {
        return orderRepository.getOrderRecommendGoods(param);
    }

    /**
     * OptionalValue guards the null case, so an absent model leaves nothing to format. Only model
     * is touched, and cache is ignored.
     */
    @Override
    protected void onModelReady(@Nullable RelRecommendGoodsModel model, @Nullable RelRecommendGoodsModel cache) {
        OptionalValue.of(model).ifPresent(OrderRecommendGoodsUseCase::applyGoodsCurrency);
    }

    @UseCase
    @Override
    protected short getTag() {
        return 185;
    }

    /**
     * The goods list and the currency both come from the same model, so each list is paired with
     * the currency returned alongside it.
     */
    private static void applyGoodsCurrency(RelRecommendGoodsModel model){
        BusinessUtils.applyCurrencyToList(model.getGoods(), model.getCurrency());
    }

    /**
     * goodsIds is a single string rather than a list, so any joining of several ids must be done
     * before construction.
     */
    public static class Params implements RequestValues {
        private String goodsIds;

        public Params(String goodsIds) {
            this.goodsIds = goodsIds;
        }

        public String getGoodsIds() {
            return goodsIds;
        }
    }
}
