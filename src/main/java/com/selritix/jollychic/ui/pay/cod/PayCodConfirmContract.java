/*
 * MVP contract for the COD SMS confirm screen. SubPresenter takes the view's input, such as the
 * send-code and verify clicks and page-state save or restore, and calls into SubView to drive
 * countdowns, button states, dialogs and navigation. initVariable supplies the order data the
 * other presenter calls depend on.
 */
package com.selritix.jollychic.ui.pay.cod;

import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.ui.pay.cod.model.CodConfigModel;
import com.selritix.jollychic.ui.pay.method.model.OrderPaymentInfoModel;
import com.selritix.jollychic.ui.pay.result.model.OrderPayModel;

public interface PayCodConfirmContract {

    interface SubView extends IBaseView.ISubView {

        /**
         * Receives the phone title, the starting number and the longest allowed number length for
         * the input field.
         */
        void initTelView(String title, String telNum, int num);

        void showDataErrorDialog();

        void resetSendSmsBtnState(boolean enable);

        void resetCallTextViewState(boolean enable);

        /**
         * The type argument matches the send type, which decides which configured countdown length
         * applies.
         */
        void startCountDown(long duration, int type);

        void setVoiceCallTipVisible();

        void setVerifyBtnEnable(boolean enable);

        void whenSendCodeError(boolean enable, String errorMsg);

        /**
         * The message may be null when success comes from a polled order status rather than a
         * verify response.
         */
        void whenVerifyCodeSuccess(OrderPayModel orderInfo, String message);

        void cancelCountDown();

        void showCodRejectDialog(String msg);

        void showMsgDialog(String msg);

        void doBack();

        void hideLoadingAfterGetOrderPayStatus();

        void backToOrderDetail();

        void requestFocusForVerifyEdit();

        void showTelNumErrorToast();

        void showVerifyCodeErrorToast();

        void sendSendSmsClickEvent(String telNum);

    }


    interface SubPresenter extends IBasePresenter.ISubPresenter {

        /**
         * Must be called first, since the other methods read the payment and COD config it stores.
         */
        void initVariable(String orderId, OrderPaymentInfoModel orderInfo);

        boolean isCodEnabled();

        void setVoiceCallAvailable();

        void savePageInfo();

        String getAmountPriceMsg();

        boolean isVoiceEnable();

        void processCodPageInfo();

        /**
         * Validates the number before it starts the countdown and the request.
         */
        void doRequestSendCodeClick(int type, String telNum);

        void doClickVerifyCodSend(String valVerifyCode);

        String getOrderId();

        String getAmountDialogMsg();

        String[] getCODHelpText();

        /**
         * The boolean argument is passed through by callers; the request is always sent.
         */
        void getOrderPayStatus(boolean forceRequest);

        boolean showShowCustomerAidDialog();

        CodConfigModel getCodConfigModel();

        /**
         * True while COD is allowed and no success has been recorded yet.
         */
        boolean shouldRequestOrderPayStatus();

    }

}
