/*
 * Robolectric tests of the payment SDK's cashier flows against a local PayServer. host opens a
 * themed AppCompatActivity. startCashier calls BrivaNorSDK.init on it with an order built from a
 * bizContent query string, waits until the host has started an activity, and returns that intent.
 * The test then opens the cashier activity (CashierAct or CashierDirect) with that intent through
 * PayRule, drives its views, and reads the PayResult off the finishing cashier. Assertions cover
 * both the screens and what the server recorded: request bodies, trade status, phone and password
 * state.
 */
package com.velsavik.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.velsavik.pay.cashier.CashierAct;
import com.velsavik.pay.cashier.a.CashierDirect;
import com.velsavik.pay.cashier.flow.BindMobileFragment;
import com.velsavik.pay.cashier.flow.CashierInfo;
import com.velsavik.pay.cashier.flow.PayResultFragment;
import com.velsavik.pay.cashier.flow.QuickPayDialog;
import com.velsavik.pay.cashier.flow.SetPasswordFragment;
import com.velsavik.pay.cashier.flow.SmsVerifyFragment;
import com.velsavik.pay.cashier.w.edit.PayPsdInputView;
import com.velsavik.pay.cashier.flow.ExpiryDatePickerDialog;
import com.velsavik.pay.cashier.flow.PayMethod;
import com.velsavik.pay.cashier.sdk.BrivaNorModel;
import com.velsavik.pay.cashier.sdk.BrivaNorSDK;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import android.content.DialogInterface;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velsavik.pay.cashier.R;
import com.velsavik.pay.cashier.sdk.PayResult;
import com.velsavik.pay.cashier.w.BankInputView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CashierTest {
    /**
     * JUnit needs the rule field to be public. The rule starts the server and sets the SDK's URLs
     * before each test, and destroys every opened screen after it.
     */
    @Rule
    public PayRule pay = new PayRule();

    AppCompatActivity host() {
        // PayTheme is set before setup, because PayRule.open only applies a theme when it is not
        // 0.
        return pay.open(AppCompatActivity.class, null, R.style.PayTheme);
    }

    /**
     * The partner, signature and indexes are fixed; only bizContent, a key=value&... string,
     * differs between tests.
     */
    static BrivaNorModel order(String bizContent) {
        BrivaNorModel model = new BrivaNorModel();
        model.setPartnerId("P100");
        model.setSign("signature");
        model.setSignType("RSA");
        model.setBizContent(bizContent);
        model.setBuildIndex(1);
        model.setEnvIndex(1);
        return model;
    }

    /** Host starts the cashier; the stand-in answers, and the SDK opens CashierAct for a result. */
    static Intent startCashier(PayRule pay, AppCompatActivity host, String bizContent) {
        // 2004 is the request code the SDK uses when it starts the cashier for a result.
        new BrivaNorSDK().init(host, order(bizContent), 2004);
        // The cashier starts only after the server answers on another thread, so the main looper
        // is idled until the host has a started activity.
        PayRule.waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        // The shadow's getNext call removes the intent from the host's queue as it returns it.
        return shadowOf(host).getNextStartedActivityForResult().intent;
    }

    @Test
    public void p1_initStartsCashierWithServerMethods() {
        AppCompatActivity host = host();
        Intent intent = startCashier(pay, host, "orderNo=O1&orderAmt=100.00&orderCurType=SAR&goodsName=Dress");
        assertEquals(CashierAct.class.getName(), intent.getComponent().getClassName());
        // The cashier's setup arrives as a serializable CashierInfo under the "data" extra.
        CashierInfo info = (CashierInfo) intent.getSerializableExtra("data");
        assertNotNull(info);
        // Unsupported, non-local methods are dropped before the cashier opens.
        for (PayMethod m : info.getPayMethodList()) {
            assertFalse("PAYPAL".equals(m.getPayMethod()));
        }
        // Right after init, the server holds the new trade in status "P", which is what the tests
        // read as unpaid.
        assertEquals("P", pay.server.tradeStatus(pay.server.lastTradeNo()));
    }

    /** Opens the cashier screen the SDK started, as the system would. */
    <T extends Activity> T open(Class<T> type, Intent intent) {
        // Theme 0 leaves the cashier with the theme it declares itself.
        return pay.open(type, intent, 0);
    }

    static String text(Activity a, int id) {
        // The view must be a TextView, or the cast throws.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Types a card into the cashier's card form; the expiry comes from the date picker it opens. */
    static void typeCard(AppCompatActivity a, String number) {
        BankInputView form = a.findViewById(R.id.bank_card_info);
        setInput(form, R.id.iv_card_no, number);
        // Typing the number makes the form add the expiry picker under its class name as tag; the
        // wait covers the time it takes to appear.
        PayRule.waitFor(() -> a.getSupportFragmentManager().findFragmentByTag(ExpiryDatePickerDialog.class.getName()) != null);
        DialogFragment picker = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(ExpiryDatePickerDialog.class.getName());
        // Tapping apply takes the date the picker shows as the expiry.
        picker.getDialog().findViewById(R.id.tv_apply).performClick();
        setInput(form, R.id.iv_cvv, "123");
        setInput(form, R.id.iv_name, "Card Holder");
    }

    /**
     * Each form field is a compound view, so the EditText is found by its inner et_input id.
     */
    static void setInput(View form, int field, String value) {
        ((EditText) form.findViewById(field).findViewById(R.id.et_input)).setText(value);
    }

    static PayResult result(Activity cashier) {
        // The result intent is read only once the cashier is finishing, which confirms it has set
        // its result.
        assertTrue(cashier.isFinishing());
        // The result travels under "DATA", unlike the "data" key used on the way in.
        return (PayResult) shadowOf(cashier).getResultIntent().getSerializableExtra("DATA");
    }

    @Test
    public void p2_cashierShowsOrderAndMethodList() {
        Intent intent = startCashier(pay, host(), "orderNo=O2&orderAmt=100.00&orderCurType=SAR&goodsName=Dress&validSeconds=900");
        CashierAct cashier = open(CashierAct.class, intent);
        // The order number comes after a label, so only the ":O2" ending is checked.
        assertTrue(text(cashier, R.id.f_main_head_no).endsWith(":O2"));
        assertEquals("Dress", text(cashier, R.id.f_main_head_des));
        RecyclerView methods = cashier.findViewById(R.id.lv_pay_methods);
        // Five methods remain after init has dropped the unsupported ones.
        assertEquals(5, methods.getAdapter().getItemCount());
    }

    @Test
    public void p3_cardPaymentStaysUnpaidAndReportsPending() throws Exception {
        Intent intent = startCashier(pay, host(), "orderNo=O3&orderAmt=20.00&orderCurType=SAR&payMethod=BANKCARD");
        CashierAct cashier = open(CashierAct.class, intent);
        typeCard(cashier, "4111111111111111");
        Button payButton = cashier.findViewById(R.id.f_bank_n_pay);
        // The pay button is enabled only after number, expiry, CVV and name are all filled in.
        assertTrue(payButton.isEnabled());
        clickLater(payButton);
        PayRule.waitFor(cashier::isFinishing);
        // The body of the last card-payment request must carry bankCode VISA for the 4111… number
        // typed.
        assertEquals("VISA", pay.server.lastBody("/api/client/trade/bankcardPayment").getString("bankCode"));
        // Paying leaves the trade at "P" because the server never marks it paid here.
        assertEquals("P", pay.server.tradeStatus(pay.server.lastTradeNo()));
        // Code 4 is the result this test expects while the trade is still unpaid.
        assertEquals(4, result(cashier).getCode());
    }

    static Fragment shown(AppCompatActivity a) {
        // This is null until a fragment has been added to R.id.contents.
        return a.getSupportFragmentManager().findFragmentById(R.id.contents);
    }

    /** The password box of the quick-pay dialog that the direct cashier opens. */
    static PayPsdInputView quickPayPassword(AppCompatActivity a) {
        // The quick-pay dialog is a child fragment of the shown fragment, so the wait checks both
        // levels.
        PayRule.waitFor(() -> shown(a) != null
                && shown(a).getChildFragmentManager().findFragmentByTag(QuickPayDialog.class.getName()) != null);
        DialogFragment d = (DialogFragment) shown(a).getChildFragmentManager().findFragmentByTag(QuickPayDialog.class.getName());
        // The fragment is added before its dialog is created, so the dialog gets a wait of its
        // own.
        PayRule.waitFor(() -> d.getDialog() != null);
        return d.getDialog().findViewById(R.id.f_qucik_pwd);
    }

    @Test
    public void p4_quickPayWithPasswordStaysUnpaid() {
        pay.server.givenPhone("966", "512345678");
        // With a phone bound and a password set, the direct cashier asks straight for the
        // password, unlike p6.
        pay.server.givenPasswordSet();
        Intent intent = startCashier(pay, host(), "orderNo=O4&orderAmt=30.00&orderCurType=SAR&payMethod=QUICK&bankcardId=C1");
        // payMethod QUICK with a bankcardId is routed to CashierDirect instead of CashierAct.
        assertEquals(CashierDirect.class.getName(), intent.getComponent().getClassName());
        CashierDirect cashier = open(CashierDirect.class, intent);
        // No button is pressed: entering the six digits alone leads the dialog to submit, as the
        // wait for finishing shows.
        quickPayPassword(cashier).setText("135790");
        PayRule.waitFor(cashier::isFinishing);
        // The card id from bizContent must reach the quick-payment request unchanged.
        assertEquals("C1", pay.server.lastBody("/api/client/trade/quickPayment").getString("bankcardId"));
        assertEquals(4, result(cashier).getCode());
    }

    @Test
    public void p5_sadadShowsServerAccountAndOpensThePaymentPage() throws Exception {
        Intent intent = startCashier(pay, host(), "orderNo=O5&orderAmt=40.00&orderCurType=SAR&payMethod=SADAD");
        CashierAct cashier = open(CashierAct.class, intent);
        // The SADAD account field is filled from the server's reply, so the test waits for its
        // value.
        PayRule.waitFor(() -> "sadad_user1".equals(text(cashier, R.id.et_sadad)));
        clickLater(cashier.findViewById(R.id.btn_pay));
        WebView page = cashier.findViewById(R.id.cwv);
        // The payment page shows as soon as the click is handled, with no extra wait.
        assertEquals(View.VISIBLE, page.getVisibility());
        // The account form gives way to the local payment page (posted to the stand-in).
        assertEquals(View.GONE, cashier.findViewById(R.id.ll_sadad).getVisibility());
    }

    @Test
    public void p6_bindMobileVerifySmsAndSetPassword() throws Exception {
        Intent intent = startCashier(pay, host(), "orderNo=O6&orderAmt=30.00&orderCurType=SAR&payMethod=BALANCE");
        // BALANCE also opens CashierDirect, but no password has been set for this test.
        CashierDirect cashier = open(CashierDirect.class, intent);
        // No password yet: the cashier asks to set one.
        PayRule.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the dialog first leads to binding a mobile number.
        PayRule.waitFor(() -> shown(cashier) instanceof BindMobileFragment);
        ((EditText) cashier.findViewById(R.id.f_b_m_tel_number)).setText("512345678");
        // Each button press waits out the tap guard through clickLater.
        clickLater(cashier.findViewById(R.id.f_b_m_btn));
        // Sending the number leads on to SMS verification.
        PayRule.waitFor(() -> shown(cashier) instanceof SmsVerifyFragment);
        ((EditText) cashier.findViewById(R.id.f_sms_et)).setText(pay.server.smsCode("966", "512345678"));
        clickLater(cashier.findViewById(R.id.f_sms_btn));
        // Entering the code the server issued for 966/512345678 leads on to setting a password.
        PayRule.waitFor(() -> shown(cashier) instanceof SetPasswordFragment);
        ((EditText) cashier.findViewById(R.id.f_set_pwd_pwd)).setText("135790");
        ((EditText) cashier.findViewById(R.id.f_set_pwd_c_pwd)).setText("135790");
        clickLater(cashier.findViewById(R.id.f_set_pwd_btn));
        // The flow is over once the server records a password.
        PayRule.waitFor(() -> pay.server.passwordSet());
        // The server stores the bound phone as country code and number joined by a dash.
        assertEquals("966-512345678", pay.server.boundPhone());
    }

    /** Clicks after the cashier's 600 ms tap guard has passed. */
    static void clickLater(View v) throws InterruptedException {
        // 650 ms leaves 50 ms over the 600 ms guard; the sleep blocks the test thread, so nothing
        // queued on the main looper runs during it.
        Thread.sleep(650);
        v.performClick();
    }

    @Test
    public void p7_resultPageShowsPaidStateAndReturnsItToTheHost() throws Exception {
        // With givenResultPage set, card payment ends on PayResultFragment instead of finishing at
        // once as in p3.
        pay.server.givenResultPage();
        Intent intent = startCashier(pay, host(), "orderNo=O7&orderAmt=20.00&orderCurType=SAR&payMethod=BANKCARD");
        CashierAct cashier = open(CashierAct.class, intent);
        // The trade is marked paid before the card is submitted, so the result page finds it paid.
        pay.server.markPaid(pay.server.lastTradeNo());
        typeCard(cashier, "4111111111111111");
        clickLater(cashier.findViewById(R.id.f_bank_n_pay));
        PayRule.waitFor(() -> shown(cashier) instanceof PayResultFragment);
        // The state label must show the ew_47 string.
        assertEquals(cashier.getString(R.string.ew_47), text(cashier, R.id.tv_state));
        // Pressing OK on the result page closes the cashier.
        cashier.findViewById(R.id.iv_ok).performClick();
        PayRule.waitFor(cashier::isFinishing);
        // Code 1 is returned for the paid trade, where p3's unpaid trade gave 4.
        assertEquals(1, result(cashier).getCode());
    }
}
