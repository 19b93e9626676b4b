/*
 * Signs in, selects tab 4 of the main bottom bar, and opens the message centre from its message
 * entry. The first row of the list holds two box views, whose name, latest title and unread count
 * are checked against the server's messages. Opening the second box lists its two messages, after
 * which the server's message "3" must change to status 1. The finally block sets it back to 0.
 */
package com.selritix.jollychic.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.sale.home.container.ActivityMain;
import com.selritix.jollychic.ui.sale.message.ActivityMessage;
import com.selritix.jollychic.ui.sale.message.notification.ActivityNotificationList;
import com.selritix.jollychic.ui.widget.bottom.BottomNavigationBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;

/**
 * E20: the message centre, opened from the account tab, lists the message boxes with their unread
 * counts; a box opens its messages, which are then marked read on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Test
    public void listsTheBoxesAndOpensOne() {
        StandInServer server = AccountRun.server();
        ActivityMain main = AccountRun.start();
        AccountRun.signIn(server, "amal@example.com", "secret12");
        ((BottomNavigationBar) main.findViewById(R.id.bnb_home_nav_bar)).selectTab(4);
        View[] open = new View[1];
        // The entry exists only once tab 4's content has been built, so the lookup is retried. The
        // one-slot array carries the found view out of the lambda.
        assertTrue(AccountRun.idleUntil(() -> (open[0] = main.findViewById(R.id.tv_account_message)) != null, 5000));

        ActivityMessage messages = AccountRun.follow(main, view -> open[0].performClick());
        RecyclerView list = messages.findViewById(R.id.rv_message);
        // Both boxes sit inside a single row, so the wait is for that row to hold two children.
        assertTrue(AccountRun.idleUntil(() -> list.getChildCount() > 0 && ((ViewGroup) list.getChildAt(0)).getChildCount() == 2, 5000));
        ViewGroup boxes = (ViewGroup) list.getChildAt(0);
        // Orders: one unread message; Offers: one of its two is unread
        assertEquals("Orders", text(boxes.getChildAt(0), R.id.tv_message_box_name));
        assertEquals("1", text(boxes.getChildAt(0), R.id.tv_message_box_count));
        // For the second box the latest title is checked in place of the name.
        assertEquals("Weekend sale", text(boxes.getChildAt(1), R.id.tv_message_box_recent));
        assertEquals("1", text(boxes.getChildAt(1), R.id.tv_message_box_count));

        ActivityNotificationList offers = AccountRun.follow(messages,
                view -> boxes.getChildAt(1).findViewById(R.id.rl_title_container).performClick());
        RecyclerView rows = offers.findViewById(R.id.rv_notification_list);
        try {
            assertTrue(AccountRun.idleUntil(() -> rows.getChildCount() == 2, 5000));
            assertEquals("Weekend sale", text(rows.getChildAt(0), R.id.tv_message_title));
            // Status 0 before (as restored in finally) and 1 after shows that opening the box
            // marks message "3" read.
            assertTrue(AccountRun.idleUntil(() -> status(server, "3") == 1, 5000));
        } finally { // the stand-in outlives this test
            // Resetting in finally restores the status even when an assertion above fails.
            message(server, "3").put("status", 0);
        }
    }

    /**
     * Linear search of the handler's messages by string id. A missing id throws AssertionError
     * naming it, rather than failing later with a NullPointerException.
     */
    private static JSONObject message(StandInServer server, String id) {
        for (Object m : AccountRun.accounts(server).messages()) {
            if (id.equals(((JSONObject) m).getString("id"))) {
                return (JSONObject) m;
            }
        }
        throw new AssertionError("no message " + id);
    }

    private static int status(StandInServer server, String id) {
        return message(server, id).getIntValue("status");
    }

    /**
     * Fails with a cast or null error if id is missing or is not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
