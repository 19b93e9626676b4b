/*
 * Common base for cashier payment method views. It keeps the payment model, index, view callback
 * and context, and forwards loading, messages, the SDK pay handoff and result navigation to the
 * cashier view callback. The constructor creates the controller by calling the subclass's
 * createController, so that call runs before any subclass constructor body or field initializer.
 * Lifecycle hooks and checkPayMethod are defaults that subclasses override.
 */
package com.selritix.jollychic.ui.pay.cashier.method.base;

import android.content.Context;

import androidx.annotation.NonNull;

import com.velsavik.pay.cashier.sdk.BrivaNorModel;
import com.selritix.jollychic.ui.pay.cashier.ICashierPCallback;
import com.selritix.jollychic.ui.pay.cashier.ICashierVCallback;
import com.selritix.jollychic.ui.pay.cashier.model.PayMethodViewParams;
import com.selritix.jollychic.ui.pay.method.model.PaymentModel;

public abstract class AbstractPayMethodView implements IPayMethodView {

    protected PaymentModel model;
    protected int index;
    protected ICashierVCallback vCallback;
    protected Context context;
    protected IPayMethodController controller;

    public AbstractPayMethodView(PayMethodViewParams methodParams, PaymentModel paymentModel) {
        // These assignments come before createController so that subclass implementations can
        // already read model, index, vCallback and context.
        this.model = paymentModel;
        this.index = methodParams.getIndex();
        this.vCallback = methodParams.getVCallback();
        this.context = vCallback.getContext();
        this.controller = createController(methodParams.getPCallback());
    }

    @Override
    public void dismissDialogs() {

    }

    @Override
    public void gotoPayResult(int requestType, boolean isAnim) {
        vCallback.gotoPayResult(requestType, isAnim);
    }

    @NonNull
    @Override
    public abstract IPayMethodController createController(@NonNull ICashierPCallback callback);

    @NonNull
    @Override
    public IPayMethodController getController() {
        return controller;
    }

    @Override
    public Context getContext() {
        return vCallback.getContext();
    }

    @Override
    public void showLoading(boolean canCancel) {
        vCallback.showLoading(canCancel);
    }

    @Override
    public void dismissLoading() {
        vCallback.dismissLoading();
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        vCallback.showErrorMsg(errorMsg);
    }

    @Override
    public void showMsg(String msg) {
        vCallback.showMsg(msg);
    }

    @Override
    public void onSelectThisPayMethod() {

    }

    @Override
    public void onGiveUpThisPayMethod() {

    }

    @Override
    public void onResume() {
    }

    @Override
    public int checkPayMethod(int position) {
        // The default position result is 0; NotePayMethodView returns its own index instead.
        return 0;
    }

    @Override
    public void dispose() {
        // Dialogs close before the controller is disposed; the controller reference is then
        // cleared, so getController returns null afterwards.
        dismissDialogs();
        controller.dispose();
        controller = null;
    }

    @Override
    public void gotoPay(BrivaNorModel brivaNorModel) {
        // Reached from PayMethodController when a tag-165 preparation result is marked ok.
        vCallback.gotoPay(brivaNorModel);
    }

}
