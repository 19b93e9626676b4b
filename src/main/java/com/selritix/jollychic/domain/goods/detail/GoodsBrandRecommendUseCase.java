/*
 * Fetches one page of goods recommended for a brand and stamps the response's currency onto each
 * listed goods item. The repository builds the request from the page and page size. parseBean
 * reads the reply into a GoodsBrandRecommendRemoteBean, and buildModel converts it with
 * GoodsBrandRecommendMapper. onModelReady then needs both objects, because the goods list comes
 * from the model while the currency comes from the bean.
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
import com.selritix.jollychic.data.entity.goods.detail.GoodsBrandRecommendRemoteBean;
import com.selritix.jollychic.domain.repository.GoodsDetailRepository;
import com.selritix.jollychic.ui.goods.detail.model.brand.GoodsBrandRecommendMapper;
import com.selritix.jollychic.ui.goods.detail.model.brand.GoodsBrandRecommendModel;
import com.selritix.jollychic.ui.goods.detail.model.brand.GoodsBrandRecommendRemoteModel;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;

/**
 * VolleyUseCase for get brand's recommend goods info.
 */
public class GoodsBrandRecommendUseCase extends VolleyUseCase<GoodsBrandRecommendUseCase.GoodsBrandRecommendRequestValues, GoodsBrandRecommendRemoteBean, GoodsBrandRecommendRemoteModel> {

    /**
     * Source of the brand recommendation request, assigned once in the constructor.
     */
    private GoodsDetailRepository goodsDetailRepository;

    public GoodsBrandRecommendUseCase(UseCaseBundle useCaseBundle, GoodsDetailRepository goodsDetailRepository) {
        super(useCaseBundle);
        this.goodsDetailRepository = goodsDetailRepository;
    }


    @UseCase
    @Override
    protected short getTag() {
        return 175;
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(GoodsBrandRecommendRequestValues requestValues) {
        return goodsDetailRepository.getBrandRecommend(requestValues);
    }


    @Override
    protected GoodsBrandRecommendRemoteBean parseBean(@NonNull ResponseVolleyOkEntity<String> responseBean) {
        return parseRemoteBean(responseBean, GoodsBrandRecommendRemoteBean.class);
    }

    @Override
    protected GoodsBrandRecommendRemoteModel buildModel(@NonNull ResponseVolleyOkEntity<String> responseBean, GoodsBrandRecommendRemoteBean remoteBean) {
        // A new mapper is created for each response, so no mapper state carries over between
        // calls.
        return new GoodsBrandRecommendMapper().transform(remoteBean);
    }


    @Override
    protected void onModelReady(@Nullable GoodsBrandRecommendRemoteBean remoteBean, @Nullable GoodsBrandRecommendRemoteModel model) {
        // Both objects are required, since the currency is read from the bean and the list from
        // the model. If either is null, nothing is changed.
        if ((remoteBean == null) || (model == null)) {
            return;
        }

        GoodsBrandRecommendModel goodsBrandRecommendModel = model.getRecommendBrandGoods();
        // A model with no brand recommendation section is left as it is, and no currency is
        // applied.
        if (goodsBrandRecommendModel != null) {
            BusinessUtils.applyCurrencyToList(goodsBrandRecommendModel.getGoodsList(), remoteBean.getCurrency());
        }
    }


    /**
     * Paging input for the brand request. Both values are fixed at construction and have no
     * setters.
     */
    public static class GoodsBrandRecommendRequestValues implements AbsUseCase.RequestValues {

        private int page;
        private int pageSize;

        public GoodsBrandRecommendRequestValues(int page, int pageSize) {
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
