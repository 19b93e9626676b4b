package com.selritix.jollychic.ui.account.order;

import static com.selritix.jollychic.ui.account.order.OrdersRun.shown;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.dialog.FragmentDialogForPopUpBase;
import com.selritix.jollychic.ui.account.order.aftersale.apply.ActivityAfterSaleType;
import com.selritix.jollychic.ui.account.order.aftersale.refund.ActivityRefundStepOne;
import com.selritix.jollychic.ui.account.order.aftersale.refund.ActivityRefundStepTwo;
import com.selritix.jollychic.ui.account.order.detail.ActivityOrderDetail;
import com.selritix.jollychic.ui.account.order.detail.model.OrderDetailViewParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;
import stubs.server.handlers.OrderHandler;

/** E15: a received item is returned from the order detail, through the after-sale type and both refund steps. */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleReturnTest {

    @Test
    public void returnIsAppliedFromTheOrderDetail() {
        StandInServer server = OrdersRun.server();
        OrderHandler orders = server.handler(OrderHandler.class);
        ActivityOrderDetail detail = OrdersRun.openRoute("/app/ui/account/order/detail/ActivityOrderDetail",
                new OrderDetailViewParams("9003"));
        View[] apply = new View[1];
        // The apply button can sit anywhere in the page, so the whole decor view is searched for a
        // shown instance.
        assertTrue(OrdersRun.idleUntil(() -> (apply[0] = shown(detail.getWindow().getDecorView(), R.id.apply_for_refund)) != null, 5000));
        apply[0].performClick();

        ActivityAfterSaleType types = OrdersRun.next(detail);
        View[] row = new View[1];
        // The first shown apply row in the type list is taken as the return entry. The repair test
        // instead taps the row at index 1.
        assertTrue(OrdersRun.idleUntil(() -> (row[0] = shown(types.findViewById(R.id.rv_type_list), R.id.cl_apply_container)) != null, 5000));
        row[0].performClick();

        ActivityRefundStepOne stepOne = OrdersRun.next(types);
        // Step one must show its rows before next is pressed, or the step would be left before its
        // data loaded.
        assertTrue(OrdersRun.idleUntil(() -> ((RecyclerView) stepOne.findViewById(R.id.rv_refund_step1)).getChildCount() > 0, 5000));
        stepOne.findViewById(R.id.btn_refund_step1_next).performClick();

        ActivityRefundStepTwo stepTwo = OrdersRun.next(stepOne);
        View[] reason = new View[1];
        assertTrue(OrdersRun.idleUntil(() -> (reason[0] = shown(stepTwo.findViewById(R.id.rv_refund_step_two), R.id.tv_item_eidt_return_goods_reason)) != null, 5000));
        reason[0].performClick();
        FragmentDialogForPopUpBase dialog = dialog(stepTwo);
        ((ViewGroup) dialog.getView().findViewById(R.id.ll_dialog_scroll_content)).getChildAt(0).performClick();
        dialog.getView().findViewById(R.id.tv_dialog_scroll_positive).performClick();
        // The condition never holds, so this waits the full 200 ms for the dialog's choice to
        // reach step two before submit.
        OrdersRun.idleUntil(() -> false, 200);
        stepTwo.findViewById(R.id.btn_submit).performClick();

        assertTrue(OrdersRun.idleUntil(() -> orders.order("9003").getJSONArray("goods").getJSONObject(0).getIntValue("returnRecId") != 0, 5000));

        // then the page goes on to the return's details (a web page of the web part)
        assertTrue(OrdersRun.idleUntil(() -> shadowOf(stepTwo).getNextStartedActivity() != null, 5000));

        // the records page lists the new return by its number
        String returnNo = orders.order("9003").getJSONArray("goods").getJSONObject(0).getString("returnRecId");
        // Unlike the repair test, no tab is selected. The number is looked for in whatever the
        // default tab shows.
        Activity records = OrdersRun.openRoute("/app/ui/account/order/aftersale/container/ActivityAfterSaleRecordsContainer",
                new com.selritix.jollychic.base.base.entity.model.params.DefaultParamsModel());
        assertTrue(OrdersRun.idleUntil(() -> {
            // The decor view is searched for a shown tv_order_number, so the return's row must be
            // visible, not just present in the list.
            View no = shown(records.getWindow().getDecorView(), R.id.tv_order_number);
            return no != null && ((TextView) no).getText().toString().contains(returnNo);
        }, 5000));
    }

    /** The page the given one started, opened. */
    private static FragmentDialogForPopUpBase dialog(FragmentActivity page) {
        // Polls up to 3000 ms for any attached FragmentDialogForPopUpBase with a view, keeping the
        // last one found, and asserts that one appeared.
        FragmentDialogForPopUpBase[] found = new FragmentDialogForPopUpBase[1];
        assertTrue(OrdersRun.idleUntil(() -> {
            for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                if (f instanceof FragmentDialogForPopUpBase && f.getView() != null) {
                    found[0] = (FragmentDialogForPopUpBase) f;
                }
            }
            return found[0] != null;
        }, 3000));
        return found[0];
    }
}
