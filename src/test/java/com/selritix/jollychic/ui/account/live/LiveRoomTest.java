package com.selritix.jollychic.ui.account.live;

import static com.selritix.jollychic.ui.account.order.OrdersRun.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.entity.model.params.DefaultParamsModel;
import com.selritix.jollychic.ui.account.live.list.ActivityLiveList;
import com.selritix.jollychic.ui.account.live.room.ActivityLiveRoom;
import com.selritix.jollychic.ui.account.live.room.adapter.AdapterMessageList;
import com.selritix.jollychic.ui.account.live.room.dialog.FragmentDialogLiveGoodsList;
import com.selritix.jollychic.ui.account.live.room.entity.model.LiveRoomEventModel;
import com.selritix.jollychic.ui.account.order.OrdersRun;
import com.selritix.jollychic.ui.other.func.deeplink.DeepLinkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.LiveSocketServer;

/**
 * E21: the live list's watch tap opens the live room, which shows the room's anchor and the goods
 * the stand-in lists for it (also in the goods dialog), and a chat line sent in the room comes back
 * through the room socket into the message list.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {

    @Test
    public void watchTapOpensTheRoomWithItsGoodsAndChat() {
        OrdersRun.server();
        LiveSocketServer sockets = LiveSocketServer.forApp();
        ActivityLiveList live = OrdersRun.openRoute("/app/ui/account/live/list/ActivityLiveList", new DefaultParamsModel());
        View[] watch = new View[1];
        assertTrue(OrdersRun.idleUntil(() -> (watch[0] = shown(LiveListTest.page(live, false), R.id.cl_living)) != null, 5000));
        watch[0].performClick();

        ActivityLiveRoom room = OrdersRun.next(live);
        assertEquals("Summer dresses live", ((TextView) room.findViewById(R.id.tv_anchor)).getText().toString());
        assertTrue(OrdersRun.idleUntil(() -> "2".equals(room.tvGoodsBag.getText().toString()), 5000));
        room.llGoodsBag.performClick();
        assertTrue(OrdersRun.idleUntil(() -> goodsShown(room) == 2, 5000));

        assertTrue(OrdersRun.idleUntil(() -> sockets.events(301).contains("userInfo"), 5000));
        room.edtInput.setText("Hello room");
        room.edtInput.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertTrue(OrdersRun.idleUntil(() -> {
            RecyclerView.Adapter<?> adapter = room.msgComponent.getAdapter();
            if (adapter == null) {
                return false;
            }
            for (LiveRoomEventModel line : ((AdapterMessageList) adapter).getList()) {
                if ("Hello room".equals(line.getMessage())) {
                    return true;
                }
            }
            return false;
        }, 5000));
    }

    /**
     * The livedetail link names the room only: its last broadcast is asked for, a past show shows
     * with its own goods; a room the server does not know ends in the retry state.
     */
    @Test
    public void livedetailLinkAsksForTheRoomsLastBroadcast() {
        OrdersRun.server();
        ActivityLiveList live = OrdersRun.openRoute("/app/ui/account/live/list/ActivityLiveList", new DefaultParamsModel());
        DeepLinkManager.processDeepLink4AppInner(live, "shopapp://livedetail?roomid=303");
        ActivityLiveRoom past = OrdersRun.next(live);
        assertTrue(OrdersRun.idleUntil(() -> "Bags of the week".equals(((TextView) past.findViewById(R.id.tv_anchor)).getText().toString()), 5000));
        assertTrue(OrdersRun.idleUntil(() -> "1".equals(past.tvGoodsBag.getText().toString()), 5000));

        DeepLinkManager.processDeepLink4AppInner(live, "shopapp://livedetail?roomid=999");
        ActivityLiveRoom unknown = OrdersRun.next(live);
        assertTrue(OrdersRun.idleUntil(() -> shown(unknown.findViewById(R.id.video_view_controller), R.id.btn_live_retry) != null, 5000));
    }

    /** The goods in the room's goods dialog, or -1 while it is not open. */
    private static int goodsShown(ActivityLiveRoom room) {
        for (Fragment f : room.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentDialogLiveGoodsList && f.getView() != null) {
                RecyclerView list = f.getView().findViewById(R.id.rv_goods_list);
                return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
            }
        }
        return -1;
    }
}
