/*
 * Pays order 1001 from a balance of 200. The order is marked paid before the use-balance tap, so
 * the cashier opens the result page. The test then checks the result list: success status at the
 * top, order number SO1001 in the next row, the balance down to 80, and a coupon banner that
 * becomes visible.
 */
package com.selritix.jollychic.pay;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.pay.cashier.ActivityCashier;
import com.selritix.jollychic.ui.pay.cashier.model.CashierViewParams;
import com.selritix.jollychic.ui.pay.result.ActivityPaymentResult;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** D6: the payment result page after paying from the balance. */
@RunWith(RobolectricTestRunner.class)
public class PaymentResultTest {

    @Rule
    public PayApp app = new PayApp();

    /**
     * Shared with MyWalletTest and PayRulesTest: the text of a TextView found by id on the
     * activity.
     */
    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void d6_resultShowsThePaidOrderAndItsCoupons() {
        // Raises the account balance from 50 to 200, enough to cover the order.
        app.shop.account().put("balance", 200.0);
        ActivityCashier cashier = app.go(app.start(), "/app/ui/pay/cashier/ActivityCashier",
                new CashierViewParams.Builder("1001").setPayMethodId(1).build(), ActivityCashier.class);
        PayApp.waitFor(() -> cashier.findViewById(R.id.tv_payment_pay_order_use_balance) != null);
        // Marking the order paid first stands for a confirmed balance payment; PayRulesTest shows
        // the refusal when this step is left out.
        app.shop.markPaid("1001"); // the balance payment is confirmed
        cashier.findViewById(R.id.tv_payment_pay_order_use_balance).performClick();
        ActivityPaymentResult result = app.follow(cashier, ActivityPaymentResult.class);
        RecyclerView list = result.findViewById(R.id.rv_payment_result);
        // The list fills after a server answer. More than one item means the order row exists
        // below the header.
        PayApp.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        // Scrolling makes the RecyclerView bind row 1, so the order-number view exists and can be
        // found.
        list.scrollToPosition(1); // the paid order, below the result header
        PayApp.waitFor(() -> result.findViewById(R.id.tv_item_pay_result_order_no) != null);
        assertEquals(result.getString(R.string.payment_result_status_success), text(result, R.id.tv_payment_result));
        assertEquals("SO1001", text(result, R.id.tv_item_pay_result_order_no));
        // 200 minus the order's 120 leaves 80.
        assertEquals(80.0, app.shop.balance(), 0.001);
        // the coupon banner the paid order earned
        PayApp.waitFor(() -> result.findViewById(R.id.iv_coupon_ad).getVisibility() == View.VISIBLE);
    }
}
