package com.selritix.jollychic.ui.account.order;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;
import com.selritix.jollychic.ui.account.order.list.ActivityMyOrder;
import com.selritix.jollychic.ui.account.order.list.model.OrderListViewParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** E14: the order list shows the orders the stand-in holds, with their states. */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest {

    @Test
    public void listShowsTheOrdersWithTheirStates() {
        OrdersRun.server();
        // as the account tab opens it: the "my orders" row, all orders
        OrderListViewParams params = new OrderListViewParams.Builder(0).build();
        params.setViewTraceModel(new ViewTraceModel("account"));
        ActivityMyOrder list = OrdersRun.openRoute("/app/ui/account/order/list/ActivityMyOrder", params);
        assertTrue(OrdersRun.idleUntil(() -> texts(list.getWindow().getDecorView(), R.id.tv_order_status).contains("|Unpaid|"), 5000));
    }

    /** The texts of all shown views with this id, as "|a|b|". */
    static String texts(View root, int id) {
        StringBuilder out = new StringBuilder("|");
        collect(root, id, out);
        return out.toString();
    }

    private static void collect(View v, int id, StringBuilder out) {
        if (v == null || v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v.getId() == id && v instanceof TextView) {
            out.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }
}
