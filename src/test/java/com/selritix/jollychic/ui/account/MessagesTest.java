package com.selritix.jollychic.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.sale.home.container.ActivityMain;
import com.selritix.jollychic.ui.sale.message.ActivityMessage;
import com.selritix.jollychic.ui.widget.bottom.BottomNavigationBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;

/** E20: the message centre, opened from the account tab, lists the message boxes with their unread counts. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Test
    public void listsTheBoxesWithTheirUnreadCounts() {
        StandInServer server = AccountRun.server();
        ActivityMain main = AccountRun.start();
        AccountRun.signIn(server, "amal@example.com", "secret12");
        ((BottomNavigationBar) main.findViewById(R.id.bnb_home_nav_bar)).selectTab(4);
        View[] open = new View[1];
        assertTrue(AccountRun.idleUntil(() -> (open[0] = main.findViewById(R.id.tv_account_message)) != null, 5000));

        ActivityMessage messages = AccountRun.follow(main, view -> open[0].performClick());
        RecyclerView list = messages.findViewById(R.id.rv_message);
        assertTrue(AccountRun.idleUntil(() -> list.getChildCount() > 0 && ((ViewGroup) list.getChildAt(0)).getChildCount() == 2, 5000));
        ViewGroup boxes = (ViewGroup) list.getChildAt(0);
        // Orders: one unread message; Offers: one of its two is unread
        assertEquals("Orders", text(boxes.getChildAt(0), R.id.tv_message_box_name));
        assertEquals("1", text(boxes.getChildAt(0), R.id.tv_message_box_count));
        assertEquals("Weekend sale", text(boxes.getChildAt(1), R.id.tv_message_box_recent));
        assertEquals("1", text(boxes.getChildAt(1), R.id.tv_message_box_count));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
