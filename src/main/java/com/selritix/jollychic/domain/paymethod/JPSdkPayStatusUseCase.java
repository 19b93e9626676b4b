/*
 * Asks PayRepository for a payment status and parses the reply into the pay method package's
 * PayStatusModel, which is not the class PayStatusUseCase returns. No bean step is overridden.
 * buildModel parses the raw response itself and ignores its second parameter. executeUseCase casts
 * the request values to JPSdkPayStatusParams and passes the whole object to getJPSdkPayStatus.
 */
package com.selritix.jollychic.domain.paymethod;

import androidx.annotation.NonNull;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.domain.repository.PayRepository;
import com.selritix.jollychic.ui.pay.method.model.PayStatusModel;

public class JPSdkPayStatusUseCase extends VolleyUseCase<AbsUseCase.RequestValues, PayStatusModel, PayStatusModel> {
    /**
     * Set once in the constructor.
     */
    private PayRepository repository;

    @Override
    protected PayStatusModel buildModel(@NonNull ResponseVolleyOkEntity model, PayStatusModel requestParams) {
        return parsePayStatusModel(model, requestParams);
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(AbsUseCase.RequestValues requestValues) {
        // Other RequestValues types throw ClassCastException.
        return requestJPSdkPayStatus((JPSdkPayStatusParams) requestValues);
    }

    @Override
    @UseCase
    protected short getTag() {
        // Fixed tag for this use case.
        return 167;
    }

    public JPSdkPayStatusUseCase(UseCaseBundle useCaseBundle, PayRepository repository) {
        super(useCaseBundle);
        this.repository = repository;
    }

    /**
     * Holds one pay id and has no setter.
     */
    public static class JPSdkPayStatusParams implements AbsUseCase.RequestValues {

        private String payId;

        public JPSdkPayStatusParams(String payId) {
            this.payId = payId;
        }

        public String getPayId() {
            return payId;
        }

    }


    /**
     * Builds the result from the response body alone. The requestParams argument is not read.
     */
    protected PayStatusModel parsePayStatusModel(@NonNull ResponseVolleyOkEntity<String> model,
                                                 PayStatusModel requestParams) {
        return parseRemoteModel(model, PayStatusModel.class);
    }

    protected Repo<com.android.volley.request.base.Request<String>> requestJPSdkPayStatus(JPSdkPayStatusParams requestParams) {
        return repository.getJPSdkPayStatus(requestParams);
    }
}
