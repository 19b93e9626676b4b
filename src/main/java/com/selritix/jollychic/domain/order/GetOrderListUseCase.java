/*
 * Loads one page of orders filtered by a status string and prepares them for display.
 * executeUseCase passes the whole OrderListValues object to OrderRepository.getOrderList.
 * parseBean reads the body as an OrderListContainerBean, and buildModel maps a bean of that type
 * with OrderListContainerMapper. When onModelReady runs, applyOrderListCurrency walks the model's
 * order list and gives each order's two goods lists that order's currency through
 * BusinessUtils.applyCurrencyToList.
 */
package com.selritix.jollychic.domain.order;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.request.base.Request;
import com.selritix.android.libs.common.other.OptionalValue;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.data.entity.account.order.OrderListContainerBean;
import com.selritix.jollychic.domain.repository.OrderRepository;
import com.selritix.jollychic.ui.account.order.list.model.OrderListContainerMapper;
import com.selritix.jollychic.ui.account.order.list.model.OrderListContainerModel;
import com.selritix.jollychic.ui.account.order.list.model.OrderListModel;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;

/**
 * <p><b>Description</b><br>
 * 获取订单列表
 *
 */
public class GetOrderListUseCase extends VolleyUseCase <GetOrderListUseCase.OrderListValues, OrderListContainerBean, OrderListContainerModel>{

    private OrderRepository orderRepository;

    public GetOrderListUseCase(UseCaseBundle useCaseBundle, OrderRepository orderRepository) {
        super(useCaseBundle);
        this.orderRepository = orderRepository;
    }

    protected Repo<Request<String>> executeUseCase(OrderListValues requestValues){
        return orderRepository.getOrderList(requestValues);
    }

    protected OrderListContainerBean parseBean(@NonNull ResponseVolleyOkEntity<String> volleyOkEntity){
        return parseRemoteBean(volleyOkEntity, OrderListContainerBean.class);
    }

    protected OrderListContainerModel buildModel(@NonNull ResponseVolleyOkEntity<String> volleyOkEntity, OrderListContainerBean remoteBean){
        return new OrderListContainerMapper().transform(remoteBean);
    }

    @Override
    protected void onModelReady(@Nullable OrderListContainerBean remoteData, @Nullable OrderListContainerModel model) {
        applyOrderListCurrency(remoteData, model);
    }

    protected void applyOrderListCurrency(@Nullable OrderListContainerBean remoteData, @Nullable OrderListContainerModel model){
        // Returns early when the model is null or CollectionUtil.isNotEmpty rejects the order
        // list, so the loop below only sees a list that library call accepts as non-empty.
        if (model == null || !CollectionUtil.isNotEmpty(model.getOrderList())) {
            return;
        }

        // Each order is handled on its own, so orders on one page can carry different currencies.
        for (OrderListModel order :model.getOrderList()) {
            // The entry is wrapped in OptionalValue and passed on through ifPresent, so
            // applyCurrencyToOrder runs only for entries that the wrapper reports as present.
            OptionalValue.of(order).ifPresent(o -> applyCurrencyToOrder(o));
        }
    }

    /**
     * Uses only the order passed in: it applies that order's currency first to the shown goods
     * list and then to the order goods list, so both lists use the same currency.
     */
    private static void applyCurrencyToOrder(OrderListModel order){
        BusinessUtils.applyCurrencyToList(order.getShowGoodsList(), order.getCurrency());
        BusinessUtils.applyCurrencyToList(order.getOrderGoods(), order.getCurrency());
    }

    @UseCase
    @Override
    protected short getTag() {
        // Fixed tag 186, distinct from every other tag in this document.
        return 186;
    }

    /**
     * Paging and filter values that the repository reads as a whole object; nothing here checks
     * that pageIndex or pageSize are positive or that status is non-null.
     */
    public static class OrderListValues implements AbsUseCase.RequestValues {
        private int pageIndex;
        private int pageSize;
        private String status;

        public OrderListValues(int pageIndex, int pageSize, String status) {
            this.pageIndex = pageIndex;
            this.pageSize = pageSize;
            this.status = status;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public int getPageSize() {
            return pageSize;
        }

        public String getStatus() {
            return status;
        }
    }
}
