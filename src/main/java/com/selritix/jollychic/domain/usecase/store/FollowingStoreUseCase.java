/*
 * Requests the paged list of followed stores from NativeEdtionRepository and decodes the reply
 * straight into StoreListContainerModel, which serves as both the bean and the model type.
 * executeUseCase forwards to fetchFollowingStores, parseBean to parseResponse and buildModel to
 * mapToModel, which passes the decoded object through unchanged. No onModelReady override is
 * defined here, so this class adds no post-processing to the list.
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
 * 类描述：关注店铺集合请求
 */
public class FollowingStoreUseCase extends VolleyUseCase<FollowingStoreUseCase.FollowingStoreRequest, StoreListContainerModel, StoreListContainerModel> {

    private NativeEdtionRepository repository;

    public FollowingStoreUseCase(UseCaseBundle useCaseBundle, NativeEdtionRepository repository) {
        super(useCaseBundle);

        this.repository = repository;
    }

    /**
     * Uses parseRemoteModel, since the target type is the UI model itself rather than a separate
     * bean.
     */
    protected StoreListContainerModel parseResponse(@NonNull ResponseVolleyOkEntity<String> string) {
        return parseRemoteModel(string, StoreListContainerModel.class);
    }

    /**
     * Identity mapping: the instance from parseBean becomes the model, so a change to one is a
     * change to both.
     */
    protected StoreListContainerModel mapToModel(@NonNull ResponseVolleyOkEntity<String> string, StoreListContainerModel data) {
        return data;
    }

    @Override
    @UseCase
    protected short getTag() {
        // Tag handed to the base class; 126 differs from every other tag in these use cases.
        return 126;
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(FollowingStoreUseCase.FollowingStoreRequest requestValues) {
        return fetchFollowingStores((FollowingStoreRequest)requestValues);
    }

    @Override
    protected StoreListContainerModel buildModel(@NonNull ResponseVolleyOkEntity<String> string, StoreListContainerModel result) {
        return mapToModel(string, result);
    }

    @Override
    protected StoreListContainerModel parseBean(@NonNull ResponseVolleyOkEntity<String> string) {
        return parseResponse(string);
    }

    protected Repo<Request<String>> fetchFollowingStores(FollowingStoreRequest requestValues) {
        // Passes both paging values to the repository's followed-stores request.
        return repository.getFollowingStore(requestValues);
    }

    public static final class FollowingStoreRequest implements AbsUseCase.RequestValues {
        private int pageNum;
        private int pageSize;

        /**
         * Arguments come as page size first, then page number, the reverse of the field order; new
         * FollowingStoreRequest(20, 1) gives page size 20 and page number 1.
         */
        public FollowingStoreRequest(int pageSize, int pageNum) {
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
