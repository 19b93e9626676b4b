/*
 * Checks the group-buy screen reached through its deep link. The first test signs in, waits for
 * both group pages in the ViewPager, pages to the coming group, taps a shirt's reserve button, and
 * confirms the reservation through PromoHandler and the "my groups" list. The second test is
 * signed out and expects the tap to start the login screen with no reservation request. Each
 * screen is launched by the test from the Intent the previous one produced, and reserveButton
 * finds a button by the goods bound to it.
 */
package com.selritix.jollychic.ui.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.account.login.ActivityLogin;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.ui.other.func.deeplink.DeepLinkManager;
import com.selritix.jollychic.ui.sale.groupbuy.container.ActivityGroupBuyContainerNew;
import com.selritix.jollychic.ui.sale.groupbuy.entity.GroupGoodsBean;
import com.selritix.jollychic.ui.sale.home.container.ActivityMain;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;
import stubs.server.handlers.PromoHandler;

/**
 * F4: the group-buy link opens the running group's goods; a signed-in user reserves a goods of
 * the coming group and finds it under "my groups".
 */
@RunWith(RobolectricTestRunner.class)
public class GroupBuyTest {

    /**
     * Runs after every test, pass or fail, so a sign-in made here does not carry into later tests
     * that share the UserSecurityManager singleton.
     */
    @After
    public void signOut() {
        UserSecurityManager.getInstance().clearAllInfo();
    }

    @Test
    public void groupBuyListsTheGroupsAndTakesAReservation() {
        StandInServer server = BrowseRun.server();
        SuperDealsTest.signIn(server);
        ActivityMain main = BrowseRun.openMain();
        DeepLinkManager.processDeepLink4AppInner(main, "shopapp://groupbuy");
        Intent[] next = new Intent[1];
        assertTrue(BrowseRun.idleUntil(() -> (next[0] = BrowseRun.nextScreen(main)) != null, 3000));
        assertEquals(ActivityGroupBuyContainerNew.class.getName(), next[0].getComponent().getClassName());

        ActivityGroupBuyContainerNew page = BrowseRun.open(ActivityGroupBuyContainerNew.class, next[0]).get();
        ViewPager pager = page.findViewById(R.id.vp_group_list);
        // the running group and the coming one; the running one is shown first
        assertTrue(BrowseRun.idleUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2, 5000));
        assertTrue(BrowseRun.idleUntil(() -> HomeTabTest.hasText(pager, "Linen maxi dress"), 5000));

        // Page 1 is the coming group, and the shirt's reserve button is only looked for after this
        // switch.
        pager.setCurrentItem(1);
        View[] reserve = new View[1];
        assertTrue(BrowseRun.idleUntil(() -> (reserve[0] = reserveButton(pager, "Slim formal shirt")) != null, 5000));
        reserve[0].performClick();
        PromoHandler promo = server.handler(PromoHandler.class);
        assertTrue(BrowseRun.idleUntil(() -> promo.isReserved(3021), 3000));

        page.findViewById(R.id.tv_group_buy_container_mine).performClick();
        assertTrue(BrowseRun.idleUntil(() -> HomeTabTest.hasText(page.findViewById(R.id.rv_group_list), "Slim formal shirt"), 5000));
    }

    /** A signed-out user who reserves a coming goods is sent to sign in; nothing is reserved. */
    @Test
    public void signedOutReservationAsksToSignIn() {
        StandInServer server = BrowseRun.server();
        // Clears any sign-in explicitly, because the test depends on a signed-out user.
        UserSecurityManager.getInstance().clearAllInfo();
        ActivityMain main = BrowseRun.openMain();
        DeepLinkManager.processDeepLink4AppInner(main, "shopapp://groupbuy?groupid=302");
        Intent[] next = new Intent[1];
        assertTrue(BrowseRun.idleUntil(() -> (next[0] = BrowseRun.nextScreen(main)) != null, 3000));
        ActivityGroupBuyContainerNew page = BrowseRun.open(ActivityGroupBuyContainerNew.class, next[0]).get();
        ViewPager pager = page.findViewById(R.id.vp_group_list);
        View[] reserve = new View[1];
        assertTrue(BrowseRun.idleUntil(() -> pager.getAdapter() != null
                && (reserve[0] = reserveButton(pager, "Slim formal shirt")) != null, 5000));
        // Counting the calls made so far lets the last check look only at requests sent after the
        // click.
        int calls = server.calls().size();
        reserve[0].performClick();
        assertTrue(BrowseRun.idleUntil(() -> (next[0] = BrowseRun.nextScreen(page)) != null, 3000));
        assertEquals(ActivityLogin.class.getName(), next[0].getComponent().getClassName());
        // The sublist from the saved count to the end holds just the requests made after the tap,
        // and none of them may be the reservation.
        assertFalse(server.calls().subList(calls, server.calls().size()).contains("/groupBuy/reservation"));
    }

    /** The reserve button of the named goods, once it is laid out. */
    private static View reserveButton(View view, String goodsName) {
        // A match needs the button id, a GroupGoodsBean tag carrying this exact name, and isShown,
        // which is false when the view or any ancestor is not visible. Any other view has its
        // children searched depth first.
        if (view.getId() == R.id.tv_group_alter && view.getTag() instanceof GroupGoodsBean
                && goodsName.equals(((GroupGoodsBean) view.getTag()).getGoodsName()) && view.isShown()) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = reserveButton(((android.view.ViewGroup) view).getChildAt(i), goodsName);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
