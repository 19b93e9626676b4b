/*
 * Adds or cancels a shop in the wishlist through WishListRepository, passing an action code and a
 * shop id. Unlike the other use cases here, it parses the reply straight into a DefaultRemoteModel
 * with parseRemoteModel. The bean and model type parameters are therefore the same class, and
 * toModel returns the parsed object unchanged.
 */
package com.selritix.jollychic.domain.usecase.wishlist;

import androidx.annotation.NonNull;

import com.android.volley.request.base.Request;
import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.domain.repository.WishListRepository;

public class CancelOrAddWishShopUseCase extends VolleyUseCase<AbsUseCase.RequestValues, DefaultRemoteModel, DefaultRemoteModel> {

    private WishListRepository repository;

    @Override
    protected DefaultRemoteModel parseBean(@NonNull ResponseVolleyOkEntity entity) {
        return parseResponse(entity);
    }

    @Override
    protected DefaultRemoteModel buildModel(@NonNull ResponseVolleyOkEntity entity, DefaultRemoteModel responseBean) {
        return toModel(entity, responseBean);
    }

    @Override
    protected Repo<Request<String>> executeUseCase(AbsUseCase.RequestValues requestValues) {
        // Throws ClassCastException unless the values are CancelOrAddWishShopParams.
        return buildRequest((CancelOrAddWishShopParams) requestValues);
    }

    public CancelOrAddWishShopUseCase(UseCaseBundle useCaseBundle, WishListRepository repository) {
        super(useCaseBundle);
        this.repository = repository;
    }

    protected DefaultRemoteModel parseResponse(@NonNull ResponseVolleyOkEntity<String> entity) {
        return parseRemoteModel(entity, DefaultRemoteModel.class);
    }

    protected Repo<Request<String>> buildRequest(CancelOrAddWishShopParams params) {
        // The repository takes the action first and the shop id second, the reverse of the params
        // constructor's order.
        return repository.requestCancelOrAddWishShop(params.getAction(), params.getShopId());

    }

    protected DefaultRemoteModel toModel(@NonNull ResponseVolleyOkEntity<String> entity, DefaultRemoteModel remoteBean) {
        // Returns the very instance it receives; no mapper or copy is involved, so a null argument
        // comes back as null.
        return remoteBean;
    }

    @Override
    @UseCase
    protected short getTag() {
        // Fixed tag 252 for this use case.
        return 252;
    }

    public final static class CancelOrAddWishShopParams implements AbsUseCase.RequestValues{

        private String shopId;

        /**
         * Passed through as a plain int; nothing here checks which values are allowed, which is
         * left to the repository.
         */
        private int action;

        public CancelOrAddWishShopParams(String shopId, int action) {
            this.shopId = shopId;
            this.action = action;
        }

        public String getShopId() {
            return shopId;
        }

        public int getAction() {
            return action;
        }
    }
}
