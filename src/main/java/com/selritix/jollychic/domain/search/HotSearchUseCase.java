/*
 * Fetches hot search words and turns them into a HotSearchModel whose default label becomes the
 * search hint. executeUseCase casts the request values to HotSearchRequestValues and asks
 * SearchRepository for the words. parseBean parses the response into a HotSearchBean, buildModel
 * maps it with HotSearchMapper, and onModelReady picks the default label. The chosen label is also
 * written to UserConfig, so it is shared outside this class. Each step delegates to a protected
 * method that a subclass can override on its own.
 */
package com.selritix.jollychic.domain.search;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.base.tool.ToolAppExt;
import com.selritix.jollychic.data.entity.sale.search.HotSearchBean;
import com.selritix.jollychic.domain.repository.SearchRepository;
import com.selritix.jollychic.ui.sale.search.model.HotSearchMapper;
import com.selritix.jollychic.ui.sale.search.model.HotSearchModel;
import com.selritix.jollychic.ui.sale.search.model.SearchTypeModel;

import java.util.List;

/**
 * 热搜词
 *
 */

public class HotSearchUseCase extends VolleyUseCase<AbsUseCase.RequestValues, HotSearchBean, HotSearchModel> {

    private SearchRepository searchRepository;

    public HotSearchUseCase(UseCaseBundle useCaseBundle, SearchRepository searchRepository) {
        super(useCaseBundle);
        this.searchRepository = searchRepository;
    }

    @Override
    protected HotSearchBean parseBean(
            @NonNull ResponseVolleyOkEntity<String> responseVolleyOkEntity) {
        return parseResponse(responseVolleyOkEntity);
    }

    @Override
    protected HotSearchModel buildModel(
            @NonNull ResponseVolleyOkEntity<String> responseVolleyOkEntity, HotSearchBean bean) {
        // The response entity is passed along, but only the bean is used for mapping.
        return parseHotSearchModel(responseVolleyOkEntity, bean);
    }

    @Override
    protected void onModelReady(@Nullable HotSearchBean bean, @Nullable HotSearchModel model) {
        fillDefaultLabel(bean, model);
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(AbsUseCase.RequestValues requestValues) {
        // Callers must pass HotSearchRequestValues; any other RequestValues type throws
        // ClassCastException on this cast.
        return requestHotSearchWords((HotSearchRequestValues) requestValues);
    }

    protected HotSearchBean parseResponse(@NonNull ResponseVolleyOkEntity<String> responseVolleyOkEntity) {
        return parseRemoteBean(responseVolleyOkEntity, HotSearchBean.class);
    }

    protected HotSearchModel parseHotSearchModel(@NonNull ResponseVolleyOkEntity<String> responseVolleyOkEntity,
                                                 HotSearchBean bean) {
        // A new mapper is made per call, and only the bean from parseResponse is read.
        return new HotSearchMapper().transform(bean);
    }

    protected void fillDefaultLabel(@Nullable HotSearchBean bean, @Nullable HotSearchModel model) {
        // With no model, no label is chosen and nothing is stored in UserConfig.
        if (model == null) {return;}
        // Clearing first means a label already on the model is dropped; the three checks below
        // fill it in order of priority.
        model.setDefaultLabel("");

        // Priority one is a non-empty keyword from the stored request values.
        if (hasKeyword()) {
            model.setDefaultLabel(((HotSearchRequestValues) getRequestValues()).getKeyword());
        }

        // Priority two is the first entry of the model's new default label list; for example, an
        // empty keyword and the list ["dress", "shoes"] give "dress".
        if (TextUtils.isEmpty(model.getDefaultLabel())) {
            model.setDefaultLabel(getFirstNewDefaultLabel(model));
        }

        if (TextUtils.isEmpty(model.getDefaultLabel())) {
            // Priority three is the app's search_default_hint string resource, used when both the
            // keyword and the first list entry are empty.
            model.setDefaultLabel(ToolAppExt.getAppContext().getString(R.string.search_default_hint));
        }

        String defaultHotSearchWord = model.getDefaultLabel();
        // A null label would be saved as an empty string; commit() writes the value to the user
        // config.
        UserConfig.getInstance().setDefaultHotSearchWord(defaultHotSearchWord == null ?
                "" : defaultHotSearchWord).commit();
    }

    protected Repo<com.android.volley.request.base.Request<String>> requestHotSearchWords(HotSearchRequestValues requestValues) {
        return searchRepository.getHotSearchWords(requestValues);
    }

    private String getFirstNewDefaultLabel(HotSearchModel model) {
        // Yields the first element, or an empty string when the list holds nothing.
        List<String> defaultLabelList = model.getNewDefaultLabel();
        return CollectionUtil.isNotEmpty(defaultLabelList) ? defaultLabelList.get(0) : "";
    }

    private boolean hasKeyword() {
        // Reads the request values stored on the use case, not the argument to executeUseCase;
        // null request values or an empty keyword count as no keyword.
        return getRequestValues() != null && !StringUtils.isEmpty(
                ((HotSearchRequestValues) getRequestValues()).getKeyword());
    }

    @UseCase
    @Override
    protected short getTag() {
        // Tag 118 identifies this use case among the others here.
        return 118;
    }

    /**
     * Carries the search type and the keyword; the repository receives the whole object, and
     * hasKeyword reads the keyword.
     */
    public static final class HotSearchRequestValues implements AbsUseCase.RequestValues{

        private final SearchTypeModel searchType;
        private String keyword;

        public HotSearchRequestValues(SearchTypeModel searchType, String keyword) {
            this.searchType = searchType;
            this.keyword = keyword;
        }

        public SearchTypeModel getSearchType() {
            return searchType;
        }

        public String getKeyword() {
            return keyword;
        }
    }
}
