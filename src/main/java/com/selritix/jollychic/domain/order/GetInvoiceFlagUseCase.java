/*
 * Asks the server for the invoice flag of one order and returns it as an OrderInvoiceModel. The
 * bean and model type parameters are both OrderInvoiceModel and there is no parseBean override. As
 * a result, buildModel parses the response body straight into the model with parseRemoteModel.
 * executeUseCase passes the whole InvoiceFlagValues object to OrderRepository.getInvoiceFlag.
 */
package com.selritix.jollychic.domain.order;

import androidx.annotation.NonNull;

import com.android.volley.request.base.Request;
import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.domain.repository.OrderRepository;
import com.selritix.jollychic.ui.account.order.detail.model.OrderInvoiceModel;

/**
 * <p><b>Description</b><br>
 * 获取发票标识
 *
 */
public class GetInvoiceFlagUseCase extends VolleyUseCase <GetInvoiceFlagUseCase.InvoiceFlagValues, OrderInvoiceModel, OrderInvoiceModel>{

    private OrderRepository orderRepository;

    public GetInvoiceFlagUseCase(UseCaseBundle useCaseBundle, OrderRepository orderRepository) {
        super(useCaseBundle);
        this.orderRepository = orderRepository;
    }

    /**
     * The second argument is ignored; each call reads a fresh model from the response entity.
     */
    protected OrderInvoiceModel buildModel(@NonNull ResponseVolleyOkEntity<String> volleyOkEntity, OrderInvoiceModel orderInvoiceModel){
        return parseRemoteModel(volleyOkEntity, OrderInvoiceModel.class);
    }

    protected Repo<Request<String>> executeUseCase(InvoiceFlagValues requestValues){
        return orderRepository.getInvoiceFlag(requestValues);
    }

    @UseCase
    @Override
    protected short getTag() {
        // Fixed tag 180, the lowest of the tags in this document.
        return 180;
    }

    public static class InvoiceFlagValues implements AbsUseCase.RequestValues {
        private String orderId;

        public InvoiceFlagValues(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderId() {
            return orderId;
        }
    }
}
