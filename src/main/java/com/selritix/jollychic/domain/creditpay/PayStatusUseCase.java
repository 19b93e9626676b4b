/*
 * Queries the payment status of one pay id and maps the reply to the credit package's
 * PayStatusModel. executeUseCase casts the request values to PayStatusParams and passes only the
 * pay id string to getPayStatus. parseBean reads the reply into a PayStatusBean. buildModel turns
 * a bean of that type into the model with PayStatusMapper.
 */
package com.selritix.jollychic.domain.creditpay;

import androidx.annotation.NonNull;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.data.entity.pay.credit.PayStatusBean;
import com.selritix.jollychic.domain.repository.PayRepository;
import com.selritix.jollychic.ui.pay.credit.model.PayStatusMapper;
import com.selritix.jollychic.ui.pay.credit.model.PayStatusModel;

/**
 * Query PayStatus
 */

public class PayStatusUseCase extends VolleyUseCase<AbsUseCase.RequestValues, PayStatusBean, PayStatusModel> {

    /**
     * Injected in the constructor and used for the status request.
     */
    private PayRepository repository;

    @Override
    protected PayStatusBean parseBean(@NonNull ResponseVolleyOkEntity responseEntity) {
        return parseResponse(responseEntity);
    }

    @Override
    protected PayStatusModel buildModel(@NonNull ResponseVolleyOkEntity model, PayStatusBean requestParams) {
        return toPayStatusModel(model, requestParams);
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(AbsUseCase.RequestValues requestValues) {
        // Only PayStatusParams are accepted; any other type throws ClassCastException.
        return requestPayStatus((PayStatusParams) requestValues);
    }

    @Override
    @UseCase
    protected short getTag() {
        // Fixed tag for this use case.
        return 155;
    }

    public PayStatusUseCase(UseCaseBundle useCaseBundle, PayRepository repository) {
        super(useCaseBundle);
        this.repository = repository;
    }


    /**
     * Carries just the pay id, which cannot change after construction.
     */
    public static class PayStatusParams implements AbsUseCase.RequestValues {

        private String payId;

        public PayStatusParams(String payId) {
            this.payId = payId;
        }

        public String getPayId() {
            return payId;
        }

    }


    protected Repo<com.android.volley.request.base.Request<String>> requestPayStatus(PayStatusParams requestParams) {
        // A null params object throws NullPointerException. A null pay id is handed to the
        // repository as it is.
        return repository.getPayStatus(requestParams.getPayId());
    }

    protected PayStatusBean parseResponse(@NonNull ResponseVolleyOkEntity<String> responseData) {
        return parseRemoteBean(responseData, PayStatusBean.class);
    }

    protected PayStatusModel toPayStatusModel(@NonNull ResponseVolleyOkEntity<String> model, PayStatusBean bean) {
        // Maps the bean only, with a new mapper on each call, and leaves the response entity
        // unused.
        return new PayStatusMapper().transform(bean);
    }

}
