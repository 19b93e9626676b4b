/*
 * Asks the server to delete goods from the cart, then reduces its reply to a generic result model.
 * executeUseCase unwraps the DeleteGoodsParamModel and passes it to
 * CartRepository.requestDeleteGoods. parseBean reads the response body as a DefaultRemoteBean, and
 * buildModel turns that bean into a DefaultRemoteModel through a new DefaultServerMapper. The only
 * state kept is the repository given to the constructor.
 */
package com.selritix.jollychic.domain.cart.usecase;

import androidx.annotation.NonNull;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.domain.repository.CartRepository;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.DeleteGoodsParamModel;
import com.selritix.jollychic.ui.other.func.model.mapper.server.DefaultServerMapper;

/**
 * 删除商品.
 */

public class DeleteGoodsUseCase extends VolleyUseCase<DeleteGoodsUseCase.DeleteGoodsParams, DefaultRemoteBean, DefaultRemoteModel> {

    /**
     * Set once by the constructor and read only by executeUseCase; if it is null, building the
     * request throws a NullPointerException.
     */
    private CartRepository cartRepository;

    public DeleteGoodsUseCase(UseCaseBundle useCaseBundle, CartRepository cartRepository) {
        super(useCaseBundle);
        this.cartRepository = cartRepository;
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(DeleteGoodsParams param){
        // Only the wrapped goods model reaches the repository, not the holder itself; a null param
        // throws here.
        return cartRepository.requestDeleteGoods(param.getGoodsParam());
    }

    @Override
    protected DefaultRemoteBean parseBean(@NonNull ResponseVolleyOkEntity<String> response) {
        return super.parseRemoteBean(response, DefaultRemoteBean.class);
    }

    @Override
    protected DefaultRemoteModel buildModel(@NonNull ResponseVolleyOkEntity<String> responseEntity, DefaultRemoteBean remoteBean) {
        // A new mapper is made for each response, so no mapper state is shared between calls.
        return new DefaultServerMapper().transform(remoteBean);
    }

    @Override
    @UseCase
    protected short getTag() {
        // Fixed short tag for this use case; no two use cases in these files return the same
        // value.
        return 235;
    }

    /**
     * Carries the one DeleteGoodsParamModel the delete request needs; it is set in the constructor
     * and has no setter.
     */
    public static class DeleteGoodsParams implements AbsUseCase.RequestValues {

        private DeleteGoodsParamModel goodsParam;

        public DeleteGoodsParams(DeleteGoodsParamModel goodsParam) {
            this.goodsParam = goodsParam;
        }

        public DeleteGoodsParamModel getGoodsParam() {
            return goodsParam;
        }

    }

}
