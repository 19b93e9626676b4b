/*
 * Cancels an order on the server and maps the generic reply into a DefaultRemoteModel. Unlike the
 * use cases that forward one value, executeUseCase hands the entire CancelOrderValues object to
 * OrderRepository.cancelOrder. The repository can therefore read the order id, the reason id and
 * the optional remark from it. parseBean then reads the body as a DefaultRemoteBean, and
 * buildModel maps a bean of that type with a new DefaultServerMapper.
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
 * 取消订单
 *
 */
public class CancelOrderUseCase extends VolleyUseCase <CancelOrderUseCase.CancelOrderValues, DefaultRemoteBean, DefaultRemoteModel>{

    private OrderRepository orderRepository;

    public CancelOrderUseCase(UseCaseBundle useCaseBundle, OrderRepository orderRepository) {
        super(useCaseBundle);
        this.orderRepository = orderRepository;
    }

    protected Repo<Request<String>> executeUseCase(CancelOrderValues requestValues){
        // The whole values object is passed, so a field added to CancelOrderValues only has an
        // effect if the repository reads it.
        return orderRepository.cancelOrder(requestValues);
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
        return 183;
    }

    public static final class CancelOrderValues implements AbsUseCase.RequestValues {
        private String orderId;
        /**
         * Numeric reason id; the constructor accepts any int, including zero or negative values.
         */
        private int reasonId;
        /**
         * Optional note and the only mutable field here; it stays null unless setRemark is called
         * before the use case runs.
         */
        private String remark;

        public CancelOrderValues(String orderId, int reasonId) {
            this.orderId = orderId;
            this.reasonId = reasonId;
        }

        public String getOrderId() {
            return orderId;
        }

        public int getReasonId() {
            return reasonId;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
