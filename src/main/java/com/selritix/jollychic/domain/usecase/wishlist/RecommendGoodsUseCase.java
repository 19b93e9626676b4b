/*
 * Loads recommended goods for one goods id through WishListRepository and turns the reply into a
 * WishGoodsListModel. executeUseCase casts the request values to RecommendGoodsParams2, and
 * buildRequest passes its goods id and extra string map to getRecommendGoods. parseBean decodes a
 * WishGoodsListBean, and buildModel maps it with a new WishGoodsListMapper. In onModelReady,
 * bindResult hands the model's goods list and currency to BusinessUtils.applyCurrencyToList.
 * Parsing, mapping and that currency step match WishGoodsListUseCase; only the repository call
 * differs.
 */
package com.selritix.jollychic.domain.usecase.wishlist;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.request.base.Request;
import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.data.entity.account.wishlist.WishGoodsListBean;
import com.selritix.jollychic.domain.repository.WishListRepository;
import com.selritix.jollychic.ui.account.wishlist.products.model.WishGoodsListMapper;
import com.selritix.jollychic.ui.account.wishlist.products.model.WishGoodsListModel;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;

import java.util.Map;

public class RecommendGoodsUseCase extends VolleyUseCase<AbsUseCase.RequestValues, WishGoodsListBean, WishGoodsListModel> {

    private WishListRepository repository;

    @Override
    protected WishGoodsListBean parseBean(@NonNull ResponseVolleyOkEntity entity) {
        return parseResponse(entity);
    }

    @Override
    protected WishGoodsListModel buildModel(@NonNull ResponseVolleyOkEntity entity, WishGoodsListBean responseBean) {
        return toModel(entity, responseBean);
    }

    @Override
    protected void onModelReady(@Nullable WishGoodsListBean responseBean, @Nullable WishGoodsListModel remoteModel) {
        // Delegates to bindResult, so a subclass can change this post-processing by overriding
        // that one protected method.
        bindResult(responseBean, remoteModel);

    }

    @Override
    protected Repo<Request<String>> executeUseCase(AbsUseCase.RequestValues requestValues) {
        // A ClassCastException results if the values are not RecommendGoodsParams2.
        return buildRequest((RecommendGoodsParams2) requestValues);
    }


    public RecommendGoodsUseCase(UseCaseBundle useCaseBundle,
                                 WishListRepository repository) {
        super(useCaseBundle);
        this.repository = repository;
    }

    protected WishGoodsListBean parseResponse(@NonNull ResponseVolleyOkEntity<String> entity) {
        return parseRemoteBean(entity, WishGoodsListBean.class);
    }

    protected WishGoodsListModel toModel(@NonNull ResponseVolleyOkEntity<String> entity, WishGoodsListBean remoteBean) {
        return new WishGoodsListMapper().transform(remoteBean);
    }

    protected Repo<Request<String>> buildRequest(RecommendGoodsParams2 params) {
        // The params map goes to the repository as is, with no copy or null check.
        return repository.getRecommendGoods(params.getGoodsId(), params.getParams());

    }

    protected void bindResult(@Nullable WishGoodsListBean bean, @Nullable WishGoodsListModel model) {
        // A null model, which the Nullable annotation allows, ends the method early instead of
        // throwing NullPointerException on getWishGoodsList.
        if (null == model) {
            return;
        }
        // Both arguments come from this one model; a null list or currency inside it is passed on
        // unchecked.
        BusinessUtils.applyCurrencyToList(model.getWishGoodsList(), model.getCurrency());
    }

    @Override
    @UseCase
    protected short getTag() {
        // Fixed tag 251 for this use case.
        return 251;
    }

    public final static class RecommendGoodsParams2 implements AbsUseCase.RequestValues{

        private String goodsId;

        private Map<String, String> params;

        public RecommendGoodsParams2(String goodsId, Map<String, String> params) {
            this.goodsId = goodsId;
            this.params = params;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public Map<String, String> getParams() {
            return params;
        }
    }
}
