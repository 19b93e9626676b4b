/*
 * Fetches return and exchange information for one goods line of an order. buildUseCase sends the
 * order id and goods-line id to OrderRepository.getReturnOrderGoods. transformBean converts the
 * response string into a RefundOrderGoodsBean with the inherited transform2Object. transformModel
 * then maps that bean through a fresh RefundOrderGoodsMapper into a RefundOrderGoodsModel.
 */
package com.selritix.jollychic.domain.interactor.order.refund;

import androidx.annotation.NonNull;

import com.android.volley.request.base.Request;
import com.selritix.jollychic.data.entity.remote.RefundOrderGoodsBean;
import com.selritix.jollychic.data.entity.server.response.ResponseVolleyOkEntity;
import com.selritix.jollychic.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.domain.interactor.base.impl.AbsLightUseCase4Volley;
import com.selritix.jollychic.domain.repository.OrderRepository;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.presentation.model.mapper.server.RefundOrderGoodsMapper;
import com.selritix.jollychic.presentation.model.remote.RefundOrderGoodsModel;

/**
 * 申请退换货：主订单商品退换货信息
 */
public class GetReturnOrderGoods extends AbsLightUseCase4Volley<GetReturnOrderGoods.RequestValues, RefundOrderGoodsBean,
RefundOrderGoodsModel> {

    private OrderRepository mOrderRepository;

    public GetReturnOrderGoods(UseCaseBundle useCaseBundle, OrderRepository orderRepository) {
        super(useCaseBundle);
        this.mOrderRepository = orderRepository;
    }

    @Override
    protected RefundOrderGoodsBean transformBean(@NonNull ResponseVolleyOkEntity<String> volleyOkEntity) {
        // The class argument decides which bean type the raw response text becomes.
        return transform2Object(volleyOkEntity.getResponse(), RefundOrderGoodsBean.class);
    }

    @Override
    protected RefundOrderGoodsModel transformModel(@NonNull RefundOrderGoodsBean refundOrderGoodsBean) {
        return new RefundOrderGoodsMapper().transform(refundOrderGoodsBean);
    }

    @Override
    protected short getTag() {
        // Fixed tag; no other use case in this document returns the same value.
        return 216;
    }

    @Override
    protected Repo<Request<String>> buildUseCase(RequestValues requestValues) {
        // Both ids are int, so only their position tells them apart: orderId first, orderGoodsId
        // second.
        return mOrderRepository.getReturnOrderGoods(requestValues.getOrderId(), requestValues.getOrderGoodsId());
    }

    public static final class RequestValues implements AbsUseCase.RequestValues {

        private int mOrderId;
        private int mOrderGoodsId;

        /**
         * Values are set once here and only read afterwards, since the holder exposes getters
         * alone.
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
