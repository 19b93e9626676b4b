package com.selritix.jollychic.ui.pay.cashier.method.alternative;

import com.selritix.jollychic.ui.pay.cashier.method.creditcard.CreditCardPayMethodView;
import com.selritix.jollychic.ui.pay.cashier.model.PayMethodViewParams;
import com.selritix.jollychic.ui.pay.method.model.PaymentModel;

/**
 * A card method of another card type than the plain credit/debit card (the server names its
 * card type): it is shown and paid like the credit card method, on the card page.
 */
public class AlternativePayMethodView extends CreditCardPayMethodView {

    public AlternativePayMethodView(PayMethodViewParams viewParams, PaymentModel paymentModel) {
        super(viewParams, paymentModel);
    }
}
