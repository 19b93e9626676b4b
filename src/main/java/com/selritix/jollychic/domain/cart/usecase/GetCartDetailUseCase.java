/*
 * Loads the cart contents for the shopping-bag page and maps them to a CartContainerModel.
 * executeUseCase passes the whole CartDetailParams to CartRepository.getCartDetail, and parseBean
 * reads the reply as a CartContainerBean. buildModel copies the unselected cart ids from the
 * request onto that bean before CartContainerMapper transforms it. The request values are
 * therefore read twice: once to build the request and again when the response is mapped.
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
import com.selritix.jollychic.data.entity.account.cart.bean.CartContainerBean;
import com.selritix.jollychic.domain.repository.CartRepository;
import com.selritix.jollychic.ui.account.cart.shoppingbag.mapper.CartContainerMapper;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.CartContainerModel;

import java.util.List;

/**
 * Get the cart details in the shoppingBag page.
 */

public class GetCartDetailUseCase extends VolleyUseCase<GetCartDetailUseCase.CartDetailParams, CartContainerBean, CartContainerModel> {

    /**
     * Set by the constructor and used only to build the detail request in executeUseCase.
     */
    private CartRepository cartRepository;

    public GetCartDetailUseCase(UseCaseBundle useCaseBundle, CartRepository cartRepository) {
        super(useCaseBundle);
        this.cartRepository = cartRepository;
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(CartDetailParams param){
        return cartRepository.getCartDetail(param);
    }

    @Override
    protected CartContainerBean parseBean(@NonNull ResponseVolleyOkEntity<String> response) {
        return super.parseRemoteBean(response, CartContainerBean.class);
    }

    @Override
    protected CartContainerModel buildModel(@NonNull ResponseVolleyOkEntity<String> responseEntity, CartContainerBean remoteBean) {
        // The ids come from the current request values, not from the response. They are written
        // onto the bean before mapping so that the mapper sees them; a null list is passed on as
        // is.
        remoteBean.setUnSelectCartIds(getRequestValues().getUnselectCartIds());
        // The mapper's result is cast down to CartContainerModel. If the mapper ever returns
        // another type, this line throws a ClassCastException.
        return (CartContainerModel) new CartContainerMapper().transform(remoteBean);
    }

    @Override
    protected void onModelReady(@Nullable CartContainerBean remoteBean, @Nullable CartContainerModel remoteModel) {
        super.onModelReady(remoteBean, remoteModel);
    }

    @Override
    @UseCase
    protected short getTag() {
        // Fixed tag for this use case, distinct from the others in these files.
        return 239;
    }

    /**
     * Holds the ids of cart entries left unselected. The list is kept by reference, so changes the
     * caller makes after construction are seen later by buildModel.
     */
    public static final class CartDetailParams implements AbsUseCase.RequestValues {

        private List<String> unselectCartIds;

        public CartDetailParams(List<String> unselectCartIds) {
            this.unselectCartIds = unselectCartIds;
        }

        public List<String> getUnselectCartIds() {
            return unselectCartIds;
        }

    }

}
