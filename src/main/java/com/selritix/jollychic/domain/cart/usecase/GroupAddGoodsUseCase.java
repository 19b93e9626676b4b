/*
 * Adds a group of goods to the shopping bag through CartRepository and turns the reply into a
 * GroupAddGoodsModel. executeUseCase casts the request values to GroupAddGoodsParams and sends
 * only its wrapped GroupAddToBagParamModel to requestGroupAddBag. parseBean then reads the
 * response into a GroupAddGoodsBean, and buildModel maps that bean with a new GroupAddGoodsMapper.
 */
package com.selritix.jollychic.domain.cart.usecase;

import androidx.annotation.NonNull;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.data.entity.account.cart.GroupAddGoodsBean;
import com.selritix.jollychic.domain.repository.CartRepository;
import com.selritix.jollychic.ui.account.cart.shoppingbag.mapper.GroupAddGoodsMapper;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.GroupAddGoodsModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.GroupAddToBagParamModel;

/**
 * Cart group add goods use case
 */
public class GroupAddGoodsUseCase extends VolleyUseCase <AbsUseCase.RequestValues, Object, Object>{

    private CartRepository cartRepository;

    public GroupAddGoodsUseCase(UseCaseBundle useCaseBundle, CartRepository cartRepository) {
        super(useCaseBundle);

        this.cartRepository = cartRepository;
    }

    @Override
    protected Object parseBean(@NonNull ResponseVolleyOkEntity<String> entity) {
        return parseResponse(entity);
    }

    @Override
    protected Object buildModel(@NonNull ResponseVolleyOkEntity<String> entity, Object bean) {
        // The cast assumes bean is the GroupAddGoodsBean from parseBean.
        return toModel(entity, (GroupAddGoodsBean)bean);
    }

    @UseCase
    @Override
    protected short getTag() {
        // This tag differs from every other getTag value among these cart use cases.
        return 236;
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(AbsUseCase.RequestValues requestValues) {
        return requestGroupAddBag((GroupAddGoodsParams) requestValues);
    }

    protected GroupAddGoodsBean parseResponse(@NonNull ResponseVolleyOkEntity<String> okEntity) {
        return parseRemoteBean(okEntity, GroupAddGoodsBean.class);
    }

    protected GroupAddGoodsModel toModel(@NonNull ResponseVolleyOkEntity<String> okEntity, GroupAddGoodsBean bean) {
        // The transform result is cast to GroupAddGoodsModel; a new mapper is built per response.
        return (GroupAddGoodsModel)(new GroupAddGoodsMapper().transform(bean));
    }

    protected Repo<com.android.volley.request.base.Request<String>> requestGroupAddBag(GroupAddGoodsParams params){
        // Unwraps the params, so the repository sees only the param model; a null param is passed
        // through unchanged.
        return cartRepository.requestGroupAddBag(params.getParam());
    }

    public static final class GroupAddGoodsParams implements AbsUseCase.RequestValues {

        /**
         * Holds the whole group add request as one model; this class adds no fields or checks of
         * its own.
         */
        private GroupAddToBagParamModel param;

        public GroupAddGoodsParams(GroupAddToBagParamModel param) {
            this.param = param;
        }

        public GroupAddToBagParamModel getParam() {
            return param;
        }

    }

}
