/*
 * A credit card payment row on the cashier page that, when chosen, opens the credit card screen
 * instead of selecting in place. It builds that screen's parameters from the order data supplied
 * by the view callback and from the payment model, and gives itself a standard PayMethodController
 * bound to its list position.
 */
package com.selritix.jollychic.ui.pay.cashier.method.creditcard;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.pay.cashier.ICashierPCallback;
import com.selritix.jollychic.ui.pay.cashier.method.base.IPayMethodController;
import com.selritix.jollychic.ui.pay.cashier.method.base.NotePayMethodView;
import com.selritix.jollychic.ui.pay.cashier.method.base.PayMethodController;
import com.selritix.jollychic.ui.pay.cashier.model.PayMethodViewParams;
import com.selritix.jollychic.ui.pay.credit.model.CreditCardViewParams;
import com.selritix.jollychic.ui.pay.method.model.PaymentModel;

public class CreditCardPayMethodView extends NotePayMethodView {

    public CreditCardPayMethodView(PayMethodViewParams viewParams, PaymentModel model) {
        super(viewParams, model);
    }

    @Override
    public void onPayMethodSelected() {
        // The order id goes to the builder; the payment info and previous page code come from the
        // callback, and getMaSaParamsModel comes from this row's model.
        CreditCardViewParams params = new CreditCardViewParams
                .Builder(vCallback.getOrderId())
                .setOderPaymentInfo(vCallback.getOrderPayInfo())
                .setPayPrePageCode(vCallback.getPayPrePageCode())
                .setMaSaParamsModel(model.getMaSaParamsModel())
                .build();

        vCallback.getNavigator().go("/app/ui/pay/credit/ActivityCreditCard", params);
    }

    @Override
    @NonNull
    public IPayMethodController createController(@NonNull ICashierPCallback pCallback) {
        return new PayMethodController(pCallback, this, model, index);
    }

    @Override
    protected void setLogoImage(View methodView) {
        ImageView imageLogo = methodView.findViewById(R.id.iv_payment_method_img);
        // Always shows the combined card icon, whatever the payment model holds.
        imageLogo.setImageResource(R.drawable.ic_payment_creditcard_all);
    }

    @Override
    protected boolean shouldShowTip() {
        return true;
    }

    @Override
    @NonNull
    public IPayMethodController getController() {
        return controller;
    }
}
