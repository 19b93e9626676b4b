/*
 * Payment method view with no layout and no behaviour of its own: initView, logo, selection and
 * tip hooks are empty, and its controller is the plain PayMethodController. Selecting it with a
 * BrivaNor code still runs the inherited SDK preparation.
 */
package com.selritix.jollychic.ui.pay.cashier.method.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.selritix.jollychic.ui.pay.cashier.ICashierPCallback;
import com.selritix.jollychic.ui.pay.cashier.model.PayMethodViewParams;
import com.selritix.jollychic.ui.pay.method.model.PaymentModel;

public class SimplePayMethodView extends NotePayMethodView {

    public SimplePayMethodView(PayMethodViewParams methodParams, PaymentModel paymentModel) {
        super(methodParams, paymentModel);
    }

    @Override
    public void initView(@NonNull ViewGroup rootView) {
    }

    @Override
    protected void setLogoImage(View rootLayout) {
    }

    @Override
    protected boolean shouldShowTip() {
        return false;
    }

    @Override
    public void onPayMethodSelected() {
    }

    @NonNull
    @Override
    public IPayMethodController createController(@NonNull ICashierPCallback callback) {
        // Base controller only, so only tag-165 results are handled for this method.
        return new PayMethodController(callback, this, model, index);
    }

    @NonNull
    @Override
    public IPayMethodController getController() {
        return controller;
    }

}
