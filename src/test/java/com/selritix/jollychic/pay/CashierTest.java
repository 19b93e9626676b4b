/*
 * Opens order 1001's cashier through its route and pays online. The test expects three pay-method
 * rows and taps the third. It then checks the screen the app starts: the cashier SDK activity,
 * with amount and currency in its data extra. It also checks the SDK's trade status and that the
 * app asked the server to prepare the SDK.
 */
package com.selritix.jollychic.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.pay.cashier.ActivityCashier;
import com.selritix.jollychic.ui.pay.cashier.model.CashierViewParams;
import com.velsavik.pay.cashier.CashierAct;
import com.velsavik.pay.cashier.flow.CashierInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** D3: the cashier of an order, reached by its route. */
@RunWith(RobolectricTestRunner.class)
public class CashierTest {

    @Rule
    public PayApp app = new PayApp();

    /**
     * Shared by the other pay tests. It opens the cashier the way the app's navigator does and
     * returns only once pay-method rows are shown, because they arrive after the page opens.
     */
    static ActivityCashier cashier(PayApp app, Activity from, CashierViewParams params) {
        ActivityCashier cashier = app.go(from, "/app/ui/pay/cashier/ActivityCashier", params, ActivityCashier.class);
        PayApp.waitFor(() -> !rows(cashier).isEmpty());
        return cashier;
    }

    /** The pay-method rows the cashier shows, in order. */
    static List<View> rows(Activity cashier) {
        List<View> rows = new ArrayList<>();
        // The search starts at the pay-methods container, so rows are counted only inside it.
        collect(cashier.findViewById(R.id.ll_cashier_pay_methods), rows);
        return rows;
    }

    /**
     * Depth-first walk in child order, so rows come back in screen order. A view with the row id
     * is collected and not searched further; any other ViewGroup is searched child by child; a
     * plain view is skipped.
     */
    private static void collect(View v, List<View> into) {
        if (v.getId() == R.id.cl_cashier_pay_method) {
            into.add(v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), into);
            }
        }
    }

    @Test
    public void d3_payOnlineStartsTheCashierSdkForTheOrder() {
        ActivityCashier cashier = cashier(app, app.start(), new CashierViewParams.Builder("1001").build());
        // Rows by index as the tests use them: 0 opens the card page, 1 the COD page and 2 the
        // cashier SDK.
        assertEquals(3, rows(cashier).size());
        rows(cashier).get(2).performClick(); // Mada, paid through the BrivaNor cashier SDK
        // A one-element array lets the lambda keep the intent it polled, since a lambda cannot
        // assign a local variable.
        Intent[] sdk = new Intent[1];
        PayApp.waitFor(() -> (sdk[0] = shadowOf(cashier).getNextStartedActivity()) != null);
        assertEquals(CashierAct.class.getName(), sdk[0].getComponent().getClassName());
        // The SDK screen receives the payment as a CashierInfo serialized under the "data" extra.
        CashierInfo info = (CashierInfo) sdk[0].getSerializableExtra("data");
        // 120.00 is the amount the order takes; the balance test in PaymentResultTest sees 200
        // fall to 80.
        assertEquals("120.00", info.getPayAmount());
        assertEquals("SAR", info.getPayCurrency());
        // The SDK side records the trade the app opened, and the test reads that trade's status.
        assertEquals("P", app.sdk.tradeStatus(app.sdk.lastTradeNo()));
        assertTrue(app.calls().contains("/payment/prepareSdk.do"));
    }
}
