/*
 * Opens the live list directly by route and works on its two pages, all rooms and following.
 * page() tells them apart by the LiveListViewParams stored in each fragment's arguments, and
 * LiveRoomTest reuses it. Both tests tap a follow control, either on a room row or inside the
 * anchor card dialog. They then poll the OrderHandler's followed-room set for the room's number,
 * because every load and server call lands asynchronously.
 */
package com.selritix.jollychic.ui.account.live;

import static com.selritix.jollychic.ui.account.order.OrdersRun.shown;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.entity.model.params.DefaultParamsModel;
import com.selritix.jollychic.ui.account.live.list.ActivityLiveList;
import com.selritix.jollychic.ui.account.live.list.entity.LiveListViewParams;
import com.selritix.jollychic.ui.account.live.room.dialog.FragmentDialogLiveAnchor;
import com.selritix.jollychic.ui.account.order.OrdersRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;
import stubs.server.handlers.OrderHandler;

/**
 * E21: the live list shows the rooms; following a coming show puts it on the following tab; a
 * room's avatar opens its anchor's card, whose follow button follows the room.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveListTest {

    @Test
    public void roomsShowAndAFollowedShowMovesToTheFollowingTab() {
        StandInServer server = OrdersRun.server();
        OrderHandler handler = server.handler(OrderHandler.class);
        ActivityLiveList live = OrdersRun.openRoute("/app/ui/account/live/list/ActivityLiveList", new DefaultParamsModel());
        // Before the fragment or its view exists, page() or text() yields null and the equals
        // stays false, so the poll keeps waiting instead of throwing.
        assertTrue(OrdersRun.idleUntil(() -> "Summer dresses live".equals(text(page(live, false), R.id.tv_display_name)), 5000));

        // A one-element array lets the lambda hand the found view out of the poll, since a lambda
        // cannot assign a local variable.
        View[] follow = new View[1];
        assertTrue(OrdersRun.idleUntil(() -> (follow[0] = shown(page(live, false), R.id.tv_follow)) != null, 5000));
        follow[0].performClick();
        // The tap on the all-rooms page must reach the server as room 302 in the handler's
        // followed set.
        assertTrue(OrdersRun.idleUntil(() -> handler.followedRooms().contains(302), 5000));

        ((TabLayout) live.findViewById(R.id.tl_live_list)).getTabAt(1).select();
        // After tab index 1 is selected, the following page must show the newly followed show. It
        // is read from tv_name, not the tv_display_name used on the all-rooms page.
        assertTrue(OrdersRun.idleUntil(() -> "Shirts for the office".equals(text(page(live, true), R.id.tv_name)), 5000));
    }

    @Test
    public void anchorCardFollowsTheRoom() {
        OrderHandler handler = OrdersRun.server().handler(OrderHandler.class);
        ActivityLiveList live = OrdersRun.openRoute("/app/ui/account/live/list/ActivityLiveList", new DefaultParamsModel());
        View[] avatar = new View[1];
        // The avatar is searched inside the all-rooms page's view. It may not be bound yet, so the
        // search repeats on each poll.
        assertTrue(OrdersRun.idleUntil(() -> (avatar[0] = shown(page(live, false), R.id.iv_avatar)) != null, 5000));
        avatar[0].performClick();
        View[] follow = new View[1];
        // The anchor card is found among the activity's fragments on every poll, because it
        // attaches asynchronously. Its view must exist before btn_follow can be looked up.
        assertTrue(OrdersRun.idleUntil(() -> {
            for (Fragment f : live.getSupportFragmentManager().getFragments()) {
                if (f instanceof FragmentDialogLiveAnchor && f.getView() != null) {
                    follow[0] = f.getView().findViewById(R.id.btn_follow);
                }
            }
            return follow[0] != null;
        }, 5000));
        follow[0].performClick();
        // The anchor card's follow must record room 301, a different room from the 302 followed in
        // the first test.
        assertTrue(OrdersRun.idleUntil(() -> handler.followedRooms().contains(301), 5000));
    }

    /** The view of the all-rooms page or of the following page. */
    static View page(ActivityLiveList live, boolean following) {
        // Returns the view of the first fragment whose isFollowPage equals the flag. That view can
        // still be null before the fragment creates it, and null is returned when no fragment
        // matches.
        for (Fragment f : live.getSupportFragmentManager().getFragments()) {
            // A fragment without arguments yields null params, which fails the instanceof test and
            // is skipped.
            Object params = f.getArguments() == null ? null : f.getArguments().getParcelable("view_params_model");
            if (params instanceof LiveListViewParams && ((LiveListViewParams) params).isFollowPage() == following) {
                return f.getView();
            }
        }
        return null;
    }

    /**
     * Gives null when either the page root or a shown view with the id is missing, so callers
     * compare a literal with equals. It assumes the id names a TextView.
     */
    private static String text(View root, int id) {
        View v = root == null ? null : shown(root, id);
        return v == null ? null : ((TextView) v).getText().toString();
    }
}
