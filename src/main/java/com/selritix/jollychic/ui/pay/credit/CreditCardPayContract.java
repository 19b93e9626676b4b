/*
 * Declares the contract between the card payment screen and its presenter. SubView lists the
 * callbacks the presenter makes into the screen: results, status, failures, error dialogs, focus
 * and starting payment. SubPresenter lists the requests the screen makes: card info, payment,
 * status polling, fingerprint and device-profiling setup.
 */
package com.selritix.jollychic.ui.pay.credit;

import android.content.Context;

import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.ui.pay.credit.model.CreditCardPayEditParamsModel;
import com.selritix.jollychic.ui.pay.credit.model.CreditCardPayResultModel;
import com.selritix.jollychic.ui.pay.credit.model.CreditCardViewParams;
import com.selritix.jollychic.ui.pay.credit.model.PayStatusModel;
import com.selritix.jollychic.ui.pay.credit.model.params.CreditCardPayParamModel;

public interface CreditCardPayContract {

    interface SubView extends IBaseView.ISubView {
        void processRequestFingerPrint();

        void showGetCreditCardPayInfoFailedDialog();

        void showGetPublicKeyFailedDialog();

        void showErrorDialog(String msg);

        void processPayResultInfo(CreditCardPayResultModel cardPayResultDataInfo);

        void processPayStatusInfo(PayStatusModel payStatusDataInfo);

        void processPayFailed(String msg);

        void showUnSupportCurrency(String payCurrency, double payAmount);

        void focusCardNumber();

        void processPay();
    }

    interface SubPresenter extends IBasePresenter.ISubPresenter {
        /**
         * The screen calls this after all fields validate and runs processPay only when it returns
         * true.
         */
        boolean canRequestPay();

        void requestCreditCardPayInfo(CreditCardPayEditParamsModel editParams, int payId);

        void requestPayFingerPrint(byte pageTag);

        void requestCreditCardPay(CreditCardPayParamModel payParams);

        void getPayStatus(String transNumber);

        void initTrustDefenderModel(CreditCardViewParams viewParams);

        void initTrustDefenderSDK(Context context);

        /**
         * Paired with an unchanged card number, a true result lets the screen skip requesting card
         * info again.
         */
        boolean hasRequestCardInfoSuccess();

        void changeRtlFlags();

        void setIsAdyenPay(String payCode);
    }
}
