/*
 * View side of a payment method, covering layout setup, loading and message display, SDK and
 * result navigation, selection hooks and disposal. In AbstractPayMethodView, createController runs
 * inside the constructor and getController returns that controller until dispose. checkPayMethod
 * returns a position value for the chosen method.
 */
package com.selritix.jollychic.ui.pay.cashier.method.base;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.velsavik.pay.cashier.sdk.BrivaNorModel;
import com.selritix.jollychic.ui.pay.cashier.ICashierPCallback;

public interface IPayMethodView {

    void dismissDialogs();

    void showLoading(boolean canCancel);
    void dismissLoading();

    void showErrorMsg(String errorMsg);
    void showMsg(String msg);

    void initView(@NonNull ViewGroup rootView);

    void gotoPay(BrivaNorModel brivaNorModel);

    void gotoPayResult(int requestType, boolean isAnim);

    @NonNull
    IPayMethodController createController(@NonNull ICashierPCallback callback);

    @NonNull
    IPayMethodController getController();

    void onSelectThisPayMethod();
    void onGiveUpThisPayMethod();

    void onResume();

    Context getContext();

    int checkPayMethod(int position);

    void dispose();
}
