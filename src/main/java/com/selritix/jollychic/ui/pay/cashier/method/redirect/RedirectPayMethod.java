/*
 * A pay-method row that opens a separate redirect payment page when chosen, instead of collecting
 * details inline. setLogoImage wires the row's click handling and picks its icon by pay name.
 * onPayMethodSelected gathers the order id, order payment info and previous-page code from
 * vCallback, adds the model's pay name, and navigates by route string. The view callback
 * (vCallback), the model and the index come from the superclass built from the constructor
 * arguments.
 */
package com.selritix.jollychic.ui.pay.cashier.method.redirect;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.pay.cashier.ICashierPCallback;
import com.selritix.jollychic.ui.pay.cashier.method.PayMethodIconMap;
import com.selritix.jollychic.ui.pay.cashier.method.base.IPayMethodController;
import com.selritix.jollychic.ui.pay.cashier.method.base.NotePayMethodView;
import com.selritix.jollychic.ui.pay.cashier.method.base.PayMethodController;
import com.selritix.jollychic.ui.pay.cashier.model.PayMethodViewParams;
import com.selritix.jollychic.ui.pay.method.model.PaymentModel;
import com.selritix.jollychic.ui.pay.other.model.RedirectPayViewParams;

/**
 * Note pay method (redirects to another page to pay)
 */

public class RedirectPayMethod extends NotePayMethodView {

    public RedirectPayMethod(PayMethodViewParams viewParams, PaymentModel itemModel) {
        super(viewParams, itemModel);
    }

    @Override
    public void setLogoImage(View parentItemView) {
        ImageView payImageLogo = parentItemView.findViewById(R.id.iv_payment_method_img);
        // The row carries this object as its tag and shares one click listener supplied by
        // vCallback, which can read the tag to tell which pay method was tapped.
        parentItemView.setTag(this);
        parentItemView.setOnClickListener(vCallback.getClickListener());
        payImageLogo.setImageResource(PayMethodIconMap.getIconRes(model.getPayName()));
    }

    @Override
    public void onPayMethodSelected() {
        // The pay name is used twice, as both the pay name and the title of the redirect page.
        RedirectPayViewParams viewParams = new RedirectPayViewParams.Builder(vCallback.getOrderId())
                .setOrderPaymentInfoModel(vCallback.getOrderPayInfo())
                .setPayPrePageCode(vCallback.getPayPrePageCode())
                .setPayName(model.getPayName())
                .setRedirectTitle(model.getPayName())
                .build();
        vCallback.getNavigator().go("/app/ui/pay/other/ActivityRedirectPay", viewParams);
    }

    @Override
    protected boolean shouldShowTip() {
        return true;
    }

    @NonNull
    @Override
    public IPayMethodController createController(@NonNull ICashierPCallback pCallback) {
        // A new controller is built from the presenter callback, this view, its model and its list
        // index.
        return new PayMethodController(pCallback, this, model, index);
    }

    @NonNull
    @Override
    public IPayMethodController getController() {
        // Returns the inherited controller field as it stands; nothing in this class assigns it.
        return controller;
    }
}
