/*
 * Fetches collected goods of a given type through WishListRepository.getGoodsCollect and turns the
 * reply into a WishGoodsListModel. executeUseCase casts the request values to WishGoodsListParams.
 * parseBean decodes a WishGoodsListBean, and buildModel maps it with a new WishGoodsListMapper.
 * onModelReady passes the model through bindResult, which hands the model's currency and goods
 * list to BusinessUtils.applyCurrencyToList. It shares that parse, map and currency sequence with
 * RecommendGoodsUseCase and differs only in the request it builds.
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

public class WishGoodsListUseCase extends VolleyUseCase<AbsUseCase.RequestValues, WishGoodsListBean, WishGoodsListModel> {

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
        // Runs only the currency step; overriding bindResult changes it without touching this
        // hook.
        bindResult(responseBean, remoteModel);
    }

    @Override
    protected Repo<Request<String>> executeUseCase(AbsUseCase.RequestValues requestValues) {
        // Other RequestValues types fail this cast with ClassCastException.
        return buildRequest((WishGoodsListParams) requestValues);
    }

    public WishGoodsListUseCase(UseCaseBundle useCaseBundle, WishListRepository repository) {
        super(useCaseBundle);
        this.repository = repository;
    }

    protected WishGoodsListBean parseResponse(@NonNull ResponseVolleyOkEntity<String> entity) {
        return parseRemoteBean(entity, WishGoodsListBean.class);
    }

    protected WishGoodsListModel toModel(@NonNull ResponseVolleyOkEntity<String> entity, WishGoodsListBean remoteBean) {
        return new WishGoodsListMapper().transform(remoteBean);
    }

    protected Repo<Request<String>> buildRequest(WishGoodsListParams params) {
        // The type int and the params map are forwarded unchanged; what the type selects is
        // resolved in the repository.
        return repository.getGoodsCollect(params.getType(), params.getParams());

    }

    protected void bindResult(@Nullable WishGoodsListBean bean, @Nullable WishGoodsListModel model) {
        // A null model ends the method early instead of throwing NullPointerException on
        // getWishGoodsList.
        if (null == model) {
            return;
        }
        BusinessUtils.applyCurrencyToList(model.getWishGoodsList(), model.getCurrency());
    }

    @Override
    @UseCase
    protected short getTag() {
        // Fixed tag 253 for this use case.
        return 253;
    }

    public final static class WishGoodsListParams implements AbsUseCase.RequestValues{

        /**
         * Passed through as is; nothing here limits its range.
         */
        private int type;

        private Map<String, String> params;

        public WishGoodsListParams(int type, Map<String, String> params) {
            this.type = type;
            this.params = params;
        }

        public int getType() {
            return type;
        }

        public Map<String, String> getParams() {
            return params;
        }
    }
}
