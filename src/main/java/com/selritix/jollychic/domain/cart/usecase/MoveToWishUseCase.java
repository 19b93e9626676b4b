/*
 * Moves cart goods into the wish list on the server and reduces the reply to a generic result
 * model. executeUseCase unwraps the MoveToWishParamModel and passes it to
 * CartRepository.requestMoveToWish. parseBean reads the reply as a DefaultRemoteBean, and
 * buildModel converts that bean with a new DefaultServerMapper. Apart from the request it sends,
 * it follows the same path as the delete-goods use case.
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
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.MoveToWishParamModel;
import com.selritix.jollychic.ui.other.func.model.mapper.server.DefaultServerMapper;

/**
 * 移入收藏夹.
 */

public class MoveToWishUseCase extends VolleyUseCase<MoveToWishUseCase.MoveToWishParams, DefaultRemoteBean, DefaultRemoteModel> {

    /**
     * Set by the constructor and used only in executeUseCase; if it is null, building the request
     * throws.
     */
    private CartRepository cartRepository;

    public MoveToWishUseCase(UseCaseBundle useCaseBundle, CartRepository cartRepository) {
        super(useCaseBundle);
        this.cartRepository = cartRepository;
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(MoveToWishParams param){
        // Only the wrapped MoveToWishParamModel goes to the repository; a null param throws a
        // NullPointerException here.
        return cartRepository.requestMoveToWish(param.getMoveToWishParam());
    }

    @Override
    protected DefaultRemoteBean parseBean(@NonNull ResponseVolleyOkEntity<String> response) {
        return super.parseRemoteBean(response, DefaultRemoteBean.class);
    }

    @Override
    protected DefaultRemoteModel buildModel(@NonNull ResponseVolleyOkEntity<String> responseEntity, DefaultRemoteBean remoteBean) {
        // A new mapper is made per response, so no mapper state is shared between calls.
        return new DefaultServerMapper().transform(remoteBean);
    }

    @Override
    @UseCase
    protected short getTag() {
        // Fixed tag for this use case, unique among these files.
        return 241;
    }

    /**
     * Wraps the single MoveToWishParamModel for the request; it is set once in the constructor and
     * has no setter.
     */
    public static class MoveToWishParams implements AbsUseCase.RequestValues {

        private MoveToWishParamModel moveToWishParam;

        public MoveToWishParams(MoveToWishParamModel moveToWishParam) {
            this.moveToWishParam = moveToWishParam;
        }

        public MoveToWishParamModel getMoveToWishParam() {
            return moveToWishParam;
        }
    }

}
