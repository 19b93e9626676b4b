/*
 * Sends a coupon status update for a search keyword and reads the reply as a DefaultRemoteModel.
 * executeUseCase casts the request values to SetCouponStatusRequestValues and passes them to
 * SearchRepository.setCouponStatus. buildModel parses the response into a DefaultRemoteModel,
 * which serves as both bean and model type here.
 */
package com.selritix.jollychic.domain.search;

import androidx.annotation.NonNull;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.domain.repository.SearchRepository;

/**
 * 设置优惠券状态
 *
 */

public class SetCouponStatusUseCase extends VolleyUseCase<AbsUseCase.RequestValues, DefaultRemoteModel, DefaultRemoteModel> {

    private SearchRepository searchRepository;

    public SetCouponStatusUseCase(UseCaseBundle useCaseBundle, SearchRepository searchRepository) {
        super(useCaseBundle);
        this.searchRepository = searchRepository;
    }

    @Override
    protected DefaultRemoteModel buildModel(
            @NonNull ResponseVolleyOkEntity<String> responseVolleyOkEntity, DefaultRemoteModel originModel) {
        // Bean and model share one type, so parsing gives the final result directly.
        return parseDefaultRemoteModel(responseVolleyOkEntity, originModel);
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(AbsUseCase.RequestValues requestValues) {
        // Callers must pass SetCouponStatusRequestValues; any other type throws ClassCastException
        // on this cast.
        return requestSetCouponStatus((SetCouponStatusRequestValues) requestValues);
    }

    protected DefaultRemoteModel parseDefaultRemoteModel(@NonNull ResponseVolleyOkEntity<String> responseVolleyOkEntity,
                                                  DefaultRemoteModel originModel) {
        // originModel is not read; the result comes only from the response.
        return parseRemoteModel(responseVolleyOkEntity, DefaultRemoteModel.class);
    }

    protected Repo<com.android.volley.request.base.Request<String>> requestSetCouponStatus(SetCouponStatusRequestValues requestValues) {
        // The whole request object goes to the repository, which reads the keyword from it.
        return searchRepository.setCouponStatus(requestValues);
    }

    @UseCase
    @Override
    protected short getTag() {
        // Tag 119 identifies this use case among the others here.
        return 119;
    }

    /**
     * Holds only the keyword whose coupon status is being set.
     */
    public static class SetCouponStatusRequestValues implements AbsUseCase.RequestValues{
        private String keyword;

        public SetCouponStatusRequestValues(String keyword) {
            this.keyword = keyword;
        }

        public String getKeyword() {
            return keyword;
        }
    }
}
