/*
 * Sends add-to-cart parameters to CartRepository and returns the server reply parsed as an
 * AddToBagRemoteModel. Callers pass an AddToCartRequest wrapping AddOrEditCartRequestParams, and
 * executeUseCase unwraps it so that only the params reach the repository. Bean and model share one
 * type, and buildModel parses the model from the response itself through parseAddToBag instead of
 * using the value it receives.
 */
package com.selritix.jollychic.domain.cart;

import androidx.annotation.NonNull;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.domain.repository.CartRepository;
import com.selritix.jollychic.ui.goods.sku.model.AddOrEditCartRequestParams;
import com.selritix.jollychic.ui.goods.sku.model.AddToBagRemoteModel;

/**
 * Description: Adds goods to the shopping cart
 */

public class AddToCartUseCase extends VolleyUseCase<AbsUseCase.RequestValues, AddToBagRemoteModel, AddToBagRemoteModel> {

    /**
     * Set once in the constructor; it builds the add-to-cart request.
     */
    private CartRepository cartRepository;

    public AddToCartUseCase(UseCaseBundle useCaseBundle, CartRepository cartRepository) {
        super(useCaseBundle);
        this.cartRepository = cartRepository;
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(AbsUseCase.RequestValues requestValues) {
        AddToCartRequest request = (AddToCartRequest) requestValues;
        // The cast throws a ClassCastException for any other request type. getParams returns the
        // same params object the caller supplied.
        return cartRepository.addGoodsToCart(request.getParams());
    }

    @Override
    protected AddToBagRemoteModel buildModel(@NonNull ResponseVolleyOkEntity responseVolleyOkEntity,
                                             AddToBagRemoteModel addToBagRemoteModel) {
        // Forwards to parseAddToBag so that a subclass can replace the parsing alone.
        return parseAddToBag(responseVolleyOkEntity, addToBagRemoteModel);
    }

    //Analysis entity

    protected AddToBagRemoteModel parseAddToBag(@NonNull ResponseVolleyOkEntity<String> responseVolleyOkEntity,
                                                AddToBagRemoteModel addToBagRemoteModel) {
        // The addToBagRemoteModel argument is not read. The result is a fresh parse of the
        // response body, and AddToBagRemoteModel.class selects its type.
        return parseRemoteModel(responseVolleyOkEntity, AddToBagRemoteModel.class);
    }

    @UseCase
    @Override
    protected short getTag() {
        // A fixed tag for this use case, marked with @UseCase.
        return 177;
    }

    /**
     * Wraps exactly one params object for a single add-to-cart call. The class has no setters, so
     * the reference cannot be replaced after construction.
     */
    public static final class AddToCartRequest implements AbsUseCase.RequestValues {

        private AddOrEditCartRequestParams params;

        public AddToCartRequest(AddOrEditCartRequestParams params) {
            this.params = params;
        }

        public AddOrEditCartRequestParams getParams() {
            return params;
        }
    }
}
