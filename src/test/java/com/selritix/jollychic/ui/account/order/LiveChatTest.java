/*
 * Opens the detail of order "9001" and fires the live-chat menu item on its toolbar. It then opens
 * the recorded chat activity and checks that its web view loaded the chat page path.
 */
package com.selritix.jollychic.ui.account.order;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.account.order.detail.ActivityOrderDetail;
import com.selritix.jollychic.ui.account.order.detail.model.OrderDetailViewParams;
import com.selritix.jollychic.ui.other.func.webview.livechat.ActivityWebView4LiveChat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** E22: the order detail's live-chat menu opens the chat page the stand-in names. */
@RunWith(RobolectricTestRunner.class)
public class LiveChatTest {

    @Test
    public void liveChatMenuOpensTheChatPage() {
        OrdersRun.server();
        ActivityOrderDetail detail = OrdersRun.openRoute("/app/ui/account/order/detail/ActivityOrderDetail",
                new OrderDetailViewParams("9001"));
        // The order number shows only once the detail has loaded, so the menu is used after this,
        // never on an empty page.
        assertTrue(OrdersRun.idleUntil(() -> {
            TextView no = detail.findViewById(R.id.tv_order_no);
            return no != null && no.getText().toString().contains("JC20260101001");
        }, 5000));
        Toolbar bar = detail.findViewById(R.id.m_base_tb_title_container);
        // performIdentifierAction runs the item's handler as a tap would, without inflating a
        // visible menu.
        bar.getMenu().performIdentifierAction(R.id.menu_livechat_item, 0);

        Intent[] next = new Intent[1];
        // Robolectric only records the chat page's start, so the intent is polled and then opened
        // by hand on the next line.
        assertTrue(OrdersRun.idleUntil(() -> (next[0] = shadowOf(detail).getNextStartedActivity()) != null, 5000));
        ActivityWebView4LiveChat chat = OrdersRun.openIntent(next[0]);
        WebView web = chat.findViewById(R.id.wv_live_chat);
        assertTrue(OrdersRun.idleUntil(() -> {
            // Robolectric's web view shadow keeps the last URL passed to load. Only the path is
            // matched, so the host the server names does not matter.
            String url = shadowOf(web).getLastLoadedUrl();
            return url != null && url.contains("/livechat/chat.html");
        }, 5000));
    }
}
