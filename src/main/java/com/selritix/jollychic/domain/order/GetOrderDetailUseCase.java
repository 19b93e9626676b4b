/*
 * Loads one order's details and prepares them for display. executeUseCase sends the order id to
 * OrderRepository.getOrderDetail, parseBean reads the body as an OrderDetailListBean, and
 * buildModel maps a bean of that type with OrderDetailListMapper. When onModelReady is called with
 * the built model, it runs applyGoodsCurrency. That method hands the order detail's goods list and
 * currency to BusinessUtils.applyCurrencyToList.
 */
package com.selritix.jollychic.domain.order;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.request.base.Request;
import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.data.entity.account.order.OrderDetailListBean;
import com.selritix.jollychic.domain.repository.OrderRepository;
import com.selritix.jollychic.ui.account.order.detail.model.OrderDetailListModel;
import com.selritix.jollychic.ui.account.order.detail.model.OrderDetailModel;
import com.selritix.jollychic.ui.account.order.detail.model.mapper.OrderDetailListMapper;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;

/**
 * <p><b>Description</b><br>
 * 获取订单详情
 *
 */
public class GetOrderDetailUseCase extends VolleyUseCase <GetOrderDetailUseCase.OrderDetailValues, OrderDetailListBean, OrderDetailListModel>{

    private OrderRepository orderRepository;

    public GetOrderDetailUseCase(UseCaseBundle useCaseBundle, OrderRepository orderRepository) {
        super(useCaseBundle);
        this.orderRepository = orderRepository;
    }

    protected Repo<Request<String>> executeUseCase(OrderDetailValues requestValues){
        return orderRepository.getOrderDetail(requestValues.getOrderId());
    }

    protected OrderDetailListBean parseBean(@NonNull ResponseVolleyOkEntity<String> volleyOkEntity){
        return parseRemoteBean(volleyOkEntity, OrderDetailListBean.class);
    }

    protected OrderDetailListModel buildModel(@NonNull ResponseVolleyOkEntity<String> volleyOkEntity, OrderDetailListBean remoteBean){
        return new OrderDetailListMapper().transform(remoteBean);
    }

    @Override
    protected void onModelReady(@Nullable OrderDetailListBean remoteData, @Nullable OrderDetailListModel model) {
        // Both arguments may be null; the null checks are done in applyGoodsCurrency.
        applyGoodsCurrency(remoteData, model);
    }

    /**
     * Only the model is read here; the bean argument plays no part in the result.
     */
    protected void applyGoodsCurrency(@Nullable OrderDetailListBean remoteData, @Nullable OrderDetailListModel model){
        // Stops when there is nothing to update: the model is null, or its order detail was not
        // mapped.
        if (model == null || model.getOrderDetail() == null) {
            return;
        }

        OrderDetailModel orderDetail = model.getOrderDetail();

        // The goods list and the currency both come from the same order detail, so the list is
        // always paired with that order's own currency.
        BusinessUtils.applyCurrencyToList(orderDetail.getOrderGoodsList(), orderDetail.getCurrency());
    }

    @UseCase
    @Override
    protected short getTag() {
        // Fixed tag 182, distinct from every other tag in this document.
        return 182;
    }

    public static final class OrderDetailValues implements AbsUseCase.RequestValues {
        private String orderId;

        public OrderDetailValues(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderId() {
            return orderId;
        }
    }
}
