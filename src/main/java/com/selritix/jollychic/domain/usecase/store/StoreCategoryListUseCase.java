/*
 * Loads the list of store categories for one category id through StoreRepository, decodes it into
 * StoreCategoryListBean and converts it with StoreCategoryRemoteMapper into
 * StoreCategoryListModel. The VolleyUseCase hooks forward to helpers: executeUseCase to
 * fetchStoreCategoryList, parseBean to parseResponse and buildModel to mapToModel. No onModelReady
 * override is defined, so the mapped model is the final result of this class.
 */
package com.selritix.jollychic.domain.usecase.store;

import androidx.annotation.NonNull;

import com.android.volley.request.base.Request;
import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.data.entity.sale.store.StoreCategoryListBean;
import com.selritix.jollychic.domain.repository.StoreRepository;
import com.selritix.jollychic.ui.sale.store.homecategory.model.StoreCategoryListModel;
import com.selritix.jollychic.ui.sale.store.homecategory.model.StoreCategoryRemoteMapper;

public class StoreCategoryListUseCase extends VolleyUseCase<StoreCategoryListUseCase.StoreCategoryListRequest, StoreCategoryListBean, StoreCategoryListModel> {

    private StoreRepository repository;

    public StoreCategoryListUseCase(UseCaseBundle useCaseBundle, StoreRepository repository) {
        super(useCaseBundle);

        this.repository = repository;
    }

    protected StoreCategoryListBean parseResponse(@NonNull ResponseVolleyOkEntity<String> string) {
        // Decodes the body into StoreCategoryListBean with the base parseRemoteBean helper.
        return parseRemoteBean(string, StoreCategoryListBean.class);
    }

    protected StoreCategoryListModel mapToModel(@NonNull ResponseVolleyOkEntity<String> string, StoreCategoryListBean data) {
        // A new mapper per response keeps mapping stateless between calls; only the parsed bean is
        // converted.
        StoreCategoryRemoteMapper storeCategoryRemoteMapper = new StoreCategoryRemoteMapper();
        return storeCategoryRemoteMapper.transform(data);
    }

    protected Repo<Request<String>> fetchStoreCategoryList(StoreCategoryListRequest requestValues) {
        // The whole request, holding just the category id, goes to the repository.
        return repository.getStoreCategoryList(requestValues);
    }

    @Override
    @UseCase
    protected short getTag() {
        // Tag handed to the base class; 121 differs from every other tag in these use cases.
        return 121;
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(StoreCategoryListUseCase.StoreCategoryListRequest requestValues) {
        return fetchStoreCategoryList((StoreCategoryListRequest) requestValues);
    }

    @Override
    protected StoreCategoryListModel buildModel(@NonNull ResponseVolleyOkEntity<String> string, StoreCategoryListBean result) {
        return mapToModel(string, result);
    }

    @Override
    protected StoreCategoryListBean parseBean(@NonNull ResponseVolleyOkEntity<String> string) {
        return parseResponse(string);
    }

    /**
     * Holds a single category id, stored as given with no validation.
     */
    public static final class StoreCategoryListRequest implements AbsUseCase.RequestValues {

        private int categoryId;

        public StoreCategoryListRequest(int categoryId) {
            this.categoryId = categoryId;
        }

        public int getCategoryId() {
            return categoryId;
        }
    }
}
