/*
 * Fetches goods similar to a keyword through the goods repository, decodes the string response
 * into SimilarGoodsListBean, maps it to SimilarGoodsListModel and then sets currency on the
 * model's goods. Each overridden VolleyUseCase hook only forwards to a protected helper here:
 * executeUseCase to fetchSimilarGoods, parseBean to parseResponse, buildModel to mapToModel and
 * onModelReady to applyCurrencyFormat. The bean type returned by parseBean is the type buildModel
 * and onModelReady accept, and the model type from buildModel is what onModelReady formats, so the
 * helpers can be overridden one step at a time.
 */
package com.selritix.jollychic.domain.usecase.similar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.request.base.Request;
import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.domain.repository.GoodsRepository;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.sale.similar.model.SimilarGoodsListBean;
import com.selritix.jollychic.ui.sale.similar.model.SimilarGoodsListMapper;
import com.selritix.jollychic.ui.sale.similar.model.SimilarGoodsListModel;

/**
 * 类描述：相似商品列表UseCase
 *
 */
public class SimilarGoodsUseCase extends VolleyUseCase<SimilarGoodsUseCase.SimilarGoodsRequest, SimilarGoodsListBean, SimilarGoodsListModel> {

    private GoodsRepository goodsRepository;

    public SimilarGoodsUseCase(UseCaseBundle useCaseBundle, GoodsRepository goodsRepository) {
        super(useCaseBundle);

        this.goodsRepository = goodsRepository;
    }

    /**
     * Hands the whole request value, keyword and sort type together, to the repository and returns
     * its Repo wrapper as is.
     */
    protected Repo<Request<String>> fetchSimilarGoods(SimilarGoodsRequest requestValues) {
        return goodsRepository.getSimilarGoodsListNew(requestValues);
    }

    /**
     * A new mapper is built on each call, so no mapping state carries over from one response to
     * the next.
     */
    protected SimilarGoodsListModel mapToModel(@NonNull ResponseVolleyOkEntity<String> string,
                                               SimilarGoodsListBean data) {
        SimilarGoodsListMapper mapper = new SimilarGoodsListMapper();
        return mapper.transform(data);
    }

    /**
     * Decodes the response body into SimilarGoodsListBean through the base class's parseRemoteBean
     * helper.
     */
    protected SimilarGoodsListBean parseResponse(@NonNull ResponseVolleyOkEntity<String> string) {
        return parseRemoteBean(string, SimilarGoodsListBean.class);
    }

    protected void applyCurrencyFormat(@Nullable SimilarGoodsListBean entity,
                                       @Nullable SimilarGoodsListModel model) {
        // Formatting reads only the model, so a null model skips this step entirely.
        if(null != model){
            // The root goods detail and the goods list take the same currency, read from the model
            // itself.
            BusinessUtils.setModelCurrency(model.getRootGoodsDetail(), model.getCurrency());
            BusinessUtils.applyCurrencyToList(model.getGoodsList(),model.getCurrency());
        }
    }

    @Override
    @UseCase
    protected short getTag() {
        // Tag handed to the base class; 114 differs from every other tag returned in these use
        // cases.
        return 114;
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(SimilarGoodsUseCase.SimilarGoodsRequest requestValues) {
        return fetchSimilarGoods((SimilarGoodsRequest)requestValues);
    }

    @Override
    protected SimilarGoodsListModel buildModel(@NonNull ResponseVolleyOkEntity<String> string, SimilarGoodsListBean result) {
        return mapToModel(string, result);
    }

    @Override
    protected SimilarGoodsListBean parseBean(@NonNull ResponseVolleyOkEntity<String> string) {
        return parseResponse(string);
    }

    @Override
    protected void onModelReady(@Nullable SimilarGoodsListBean responseData, @Nullable SimilarGoodsListModel model) {
        applyCurrencyFormat(responseData, model);
    }

    /**
     * Request value fixed at construction and read through getters; neither keyword nor sort type
     * is checked for null.
     */
    public static final class SimilarGoodsRequest implements AbsUseCase.RequestValues {

        private String keyword;

        private String sortType;

        public SimilarGoodsRequest(String keyword, String sortType) {
            this.keyword = keyword;
            this.sortType = sortType;
        }

        public String getKeyword() {
            return keyword;
        }

        public String getSortType() {
            return sortType;
        }
    }


}
