/*
 * Asks the cart side to sync the shopping bag and reduces the reply to a generic
 * DefaultRemoteModel. executeUseCase needs no input: it ignores its argument and calls
 * CartRepository. It is the one use case among these files that does not go through
 * ProfileRepository. The reply is parsed into DefaultRemoteBean, and DefaultServerMapper turns
 * that bean into the model.
 */
package com.selritix.jollychic.domain.account.usecase;

import androidx.annotation.NonNull;

import com.android.volley.request.base.Request;
import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.domain.repository.CartRepository;
import com.selritix.jollychic.ui.other.func.model.mapper.server.DefaultServerMapper;

/**
 * Function:sync shopping bag
 **/
public class SyncShoppingBagUseCase extends VolleyUseCase<AbsUseCase.RequestValues, DefaultRemoteBean, DefaultRemoteModel> {

    private CartRepository cartRepository;

    public SyncShoppingBagUseCase(UseCaseBundle useCaseBundle, CartRepository cartRepository) {
        super(useCaseBundle);
        this.cartRepository = cartRepository;
    }

    @Override
    protected DefaultRemoteBean parseBean(@NonNull ResponseVolleyOkEntity<String> entity) {

        return parseResponse(entity);
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(AbsUseCase.RequestValues values) {

        // The argument is never read, so any RequestValues instance works as input.
        return cartRepository.syncShoppingBag();
    }

    @Override
    protected DefaultRemoteModel buildModel(@NonNull ResponseVolleyOkEntity<String> entity, DefaultRemoteBean bean) {

        return toDefaultRemoteModel(entity, bean);
    }

    protected DefaultRemoteBean parseResponse(@NonNull ResponseVolleyOkEntity<String> entity) {

        // Decodes into the shared DefaultRemoteBean, which is then handed to the mapper in
        // buildModel.
        return parseRemoteBean(entity, DefaultRemoteBean.class);
    }

    protected DefaultRemoteModel toDefaultRemoteModel(@NonNull ResponseVolleyOkEntity<String> entity, DefaultRemoteBean bean) {

        // Maps the parsed bean and ignores the entity. SetNewPasswordUseCase differs here: it
        // decodes its DefaultRemoteModel straight from the entity.
        return new DefaultServerMapper().transform(bean);
    }

    @Override
    @UseCase
    protected short getTag() {
        // Fixed tag; it differs from the tag each sibling use case here returns.
        return 250;
    }
}
