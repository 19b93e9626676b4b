/*
 * Fetches stores ordered by score for one page module through StoreRepository and decodes the
 * reply directly into ScoreStoreRemoteModel. Instead of mapping, buildModel stamps the request's
 * module id onto the decoded model, so each result carries the module id it was requested for.
 * executeUseCase forwards to fetchStoresByScore and parseBean to parseResponse.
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
import com.selritix.jollychic.domain.repository.StoreRepository;
import com.selritix.jollychic.ui.sale.tetris.model.ScoreStoreRemoteModel;

/**
 * 类描述：按评分获取店铺
 */
public class ScoreStoreUseCase extends VolleyUseCase<ScoreStoreUseCase.ScoreStoreRequest, ScoreStoreRemoteModel, ScoreStoreRemoteModel> {

    private StoreRepository repository;

    public ScoreStoreUseCase(UseCaseBundle useCaseBundle, StoreRepository repository) {
        super(useCaseBundle);

        this.repository = repository;
    }

    protected ScoreStoreRemoteModel parseResponse(@NonNull ResponseVolleyOkEntity<String> string) {
        // The response is decoded straight into the remote model with parseRemoteModel; there is
        // no separate bean type.
        return parseRemoteModel(string, ScoreStoreRemoteModel.class);
    }

    protected ScoreStoreRemoteModel applyModuleId(@NonNull ResponseVolleyOkEntity<String> string, ScoreStoreRemoteModel model) {
        // Reads the requestValues field inherited from the base class, not a parameter, so it
        // relies on that field holding a ScoreStoreRequest; the model must be non-null since
        // setModuleId is called on it. With ScoreStoreRequest(7), the model ends with module id 7.
        model.setModuleId(((ScoreStoreRequest)requestValues).getModuleId());
        return model;
    }

    @Override
    protected ScoreStoreRemoteModel buildModel(@NonNull ResponseVolleyOkEntity<String> string, ScoreStoreRemoteModel result) {
        // Building the model means only adding the module id to the parsed instance and returning
        // that same instance.
        return applyModuleId(string, result);
    }

    @Override
    protected ScoreStoreRemoteModel parseBean(@NonNull ResponseVolleyOkEntity<String> string) {
        return parseResponse(string);
    }

    protected Repo<Request<String>> fetchStoresByScore(ScoreStoreRequest scoreStoreRequest) {
        return repository.getStoresByScore(scoreStoreRequest);
    }

    @UseCase
    @Override
    protected short getTag() {
        // Tag handed to the base class; 123 differs from every other tag in these use cases.
        return 123;
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(ScoreStoreUseCase.ScoreStoreRequest requestValues) {
        return fetchStoresByScore((ScoreStoreRequest)requestValues);
    }

    /**
     * Carries one module id, stored as given and later copied onto the result model.
     */
    public static final class ScoreStoreRequest implements AbsUseCase.RequestValues {

        private int moduleId;

        public ScoreStoreRequest(int moduleId) {
            this.moduleId = moduleId;
        }

        public int getModuleId() {
            return moduleId;
        }
    }

}
