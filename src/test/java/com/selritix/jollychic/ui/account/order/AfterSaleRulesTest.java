/*
 * Checks that an order not yet received, "9001", offers no after-sale. Its type rows carry the
 * notice text, and tapping either row starts no activity.
 */
package com.selritix.jollychic.ui.account.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.account.order.aftersale.apply.ActivityAfterSaleType;
import com.selritix.jollychic.ui.account.order.aftersale.apply.entity.AfterSaleTypeViewParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rules of the after-sale entry. */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleRulesTest {

    /** An order not yet received offers no after-sale: its rows show why and a tap opens nothing. */
    @Test
    public void unreceivedOrderRowsAreDisabledWithTheirNotice() {
        OrdersRun.server();
        ActivityAfterSaleType types = OrdersRun.openRoute("/app/ui/account/order/aftersale/apply/ActivityAfterSaleType",
                new AfterSaleTypeViewParam("9001", 90011));
        RecyclerView list = types.findViewById(R.id.rv_type_list);
        // Waits for exactly two rows. Both are tapped below, and the first one's notice is
        // checked.
        assertTrue(OrdersRun.idleUntil(() -> list.getChildCount() == 2, 5000));
        TextView notice = list.getChildAt(0).findViewById(R.id.tv_apply_type_exception);
        // The notice comes from the server's answer for this order and must match the text
        // exactly.
        assertEquals("After-sale opens once the order is received.", notice.getText().toString());

        list.getChildAt(0).findViewById(R.id.cl_apply_container).performClick();
        list.getChildAt(1).findViewById(R.id.cl_apply_container).performClick();
        // The condition never holds, so this waits the full 500 ms, giving any start triggered by
        // the taps time to be recorded before the null check.
        OrdersRun.idleUntil(() -> false, 500);
        // A null next intent means neither tap recorded an activity start.
        assertNull(shadowOf(types).getNextStartedActivity());
    }
}
