/*
 * Adds goods to the wishlist collection through WishListRepository and turns the reply into a
 * GoodsCollectModel. executeUseCase casts the request values to AddGoodsCollectParams, and
 * buildRequest unwraps its goods list for addGoodsCollect. parseBean decodes the reply into a
 * GoodsCollectBean, and buildModel maps that bean with a new GoodsCollectMapper.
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
import com.selritix.jollychic.data.entity.account.wishlist.GoodsCollectBean;
import com.selritix.jollychic.domain.repository.WishListRepository;
import com.selritix.jollychic.ui.account.wishlist.products.model.GoodsCollectMapper;
import com.selritix.jollychic.ui.account.wishlist.products.model.GoodsCollectModel;
import com.selritix.jollychic.ui.account.wishlist.products.model.WishGoodsCollectParamModel;

import java.util.List;

public class AddGoodsCollectUseCase extends VolleyUseCase<AbsUseCase.RequestValues, GoodsCollectBean, GoodsCollectModel> {

    private WishListRepository repository;

    @Override
    protected GoodsCollectBean parseBean(@NonNull ResponseVolleyOkEntity entity) {
        return parseResponse(entity);
    }

    @Override
    protected GoodsCollectModel buildModel(@NonNull ResponseVolleyOkEntity entity, GoodsCollectBean responseBean) {
        return toModel(entity, responseBean);
    }

    @Override
    protected Repo<Request<String>> executeUseCase(AbsUseCase.RequestValues requestValues) {
        // Any other RequestValues type fails this cast with ClassCastException.
        return buildRequest((AddGoodsCollectParams) requestValues);
    }


    public AddGoodsCollectUseCase(UseCaseBundle useCaseBundle, WishListRepository repository) {
        super(useCaseBundle);
        this.repository = repository;
    }

    protected Repo<Request<String>> buildRequest(AddGoodsCollectParams params) {
        // Only the list leaves the params object; a null or empty list is passed on unchecked.
        return repository.addGoodsCollect(params.getGoodsList());

    }

    protected GoodsCollectBean parseResponse(@NonNull ResponseVolleyOkEntity<String> entity) {
        return parseRemoteBean(entity, GoodsCollectBean.class);
    }

    protected GoodsCollectModel toModel(@NonNull ResponseVolleyOkEntity<String> entity, GoodsCollectBean remoteBean) {
        // The entity is ignored; the result depends only on the bean.
        return new GoodsCollectMapper().transform(remoteBean);
    }

    @Override
    @UseCase
    protected short getTag() {
        // Fixed tag 255 for this use case.
        return 255;
    }

    /**
     * Unlike the other params classes here, this one is not final, so it can be subclassed; it
     * keeps the list reference it is given rather than a copy.
     */
    public static class AddGoodsCollectParams implements AbsUseCase.RequestValues{

        private List<WishGoodsCollectParamModel> goodsList;

        public AddGoodsCollectParams(List<WishGoodsCollectParamModel> goodsList) {
            this.goodsList = goodsList;
        }

        public List<WishGoodsCollectParamModel> getGoodsList() {
            return goodsList;
        }
    }
}
