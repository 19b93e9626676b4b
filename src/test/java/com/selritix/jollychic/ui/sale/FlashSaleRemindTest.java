/*
 * Checks the flash-sale reminder page for a signed-in user. Sign-in goes through
 * SuperDealsTest.signIn before the main screen opens, and the remind link's intent must target
 * ActivityFlashSaleRemind. On that page, the test polls the list for the row of a named goods and
 * clicks its remind button. It then waits for the server's PromoHandler to report goods 402 as
 * followed. Sign-in state is cleared after each test.
 */
package com.selritix.jollychic.ui.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.ui.other.func.deeplink.DeepLinkManager;
import com.selritix.jollychic.ui.sale.flashsale.remind.ActivityFlashSaleRemind;
import com.selritix.jollychic.ui.sale.home.container.ActivityMain;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;
import stubs.server.handlers.PromoHandler;

/**
 * F2: the reminder link opens the flash-sale reminders; with nothing followed yet it lists the
 * coming flash-sale goods, and "remind me" on one makes the stand-in follow it.
 */
@RunWith(RobolectricTestRunner.class)
public class FlashSaleRemindTest {

    @After
    public void signOut() {
        UserSecurityManager.getInstance().clearAllInfo();
    }

    @Test
    public void remindListFollowsAComingFlashSaleGoods() {
        StandInServer server = BrowseRun.server();
        // Signs in before the main screen opens, so the reminder page loads as a signed-in user.
        SuperDealsTest.signIn(server);
        ActivityMain main = BrowseRun.openMain();
        DeepLinkManager.processDeepLink4AppInner(main, "shopapp://remind");
        Intent[] next = new Intent[1];
        assertTrue(BrowseRun.idleUntil(() -> (next[0] = BrowseRun.nextScreen(main)) != null, 3000));
        assertEquals(ActivityFlashSaleRemind.class.getName(), next[0].getComponent().getClassName());

        ActivityFlashSaleRemind page = BrowseRun.open(ActivityFlashSaleRemind.class, next[0]).get();
        View list = page.findViewById(R.id.rv_flash_sale_goods_list);
        View[] remind = new View[1];
        // Polls because the rows appear only after the list data arrives and is laid out.
        assertTrue(BrowseRun.idleUntil(() -> (remind[0] = remindButton(list, "Sequin party dress")) != null, 5000));
        remind[0].performClick();
        PromoHandler promo = server.handler(PromoHandler.class);
        // The follow is recorded by the server itself, so this checks that the request went out,
        // not just how the screen changed.
        assertTrue(BrowseRun.idleUntil(() -> promo.isFlashFollowed(402), 3000));
    }

    /** The remind button in the row of the named goods, once it is laid out. */
    private static View remindButton(View list, String goodsName) {
        // Casts without checking, so the list view must be a ViewGroup. Only child views that
        // currently exist are searched, so a row that is not laid out yields null.
        android.view.ViewGroup group = (android.view.ViewGroup) list;
        for (int i = 0; i < group.getChildCount(); i++) {
            View row = group.getChildAt(i);
            View button = row.findViewById(R.id.tvFlashRemind);
            // Needs both a remind button in the row and the goods name in that same row, so a
            // button from another row is never returned.
            if (button != null && HomeTabTest.hasText(row, goodsName)) {
                return button;
            }
        }
        return null;
    }
}
