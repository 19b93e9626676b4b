/*
 * Queries the payment information of an order and maps the reply to an OrderPaymentInfoModel.
 * executeUseCase casts the request values to OrderPaymentInfoParams and passes the whole object,
 * order id and status together, to getOrderPayInfo. parseBean reads the reply into an
 * OrderPaymentInfoBean. buildModel converts a bean of that type with OrderPaymentInfoMapper. The
 * response entity itself is not used after parsing.
 */
package com.selritix.jollychic.domain.paymethod;

import androidx.annotation.NonNull;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.data.entity.pay.method.OrderPaymentInfoBean;
import com.selritix.jollychic.domain.repository.PayRepository;
import com.selritix.jollychic.ui.pay.method.model.OrderPaymentInfoMapper;
import com.selritix.jollychic.ui.pay.method.model.OrderPaymentInfoModel;

/**
 * query order payment information
 */
public class OrderPaymentInfoUseCase extends VolleyUseCase<AbsUseCase.RequestValues, OrderPaymentInfoBean, OrderPaymentInfoModel> {

    /**
     * Injected through the constructor.
     */
    private PayRepository repository;

    @Override
    protected OrderPaymentInfoBean parseBean(@NonNull ResponseVolleyOkEntity responseEntity) {
        return parseResponse(responseEntity);
    }

    @Override
    protected OrderPaymentInfoModel buildModel(@NonNull ResponseVolleyOkEntity model, OrderPaymentInfoBean requestParams) {
        return toOrderPaymentInfoModel(model, requestParams);
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(AbsUseCase.RequestValues requestValues) {
        // Any RequestValues that is not OrderPaymentInfoParams throws ClassCastException.
        return requestOrderPayInfo((OrderPaymentInfoParams) requestValues);
    }

    @Override
    @UseCase
    protected short getTag() {
        // Fixed tag for this use case.
        return 166;
    }

    public OrderPaymentInfoUseCase(UseCaseBundle useCaseBundle, PayRepository repository) {
        super(useCaseBundle);
        this.repository = repository;
    }


    /**
     * The order id is final, but status stays mutable and holds 0 until setStatus is called.
     * Because the whole object goes to the repository, the request sees whatever status it holds
     * when requestOrderPayInfo runs.
     */
    public static class OrderPaymentInfoParams implements AbsUseCase.RequestValues {
        private final String orderId;
        private int status;

        public OrderPaymentInfoParams(String orderId) {
            this.orderId = orderId;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getOrderId() {
            return orderId;
        }

        public int getStatus() {
            return status;
        }
    }


    protected Repo<com.android.volley.request.base.Request<String>> requestOrderPayInfo(OrderPaymentInfoParams requestParams) {
        // Passes the params object itself, so both fields reach the repository.
        return repository.getOrderPayInfo(requestParams);
    }

    protected OrderPaymentInfoBean parseResponse(@NonNull ResponseVolleyOkEntity<String> responseData) {
        return parseRemoteBean(responseData, OrderPaymentInfoBean.class);
    }

    protected OrderPaymentInfoModel toOrderPaymentInfoModel(@NonNull ResponseVolleyOkEntity<String> model, OrderPaymentInfoBean bean) {
        // Maps only the bean, and each call creates a new mapper.
        return new OrderPaymentInfoMapper().transform(bean);
    }



}
