/*
 * Submits an order and maps the server's reply to a SubmitOrderModel. executeUseCase unwraps the
 * SubmitOrderParamModel and passes it to CartRepository.submitOder. parseBean reads the reply as a
 * SubmitOrderBean, and buildModel converts that bean with a new SubmitOrderMapper. No
 * post-processing hook is overridden.
 */
package com.selritix.jollychic.domain.checkout;

import androidx.annotation.NonNull;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.data.entity.account.checkout.SubmitOrderBean;
import com.selritix.jollychic.domain.repository.CartRepository;
import com.selritix.jollychic.ui.account.checkout.mapper.SubmitOrderMapper;
import com.selritix.jollychic.ui.account.checkout.model.SubmitOrderModel;
import com.selritix.jollychic.ui.account.checkout.model.normal.SubmitOrderParamModel;

/**
 * 提交订单.
 */

public class SubmitOrderUseCase extends VolleyUseCase<SubmitOrderUseCase.SubmitOrderParams, SubmitOrderBean, SubmitOrderModel> {

    /**
     * Set by the constructor and used only in executeUseCase.
     */
    private CartRepository cartRepository;

    public SubmitOrderUseCase(UseCaseBundle useCaseBundle, CartRepository cartRepository) {
        super(useCaseBundle);
        this.cartRepository = cartRepository;
    }

    @Override
    protected SubmitOrderBean parseBean(@NonNull ResponseVolleyOkEntity<String> response) {
        return super.parseRemoteBean(response, SubmitOrderBean.class);
    }

    @Override
    protected SubmitOrderModel buildModel(@NonNull ResponseVolleyOkEntity<String> responseEntity, SubmitOrderBean remoteBean) {
        // The mapper's result is cast to SubmitOrderModel; any other returned type throws a
        // ClassCastException here.
        return (SubmitOrderModel) new SubmitOrderMapper().transform(remoteBean);
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(SubmitOrderParams param){
        // Only the wrapped order model is sent; a null param throws before the repository is
        // called.
        return cartRepository.submitOder(param.getOrderParam());
    }

    @Override
    @UseCase
    protected short getTag() {
        // Fixed tag for this use case, distinct from the others.
        return 199;
    }

    /**
     * Wraps the SubmitOrderParamModel for the request; it is set once in the constructor and has
     * no setter.
     */
    public final static class SubmitOrderParams implements AbsUseCase.RequestValues {

        private SubmitOrderParamModel orderParam;

        public SubmitOrderParams(SubmitOrderParamModel orderParam) {
            this.orderParam = orderParam;
        }

        public SubmitOrderParamModel getOrderParam() {
            return orderParam;
        }

    }


}
