/*
 * Fetches the cart's item count and price summary from CartRepository and turns it into a
 * CartNumPriceModel in two steps. First, parseBean reads the response into a CartNumPriceBean;
 * then buildModel maps that bean with a new CartNumPriceMapper. The request needs no parameters,
 * so any RequestValues is accepted and ignored.
 */
package com.selritix.jollychic.domain.cart.usecase;

import androidx.annotation.NonNull;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.data.entity.account.cart.CartNumPriceBean;
import com.selritix.jollychic.domain.repository.CartRepository;
import com.selritix.jollychic.ui.account.cart.shoppingbag.mapper.CartNumPriceMapper;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.CartNumPriceModel;

/**
 * Get cart num&price use case
 */
public class CartNumPriceUseCase extends VolleyUseCase <AbsUseCase.RequestValues, Object, Object>{

    private CartRepository cartRepository;

    public CartNumPriceUseCase(UseCaseBundle useCaseBundle, CartRepository cartRepository) {
        super(useCaseBundle);

        this.cartRepository = cartRepository;
    }

    @Override
    protected Object parseBean(@NonNull ResponseVolleyOkEntity<String> entity) {
        return parseResponse(entity);
    }

    @Override
    protected Object buildModel(@NonNull ResponseVolleyOkEntity<String> entity, Object bean) {
        // The cast assumes bean is the CartNumPriceBean produced by parseBean.
        return toModel(entity, (CartNumPriceBean) bean);
    }

    @UseCase
    @Override
    protected short getTag() {
        return 233;
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(AbsUseCase.RequestValues requestValues) {
        return fetchCartNumPrice(requestValues);
    }

    /**
     * params is not read; getCartNumPrice takes no arguments.
     */
    protected Repo<com.android.volley.request.base.Request<String>> fetchCartNumPrice(AbsUseCase.RequestValues params){
        return cartRepository.getCartNumPrice();
    }

    protected CartNumPriceBean parseResponse(@NonNull ResponseVolleyOkEntity<String> okEntity) {
        return parseRemoteBean(okEntity, CartNumPriceBean.class);
    }

    protected CartNumPriceModel toModel(@NonNull ResponseVolleyOkEntity<String> okEntity, CartNumPriceBean bean) {
        // A fresh mapper is made per call, and its transform result is cast to CartNumPriceModel,
        // so the mapper must return that type or null.
        return (CartNumPriceModel)(new CartNumPriceMapper().transform(bean));
    }

}
