/*
 * Loads the list of reasons for cancelling an order and maps it into an
 * OrderCancelReasonListModel. executeUseCase passes the whole OrderCancelReasonValues object to
 * OrderRepository.getOrderCancelReason. parseBean reads the body as an OrderCancelReasonListBean,
 * and buildModel converts a bean of that type with a new OrderCancelReasonListMapper. The values
 * object turns its boolean flag into an int when it is built, before the repository reads it.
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
import com.selritix.jollychic.data.entity.account.order.OrderCancelReasonListBean;
import com.selritix.jollychic.domain.repository.OrderRepository;
import com.selritix.jollychic.ui.account.order.detail.model.OrderCancelReasonListModel;
import com.selritix.jollychic.ui.account.order.detail.model.mapper.OrderCancelReasonListMapper;

/**
 * <p><b>Description</b><br>
 * 获取原因
 *
 */
public class GetOrderCancelReasonUseCase extends VolleyUseCase <GetOrderCancelReasonUseCase.OrderCancelReasonValues, OrderCancelReasonListBean, OrderCancelReasonListModel>{

    private OrderRepository orderRepository;

    public GetOrderCancelReasonUseCase(UseCaseBundle useCaseBundle, OrderRepository orderRepository) {
        super(useCaseBundle);
        this.orderRepository = orderRepository;
    }

    protected Repo<Request<String>> executeUseCase(OrderCancelReasonValues requestValues){
        return orderRepository.getOrderCancelReason(requestValues);
    }

    protected OrderCancelReasonListBean parseBean(@NonNull ResponseVolleyOkEntity<String> volleyOkEntity){
        return parseRemoteBean(volleyOkEntity, OrderCancelReasonListBean.class);
    }

    protected OrderCancelReasonListModel buildModel(@NonNull ResponseVolleyOkEntity<String> volleyOkEntity, OrderCancelReasonListBean remoteBean){
        return new OrderCancelReasonListMapper().transform(remoteBean);
    }

    @UseCase
    @Override
    protected short getTag() {
        // Fixed tag 187, the highest of the order tags in this document.
        return 187;
    }

    public static final class OrderCancelReasonValues implements AbsUseCase.RequestValues {
        /**
         * Always 0 or 1 after construction: true becomes 1 and false becomes 0.
         */
        private int flag;
        private String reason;

        /**
         * The second argument is stored in the reason field; for example, new
         * OrderCancelReasonValues(true, id) gives getFlag() 1 and getReason() id.
         */
        public OrderCancelReasonValues(boolean flag, String orderId) {
            this.flag = flag ? 1 : 0;
            this.reason = orderId;
        }

        public int getFlag() {
            return flag;
        }

        public String getReason() {
            return reason;
        }
    }
}
