/*
 * Edits an item that is already in the cart. executeUseCase passes the wrapped
 * AddOrEditCartRequestParams to CartRepository. The String response is parsed into
 * EditGoodFromCartBean and converted by EditGoodFromCartMapper into the model that is handed back.
 */
package com.selritix.jollychic.domain.cart.usecase;

import androidx.annotation.NonNull;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.data.entity.account.cart.EditGoodFromCartBean;
import com.selritix.jollychic.domain.repository.CartRepository;
import com.selritix.jollychic.ui.account.cart.shoppingbag.mapper.EditGoodFromCartMapper;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.EditGoodFromCartModel;
import com.selritix.jollychic.ui.goods.sku.model.AddOrEditCartRequestParams;

public class EditGoodFromCartUseCase extends VolleyUseCase<EditGoodFromCartUseCase.EditGoodRequestValues, EditGoodFromCartBean, EditGoodFromCartModel> {

    private CartRepository cartRepository;

    public EditGoodFromCartUseCase(UseCaseBundle useCaseBundle, CartRepository cartRepository) {
        super(useCaseBundle);
        this.cartRepository = cartRepository;
    }

    @Override
    protected EditGoodFromCartBean parseBean(@NonNull ResponseVolleyOkEntity<String> entity) {
        return parseRemoteBean(entity, EditGoodFromCartBean.class);
    }

    /**
     * The mapper's result is cast, so transform must return an EditGoodFromCartModel for this bean
     * or the cast throws ClassCastException. The response entity itself is not used.
     */
    @Override
    protected EditGoodFromCartModel buildModel(@NonNull ResponseVolleyOkEntity<String> entity,
                                               EditGoodFromCartBean entityBean) {
        return (EditGoodFromCartModel) new EditGoodFromCartMapper().transform(entityBean);
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(EditGoodRequestValues requestValues) {
        return cartRepository.editGoodsFromCart(requestValues.getRequestParams());
    }

    @Override
    @UseCase
    protected short getTag() {
        // Fixed tag for this use case, distinct from the other tags used here.
        return 232;
    }

    /**
     * The params are set once in the constructor and only read after that.
     */
    public static final class EditGoodRequestValues implements AbsUseCase.RequestValues{
        private AddOrEditCartRequestParams requestParams;

        public EditGoodRequestValues(AddOrEditCartRequestParams requestParams) {
            this.requestParams = requestParams;
        }

        public AddOrEditCartRequestParams getRequestParams() {
            return requestParams;
        }
    }
}
