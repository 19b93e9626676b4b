/*
 * Sends a COD payment request for an order and maps the reply. executeUseCase casts the request to
 * PayCodParams and gets the Volley request from PayRepository.payCod. parseBean parses the string
 * body into a PayCodBean, and buildModel turns it into a PayCodModel with a new PayCodMapper. The
 * generic overrides forward to typed protected methods that subclasses can replace.
 */
package com.selritix.jollychic.domain.pay.cod;

import androidx.annotation.NonNull;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.data.entity.pay.cod.PayCodBean;
import com.selritix.jollychic.domain.repository.PayRepository;
import com.selritix.jollychic.ui.pay.cod.model.PayCodMapper;
import com.selritix.jollychic.ui.pay.cod.model.PayCodModel;

/**
 * Function:Pay Cod
 */
public class PayCodUseCase extends VolleyUseCase <AbsUseCase.RequestValues, Object, PayCodModel>{

    /**
     * Assigned in the constructor; payCod on it builds the actual request.
     */
    private PayRepository repository;


    @UseCase
    @Override
    protected short getTag() {
        // Tag 162 distinguishes payment results from the two SMS-code use cases.
        return 162;
    }

    @Override
    protected Object parseBean(@NonNull ResponseVolleyOkEntity<String> responseVolleyOkEntity) {
        return parseResponse(responseVolleyOkEntity);
    }

    @Override
    protected PayCodModel buildModel(@NonNull ResponseVolleyOkEntity<String> responseVolleyOkEntity, Object responseBean) {
        // The cast assumes parseBean produced a PayCodBean; a parseResponse override returning
        // another type would throw a ClassCastException here.
        return buildModel(responseVolleyOkEntity, (PayCodBean) responseBean);
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(AbsUseCase.RequestValues originRequest) {
        // Callers must supply PayCodParams; other RequestValues types fail this cast.
        return callPayCod((PayCodParams) originRequest);
    }


    public PayCodUseCase(UseCaseBundle bundle, PayRepository repository) {
        super(bundle);
        this.repository = repository;
    }

    protected Repo<com.android.volley.request.base.Request<String>> callPayCod(PayCodParams params) {
        return repository.payCod(params);
    }

    protected PayCodBean parseResponse(@NonNull ResponseVolleyOkEntity<String> responseVolleyOkEntity) {
        return parseRemoteBean(responseVolleyOkEntity, PayCodBean.class);
    }

    protected PayCodModel buildModel(@NonNull ResponseVolleyOkEntity<String> responseVolleyOkEntity, PayCodBean responseBean) {
        PayCodMapper mapper = new PayCodMapper();
        // A new mapper per response keeps each transform independent.
        return mapper.transform(responseBean);
    }


    /* 输入参数 */
    public static class PayCodParams implements AbsUseCase.RequestValues {
        /**
         * The order number and the integer pay method and action type are only stored here; their
         * meaning is set by the repository and the server.
         */
        private String orderNo;
        private int payMethod;
        private int actionType;

        public PayCodParams(String orderNo, int payMethod, int actionType) {
            this.orderNo = orderNo;
            this.payMethod = payMethod;
            this.actionType = actionType;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getPayMethod() {
            return payMethod;
        }

        public int getActionType() {
            return actionType;
        }
    }
}
