/*
 * Fetches the details of a return or exchange order. executeUseCase casts to Params and passes it
 * whole to the order repository. parseBean delegates to parseResponse, which turns the response
 * string into ReturnOrderContainerBean. buildModel converts that bean into
 * ReturnOrderContainerModel with a new ReturnOrderContainerMapper on each call.
 */
package com.selritix.jollychic.domain.usecase.refund;

import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;

import androidx.annotation.NonNull;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.data.entity.account.order.refund.ReturnOrderContainerBean;
import com.selritix.jollychic.domain.repository.OrderRepository;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.ReturnOrderContainerMapper;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.ReturnOrderContainerModel;

/**
 * desc  : 退换货信息
 */
public class ReturnOrderInfoUseCase extends VolleyUseCase<AbsUseCase.RequestValues, ReturnOrderContainerBean, ReturnOrderContainerModel> {
    private OrderRepository orderRepository;

    public ReturnOrderInfoUseCase(UseCaseBundle useCaseBundle, OrderRepository orderRepository) {
        super(useCaseBundle);
        this.orderRepository = orderRepository;
    }

    @UseCase
    @Override
    protected short getTag() {
        return 189;
    }

    /**
     * Any RequestValues other than Params fails the cast.
     */
    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(AbsUseCase.RequestValues requestValues) {
        return requestReturnOrderInfo((Params) requestValues);
    }

    /**
     * Going through the protected parseResponse lets a subclass change parsing alone, without
     * touching parseBean.
     */
    @Override
    protected ReturnOrderContainerBean parseBean(@NonNull ResponseVolleyOkEntity<String> entity) {
        return parseResponse(entity);
    }

    protected Repo<com.android.volley.request.base.Request<String>> requestReturnOrderInfo(Params params) {
        return orderRepository.getReturnOrderInfo(params);
    }

    protected ReturnOrderContainerBean parseResponse(@NonNull ResponseVolleyOkEntity<String> response) {
        return parseRemoteBean(response, ReturnOrderContainerBean.class);
    }

    /**
     * The raw response is unused here, so the model depends only on the parsed bean.
     */
    protected ReturnOrderContainerModel buildModel(@NonNull ResponseVolleyOkEntity<String> response, ReturnOrderContainerBean bean) {
        return new ReturnOrderContainerMapper().transform(bean);
    }

    /**
     * Both values are stored as given and reach the repository through the getters, and nothing
     * here checks orderSn for null or empty.
     */
    public static final class Params implements RequestValues {
        private String orderSn;
        private int returnOrderId;

        public Params(String orderSn, int returnOrderId) {
            this.orderSn = orderSn;
            this.returnOrderId = returnOrderId;
        }

        /* getter */
        public String getOrderSn() {
            return orderSn;
        }
        public int getReturnOrderId() {
            return returnOrderId;
        }

    }

}
