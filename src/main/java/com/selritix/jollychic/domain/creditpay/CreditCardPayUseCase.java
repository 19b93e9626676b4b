/*
 * Sends a plain credit card payment request through PayRepository and turns the reply into a
 * CreditCardPayResultModel. executeUseCase casts the request values to CreditCardPayParams and
 * passes only their payment model to requestCreditCardPay. parseBean reads the reply into a
 * CreditCardPayResultBean. buildModel maps a bean of that type with CreditCardPayResultMapper. The
 * steps match the encrypted variant except for the repository method called.
 */
package com.selritix.jollychic.domain.creditpay;

import androidx.annotation.NonNull;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.data.entity.pay.credit.CreditCardPayResultBean;
import com.selritix.jollychic.domain.repository.PayRepository;
import com.selritix.jollychic.ui.pay.credit.model.CreditCardPayResultMapper;
import com.selritix.jollychic.ui.pay.credit.model.CreditCardPayResultModel;
import com.selritix.jollychic.ui.pay.credit.model.params.CreditCardPayParamModel;

/**
 * CreditCard Pay
 */

public class CreditCardPayUseCase extends VolleyUseCase<AbsUseCase.RequestValues, CreditCardPayResultBean, CreditCardPayResultModel> {

    /**
     * Injected through the constructor and used for every request.
     */
    private PayRepository repository;

    @Override
    protected CreditCardPayResultBean parseBean(@NonNull ResponseVolleyOkEntity responseEntity) {
        return parseResponse(responseEntity);
    }

    @Override
    protected CreditCardPayResultModel buildModel(@NonNull ResponseVolleyOkEntity model, CreditCardPayResultBean requestParams) {
        return toResultModel(model, requestParams);
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(AbsUseCase.RequestValues requestValues) {
        // Only CreditCardPayParams are accepted; any other RequestValues type throws
        // ClassCastException.
        return requestCreditCardPay((CreditCardPayParams) requestValues);
    }

    @Override
    @UseCase
    protected short getTag() {
        // Fixed tag, equal to the one CreditCardPayEncryptedUseCase returns.
        return 153;
    }

    public CreditCardPayUseCase(UseCaseBundle useCaseBundle, PayRepository repository) {
        super(useCaseBundle);
        this.repository = repository;
    }


    /**
     * Wraps a single payment model reference and has no setter.
     */
    public static class CreditCardPayParams implements AbsUseCase.RequestValues {
        private CreditCardPayParamModel params;

        public CreditCardPayParams(CreditCardPayParamModel params) {
            this.params = params;
        }

        public CreditCardPayParamModel getParams() {
            return params;
        }
    }


    protected Repo<com.android.volley.request.base.Request<String>> requestCreditCardPay(CreditCardPayParams requestParams) {
        // A null params object throws NullPointerException before the repository is reached.
        return repository.requestCreditCardPay(requestParams.getParams());
    }

    protected CreditCardPayResultBean parseResponse(@NonNull ResponseVolleyOkEntity<String> responseData) {
        return parseRemoteBean(responseData, CreditCardPayResultBean.class);
    }

    protected CreditCardPayResultModel toResultModel(@NonNull ResponseVolleyOkEntity<String> model, CreditCardPayResultBean bean) {
        // The response entity is ignored, and the bean alone decides the result.
        return new CreditCardPayResultMapper().transform(bean);
    }

}
