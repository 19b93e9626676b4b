/*
 * Fetches the free-shipping price list from CartRepository, parses it straight into a
 * FreeShippingPriceModel, and then applies the model's currency to its top-menu entries.
 * executeUseCase casts the request values to FreeShippingPriceParams, whose only value is an int
 * type. buildModel ignores the remote bean it is given, and onModelReady runs applyPriceDisplay on
 * the parsed model.
 */
package com.selritix.jollychic.domain.cart.usecase;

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
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.FreeShippingPriceModel;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;

/**
 * Get free shipping price list use case
 */
public class FreeShippingPriceUseCase extends VolleyUseCase <AbsUseCase.RequestValues, Object, Object>{

    private CartRepository cartRepository;

    public FreeShippingPriceUseCase(UseCaseBundle useCaseBundle, CartRepository cartRepository) {
        super(useCaseBundle);

        this.cartRepository = cartRepository;
    }

    @Override
    protected Object buildModel(@NonNull ResponseVolleyOkEntity<String> entity, Object remoteBean) {
        // The cast requires remoteBean to be null or a DefaultRemoteBean; its value is not used.
        return parseFreeShippingPrice(entity, (DefaultRemoteBean) remoteBean);
    }

    @Override
    protected void onModelReady(@Nullable Object remoteBean, @Nullable Object model) {
        // Assumes model is the FreeShippingPriceModel from buildModel.
        applyPriceDisplay((DefaultRemoteBean)remoteBean, (FreeShippingPriceModel)model);
    }

    @UseCase
    @Override
    protected short getTag() {
        // This tag differs from every other getTag value among these cart use cases.
        return 228;
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(AbsUseCase.RequestValues requestValues) {
        return fetchFreeShippingPrice((FreeShippingPriceParams)requestValues);
    }

    protected Repo<com.android.volley.request.base.Request<String>> fetchFreeShippingPrice(FreeShippingPriceParams params){
        return cartRepository.getFreeShippingPriceList(params);
    }

    protected FreeShippingPriceModel parseFreeShippingPrice(@NonNull ResponseVolleyOkEntity<String> okEntity, DefaultRemoteBean remoteBean) {
        // Parsing goes directly from the response to the model, with no separate bean or mapper
        // step.
        return parseRemoteModel(okEntity, FreeShippingPriceModel.class);
    }

    protected void applyPriceDisplay(@Nullable DefaultRemoteBean remoteBean, @Nullable FreeShippingPriceModel model){
        if (model == null) {
            return;
        }

        // Only the top-menu list receives the currency; other parts of the model are left as
        // parsed.
        BusinessUtils.applyCurrencyToList(model.getTopMenu(), model.getCurrency());
    }

    public static final class FreeShippingPriceParams implements AbsUseCase.RequestValues {

        private int type;

        /**
         * The no-argument constructor leaves type at 0.
         */
        public FreeShippingPriceParams() {
        }

        public FreeShippingPriceParams(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

    }

}
