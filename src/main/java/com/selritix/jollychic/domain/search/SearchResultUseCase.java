/*
 * Runs a product search and maps the response into a SearchResultModel, then sets the currency on
 * each product. executeUseCase casts the request values to SearchResultRequestValues and passes
 * their GetSearchResultParamModel to SearchRepository. parseBean parses the reply into a
 * SearchResultBean, buildModel maps it, and onModelReady pushes the model-level currency into each
 * good's general model. Each step delegates to a protected method so a subclass can replace it
 * alone.
 */
package com.selritix.jollychic.domain.search;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.android.libs.common.other.OptionalValue;
import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.data.entity.sale.search.SearchResultBean;
import com.selritix.jollychic.domain.repository.SearchRepository;
import com.selritix.jollychic.ui.sale.search.result.model.GetSearchResultParamModel;
import com.selritix.jollychic.ui.sale.search.result.model.SearchResultGoodModel;
import com.selritix.jollychic.ui.sale.search.result.model.SearchResultMapper;
import com.selritix.jollychic.ui.sale.search.result.model.SearchResultModel;

import java.util.ArrayList;

/**
 * 搜索结果 Use case
 *
 */

public class SearchResultUseCase extends VolleyUseCase<AbsUseCase.RequestValues, SearchResultBean, SearchResultModel> {

    private SearchRepository searchRepository;

    public SearchResultUseCase(UseCaseBundle useCaseBundle, SearchRepository searchRepository) {
        super(useCaseBundle);
        this.searchRepository = searchRepository;
    }

    /**
     * The response is parsed into SearchResultBean here, and buildModel then maps it with
     * SearchResultMapper.
     */
    @Override
    protected SearchResultBean parseBean(@NonNull ResponseVolleyOkEntity<String> responseVolleyOkEntity) {
        return parseResponse(responseVolleyOkEntity);
    }

    @Override
    protected SearchResultModel buildModel(
            @NonNull ResponseVolleyOkEntity<String> responseVolleyOkEntity, SearchResultBean bean) {
        // The response entity is passed along, but parseSearchResultModel maps only the bean.
        return parseSearchResultModel(responseVolleyOkEntity, bean);
    }

    @Override
    protected void onModelReady(
            @Nullable SearchResultBean originBean, @Nullable SearchResultModel targetModel) {
        // Currency is applied after mapping, because the mapped goods carry no currency of their
        // own from the model level.
        applyCurrency(originBean, targetModel);
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(AbsUseCase.RequestValues requestValues) {
        // Callers must pass SearchResultRequestValues; any other type throws ClassCastException on
        // this cast.
        return requestSearchResult((SearchResultRequestValues) requestValues);
    }

    protected Repo<com.android.volley.request.base.Request<String>> requestSearchResult(SearchResultRequestValues requestValues) {
        // Only the search parameter model reaches the repository, not the request values object.
        return searchRepository.requestSearchResult(requestValues.getSearchParam());
    }

    protected SearchResultBean parseResponse(@NonNull ResponseVolleyOkEntity<String> responseVolleyOkEntity) {
        return parseRemoteBean(responseVolleyOkEntity, SearchResultBean.class);
    }

    protected SearchResultModel parseSearchResultModel(@NonNull ResponseVolleyOkEntity<String> responseVolleyOkEntity,
                                                 SearchResultBean bean) {
        // A new mapper is made per call; the response entity is not read.
        return new SearchResultMapper().transform(bean);
    }

    protected void applyCurrency(@Nullable SearchResultBean originBean, @Nullable SearchResultModel targetModel) {
        // A null model is skipped, and originBean is not read.
        OptionalValue.of(targetModel)
                .ifPresent(model -> applyCurrencyToGoods(model));
    }

    private static void applyCurrencyToGoods(SearchResultModel model) {
        // The currency is read once from the model; for example, "USD" with two goods sets "USD"
        // on both. A null goods list is skipped.
        String currency = model.getCurrency();
        OptionalValue.of(model.getGoodsList())
                .ifPresent(goodsList -> applyCurrencyToGoodsList(currency, goodsList));
    }

    private static void applyCurrencyToGoodsList(String currency, ArrayList<SearchResultGoodModel> goodsList) {
        for (SearchResultGoodModel goodsModel : goodsList) {
            // The currency is set on each good's GoodsGeneralModel, not on the good itself, and
            // any value already there is overwritten.
            goodsModel.getGoodsGeneralModel().setCurrency(currency);
        }
    }

    @UseCase
    @Override
    protected short getTag() {
        // Tag 116 identifies this use case among the others here.
        return 116;
    }

    /**
     * Wraps the search parameter model that requestSearchResult forwards to the repository.
     */
    public static class SearchResultRequestValues implements AbsUseCase.RequestValues{
        private GetSearchResultParamModel searchParam;

        public SearchResultRequestValues(GetSearchResultParamModel searchParam) {
            this.searchParam = searchParam;
        }

        public GetSearchResultParamModel getSearchParam() {
            return searchParam;
        }
    }
}
