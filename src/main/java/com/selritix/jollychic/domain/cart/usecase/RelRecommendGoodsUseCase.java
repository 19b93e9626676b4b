/*
 * Loads goods recommended for one style id from GoodsRepository and prepares them for display.
 * parseBean reads the response into a RelRecommendGoodsBean. buildModel maps that bean with
 * RelRecommendGoodsMapper and passes the mapped goods to HomeRouteHelper.syncWishState.
 * onModelReady applies the model's currency to the goods list, so the wish sync runs inside
 * toModel and the currency step in applyGoodsPrice.
 */
package com.selritix.jollychic.domain.cart.usecase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.data.entity.account.profile.RelRecommendGoodsBean;
import com.selritix.jollychic.domain.repository.GoodsRepository;
import com.selritix.jollychic.ui.account.profile.model.RelRecommendGoodsMapper;
import com.selritix.jollychic.ui.account.profile.model.RelRecommendGoodsModel;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.sale.home.HomeRouteHelper;

/**
 * Get style recommend goods use case
 */
public class RelRecommendGoodsUseCase extends VolleyUseCase <AbsUseCase.RequestValues, Object, Object>{

    private GoodsRepository goodsRepository;

    public RelRecommendGoodsUseCase(UseCaseBundle useCaseBundle, GoodsRepository goodsRepository) {
        super(useCaseBundle);

        this.goodsRepository = goodsRepository;
    }

    @Override
    protected Object parseBean(@NonNull ResponseVolleyOkEntity<String> entity) {
        return parseResponse(entity);
    }

    @Override
    protected Object buildModel(@NonNull ResponseVolleyOkEntity<String> entity, Object bean) {
        // The cast assumes bean is the RelRecommendGoodsBean from parseBean.
        return toModel(entity, (RelRecommendGoodsBean) bean);
    }

    @Override
    protected void onModelReady(@Nullable Object remoteBean, @Nullable Object model) {
        // Here the first argument is cast to RelRecommendGoodsBean, not DefaultRemoteBean as in
        // the other use cases with this hook; applyGoodsPrice does not read it.
        applyGoodsPrice((RelRecommendGoodsBean)remoteBean, (RelRecommendGoodsModel)model);
    }

    @UseCase
    @Override
    protected short getTag() {
        return 240;
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(AbsUseCase.RequestValues requestValues) {
        return fetchStyleRecommendGoods((RelRecommendGoodsParams)requestValues);
    }

    protected RelRecommendGoodsBean parseResponse(@NonNull ResponseVolleyOkEntity<String> okEntity) {
        return parseRemoteBean(okEntity, RelRecommendGoodsBean.class);
    }

    protected RelRecommendGoodsModel toModel(@NonNull ResponseVolleyOkEntity<String> okEntity, RelRecommendGoodsBean bean) {
        // The goods list is passed to HomeRouteHelper.syncWishState before the model is returned,
        // so that step runs on every mapping.
        RelRecommendGoodsModel model = new RelRecommendGoodsMapper().transform(bean);
        HomeRouteHelper.syncWishState(model.getGoods());

        return model;
    }

    protected Repo<com.android.volley.request.base.Request<String>> fetchStyleRecommendGoods(RelRecommendGoodsParams params){
        // The whole params object, carrying only the style id, goes to getStyleRecommendGoods.
        return goodsRepository.getStyleRecommendGoods(params);
    }

    protected void applyGoodsPrice(@Nullable RelRecommendGoodsBean remoteBean, @Nullable RelRecommendGoodsModel model){
        if (model == null) {
            return;
        }

        // remoteBean is not read; the model's currency is applied to every goods entry.
        BusinessUtils.applyCurrencyToList(model.getGoods(), model.getCurrency());
    }

    public static final class RelRecommendGoodsParams implements AbsUseCase.RequestValues {

        private int styleId;

        /**
         * The style id is stored as given; no range check is made, so 0 or a negative id is sent
         * unchanged.
         */
        public RelRecommendGoodsParams(int styleId) {
            this.styleId = styleId;
        }

        public int getStyleId() {
            return styleId;
        }

    }

}
