/*
 * Checks the cashier and wallet rules that refuse input or requests, under Robolectric against the
 * fake server that PayRule provides. Each test drives real screens and then asserts on three
 * things: the activities that were started, the toasts and error texts shown, and the calls the
 * server recorded. The wallet tests borrow WalletTest's helpers, and those helpers read their own
 * pay field, so each wallet test must first point that field at this class's rule.
 */
package com.velsavik.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velsavik.pay.cashier.CashierAct;
import com.velsavik.pay.cashier.a.Error;
import com.velsavik.pay.cashier.sdk.BrivaNorModel;
import com.velsavik.pay.cashier.sdk.BrivaNorSDK;
import com.velsavik.pay.wallet.R;
import com.velsavik.pay.wallet.binding.PasswordSetFragment;
import com.velsavik.pay.wallet.binding.SmsVerifyFragment;
import com.velsavik.pay.wallet.p.h.HomeAct;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Rules, branches and error paths of the cashier and wallet. */
@RunWith(RobolectricTestRunner.class)
public class PayRulesTest {
    @Rule
    public PayRule pay = new PayRule();

    private final WalletTest wallet = new WalletTest();

    private AppCompatActivity host() {
        // A bare host activity with the cashier theme, from which the SDK is started.
        return pay.open(AppCompatActivity.class, null, com.velsavik.pay.cashier.R.style.PayTheme);
    }

    @Test
    public void cashierStartRules() {
        AppCompatActivity host = host();
        // No signature: nothing is sent.
        BrivaNorModel unsigned = CashierTest.order("orderNo=R1&orderAmt=1.00&orderCurType=SAR");
        // An empty signature counts as no signature, so init must stop before any request.
        unsigned.setSign("");
        new BrivaNorSDK().init(host, unsigned, 1);
        PayRule.waitFor(() -> true);
        // The server call log is read after the wait, so an unsigned order that had been sent
        // would show up here.
        assertTrue(pay.server.calls().isEmpty());
        // A second init on the same SDK within a second is dropped.
        BrivaNorSDK sdk = new BrivaNorSDK();
        sdk.init(host, CashierTest.order("orderNo=R2&orderAmt=1.00&orderCurType=SAR&payMethod=PAYPAL"), 1);
        // R3 follows R2 on the same SDK at once, so only R2 is sent.
        sdk.init(host, CashierTest.order("orderNo=R3&orderAmt=1.00&orderCurType=SAR"), 1);
        // A method the SDK does not support, on an order that is not local pay, ends on the error page.
        PayRule.waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(Error.class.getName(), started.getComponent().getClassName());
        // Reading with a default of -1 makes a missing "data" extra fail the test instead of
        // passing as 0.
        assertEquals(0, started.getIntExtra("data", -1));
        // Exactly one checkout: R1 was never sent and R3 was dropped, leaving only R2.
        assertEquals(1, pay.server.calls().stream().filter(c -> c.endsWith("initCheckOut")).count());
    }

    @Test
    public void cardFailingLuhnKeepsPayDisabled() {
        Intent intent = CashierTest.startCashier(pay, host(), "orderNo=R4&orderAmt=20.00&orderCurType=SAR&payMethod=BANKCARD");
        CashierAct act = pay.open(CashierAct.class, intent, 0);
        CashierTest.typeCard(act, "4111111111111111");
        // 4111111111111111 passes the Luhn check, so the pay button is enabled.
        assertTrue(act.findViewById(com.velsavik.pay.cashier.R.id.f_bank_n_pay).isEnabled());
        CashierTest.setInput(act.findViewById(com.velsavik.pay.cashier.R.id.bank_card_info), com.velsavik.pay.cashier.R.id.iv_card_no, "4111111111111112");
        // Changing the last digit to 2 moves the Luhn sum off a multiple of 10, so the button
        // turns disabled again.
        assertFalse(act.findViewById(com.velsavik.pay.cashier.R.id.f_bank_n_pay).isEnabled());
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        wallet.pay = pay;
        HomeAct home = wallet.openLoggedIn(0, 0);
        WalletTest.type(home, R.id.f_b_m_tel_number, "512345678");
        WalletTest.tap(home.findViewById(R.id.f_b_m_btn));
        PayRule.waitFor(() -> WalletTest.shown(home) instanceof SmsVerifyFragment);
        // Picks a code that cannot match: if the server issued "0000" it sends "1111", and for any
        // other code such as "4821" it sends "0000".
        String wrong = "0000".equals(pay.server.smsCode("966", "512345678")) ? "1111" : "0000";
        WalletTest.type(home, R.id.f_sms_et, wrong);
        WalletTest.tap(home.findViewById(R.id.f_sms_btn));
        PayRule.waitFor(() -> home.getString(R.string.jpw_b_31).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(WalletTest.shown(home) instanceof SmsVerifyFragment);
        // No phone is bound after the refusal.
        assertNull(pay.server.boundPhone());
    }

    @Test
    public void phoneOfWrongLengthIsNotSent() {
        wallet.pay = pay;
        HomeAct home = wallet.openLoggedIn(0, 0);
        WalletTest.type(home, R.id.f_b_m_tel_number, "51234");
        WalletTest.tap(home.findViewById(R.id.f_b_m_btn));
        // The message is formatted with 9 as the length; the 9-digit 512345678 passes elsewhere,
        // while 51234 has 5 digits.
        assertEquals(home.getString(R.string.jpw_c_1, "9"),
                ((TextView) home.findViewById(R.id.f_bind_mobile_err)).getText().toString());
        // The check is made right after the tap with no wait, so the refusal must happen before
        // any request is queued.
        assertFalse(pay.server.calls().contains("/api/client/wallet/user/sendSms"));
    }

    @Test
    public void passwordRules() {
        wallet.pay = pay;
        // State 1 gives the session a phone, and the SMS code is then requested without a tap, so
        // the test waits for the server to hold it.
        HomeAct home = wallet.openLoggedIn(-2, 1);
        PayRule.waitFor(() -> pay.server.smsCode("966", "512345678") != null);
        WalletTest.type(home, R.id.f_sms_et, pay.server.smsCode("966", "512345678"));
        WalletTest.tap(home.findViewById(R.id.f_sms_btn));
        PayRule.waitFor(() -> WalletTest.shown(home) instanceof PasswordSetFragment);
        // An ascending sequence is refused at once.
        WalletTest.type(home, R.id.et_pwd, "123456");
        // No tap is made, so the check must run as the text changes.
        assertEquals(home.getString(R.string.jpw_d_62), ShadowToast.getTextOfLatestToast());
        // The refused password is also cleared from the field.
        assertEquals("", ((EditText) home.findViewById(R.id.et_pwd)).getText().toString());
        // A confirmation that differs is refused and nothing is sent.
        WalletTest.type(home, R.id.et_pwd, "135790");
        WalletTest.type(home, R.id.et_pwd_confirm, "135791");
        assertEquals(home.getString(R.string.ew_b_4), ShadowToast.getTextOfLatestToast());
        // Done stays disabled, so there is no tap that could send the password.
        assertFalse(home.findViewById(R.id.btn_done).isEnabled());
        assertFalse(pay.server.passwordSet());
    }
}
