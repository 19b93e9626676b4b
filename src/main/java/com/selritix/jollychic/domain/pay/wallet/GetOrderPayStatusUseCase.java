/*
 * Queries the payment status of an order. executeUseCase casts to OrderPayStatusRequestValues and
 * passes the whole values object to the pay repository, which returns a Repo wrapping a Volley
 * string request. buildModel later parses the response body into an OrderPayStatusModel. The
 * entity handed to buildModel is cast but not read, because the model comes only from the
 * response.
 */
package com.selritix.jollychic.domain.pay.wallet;

import androidx.annotation.NonNull;

import com.android.volley.request.base.Request;
import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.domain.repository.PayRepository;
import com.selritix.jollychic.ui.pay.credit.model.OrderPayStatusModel;

/**
 * 获取订单支付状态
 */
public class GetOrderPayStatusUseCase extends VolleyUseCase <AbsUseCase.RequestValues, Object, Object>{

    private PayRepository payRepository;

    @UseCase
    @Override
    protected short getTag() {
        return 161;
    }

    public GetOrderPayStatusUseCase(
            UseCaseBundle useCaseBundle,
            PayRepository payRepository) {
        super(useCaseBundle);
        this.payRepository = payRepository;
    }

    @Override
    protected Object buildModel(@NonNull ResponseVolleyOkEntity<String> responseEntity, Object entity) {
        return parseOrderPayStatus(responseEntity, (OrderPayStatusModel) entity);
    }

    /**
     * Returns whatever parseRemoteModel yields for OrderPayStatusModel, and the cast entity
     * argument is ignored.
     */
    protected OrderPayStatusModel parseOrderPayStatus(
            @NonNull ResponseVolleyOkEntity<String> responseEntity, OrderPayStatusModel entity) {
        return parseRemoteModel(responseEntity, OrderPayStatusModel.class);
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(AbsUseCase.RequestValues requestValues) {
        return requestOrderPayStatus((OrderPayStatusRequestValues) requestValues);
    }

    /**
     * The repository receives the values object rather than the bare id, so it reads the id
     * through getOrderId.
     */
    protected Repo<Request<String>> requestOrderPayStatus(OrderPayStatusRequestValues requestValues) {
        return payRepository.getOrderPayStatus(requestValues);
    }

    /**
     * Holds the order id, set once in the constructor and never changed.
     */
    public static class OrderPayStatusRequestValues implements AbsUseCase.RequestValues{

        private String orderId;

        public OrderPayStatusRequestValues(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderId() {
            return orderId;
        }
    }
}
