/*
 * Confirms an order on the server and maps the generic reply into a DefaultRemoteModel.
 * executeUseCase forwards only the order id from ConfirmOrderValues to
 * OrderRepository.confirmOrder. parseBean reads the body as a DefaultRemoteBean, and buildModel
 * converts a bean of that type with a new DefaultServerMapper. The repository set by the
 * constructor is the only state.
 */
package com.selritix.jollychic.domain.order;

import androidx.annotation.NonNull;

import com.android.volley.request.base.Request;
import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.domain.repository.OrderRepository;
import com.selritix.jollychic.ui.other.func.model.mapper.server.DefaultServerMapper;

/**
 * <p><b>Description</b><br>
 * 确认订单
 *
 */
public class ConfirmOrderUseCase extends VolleyUseCase <ConfirmOrderUseCase.ConfirmOrderValues, DefaultRemoteBean, DefaultRemoteModel>{

    private OrderRepository orderRepository;

    public ConfirmOrderUseCase(UseCaseBundle useCaseBundle, OrderRepository orderRepository) {
        super(useCaseBundle);
        this.orderRepository = orderRepository;
    }

    protected Repo<Request<String>> executeUseCase(ConfirmOrderValues requestValues){
        // Only the id string is sent, unlike cancelling, which passes its whole values object to
        // the repository.
        return orderRepository.confirmOrder(requestValues.getOrderId());
    }

    protected DefaultRemoteBean parseBean(@NonNull ResponseVolleyOkEntity<String> volleyOkEntity){
        return parseRemoteBean(volleyOkEntity, DefaultRemoteBean.class);
    }

    protected DefaultRemoteModel buildModel(@NonNull ResponseVolleyOkEntity<String> volleyOkEntity, DefaultRemoteBean remoteBean){
        return new DefaultServerMapper().transform(remoteBean);
    }

    @UseCase
    @Override
    protected short getTag() {
        // Fixed tag 184, distinct from every other tag in this document.
        return 184;
    }

    /**
     * Holds one order id with no setter; a null id is not rejected here.
     */
    public static final class ConfirmOrderValues implements AbsUseCase.RequestValues {
        private String orderId;

        public ConfirmOrderValues(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderId() {
            return orderId;
        }
    }
}
