/*
 * Requests a paged list of recommended stores from NativeEdtionRepository and decodes the reply
 * directly into StoreListContainerModel, used both as the parsed bean and as the result model.
 * executeUseCase forwards to fetchRecommendStores, parseBean to parseResponse and buildModel to
 * mapToModel, which returns its input untouched. No onModelReady override exists in this class, so
 * the decoded list reaches the caller as parsed.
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
import com.selritix.jollychic.domain.repository.NativeEdtionRepository;
import com.selritix.jollychic.ui.sale.tetris.model.StoreListContainerModel;

/**
 * 类描述：推荐店铺集合请求
 */
public class RecommendStoreUseCase extends VolleyUseCase<RecommendStoreUseCase.RecommendStoreRequest, StoreListContainerModel, StoreListContainerModel> {

    private NativeEdtionRepository repository;

    public RecommendStoreUseCase(UseCaseBundle useCaseBundle, NativeEdtionRepository repository) {
        super(useCaseBundle);

        this.repository = repository;
    }

    protected StoreListContainerModel parseResponse(@NonNull ResponseVolleyOkEntity<String> string) {
        // Decodes with parseRemoteModel because the type read from the response is already the
        // model.
        return parseRemoteModel(string, StoreListContainerModel.class);
    }

    protected StoreListContainerModel mapToModel(@NonNull ResponseVolleyOkEntity<String> string, StoreListContainerModel data) {
        // No conversion: the parsed object itself is returned, without a copy.
        return data;
    }

    @Override
    @UseCase
    protected short getTag() {
        // Tag handed to the base class; 125 differs from every other tag in these use cases.
        return 125;
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(RecommendStoreUseCase.RecommendStoreRequest requestValues) {
        return fetchRecommendStores((RecommendStoreRequest)requestValues);
    }

    @Override
    protected StoreListContainerModel buildModel(@NonNull ResponseVolleyOkEntity<String> string, StoreListContainerModel result) {
        return mapToModel(string, result);
    }

    @Override
    protected StoreListContainerModel parseBean(@NonNull ResponseVolleyOkEntity<String> string) {
        return parseResponse(string);
    }

    protected Repo<Request<String>> fetchRecommendStores(RecommendStoreRequest requestValues) {
        // Hands page number and size to the repository's recommended-stores request.
        return repository.getRecommendStore(requestValues);
    }

    public static final class RecommendStoreRequest implements AbsUseCase.RequestValues {

        private int pageNum;

        private int pageSize;

        /**
         * Page size is the first argument and page number the second; new
         * RecommendStoreRequest(10, 3) stores page size 10 and page number 3.
         */
        public RecommendStoreRequest(int pageSize, int pageNum) {
            this.pageNum = pageNum;
            this.pageSize = pageSize;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }
    }

}
