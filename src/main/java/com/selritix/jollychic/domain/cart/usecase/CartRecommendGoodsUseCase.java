/*
 * Requests goods recommendations for the cart from GoodsRepository and turns them into a
 * CartRecommendGoodsModel. executeUseCase casts the request values to CartRecommendGoodsParams,
 * parseBean reads the response into a CartRecommendGoodsBean, and buildModel maps that bean
 * through a new CartRecommendGoodsMapper. Unlike most of these cart use cases, the data comes from
 * the goods repository, not the cart repository.
 */
package com.selritix.jollychic.domain.cart.usecase;

import androidx.annotation.NonNull;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.data.entity.account.cart.CartRecommendGoodsBean;
import com.selritix.jollychic.domain.repository.GoodsRepository;
import com.selritix.jollychic.ui.account.cart.shoppingbag.mapper.CartRecommendGoodsMapper;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.CartRecommendGoodsModel;

/**
 * Get cart recommend goods use case
 */
public class CartRecommendGoodsUseCase extends VolleyUseCase <AbsUseCase.RequestValues, Object, Object>{

    private GoodsRepository goodsRepository;

    public CartRecommendGoodsUseCase(UseCaseBundle useCaseBundle, GoodsRepository goodsRepository) {
        super(useCaseBundle);

        this.goodsRepository = goodsRepository;
    }

    @Override
    protected Object parseBean(@NonNull ResponseVolleyOkEntity<String> entity) {
        return parseResponse(entity);
    }

    @Override
    protected Object buildModel(@NonNull ResponseVolleyOkEntity<String> entity, Object bean) {
        // The cast relies on parseBean having produced a CartRecommendGoodsBean for this response.
        return toModel(entity, (CartRecommendGoodsBean) bean);
    }

    @UseCase
    @Override
    protected short getTag() {
        return 230;
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(AbsUseCase.RequestValues requestValues) {
        // Any other RequestValues type fails this cast with a ClassCastException before the
        // repository is called.
        return fetchRecommendGoods((CartRecommendGoodsParams)requestValues);
    }

    protected Repo<com.android.volley.request.base.Request<String>> fetchRecommendGoods(CartRecommendGoodsParams params){
        return goodsRepository.getCartRecommendGoods(params);
    }

    protected CartRecommendGoodsBean parseResponse(@NonNull ResponseVolleyOkEntity<String> okEntity) {
        return parseRemoteBean(okEntity, CartRecommendGoodsBean.class);
    }

    protected CartRecommendGoodsModel toModel(@NonNull ResponseVolleyOkEntity<String> okEntity, CartRecommendGoodsBean bean) {
        // The mapper's transform result is cast to CartRecommendGoodsModel; a new mapper is built
        // for each response.
        return (CartRecommendGoodsModel) (new CartRecommendGoodsMapper().transform(bean));
    }

    public static final class CartRecommendGoodsParams implements AbsUseCase.RequestValues {

        private String requestParam;//请求参数

        /**
         * The single string is passed on whole, inside this object, to getCartRecommendGoods;
         * nothing here checks it for null or empty.
         */
        public CartRecommendGoodsParams(String requestParam) {
            this.requestParam = requestParam;
        }

        public String getRequestParam() {
            return requestParam;
        }

    }

}
