/*
 * Covers the edge cases of paying: a balance payment the server has not confirmed, an order
 * already paid, and wrong COD codes until no tries are left. It also covers a COD phone of the
 * wrong length, a card number that fails the Luhn check, and a card payment that is never
 * confirmed. The last cases are a card that sends the user to a bank page and a reload card used a
 * second time. Each test reuses the cashier, COD and card helpers of the other tests, and checks
 * the server's state or its calls.
 */
package com.selritix.jollychic.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.entity.model.params.DefaultParamsModel;
import com.selritix.jollychic.ui.account.other.reload.ActivityReloadCard;
import com.selritix.jollychic.ui.pay.cashier.ActivityCashier;
import com.selritix.jollychic.ui.pay.cashier.model.CashierViewParams;
import com.selritix.jollychic.ui.pay.cod.ActivityPayCodConfirmNew;
import com.selritix.jollychic.ui.pay.credit.ActivityCreditCard;
import com.selritix.jollychic.ui.pay.other.ActivityRedirectPay;
import com.selritix.jollychic.ui.pay.result.ActivityPaymentResult;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The rules, branches and error paths the pay jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class PayRulesTest {

    @Rule
    public PayApp app = new PayApp();

    /**
     * Opens the cashier without waiting for pay-method rows, because the balance and already-paid
     * cases may show none.
     */
    ActivityCashier cashier(CashierViewParams params) {
        return app.go(app.start(), "/app/ui/pay/cashier/ActivityCashier", params, ActivityCashier.class);
    }

    @Test
    public void balancePaymentIsRefusedUntilConfirmed() {
        // Pay method id 1 brings up the use-balance button, the same as in PaymentResultTest.
        ActivityCashier cashier = cashier(new CashierViewParams.Builder("1002").setPayMethodId(1).build());
        PayApp.waitFor(() -> cashier.findViewById(R.id.tv_payment_pay_order_use_balance) != null);
        cashier.findViewById(R.id.tv_payment_pay_order_use_balance).performClick();
        // The order is never marked paid here, so the app refuses the balance payment with this
        // toast.
        PayApp.waitFor(() -> "The balance payment is not confirmed yet.".equals(PayApp.lastToast()));
        // No result screen is started after the refusal.
        assertNull(shadowOf(cashier).getNextStartedActivity());
        // The balance stays at its starting 50, so nothing was taken.
        assertEquals(50.0, app.shop.balance(), 0.001);
    }

    @Test
    public void aPaidOrderLeavesTheCashier() {
        // The order is marked paid before the cashier opens, so the cashier's first load already
        // sees it as paid and closes.
        app.shop.markPaid("1001");
        ActivityCashier cashier = cashier(new CashierViewParams.Builder("1001").build());
        PayApp.waitFor(cashier::isFinishing);
        assertEquals("This order has been paid.", PayApp.lastToast());
    }

    /**
     * Same path as CodPayTest: cashier, then row 1, then the COD confirm page.
     */
    ActivityPayCodConfirmNew codPage() {
        ActivityCashier cashier = CashierTest.cashier(app, app.start(), new CashierViewParams.Builder("1001").build());
        CashierTest.rows(cashier).get(1).performClick();
        return app.follow(cashier, ActivityPayCodConfirmNew.class);
    }

    @Test
    public void codWrongCodesUntilTooManyTries() {
        ActivityPayCodConfirmNew page = codPage();
        page.findViewById(R.id.btn_phone_send_sms).performClick();
        PayApp.waitFor(() -> app.shop.codCode("1001") != null);
        EditText code = page.findViewById(R.id.input_phone_psw_verify_code);
        // Four wrong codes, "0000" to "0003", with one verify call each.
        for (int i = 0; i < 4; i++) {
            // Sleeping 400 ms of real time puts each tap past the 350 ms window, so the app does
            // not drop it as a double tap.
            PayApp.sleep(400); // the app drops a second tap on a view within 350 ms
            code.setText("000" + i);
            page.findViewById(R.id.cv_pay_cod_confirm_verify).performClick();
            // An effectively final copy of i + 1 for the lambda. Waiting for the n-th verify call
            // makes each try finish before the next one starts.
            int calls = i + 1;
            PayApp.waitFor(() -> app.calls().stream().filter("/payment/verifyCodSmsCode.do"::equals).count() == calls);
        }
        // three wrong codes are told as such; the fourth try finds the tries used up
        PayApp.waitFor(() -> !page.findViewById(R.id.cv_pay_cod_confirm_verify).isEnabled());
        // The order never became a COD order.
        assertFalse("cod".equals(app.shop.order("1001").getString("payType")));
    }

    @Test
    public void codPhoneOfAWrongLengthIsNotSent() {
        ActivityPayCodConfirmNew page = codPage();
        ((EditText) page.findViewById(R.id.et_pay_cod_confirm_phone_number)).setText("5123");
        page.findViewById(R.id.btn_phone_send_sms).performClick();
        PayApp.idle();
        // The app's refusal is the payment_cod_confirm_tip2 string shown as a toast.
        assertEquals(page.getString(R.string.payment_cod_confirm_tip2), PayApp.lastToast());
        assertFalse(app.calls().contains("/payment/sendCodSmsCode.do"));
    }

    /**
     * Fills in the card page with the given number, expiry 12/30 and CVV 123. Unlike CardPayTest
     * it does not wait for installments info, so each test decides whether to wait.
     */
    ActivityCreditCard cardPage(String number) {
        ActivityCashier cashier = CashierTest.cashier(app, app.start(), new CashierViewParams.Builder("1001").build());
        CashierTest.rows(cashier).get(0).performClick();
        ActivityCreditCard page = app.follow(cashier, ActivityCreditCard.class);
        CardPayTest.type(page, R.id.cib_credit_pay_card_number, number);
        CardPayTest.type(page, R.id.cib_credit_pay_data, "12/30");
        CardPayTest.type(page, R.id.cib_credit_pay_cvv, "123");
        page.findViewById(R.id.tv_credit_card_pay).requestFocus();
        PayApp.idle();
        return page;
    }

    @Test
    public void aCardNumberFailingTheLuhnCheckIsNotSent() {
        // A Luhn check doubles every second digit from the right. For 4111111111111111 the doubled
        // digits add to 22 and the others to 8, a total of 30, which passes. Changing the last
        // digit to 2 makes the total 31, which fails.
        ActivityCreditCard page = cardPage("4111111111111112");
        page.findViewById(R.id.ll_credit_card_pay_btn).performClick();
        PayApp.idle();
        // The installments info request is not made for this number either, so the check happens
        // on the device.
        assertFalse(app.calls().contains("/payment/getInstallmentsInfo.do"));
        assertFalse(app.calls().contains("/payment/payCreditCard.do"));
    }

    @Test
    public void anUnconfirmedCardPaymentEndsAsProcessing() {
        ActivityCreditCard page = cardPage("4111111111111111");
        PayApp.waitFor(() -> page.getPre().getSub().hasRequestCardInfoSuccess());
        page.findViewById(R.id.ll_credit_card_pay_btn).performClick();
        PayApp.waitFor(() -> app.shop.order("1001").getString("transNumber") != null);
        // Moving the looper clock on 25 seconds lets the page's pay countdown expire, while the
        // order on the server is never marked paid.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25)); // the pay countdown runs out
        ActivityPaymentResult result = app.follow(page, ActivityPaymentResult.class);
        PayApp.waitFor(() -> result.findViewById(R.id.tv_payment_result) != null);
        // Without a confirmation the result page shows the processing status, not success.
        assertEquals(result.getString(R.string.payment_result_status_processing),
                PaymentResultTest.text(result, R.id.tv_payment_result));
    }

    @Test
    public void a3dSecureCardOpensTheBanksPage() {
        // With this card number the test expects the pay request to send the user to a bank page
        // instead of a result page.
        ActivityCreditCard page = cardPage("5555555555554444");
        PayApp.waitFor(() -> page.getPre().getSub().hasRequestCardInfoSuccess());
        page.findViewById(R.id.ll_credit_card_pay_btn).performClick();
        ActivityRedirectPay bank = app.follow(page, ActivityRedirectPay.class);
        String url = shadowOf((WebView) bank.findViewById(R.id.wb_redirect_pay)).getLastLoadedUrl();
        // The bank page loads the server's three-D Secure page for the new transaction, whose
        // number starts with T.
        assertTrue(url, url.startsWith(app.server.url() + "/payment/threeDSecure.html?transNumber=T"));
    }

    @Test
    public void aReloadCardCountsOnce() {
        ActivityReloadCard page = app.go(app.start(), "/app/ui/account/other/reload/ActivityReloadCard",
                new DefaultParamsModel(), ActivityReloadCard.class);
        // The card is redeemed before the user applies it, which adds its 100 and takes the
        // balance from 50 to 150.
        app.shop.redeem("RC1000000000001");
        ((CustomEditInputBox) page.findViewById(R.id.cet_reload_card)).setText("RC1000000000001");
        page.findViewById(R.id.btn_reload_card_apply).performClick();
        PayApp.waitFor(() -> app.calls().contains("/payment/prePaidCard/recharge.do"));
        PayApp.idle();
        // The second use is turned down, so the page stays open, unlike the successful case in
        // ReloadCardTest.
        assertFalse(page.isFinishing());
        // The balance stays at 150: the card's 100 is counted once, not twice.
        assertEquals(150.0, app.shop.balance(), 0.001);
    }
}
