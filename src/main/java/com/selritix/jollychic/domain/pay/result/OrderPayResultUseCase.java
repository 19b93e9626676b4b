/*
 * Loads the payment result of an order and turns it into a UI model in two stages. executeUseCase
 * casts to OrderPayResultRequestValues and asks the pay repository for a request built from the
 * order id alone. On response, parseBean first parses the body into an
 * OrderPayResultContainerBean. buildModel then receives that bean as its entity and maps it
 * through OrderPayResultContainerMapper into an OrderPayResultContainerModel, so the parsed bean
 * and the mapped model are separate objects.
 */
package com.selritix.jollychic.domain.pay.result;

import androidx.annotation.NonNull;

import com.android.volley.request.base.Request;
import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.data.entity.pay.result.OrderPayResultContainerBean;
import com.selritix.jollychic.domain.repository.PayRepository;
import com.selritix.jollychic.ui.pay.result.model.OrderPayResultContainerMapper;
import com.selritix.jollychic.ui.pay.result.model.OrderPayResultContainerModel;

/**
 * 支付完成用例
 */
public class OrderPayResultUseCase extends VolleyUseCase<AbsUseCase.RequestValues, Object, Object> {

    private PayRepository payRepository;

    @UseCase
    @Override
    protected short getTag() {
        return 157;
    }

    public OrderPayResultUseCase(
            UseCaseBundle useCaseBundle,
            PayRepository payRepository) {
        super(useCaseBundle);
        this.payRepository = payRepository;
    }

    /**
     * buildModel casts its entity to OrderPayResultContainerBean, so the type produced here and
     * that cast must stay in step.
     */
    @Override
    protected Object parseBean(@NonNull ResponseVolleyOkEntity<String> responseEntity) {
        return parseResponse(responseEntity);
    }

    @Override
    protected Object buildModel(@NonNull ResponseVolleyOkEntity<String> responseEntity, Object entity) {
        return transformOrderPayResult(responseEntity, (OrderPayResultContainerBean) entity);
    }

    protected OrderPayResultContainerBean parseResponse(@NonNull ResponseVolleyOkEntity<String> responseEntity) {
        return parseRemoteBean(responseEntity, OrderPayResultContainerBean.class);
    }

    /**
     * A new mapper is created on every call. The response argument is unused, and only the bean is
     * mapped.
     */
    protected OrderPayResultContainerModel transformOrderPayResult(
            @NonNull ResponseVolleyOkEntity<String> responseEntity, OrderPayResultContainerBean bean) {
        return new OrderPayResultContainerMapper().transform(bean);
    }

    @Override
    protected Repo<Request<String>> executeUseCase(AbsUseCase.RequestValues requestValues) {
        return requestOrderPayResult((OrderPayResultRequestValues)requestValues);
    }

    /**
     * Reads the private orderId field directly, which is allowed because the values class is
     * nested in this class. Only the id reaches the repository.
     */
    protected Repo<Request<String>> requestOrderPayResult(OrderPayResultRequestValues requestValues) {
        return payRepository.getOrderPayResult(requestValues.orderId);
    }

    /**
     * There is no getter, so the id is read only inside this use case.
     */
    public static class OrderPayResultRequestValues implements AbsUseCase.RequestValues{

        private String orderId;

        public OrderPayResultRequestValues(String orderId) {
            this.orderId = orderId;
        }
    }
}
