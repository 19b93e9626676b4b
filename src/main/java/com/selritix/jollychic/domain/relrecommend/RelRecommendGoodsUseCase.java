/*
 * Loads goods recommended in relation to a category, one page per request, and prepares them for
 * display. The request goes through GoodsRepository, and parseBean parses the body into a
 * RelRecommendGoodsBean. buildModel maps that bean with RelRecommendGoodsMapper and passes the
 * goods to HomeRouteHelper.syncWishState. onModelReady then applies the model's currency to the
 * goods list. The constructor sets only category id, page size and sort type, so callers set the
 * page and any params before running.
 */
package com.selritix.jollychic.domain.relrecommend;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.data.entity.account.profile.RelRecommendGoodsBean;
import com.selritix.jollychic.domain.repository.GoodsRepository;
import com.selritix.jollychic.ui.account.profile.model.RelRecommendGoodsMapper;
import com.selritix.jollychic.ui.account.profile.model.RelRecommendGoodsModel;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.sale.home.HomeRouteHelper;

import java.util.Map;

/**
 * Description: Relation Recommended Product
 */

public class RelRecommendGoodsUseCase extends VolleyUseCase<AbsUseCase.RequestValues, RelRecommendGoodsBean, RelRecommendGoodsModel> {

    /**
     * Set once in the constructor; it builds the recommendation request.
     */
    private GoodsRepository goodsRepository;

    public RelRecommendGoodsUseCase(UseCaseBundle useCaseBundle,
                                    GoodsRepository goodsRepository) {
        super(useCaseBundle);
        this.goodsRepository = goodsRepository;
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(AbsUseCase.RequestValues requestValues) {
        RelRecommendGoodsRequest request = (RelRecommendGoodsRequest) requestValues;
        // The whole request object goes to the repository. A request of any other type throws at
        // the cast.
        return goodsRepository.getGoodsRelRecommend(request);
    }

    @Override
    protected RelRecommendGoodsBean parseBean(@NonNull ResponseVolleyOkEntity responseVolleyOkEntity) {
        // Forwards to parseResponse so that the parsing step can be overridden on its own.
        return parseResponse(responseVolleyOkEntity);
    }

    @Override
    protected RelRecommendGoodsModel buildModel(@NonNull ResponseVolleyOkEntity responseVolleyOkEntity,
                                                RelRecommendGoodsBean remote) {
        // The bean passed in is the one parseBean produced for the same response.
        return buildRecommendModel(responseVolleyOkEntity, remote);
    }

    @Override
    protected void onModelReady(@Nullable RelRecommendGoodsBean remote,
                                @Nullable RelRecommendGoodsModel model) {
        // Currency handling runs in this hook, after the model has been built, instead of inside
        // buildModel.
        applyCurrency(remote, model);
    }

    //Analysis entity

    protected RelRecommendGoodsBean parseResponse(@NonNull ResponseVolleyOkEntity<String> responseVolleyOkEntity) {
        // RelRecommendGoodsBean.class sets the type that parseRemoteBean produces.
        return parseRemoteBean(responseVolleyOkEntity, RelRecommendGoodsBean.class);
    }

    //Generate model

    protected RelRecommendGoodsModel buildRecommendModel(@NonNull ResponseVolleyOkEntity<String> responseVolleyOkEntity,
                                                         RelRecommendGoodsBean relRecommendGoodsBean) {
        // A new mapper is created per call, and the response entity is not read here.
        RelRecommendGoodsModel relRecommendGoodsModel = new RelRecommendGoodsMapper().transform(relRecommendGoodsBean);
        // Wish state is synced on the mapped goods list before the model is returned to the base
        // class.
        HomeRouteHelper.syncWishState(relRecommendGoodsModel.getGoods());
        return relRecommendGoodsModel;
    }

    protected void applyCurrency(@Nullable RelRecommendGoodsBean remote, @Nullable RelRecommendGoodsModel model) {
        // A null model skips the currency step. The remote bean is not read.
        if (model != null) {
            // The currency comes from the model itself and is applied to its goods list.
            BusinessUtils.applyCurrencyToList(model.getGoods(), model.getCurrency());
        }
    }

    @UseCase
    @Override
    protected short getTag() {
        // A fixed tag for this use case, marked with @UseCase.
        return 170;
    }

    /**
     * Request values for one recommendation page. Unlike the other fields, page and params are
     * mutable, so the same request can be reused for later pages.
     */
    public static class RelRecommendGoodsRequest implements AbsUseCase.RequestValues {

        /**
         * The constructor does not set page, so it stays 0 until setPage is called.
         */
        private int page;
        private int pageSize;
        private int categoryId;
        private Map<String, String> params;
        private int sortType;

        /**
         * The argument order is categoryId, pageSize, sortType, which differs from the field
         * order. Passing pageSize first would silently swap two ints.
         */
        public RelRecommendGoodsRequest(int categoryId, int pageSize, int sortType) {
            this.pageSize = pageSize;
            this.categoryId = categoryId;
            this.sortType = sortType;
        }

        public int getPage() {
            return page;
        }

        /**
         * Set this before each run when paging. For example, setting 2 on a reused request fetches
         * the third page if numbering starts at 0, or the second if it starts at 1.
         */
        public void setPage(int page) {
            this.page = page;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public Map<String, String> getParams() {
            return params;
        }

        /**
         * Stores the map reference as given, and params stays null when this is never called.
         */
        public void setParams(Map<String, String> params) {
            this.params = params;
        }

        public int getSortType() {
            return sortType;
        }
    }
}
