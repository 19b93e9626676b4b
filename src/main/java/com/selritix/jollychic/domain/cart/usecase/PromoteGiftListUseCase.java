/*
 * Fetches the promotion gift list from CartRepository and maps it into a PromoteGiftListModel.
 * Unlike the other use cases here, it fills in the bean and model type parameters, so parseBean
 * and buildModel pass PromoteGiftListBean and PromoteGiftListModel with no casts between them.
 * Only executeUseCase still casts the request values to PromoteGiftListParams, and only the
 * wrapped GetPromoteGiftListParamModel reaches the repository.
 */
package com.selritix.jollychic.domain.cart.usecase;

import androidx.annotation.NonNull;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.data.entity.account.cart.PromoteGiftListBean;
import com.selritix.jollychic.domain.repository.CartRepository;
import com.selritix.jollychic.ui.account.cart.shoppingbag.mapper.PromoteGiftListMapper;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.PromoteGiftListModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.GetPromoteGiftListParamModel;

/**
 * Get promote gift list use case
 */
public class PromoteGiftListUseCase extends VolleyUseCase<AbsUseCase.RequestValues, PromoteGiftListBean, PromoteGiftListModel> {

    private CartRepository cartRepository;

    public PromoteGiftListUseCase(UseCaseBundle useCaseBundle, CartRepository cartRepository) {
        super(useCaseBundle);

        this.cartRepository = cartRepository;
    }

    @Override
    protected PromoteGiftListBean parseBean(@NonNull ResponseVolleyOkEntity<String> entity) {
        return parseResponse(entity);
    }

    @Override
    protected PromoteGiftListModel buildModel(@NonNull ResponseVolleyOkEntity<String> entity, PromoteGiftListBean bean) {
        // bean is already typed, so it comes from parseBean without a cast; the response entity is
        // passed on, but toModel does not read it.
        return toModel(entity, bean);
    }

    @UseCase
    @Override
    protected short getTag() {
        // This tag differs from every other getTag value among these cart use cases.
        return 237;
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(AbsUseCase.RequestValues requestValues) {
        return fetchPromoteGiftList((PromoteGiftListParams) requestValues);
    }

    protected Repo<com.android.volley.request.base.Request<String>> fetchPromoteGiftList(PromoteGiftListParams params){
        // Unwraps the params; a null param model reaches the repository unchanged.
        return cartRepository.getPromoteGiftList(params.getParam());
    }

    protected PromoteGiftListBean parseResponse(@NonNull ResponseVolleyOkEntity<String> okEntity) {
        return parseRemoteBean(okEntity, PromoteGiftListBean.class);
    }

    protected PromoteGiftListModel toModel(@NonNull ResponseVolleyOkEntity<String> okEntity, PromoteGiftListBean bean) {
        // The transform result is cast to PromoteGiftListModel; the mapper is made fresh per
        // response.
        return (PromoteGiftListModel)(new PromoteGiftListMapper().transform(bean));
    }

    public static final class PromoteGiftListParams implements AbsUseCase.RequestValues {

        /**
         * Wraps the request model so it can travel as RequestValues; no checks are done on it.
         */
        private GetPromoteGiftListParamModel param;

        public PromoteGiftListParams(GetPromoteGiftListParamModel param) {
            this.param = param;
        }

        public GetPromoteGiftListParamModel getParam() {
            return param;
        }

    }

}
