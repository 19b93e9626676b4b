package com.velsavik.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.velsavik.pay.cashier.CashierAct;
import com.velsavik.pay.cashier.flow.CashierInfo;
import com.velsavik.pay.cashier.flow.ExpiryDatePickerDialog;
import com.velsavik.pay.cashier.flow.PayMethod;
import com.velsavik.pay.cashier.sdk.BrivaNorModel;
import com.velsavik.pay.cashier.sdk.BrivaNorSDK;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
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

@RunWith(RobolectricTestRunner.class)
public class CashierTest {
    @Rule
    public PayRule pay = new PayRule();

    static AppCompatActivity host() {
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class);
        c.get().setTheme(com.velsavik.pay.cashier.R.style.PayTheme);
        return c.setup().get();
    }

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
        new BrivaNorSDK().init(host, order(bizContent), 2004);
        PayRule.waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        return shadowOf(host).getNextStartedActivityForResult().intent;
    }

    @Test
    public void p1_initStartsCashierWithServerMethods() {
        AppCompatActivity host = host();
        Intent intent = startCashier(pay, host, "orderNo=O1&orderAmt=100.00&orderCurType=SAR&goodsName=Dress");
        assertEquals(CashierAct.class.getName(), intent.getComponent().getClassName());
        CashierInfo info = (CashierInfo) intent.getSerializableExtra("data");
        assertNotNull(info);
        // Unsupported, non-local methods are dropped before the cashier opens.
        for (PayMethod m : info.getPayMethodList()) {
            assertFalse("PAYPAL".equals(m.getPayMethod()));
        }
        assertEquals("P", pay.server.tradeStatus(pay.server.lastTradeNo()));
    }

    /** Opens the cashier screen the SDK started, as the system would. */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        PayRule.waitFor(() -> true);
        return activity;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Types a card into the cashier's card form; the expiry comes from the date picker it opens. */
    static void typeCard(AppCompatActivity a, String number) {
        BankInputView form = a.findViewById(R.id.bank_card_info);
        setInput(form, R.id.iv_card_no, number);
        PayRule.waitFor(() -> a.getSupportFragmentManager().findFragmentByTag(ExpiryDatePickerDialog.class.getName()) != null);
        DialogFragment picker = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(ExpiryDatePickerDialog.class.getName());
        picker.getDialog().findViewById(R.id.tv_apply).performClick();
        setInput(form, R.id.iv_cvv, "123");
        setInput(form, R.id.iv_name, "Card Holder");
    }

    static void setInput(View form, int field, String value) {
        ((EditText) form.findViewById(field).findViewById(R.id.et_input)).setText(value);
    }

    static PayResult result(Activity cashier) {
        assertTrue(cashier.isFinishing());
        return (PayResult) shadowOf(cashier).getResultIntent().getSerializableExtra("DATA");
    }

    @Test
    public void p2_cashierShowsOrderAndMethodList() {
        Intent intent = startCashier(pay, host(), "orderNo=O2&orderAmt=100.00&orderCurType=SAR&goodsName=Dress&validSeconds=900");
        CashierAct cashier = open(CashierAct.class, intent);
        assertTrue(text(cashier, R.id.f_main_head_no).endsWith(":O2"));
        assertEquals("Dress", text(cashier, R.id.f_main_head_des));
        RecyclerView methods = cashier.findViewById(R.id.lv_pay_methods);
        assertEquals(5, methods.getAdapter().getItemCount());
    }

    @Test
    public void p3_cardPaymentStaysUnpaidAndReportsPending() {
        Intent intent = startCashier(pay, host(), "orderNo=O3&orderAmt=20.00&orderCurType=SAR&payMethod=BANKCARD");
        CashierAct cashier = open(CashierAct.class, intent);
        typeCard(cashier, "4111111111111111");
        Button payButton = cashier.findViewById(R.id.f_bank_n_pay);
        assertTrue(payButton.isEnabled());
        payButton.performClick();
        PayRule.waitFor(cashier::isFinishing);
        assertEquals("VISA", pay.server.lastBody("/api/client/trade/bankcardPayment").getString("bankCode"));
        assertEquals("P", pay.server.tradeStatus(pay.server.lastTradeNo()));
        assertEquals(4, result(cashier).getCode());
    }
}
