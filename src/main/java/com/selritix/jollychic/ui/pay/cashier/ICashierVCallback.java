/*
 * Declares what the cashier sub-views need from their host: context, the shared click listener, an
 * isActive check that callers use before touching views, loading and message display, event
 * reporting, navigation to the pay result, order detail or time-over dialog, and access to the
 * current order's payment info and id.
 */
package com.selritix.jollychic.ui.pay.cashier;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.velsavik.pay.cashier.sdk.BrivaNorModel;
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;
import com.selritix.jollychic.base.common.arouter.navigator.INavigator;
import com.selritix.jollychic.ui.other.func.helper.DialogHelper;
import com.selritix.jollychic.ui.pay.method.model.OrderPaymentInfoModel;

/**
 * Callback interface of the cashier view layer.
 */
public interface ICashierVCallback {

    INavigator getNavigator();

    Context getContext();

    View.OnClickListener getClickListener();

    ViewTraceModel getViewTraceModel();

    int getPayPrePageCode();

    boolean isActive();

    void backToOrderDetail();

    void showLoading(boolean isShow);

    void dismissLoading();

    DialogHelper getDialogHelper();

    void showErrorMsg(String msg);

    void showMsg(String msg);

    /**
     * isFromJPay tells the host whether the status came from the JPay flow.
     */
    void gotoPayResult(int status, boolean isFromJPay);

    void showOrderTimeOverDialog();

    void switchPayMethod(OrderPaymentInfoModel pModel);

    void sendCountlyEvent(String event);

    void sendCountlyEvent(String event, String[] countlyKeys, String[] countlyValues);

    void sendCountlyEventWithOrderId(String event);

    void registerCurFragmentCallback(@NonNull ActivityCashier.IFragmentCallback tmpFragmentCallback);

    OrderPaymentInfoModel getOrderPayInfo();

    String getOrderId();

    void gotoPay(BrivaNorModel pModel);
}
