/*
 * Sends an encrypted credit card payment request through PayRepository and turns the server reply
 * into a CreditCardPayResultModel. executeUseCase casts the request values to
 * CreditCardPayEncryptedParams and gives their payment model to the repository, which builds the
 * Volley request. parseBean reads the reply body into a CreditCardPayResultBean. buildModel takes
 * a bean of that type and maps it to the result model with CreditCardPayResultMapper.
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

public class CreditCardPayEncryptedUseCase extends VolleyUseCase<AbsUseCase.RequestValues, CreditCardPayResultBean, CreditCardPayResultModel> {
    /**
     * Set once in the constructor, and every request this class builds goes through it.
     */
    private PayRepository repository;

    @Override
    protected CreditCardPayResultBean parseBean(@NonNull ResponseVolleyOkEntity responseEntity) {
        return parseResponse(responseEntity);
    }

    @Override
    protected CreditCardPayResultModel buildModel(@NonNull ResponseVolleyOkEntity model, CreditCardPayResultBean requestParams) {
        return toEncryptedResultModel(model, requestParams);
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(AbsUseCase.RequestValues requestValues) {
        // Any RequestValues other than CreditCardPayEncryptedParams fails this cast with
        // ClassCastException.
        return requestCreditCardPayEncrypted((CreditCardPayEncryptedParams) requestValues);
    }

    @Override
    @UseCase
    protected short getTag() {
        // Fixed tag for this use case; CreditCardPayUseCase returns the same value.
        return 153;
    }

    public CreditCardPayEncryptedUseCase(UseCaseBundle useCaseBundle, PayRepository repository) {
        super(useCaseBundle);
        this.repository = repository;
    }


    /**
     * Holds the payment parameters for one encrypted request. Only the reference is kept, so
     * changes made to the model before the request is built show up in that request.
     */
    public static class CreditCardPayEncryptedParams implements AbsUseCase.RequestValues {
        private CreditCardPayParamModel params;

        public CreditCardPayEncryptedParams(CreditCardPayParamModel params) {
            this.params = params;
        }

        public CreditCardPayParamModel getParams() {
            return params;
        }
    }


    /**
     * Unwraps the params and calls the repository's encrypted payment method. A null params object
     * throws NullPointerException here.
     */
    protected Repo<com.android.volley.request.base.Request<String>> requestCreditCardPayEncrypted(CreditCardPayEncryptedParams requestParams) {
        return repository.requestCreditCardPayEncrypted(requestParams.getParams());
    }

    protected CreditCardPayResultBean parseResponse(@NonNull ResponseVolleyOkEntity<String> responseData) {
        return parseRemoteBean(responseData, CreditCardPayResultBean.class);
    }

    /**
     * Only the bean is mapped and the response entity is not read. A new mapper is created on each
     * call.
     */
    protected CreditCardPayResultModel toEncryptedResultModel(@NonNull ResponseVolleyOkEntity<String> model, CreditCardPayResultBean bean) {
        return new CreditCardPayResultMapper().transform(bean);
    }


}
