/*
 * Covers two actions on the detail of order "9002". In the first, the receipt is confirmed through
 * a pop-up dialog; the server status becomes "received" and the page starts ActivityReceived. In
 * the second, the delay-coupon dialog is opened and its receive button marks the order's first
 * delay coupon as received on the server. Both tests open the detail by route and read the
 * server's state through OrderHandler.order.
 */
package com.selritix.jollychic.ui.account.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.account.order.detail.ActivityOrderDetail;
import com.selritix.jollychic.ui.account.order.detail.model.OrderDetailViewParams;
import com.selritix.jollychic.ui.account.order.dialog.FragmentDialogDelayCoupon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;
import stubs.server.handlers.OrderHandler;

/** E14: the order detail shows the order from the server and confirms its receipt. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {

    @Test
    public void detailShowsTheOrderAndConfirmsReceipt() {
        StandInServer server = OrdersRun.server();
        OrderHandler orders = server.handler(OrderHandler.class);
        ActivityOrderDetail detail = OrdersRun.openRoute("/app/ui/account/order/detail/ActivityOrderDetail",
                new OrderDetailViewParams("9002"));
        // Waits for the server's order number so the confirm button is acted on only after the
        // detail has loaded.
        assertTrue(OrdersRun.idleUntil(() -> {
            TextView no = detail.findViewById(R.id.tv_order_no);
            return no != null && no.getText().toString().contains("JC20260102002");
        }, 5000));

        detail.findViewById(R.id.btn_order_confirm_receipt).performClick();
        // The condition never holds, so this waits the full 300 ms for the confirm dialog to
        // attach before the single scan below.
        OrdersRun.idleUntil(() -> false, 300);
        com.selritix.jollychic.base.base.dialog.FragmentDialogForPopUpBase dialog = null;
        // Scanned once, not polled, keeping the last FragmentDialogForPopUpBase. No view check is
        // made here, unlike the other dialog searches.
        for (androidx.fragment.app.Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.selritix.jollychic.base.base.dialog.FragmentDialogForPopUpBase) {
                dialog = (com.selritix.jollychic.base.base.dialog.FragmentDialogForPopUpBase) f;
            }
        }
        assertTrue("no confirm dialog", dialog != null);
        dialog.getView().findViewById(R.id.tv_dialog_positive).performClick();
        // The server status string must read "received" before the page's next start is checked.
        assertTrue(OrdersRun.idleUntil(() -> "received".equals(orders.order("9002").getString("status")), 5000));
        Intent[] next = new Intent[1];
        assertTrue(OrdersRun.idleUntil(() -> (next[0] = shadowOf(detail).getNextStartedActivity()) != null, 5000));
        // Compared by class name because the recorded intent's component holds only the name.
        // ActivityReceived is in this test's package.
        assertEquals(ActivityReceived.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void aLateOrderHandsOutItsDelayCoupon() {
        OrderHandler orders = OrdersRun.server().handler(OrderHandler.class);
        ActivityOrderDetail detail = OrdersRun.openRoute("/app/ui/account/order/detail/ActivityOrderDetail",
                new OrderDetailViewParams("9002"));
        android.view.View[] button = new android.view.View[1];
        // The receive-coupon button is looked for across the whole decor view because it may sit
        // anywhere in the page.
        assertTrue(OrdersRun.idleUntil(() -> (button[0] = OrdersRun.shown(detail.getWindow().getDecorView(),
                R.id.tv_receive_coupon)) != null, 5000));
        button[0].performClick();
        android.view.View[] receive = new android.view.View[1];
        // The delay-coupon dialog attaches asynchronously, so it is looked up among the fragments
        // on each poll, and only once it has a view.
        assertTrue(OrdersRun.idleUntil(() -> {
            for (androidx.fragment.app.Fragment f : detail.getSupportFragmentManager().getFragments()) {
                if (f instanceof FragmentDialogDelayCoupon && f.getView() != null) {
                    receive[0] = OrdersRun.shown(f.getView(), R.id.tv_coupon_receive);
                }
            }
            return receive[0] != null;
        }, 5000));
        receive[0].performClick();
        // Success means receiveFlag is 1 on the first entry of the order's delayCoupons array on
        // the server.
        assertTrue(OrdersRun.idleUntil(() -> orders.order("9002").getJSONArray("delayCoupons")
                .getJSONObject(0).getIntValue("receiveFlag") == 1, 5000));
    }
}
