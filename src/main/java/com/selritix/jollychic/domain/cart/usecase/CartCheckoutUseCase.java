/*
 * Runs a cart checkout request and post-processes the reply. executeUseCase sends the wrapped
 * CartCheckoutParamModel to CartRepository. The base class parses and prepares the checkout model,
 * and this class then keeps the saved card the server marked selected as the default payment.
 */
package com.selritix.jollychic.domain.cart.usecase;

import androidx.annotation.Nullable;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.domain.repository.CartRepository;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.CartCheckoutParamModel;
import com.selritix.jollychic.ui.account.checkout.model.CheckoutContainerModel;

public class CartCheckoutUseCase extends BaseCheckoutUseCase<CartCheckoutUseCase.CartCheckoutRequestValues> {

    public CartCheckoutUseCase(UseCaseBundle useCaseBundle, CartRepository cartRepository) {
       super(useCaseBundle, cartRepository);
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(CartCheckoutUseCase.CartCheckoutRequestValues requestValues) {
        return cartRepository.requestCartCheckoutV4(requestValues.getCheckoutParam());
    }

    @Override
    protected void onModelReady(@Nullable DefaultRemoteBean bean, @Nullable CheckoutContainerModel model) {
        // The base processing runs first, and only then is the payment selection applied; a null
        // model skips that step.
        super.onModelReady(bean, model);
        if(model == null){
            return;
        }
        // Passing -1 keeps the card the server already selected and sets the default pay id if
        // such a card is found.
        applyPaymentSelection(model, -1);
    }

    @Override
    @UseCase
    protected short getTag() {
        return 238;
    }

    /**
     * 请求参数
     */
    public static class CartCheckoutRequestValues implements AbsUseCase.RequestValues {
        // 结算需要的参数
        private CartCheckoutParamModel checkoutParam;

        public CartCheckoutRequestValues(CartCheckoutParamModel checkoutParam) {
            this.checkoutParam = checkoutParam;
        }

        public CartCheckoutParamModel getCheckoutParam() {
            return checkoutParam;
        }
    }
}
