/*
 * Loads one page of recommended goods and marks each item with whether it is already in the wish
 * list. executeUseCase asks the repository for a request built from the page, page size, category
 * and filters. parseBean reads the reply into a RecommendGoodListBean. buildModel maps that bean
 * with RecommendGoodsListMapper, then walks the goods list and sets each item's wished flag from
 * WishListHelper. The wished state is a snapshot taken when the model is built and does not follow
 * later wish list changes.
 */
package com.selritix.jollychic.domain.goods;

import androidx.annotation.NonNull;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.data.entity.account.profile.RecommendGoodListBean;
import com.selritix.jollychic.domain.repository.GoodsRepository;
import com.selritix.jollychic.ui.account.profile.model.RecommendGoodsListMapper;
import com.selritix.jollychic.ui.account.profile.model.RecommendGoodsListModel;
import com.selritix.jollychic.ui.account.wishlist.WishListHelper;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;

import java.util.Map;

public class RecommendGoodsUseCase extends VolleyUseCase<RecommendGoodsUseCase.RecommendGoodsRequestValues, RecommendGoodListBean, RecommendGoodsListModel> {

    /**
     * Source of the recommendation request, assigned once in the constructor.
     */
    private GoodsRepository goodsRepository;

    public RecommendGoodsUseCase(UseCaseBundle useCaseBundle, GoodsRepository goodsRepository) {
        super(useCaseBundle);
        this.goodsRepository = goodsRepository;
    }


    @UseCase
    @Override
    protected short getTag() {
        return 176;
    }

    @Override
    protected RecommendGoodListBean parseBean(@NonNull ResponseVolleyOkEntity<String> responseBean) {
        return parseRemoteBean(responseBean, RecommendGoodListBean.class);
    }

    @Override
    protected RecommendGoodsListModel buildModel(@NonNull ResponseVolleyOkEntity<String> responseBean, RecommendGoodListBean remoteBean) {
        // Mapping must come first so the goods list exists before the wished flags are set on its
        // items.
        RecommendGoodsListModel recommendGoodsListModel = new RecommendGoodsListMapper().transform(remoteBean);

        //initialize the wished state
        com.annimon.stream.Stream.of(recommendGoodsListModel.getGoodsList())
                .forEach(RecommendGoodsUseCase::markWished);

        return recommendGoodsListModel;
    }


    /**
     * Goods ids are looked up as strings, so an id of 12345 is checked as "12345". The item's
     * wished flag is overwritten with whatever WishListHelper reports, whatever value the mapper
     * gave it.
     */
    private static void markWished(GoodsGeneralModel goodsGeneralModel) {
        goodsGeneralModel.setWished(WishListHelper.isGoodsCollected(String.valueOf(goodsGeneralModel.getGoodsId())));
    }


    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(RecommendGoodsRequestValues requestValues) {
        return goodsRepository.getRecommendGoods(requestValues);
    }

    /**
     * Paging, category and filter input for the recommendation request, all fixed at construction.
     * The filters map is stored as the same reference the caller passed, so any later change the
     * caller makes to it shows through getFilters.
     */
    public static final class RecommendGoodsRequestValues implements AbsUseCase.RequestValues {
        private int page;
        private int pageSize;
        private int categoryId;
        private Map<String, String> filters;

        public RecommendGoodsRequestValues(int page, int pageSize, int categoryId, Map<String, String> filters) {
            this.page = page;
            this.pageSize = pageSize;
            this.categoryId = categoryId;
            this.filters = filters;
        }

        public int getPage() {
            return page;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public Map<String, String> getFilters() {
            return filters;
        }
    }
}
