/*
 * Loads the staged refund detail for one goods line of an order. buildUseCase passes the order id
 * and goods-line id to OrderRepository.getRefundDetail. transformBean turns the response string
 * into a RefundDetailBean through the inherited transform2Object. transformModel maps that bean
 * with a new RefundDetailMapper into the RefundDetailModel the caller receives.
 */
package com.selritix.jollychic.domain.interactor.order.refund;

import androidx.annotation.NonNull;

import com.android.volley.request.base.Request;
import com.selritix.jollychic.data.entity.remote.RefundDetailBean;
import com.selritix.jollychic.data.entity.server.response.ResponseVolleyOkEntity;
import com.selritix.jollychic.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.domain.interactor.base.impl.AbsLightUseCase4Volley;
import com.selritix.jollychic.domain.repository.OrderRepository;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.presentation.model.mapper.server.RefundDetailMapper;
import com.selritix.jollychic.presentation.model.remote.RefundDetailModel;

/**
 * 订单退换货：获取订单的退货分段详情
 */
public class GetRefundDetail extends AbsLightUseCase4Volley<GetRefundDetail.RequestValues, RefundDetailBean,
RefundDetailModel> {

    private OrderRepository mOrderRepository;

    public GetRefundDetail(UseCaseBundle useCaseBundle, OrderRepository orderRepository) {
        super(useCaseBundle);
        this.mOrderRepository = orderRepository;
    }

    @Override
    protected RefundDetailBean transformBean(@NonNull ResponseVolleyOkEntity<String> volleyOkEntity) {
        // The bean class passed here fixes the type that transformModel then receives.
        return transform2Object(volleyOkEntity.getResponse(), RefundDetailBean.class);
    }

    @Override
    protected RefundDetailModel transformModel(@NonNull RefundDetailBean refundDetailBean) {
        return new RefundDetailMapper().transform(refundDetailBean);
    }

    @Override
    protected short getTag() {
        // Fixed tag, distinct from the other use cases in this document.
        return 204;
    }

    @Override
    protected Repo<Request<String>> buildUseCase(RequestValues requestValues) {
        // Both arguments are int, so a swapped order would compile silently; orderId must come
        // first and orderGoodsId second.
        return mOrderRepository.getRefundDetail(requestValues.getOrderId(), requestValues.getOrderGoodsId());
    }

    public static final class RequestValues implements AbsUseCase.RequestValues {

        private int mOrderId;
        private int mOrderGoodsId;

        /**
         * Both ids are fixed at construction, since this holder has no setters.
         */
        public RequestValues(int orderId, int orderGoodsId) {
            this.mOrderId = orderId;
            this.mOrderGoodsId = orderGoodsId;
        }

        public int getOrderId() {
            return mOrderId;
        }

        public int getOrderGoodsId() {
            return mOrderGoodsId;
        }
    }
}
