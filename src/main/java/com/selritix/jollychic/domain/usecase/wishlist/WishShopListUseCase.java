/*
 * Requests one page of wishlist shops through WishListRepository and turns the reply into a
 * WishShopsListModel. executeUseCase casts the request values to WishShopListParams, and
 * buildRequest passes only its page index to requestWishShopList. parseBean decodes a
 * WishShopListBean, and buildModel converts it with a new WishShopsListMapper. Unlike the two
 * goods-list use cases, this class adds no onModelReady step, so no currency is applied here.
 */
package com.selritix.jollychic.domain.usecase.wishlist;

import androidx.annotation.NonNull;

import com.android.volley.request.base.Request;
import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.data.entity.account.wishlist.WishShopListBean;
import com.selritix.jollychic.domain.repository.WishListRepository;
import com.selritix.jollychic.ui.account.wishlist.stores.model.WishShopsListMapper;
import com.selritix.jollychic.ui.account.wishlist.stores.model.WishShopsListModel;

public class WishShopListUseCase extends VolleyUseCase<AbsUseCase.RequestValues, WishShopListBean, WishShopsListModel> {

    private WishListRepository repository;

    @Override
    protected WishShopListBean parseBean(@NonNull ResponseVolleyOkEntity entity) {
        return parseResponse(entity);
    }

    @Override
    protected WishShopsListModel buildModel(@NonNull ResponseVolleyOkEntity entity, WishShopListBean responseBean) {
        return toModel(entity, responseBean);
    }

    @Override
    protected Repo<Request<String>> executeUseCase(AbsUseCase.RequestValues requestValues) {
        // Throws ClassCastException unless the values are WishShopListParams.
        return buildRequest((WishShopListParams) requestValues);
    }

    public WishShopListUseCase(UseCaseBundle useCaseBundle, WishListRepository repository) {
        super(useCaseBundle);
        this.repository = repository;
    }

    protected WishShopListBean parseResponse(@NonNull ResponseVolleyOkEntity<String> entity) {
        return parseRemoteBean(entity, WishShopListBean.class);
    }

    protected WishShopsListModel toModel(@NonNull ResponseVolleyOkEntity<String> entity, WishShopListBean remoteBean) {
        // The entity is not used; the model comes from the bean alone.
        return new WishShopsListMapper().transform(remoteBean);
    }

    protected Repo<Request<String>> buildRequest(WishShopListParams params) {
        return repository.requestWishShopList(params.getPageIndex());

    }

    @Override
    @UseCase
    protected short getTag() {
        // Fixed tag 254 for this use case.
        return 254;
    }

    public final static class WishShopListParams implements AbsUseCase.RequestValues{

        /**
         * Forwarded unchanged; nothing here keeps it non-negative or decides whether counting
         * starts at 0 or 1.
         */
        private int pageIndex;

        public WishShopListParams(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public int getPageIndex() {
            return pageIndex;
        }
    }
}
