/*
 * Defines the two-way contract for the payment result screen. SubView is what a presenter calls to
 * show results, notes, ads, coupons and the cod phone-binding dialogs; SubPresenter is what the
 * view calls to load an order's pay result, format a ship address and run the phone check and
 * binding. The interfaces hold no state or logic, and implementations decide the call order.
 */
package com.selritix.jollychic.ui.pay.result;

import androidx.annotation.Nullable;

import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.ui.account.order.detail.model.OrderUserInfoModel;
import com.selritix.jollychic.ui.pay.result.model.CodAuditResultModel;
import com.selritix.jollychic.ui.pay.result.model.OrderPayResultContainerModel;
import com.selritix.jollychic.ui.pay.result.model.PayResultCouponContainerModel;
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdvertModel;

public interface PaymentResultContract {

    interface SubView extends IBaseView.ISubView {

        String getOrderId();

        boolean needSyncCod();

        void hideInitialLoading();

        void refreshNoteView(CodAuditResultModel codAuditResultModel, int status);

        void refreshPayResultView(OrderPayResultContainerModel payResultContainerModel);

        /**
         * Both ad methods accept null, so implementations must handle a missing ad or coupon
         * container.
         */
        void showAdDialog(@Nullable HomeAdvertModel model);

        void showCouponAd(@Nullable PayResultCouponContainerModel couponContainerModel);

        /******************************************** cod约束手机号 *******************************************************/
        void showSmsNotifyDialog(String tel);

        void showCodBindPhoneDialog();

        void showBindPhone4SmsDialog(String countryCode, String tel);

        void showBindPhoneResultDialog(String tip);
    }

    interface SubPresenter extends IBasePresenter.ISubPresenter {

        void getOrderPayResult(String orderId);

        String getShipAddressStr(OrderUserInfoModel orderUserInfoModel);

        void checkCodBindPhone();

        String getBindMobileSuccessTip(String tel);

        String getBindMobileCancelTip();

        void bindCodPhone(boolean confirm);
    }

}
