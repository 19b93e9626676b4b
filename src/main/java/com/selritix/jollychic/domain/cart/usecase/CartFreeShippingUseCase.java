/*
 * Fetches a paged, sortable free-shipping list for a set of cart ids from CartRepository and
 * parses the response into a CartFreeShippingModel. executeUseCase casts the request values to
 * CartFreeShippingParams and passes the whole object to getCollectFreeShipping, so the paging,
 * sort and cart-id fields go to the repository together. There is no onModelReady step; the parsed
 * model is returned as it is.
 */
package com.selritix.jollychic.domain.cart.usecase;

import androidx.annotation.NonNull;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.domain.repository.CartRepository;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.CartFreeShippingModel;

import java.util.List;

/**
 * Get free shipping list use case
 */
public class CartFreeShippingUseCase extends VolleyUseCase <AbsUseCase.RequestValues, Object, Object>{

    private CartRepository cartRepository;

    public CartFreeShippingUseCase(UseCaseBundle useCaseBundle, CartRepository cartRepository) {
        super(useCaseBundle);

        this.cartRepository = cartRepository;
    }

    @Override
    protected Object buildModel(@NonNull ResponseVolleyOkEntity<String> entity, Object bean) {
        // The incoming bean is cast to CartFreeShippingModel, so it must be null or of that type;
        // parseFreeShipping ignores it and builds a new model from the response.
        return parseFreeShipping(entity, (CartFreeShippingModel) bean);
    }

    @UseCase
    @Override
    protected short getTag() {
        // This tag differs from every other getTag value among these cart use cases.
        return 231;
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(AbsUseCase.RequestValues requestValues) {
        return fetchFreeShipping((CartFreeShippingParams)requestValues);
    }

    protected Repo<com.android.volley.request.base.Request<String>> fetchFreeShipping(CartFreeShippingParams params){
        return cartRepository.getCollectFreeShipping(params);
    }

    protected CartFreeShippingModel parseFreeShipping(@NonNull ResponseVolleyOkEntity<String> okEntity, CartFreeShippingModel requestModel) {
        return parseRemoteModel(okEntity, CartFreeShippingModel.class);
    }

    public static final class CartFreeShippingParams implements AbsUseCase.RequestValues {

        /**
         * Paging and sort values are stored as given; the constructor does no range checks, so a
         * zero or negative page index reaches the repository unchanged.
         */
        private int pageIndex;
        private int pageSize;
        private int sortType;
        private List<String> cartIds;

        public CartFreeShippingParams(int pageIndex, int pageSize, int sortType, List<String> cartIds) {
            this.pageIndex = pageIndex;
            this.pageSize = pageSize;
            this.sortType = sortType;
            this.cartIds = cartIds;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public int getPageSize() {
            return pageSize;
        }

        public List<String> getCartIds() {
            return cartIds;
        }

        public int getSortType() {
            return sortType;
        }

    }

}
