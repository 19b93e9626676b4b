/*
 * Lets cashier helpers on the presenter side build a UseCaseBundle, run a use case with a numeric
 * call mode, and read the current order id and payment info model.
 */
package com.selritix.jollychic.ui.pay.cashier;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.ui.pay.method.model.OrderPaymentInfoModel;

/**
 * 收银台Presenter回调
 */
public interface ICashierPCallback {

    //创建UseCaseBundle对象
    @NonNull
    UseCaseBundle createUseCaseBundle();

    /**
     * 执行UseCase
     *
     * @param useCase   用例对象
     * @param method    调用方式
     */
    void executeUseCase(AbsUseCase useCase, int method);

    OrderPaymentInfoModel getOrderPayInfo();

    String getOrderId();

}
