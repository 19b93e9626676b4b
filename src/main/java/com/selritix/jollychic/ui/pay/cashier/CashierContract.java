/*
 * Declares the two sides of the cashier screen. One side is the view methods the presenter may
 * call on ActivityCashier, and the other is the presenter methods the activity calls to load pay
 * info, query pay status and reload pay methods. ActivityCashier reaches the presenter through
 * getPre().getSub() cast to SubPresenter.
 */
package com.selritix.jollychic.ui.pay.cashier;

import androidx.annotation.Nullable;

import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.ui.pay.cashier.method.base.IPayMethodController;
import com.selritix.jollychic.ui.pay.method.model.OrderPaymentInfoModel;

public interface CashierContract {

    interface SubView extends IBaseView.ISubView {

        void showUserOrderInfoAndPayMode(OrderPaymentInfoModel paymentInfoModel);

        int getValidSeconds();

        String getOrderId();

        @Nullable
        IPayMethodController getController(int payMethodId);

        void doErrorBack();

        void gotoPayResult(int rvState);
    }

    interface SubPresenter extends IBasePresenter.ISubPresenter {

        /**
         * The activity passes the pay method id from CashierViewParams, which the reset methods
         * change before a reload.
         */
        void getOrderPayInfo(String orderId, int payMethod);

        OrderPaymentInfoModel getOrderPayInfoModel();

        void requestPayStatus(String orderNo);

        void changeRTLFlags();

        boolean isShowSwitchCodDialog();

        ICashierPCallback createCashierPCallback();

        /**
         * The activity waits this long through MainThreadExecutor before it runs the pay-status
         * query after a successful result.
         */
        long getPayResultDelayRequestTime();

    }

}
