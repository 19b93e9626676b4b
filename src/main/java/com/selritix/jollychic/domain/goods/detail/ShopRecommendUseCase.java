/*
 * Fetches one page of goods recommended for a shop and applies the response's currency to each
 * listed item. parseBean reads the reply directly into a ShopRecommendRemoteModel, and buildModel
 * returns it unchanged, so one object serves as both bean and model. onModelReady works on the
 * bean argument: it takes the goods list from the shop recommendation section and the currency
 * from the top level.
 */
package com.selritix.jollychic.domain.goods.detail;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.domain.repository.GoodsDetailRepository;
import com.selritix.jollychic.ui.goods.detail.model.shop.ShopRecommendRemoteModel;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;

/**
 * VolleyUseCase for get shop's recommend goods info.
 */
public class ShopRecommendUseCase extends VolleyUseCase<ShopRecommendUseCase.ShopRecommendRequestValues, ShopRecommendRemoteModel, ShopRecommendRemoteModel> {

    /**
     * Source of the shop recommendation request, assigned once in the constructor.
     */
    private GoodsDetailRepository goodsDetailRepository;

    public ShopRecommendUseCase(UseCaseBundle useCaseBundle, GoodsDetailRepository goodsDetailRepository) {
        super(useCaseBundle);
        this.goodsDetailRepository = goodsDetailRepository;
    }


    @UseCase
    @Override
    protected short getTag() {
        return 173;
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(ShopRecommendRequestValues requestValues) {
        return goodsDetailRepository.getShopRecommend(requestValues);
    }


    @Override
    protected ShopRecommendRemoteModel parseBean(@NonNull ResponseVolleyOkEntity<String> responseBean) {
        // Parses straight into the model type, which is why the bean and model type parameters are
        // the same.
        return parseRemoteModel(responseBean, ShopRecommendRemoteModel.class);
    }

    @Override
    protected ShopRecommendRemoteModel buildModel(@NonNull ResponseVolleyOkEntity<String> responseBean, ShopRecommendRemoteModel remoteBean) {
        // There is no mapping step: the parsed object is already the model.
        return remoteBean;
    }


    /**
     * Apply currency information to the model
     */
    @Override
    protected void onModelReady(@Nullable ShopRecommendRemoteModel remoteBean, @Nullable ShopRecommendRemoteModel model) {
        // A null reply or a missing shop section leaves everything unchanged. Beyond that, the
        // goods list is passed on exactly as getGoodsList returns it.
        if ((remoteBean == null) || (remoteBean.getRecommendShopGoods() == null)) {
            return;
        }

        BusinessUtils.applyCurrencyToList(remoteBean.getRecommendShopGoods().getGoodsList(), remoteBean.getCurrency());
    }

    /**
     * Paging input for the shop request. Both values are fixed at construction and have no
     * setters.
     */
    public static class ShopRecommendRequestValues implements AbsUseCase.RequestValues {

        private int page;
        private int pageSize;

        public ShopRecommendRequestValues(int page, int pageSize) {
            this.page = page;
            this.pageSize = pageSize;
        }

        public int getPage() {
            return page;
        }

        public int getPageSize() {
            return pageSize;
        }
    }
}
