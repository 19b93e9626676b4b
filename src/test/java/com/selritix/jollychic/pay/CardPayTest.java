/*
 * Pays order 1001 by card from start to end. The test opens the cashier, takes its first
 * pay-method row to the card page and fills in the number, expiry and CVV. It waits until the page
 * has the card's installments info, taps pay and waits until the server's order has a transaction
 * number. It then marks the order paid on the server and expects the result page to show the
 * success status and the card-payment call.
 */
package com.selritix.jollychic.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.pay.cashier.ActivityCashier;
import com.selritix.jollychic.ui.pay.cashier.model.CashierViewParams;
import com.selritix.jollychic.ui.pay.credit.ActivityCreditCard;
import com.selritix.jollychic.ui.pay.result.ActivityPaymentResult;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** D4: pay the order by credit/debit card. */
@RunWith(RobolectricTestRunner.class)
public class CardPayTest {

    @Rule
    public PayApp app = new PayApp();

    /**
     * Shared with PayRulesTest. The box is focused before its text is set, and the main looper is
     * idled afterwards, so the page's handling of that edit runs before the next step.
     */
    static void type(ActivityCreditCard page, int box, String text) {
        CustomEditInputBox input = page.findViewById(box);
        input.getEditText().requestFocus();
        input.getEditText().setText(text);
        PayApp.idle();
    }

    @Test
    public void d4_cardPaymentOpensTheResultOnceTheOrderIsPaid() {
        ActivityCashier cashier = CashierTest.cashier(app, app.start(), new CashierViewParams.Builder("1001").build());
        CashierTest.rows(cashier).get(0).performClick(); // Credit/Debit Card
        ActivityCreditCard page = app.follow(cashier, ActivityCreditCard.class);
        type(page, R.id.cib_credit_pay_card_number, "4111111111111111");
        type(page, R.id.cib_credit_pay_data, "12/30");
        type(page, R.id.cib_credit_pay_cvv, "123");
        // Moves focus onto the pay label, which takes it off the CVV box that was focused last.
        page.findViewById(R.id.tv_credit_card_pay).requestFocus();
        // The pay tap comes after this wait, so the payment is sent with the installments info
        // already loaded.
        PayApp.waitFor(() -> page.getPre().getSub().hasRequestCardInfoSuccess()); // the card's installments info has arrived
        page.findViewById(R.id.ll_credit_card_pay_btn).performClick();
        PayApp.waitFor(() -> app.shop.order("1001").getString("transNumber") != null);
        // The order is marked paid only once the transaction number exists, which means the
        // payment request has reached the server.
        app.shop.markPaid("1001");
        ActivityPaymentResult result = app.follow(page, ActivityPaymentResult.class);
        PayApp.waitFor(() -> result.findViewById(R.id.tv_payment_result) != null);
        assertEquals(result.getString(R.string.payment_result_status_success),
                ((TextView) result.findViewById(R.id.tv_payment_result)).getText().toString());
        assertTrue(app.calls().contains("/payment/payCreditCard.do"));
    }
}
