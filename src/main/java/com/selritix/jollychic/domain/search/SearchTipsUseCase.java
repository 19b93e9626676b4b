/*
 * Fetches search suggestion words for a keyword and search type and maps them into a
 * SearchTipsModel. executeUseCase casts the request values to SearchTipsRequestValues and hands
 * the whole object to SearchRepository. parseBean parses the response into a SearchTipsBean, and
 * buildModel maps it with SearchTipMapper. This class adds no step after mapping.
 */
package com.selritix.jollychic.domain.search;

import androidx.annotation.NonNull;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.data.entity.sale.search.SearchTipsBean;
import com.selritix.jollychic.domain.repository.SearchRepository;
import com.selritix.jollychic.ui.sale.search.model.SearchTipMapper;
import com.selritix.jollychic.ui.sale.search.model.SearchTipsModel;
import com.selritix.jollychic.ui.sale.search.model.SearchTypeModel;

/**
 * 搜索提示词
 *
 */

public class SearchTipsUseCase extends VolleyUseCase<AbsUseCase.RequestValues, SearchTipsBean, SearchTipsModel> {

    private SearchRepository searchRepository;

    public SearchTipsUseCase(UseCaseBundle useCaseBundle, SearchRepository searchRepository) {
        super(useCaseBundle);
        this.searchRepository = searchRepository;
    }

    @Override
    protected SearchTipsBean parseBean(@NonNull ResponseVolleyOkEntity<String> responseVolleyOkEntity) {
        return parseResponse(responseVolleyOkEntity);
    }

    @Override
    protected SearchTipsModel buildModel(
            @NonNull ResponseVolleyOkEntity<String> responseVolleyOkEntity, SearchTipsBean bean) {
        // The response entity is passed on, but parseSearchTipsModel maps only the bean.
        return parseSearchTipsModel(responseVolleyOkEntity, bean);
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(AbsUseCase.RequestValues requestValues) {
        // Callers must pass SearchTipsRequestValues; any other type throws ClassCastException on
        // this cast.
        return requestSearchTips((SearchTipsRequestValues) requestValues);
    }

    protected Repo<com.android.volley.request.base.Request<String>> requestSearchTips(SearchTipsRequestValues requestValues) {
        // The whole request object, with both keyword and search type, goes to the repository.
        return searchRepository.requestSearchTipWords(requestValues);
    }

    protected SearchTipsBean parseResponse(@NonNull ResponseVolleyOkEntity<String> responseVolleyOkEntity) {
        return parseRemoteBean(responseVolleyOkEntity, SearchTipsBean.class);
    }

    protected SearchTipsModel parseSearchTipsModel(@NonNull ResponseVolleyOkEntity<String> responseVolleyOkEntity,
                                                 SearchTipsBean bean) {
        // A new mapper is made per call, and the response entity is not read.
        return new SearchTipMapper().transform(bean);
    }

    @UseCase
    @Override
    protected short getTag() {
        // Tag 117 identifies this use case among the others here.
        return 117;
    }

    /**
     * The constructor takes the keyword first and then the type, the reverse of
     * HotSearchRequestValues, so the arguments must not be swapped.
     */
    public static final class SearchTipsRequestValues implements AbsUseCase.RequestValues{

        private String keyword;
        private final SearchTypeModel searchType;

        public SearchTipsRequestValues(String keyword, SearchTypeModel searchType) {
            this.keyword = keyword;
            this.searchType = searchType;
        }

        public String getKeyword() {
            return keyword;
        }

        public SearchTypeModel getSearchType() {
            return searchType;
        }
    }
}
