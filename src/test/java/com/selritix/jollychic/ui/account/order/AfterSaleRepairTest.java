/*
 * Follows a repair request for a received item of order "9003". It starts on the after-sale type
 * page, moves to the repair form, picks a reason in its dialog, fills the description and submits.
 * Then it checks that the OrderHandler's goods line gained a returnRecId and that the repair tab
 * of the records container lists that number. Robolectric records started activities without
 * launching them, so each next page is taken from the recorded intent and opened with
 * OrdersRun.openIntent. Fragments are recognised by simple class name.
 */
package com.selritix.jollychic.ui.account.order;

import static com.selritix.jollychic.ui.account.order.OrdersRun.shown;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.entity.model.params.DefaultParamsModel;
import com.selritix.jollychic.ui.account.order.aftersale.apply.ActivityAfterSaleType;
import com.selritix.jollychic.ui.account.order.aftersale.apply.entity.AfterSaleTypeViewParam;
import com.selritix.jollychic.ui.account.order.aftersale.repair.ActivityAfterSale4Repair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;
import stubs.server.handlers.OrderHandler;

/** E16: a received item is sent for repair from the after-sale type page and shows in the repair records. */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleRepairTest {

    @Test
    public void repairIsAppliedAndListed() {
        StandInServer server = OrdersRun.server();
        OrderHandler orders = server.handler(OrderHandler.class);
        // Opens the type page by route for order "9003", skipping the order detail.
        ActivityAfterSaleType types = OrdersRun.openRoute("/app/ui/account/order/aftersale/apply/ActivityAfterSaleType",
                new AfterSaleTypeViewParam("9003", 90032));
        RecyclerView list = types.findViewById(R.id.rv_type_list);
        // Exactly two type rows are expected. The second one, index 1, is the entry that leads to
        // the repair form.
        assertTrue(OrdersRun.idleUntil(() -> list.getChildCount() == 2, 5000));
        list.getChildAt(1).findViewById(R.id.cl_apply_container).performClick();

        Intent[] next = new Intent[1];
        // Polls Robolectric's recorded next intent because the tap only records the start. The
        // intent is then opened by hand.
        assertTrue(OrdersRun.idleUntil(() -> (next[0] = shadowOf(types).getNextStartedActivity()) != null, 5000));
        ActivityAfterSale4Repair repair = OrdersRun.openIntent(next[0]);
        View[] reason = new View[1];
        // The reason field lives inside the rv_repair list and only exists once the list binds,
        // hence the poll.
        assertTrue(OrdersRun.idleUntil(() -> (reason[0] = shown(repair.findViewById(R.id.rv_repair), R.id.tv_item_eidt_return_goods_reason)) != null, 5000));
        reason[0].performClick();

        // the reason dialog: "A seam came open", then OK
        Fragment dialog = dialog(repair);
        RecyclerView reasons = dialog.getView().findViewById(R.id.rv_reason);
        // The result is unchecked. If the reasons never load, getChildAt(1) on the next line
        // returns null and the tap throws.
        OrdersRun.idleUntil(() -> reasons.getChildCount() == 2, 2000);
        reasons.getChildAt(1).findViewById(R.id.rl_reason).performClick();
        dialog.getView().findViewById(R.id.tv_dialog_positive).performClick();
        // The condition never holds, so this waits the full 200 ms and lets the dialog close and
        // its choice reach the form before the description is set.
        OrdersRun.idleUntil(() -> false, 200);

        ((EditText) shown(repair.findViewById(R.id.rv_repair), R.id.et_item_edit_return_goods_desc)).setText("The left seam opened after one wash.");
        repair.findViewById(R.id.btn_submit).performClick();

        // The same JSONObject is read on every poll. The check passes only if the handler writes
        // returnRecId into this object in place rather than replacing it.
        JSONObject line = orders.order("9003").getJSONArray("goods").getJSONObject(1);
        assertTrue(OrdersRun.idleUntil(() -> line.getIntValue("returnRecId") != 0, 5000));
        // the page goes on to the repair's details
        assertTrue(OrdersRun.idleUntil(() -> shadowOf(repair).getNextStartedActivity() != null, 5000));

        // the repair records tab lists it by its number
        Activity records = OrdersRun.openRoute("/app/ui/account/order/aftersale/container/ActivityAfterSaleRecordsContainer",
                new DefaultParamsModel());
        // Read after the submit has landed. The records check below matches it as a substring of
        // the shown order number.
        String repairNo = line.getString("returnRecId");
        com.google.android.material.tabs.TabLayout tabs = records.findViewById(R.id.tl_after_sale_records);
        // The container must build both tabs before tab index 1, the repair records, can be
        // selected.
        assertTrue(OrdersRun.idleUntil(() -> tabs.getTabCount() == 2, 5000));
        tabs.getTabAt(1).select();
        assertTrue(OrdersRun.idleUntil(() -> {
            for (Fragment f : ((FragmentActivity) records).getSupportFragmentManager().getFragments()) {
                View no = f.getView() == null ? null : shown(f.getView(), R.id.tv_order_number);
                // Only a FragmentRepairList counts, so the same number shown in the other tab's
                // fragment does not pass the check.
                if (no != null && f.getClass().getSimpleName().equals("FragmentRepairList")
                        && ((TextView) no).getText().toString().contains(repairNo)) {
                    return true;
                }
            }
            return false;
        }, 5000));
    }

    /**
     * Polls up to 3000 ms for an attached FragmentDialogRepairReason that has a view, keeping the
     * last match. The assertion fails the test if none appears.
     */
    private static Fragment dialog(FragmentActivity page) {
        Fragment[] found = new Fragment[1];
        assertTrue(OrdersRun.idleUntil(() -> {
            for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                if (f.getClass().getSimpleName().equals("FragmentDialogRepairReason") && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        }, 3000));
        return found[0];
    }
}
