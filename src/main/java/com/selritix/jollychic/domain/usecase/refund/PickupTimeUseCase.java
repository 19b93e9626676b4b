/*
 * Loads the pickup time slots available for a return and tags the result with its order. Only
 * pickupAreaId is sent to the repository. orderSn stays in Params and is read back in buildModel
 * through getRequestValues(), after the bean has been mapped to PickupTimeModel. The request
 * values must therefore still be a Params when the response is built.
 */
package com.selritix.jollychic.domain.usecase.refund;

import androidx.annotation.NonNull;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.data.entity.account.order.refund.PickupTimeBean;
import com.selritix.jollychic.domain.repository.OrderRepository;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.PickupTimeMapper;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.PickupTimeModel;

/**
 * desc  : 获取可用于退货的取货时段
 */

public class PickupTimeUseCase extends VolleyUseCase<AbsUseCase.RequestValues, PickupTimeBean, PickupTimeModel> {
    private OrderRepository orderRepository;

    public PickupTimeUseCase(UseCaseBundle useCaseBundle, OrderRepository orderRepository) {
        super(useCaseBundle);
        this.orderRepository = orderRepository;
    }

    @UseCase
    @Override
    protected short getTag() {
        return 191;
    }

    /**
     * Any RequestValues other than Params fails the cast.
     */
    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(RequestValues requestValues) {
        return requestPickupTime((Params) requestValues);
    }

    @Override
    protected PickupTimeBean parseBean(@NonNull ResponseVolleyOkEntity<String> entity) {
        // The bean parsed here is the input that buildModel later maps.
        return parseResponse(entity);
    }

    /**
     * Kept separate and protected, so a subclass can change how the PickupTimeBean is parsed.
     */
    protected PickupTimeBean parseResponse(@NonNull ResponseVolleyOkEntity<String> response) {
        return parseRemoteBean(response, PickupTimeBean.class);
    }

    @Override
    protected PickupTimeModel buildModel(@NonNull ResponseVolleyOkEntity<String> response, PickupTimeBean bean) {
        PickupTimeModel model = new PickupTimeMapper().transform(bean);
        // Copies orderSn from the current request values onto the model through setCallback. The
        // cast requires getRequestValues() to still return a Params.
        model.setCallback(((Params) getRequestValues()).orderSn);
        return model;
    }

    /**
     * Sends only the area id; orderSn is not part of the request.
     */
    protected Repo<com.android.volley.request.base.Request<String>> requestPickupTime(Params params) {
        return orderRepository.getAvailablePickupTime(params.pickupAreaId);
    }

    public static final class Params implements RequestValues {
        /** 回传给结果模型的回调标识 */
        private String orderSn;
        /**
         * Passed as a plain int straight to getAvailablePickupTime.
         */
        private int pickupAreaId;

        public Params(String orderSn, int pickupAreaId) {
            this.orderSn = orderSn;
            this.pickupAreaId = pickupAreaId;
        }

    }

}
