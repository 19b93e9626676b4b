/*
 * Cancels a return or exchange for one goods line of an order and reduces the reply to a
 * BaseRemoteModel. buildUseCase passes the three ids from RequestValues to
 * OrderRepository.cancelReturn. transformBean builds a DefaultRemoteBean from the response string,
 * and transformModel maps it with DefaultServerMapper. Unlike the other request holders in this
 * document, RequestValues has setters, so its ids can change after construction.
 */
package com.selritix.jollychic.domain.interactor.order.refund;

import androidx.annotation.NonNull;

import com.android.volley.request.base.Request;
import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean;
import com.selritix.jollychic.data.entity.server.response.ResponseVolleyOkEntity;
import com.selritix.jollychic.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.domain.interactor.base.impl.AbsLightUseCase4Volley;
import com.selritix.jollychic.domain.repository.OrderRepository;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.presentation.model.mapper.server.DefaultServerMapper;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * 订单退换货：取消订单退换货
 */
public class CancelReturn extends AbsLightUseCase4Volley<CancelReturn.RequestValues, BaseRemoteBean,
BaseRemoteModel> {

    private OrderRepository mOrderRepository;

    public CancelReturn(UseCaseBundle useCaseBundle, OrderRepository orderRepository) {
        super(useCaseBundle);
        this.mOrderRepository = orderRepository;
    }

    @Override
    protected BaseRemoteBean transformBean(@NonNull ResponseVolleyOkEntity<String> volleyOkEntity) {
        // The concrete DefaultRemoteBean class decides what is built; it is handed on as a
        // BaseRemoteBean.
        return transform2Object(volleyOkEntity.getResponse(), DefaultRemoteBean.class);
    }

    @Override
    protected BaseRemoteModel transformModel(@NonNull BaseRemoteBean baseRemoteBean) {
        return new DefaultServerMapper().transform(baseRemoteBean);
    }

    @Override
    protected short getTag() {
        // Fixed tag, different from every other tag in this document.
        return 209;
    }

    @Override
    protected Repo<Request<String>> buildUseCase(RequestValues requestValues) {
        // Ids go out as orderId, orderGoodsId, returnRecId. All three are int, so swapping two
        // would still compile but name a different record; this order has to match the repository
        // method's parameters.
        return mOrderRepository.cancelReturn(requestValues.getOrderId(), requestValues.getOrderGoodsId(), requestValues.getReturnRecId());
    }

    public static final class RequestValues implements AbsUseCase.RequestValues {

        private int mOrderId;
        private int mReturnRecId;
        private int mOrderGoodsId;

        public RequestValues(int orderId, int orderGoodsId, int returnRecId) {
            this.mOrderId = orderId;
            this.mOrderGoodsId = orderGoodsId;
            this.mReturnRecId = returnRecId;
        }

        public int getOrderId() {
            return mOrderId;
        }

        /**
         * buildUseCase reads the fields each time it runs, so a setter call made before that
         * changes the ids that are sent.
         */
        public void setOrderId(int orderId) {
            this.mOrderId = orderId;
        }

        public int getReturnRecId() {
            return mReturnRecId;
        }

        public void setReturnRecId(int returnRecId) {
            this.mReturnRecId = returnRecId;
        }

        public int getOrderGoodsId() {
            return mOrderGoodsId;
        }

        public void setOrderGoodsId(int mOrderGoodsId) {
            this.mOrderGoodsId = mOrderGoodsId;
        }
    }
}
