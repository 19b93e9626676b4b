/*
 * Robolectric tests that follow a storefront deep link from the main screen and check the store
 * screen it opens. Each test gets a server from BrowseRun and hands DeepLinkManager a storefront
 * link. It polls BrowseRun.nextScreen for the started intent, then opens ActivityStoreFront with
 * that intent and polls with BrowseRun.idleUntil until the expected views or server state appear.
 * Two of the tests sign in first through SuperDealsTest.signIn, so signOut runs after every test
 * to drop those tokens.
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
import com.selritix.jollychic.ui.sale.home.container.ActivityMain;
import com.selritix.jollychic.ui.sale.store.ActivityStoreFront;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;
import stubs.server.handlers.CartHandler;
import stubs.server.handlers.StoreHandler;

/**
 * F5: the storefront link opens the store: its header and the recommended goods of its home tab;
 * a signed-in user follows it.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreFrontTest {

    @After
    public void signOut() {
        // signIn stores tokens in the UserSecurityManager singleton, which outlives a test.
        // Without this, the link-only test could run while still signed in from an earlier test.
        UserSecurityManager.getInstance().clearAllInfo();
    }

    @Test
    public void storeFrontShowsItsGoodsAndIsFollowed() {
        // The server is kept so that its StoreHandler and CartHandler can be asked later what the
        // clicks changed.
        StandInServer server = BrowseRun.server();
        // Sign-in comes before the main screen opens, so the tokens are in place before the store
        // screen sends any request.
        SuperDealsTest.signIn(server);
        ActivityMain main = BrowseRun.openMain();
        DeepLinkManager.processDeepLink4AppInner(main, "shopapp://storefront?storeid=601");
        Intent[] next = new Intent[1];
        // A lambda cannot assign a local variable, so the one-slot array carries the started
        // intent out of the poll, which gives up after 3000 ms.
        assertTrue(BrowseRun.idleUntil(() -> (next[0] = BrowseRun.nextScreen(main)) != null, 3000));
        assertEquals(ActivityStoreFront.class.getName(), next[0].getComponent().getClassName());

        ActivityStoreFront store = BrowseRun.open(ActivityStoreFront.class, next[0]).get();
        TextView follow = store.findViewById(R.id.tv_store_follow);
        // The store name is read only after this wait, once the view pager holding the tabs shows
        // a goods of the home tab.
        assertTrue(BrowseRun.idleUntil(() -> HomeTabTest.hasText(store.findViewById(R.id.vp_store),
                "Palm print maxi dress"), 5000));
        assertEquals("Palm Street Boutique", ((TextView) store.findViewById(R.id.tv_store_name)).getText().toString());
        // Before the click, the label must show the plain follow string; the changed label
        // afterwards is the only sign in the view that the click took effect.
        assertEquals(store.getString(R.string.follow), follow.getText().toString());

        follow.performClick();
        StoreHandler stores = server.handler(StoreHandler.class);
        // The wait ends only when both the server records the follow for store 601 and the label
        // has switched to the following string.
        assertTrue(BrowseRun.idleUntil(() -> stores.isFollowing(601)
                && store.getString(R.string.following).contentEquals(follow.getText()), 3000));
        // The follower text is formatted with "121", the count the header is expected to show once
        // the user follows.
        assertEquals(store.getString(R.string.follow_num, "121"),
                ((TextView) store.findViewById(R.id.tv_followers)).getText().toString());
    }

    /**
     * A signed-in user claims the store's coupon offer, which joins the user's coupons; a second
     * claim finds no receive left and the coupon shows as claimed.
     */
    @Test
    public void storeCouponIsClaimedOnce() {
        StandInServer server = BrowseRun.server();
        SuperDealsTest.signIn(server);
        ActivityMain main = BrowseRun.openMain();
        DeepLinkManager.processDeepLink4AppInner(main, "shopapp://storefront?storeid=601");
        Intent[] next = new Intent[1];
        assertTrue(BrowseRun.idleUntil(() -> (next[0] = BrowseRun.nextScreen(main)) != null, 3000));
        ActivityStoreFront store = BrowseRun.open(ActivityStoreFront.class, next[0]).get();
        // The coupon view may not be inflated at first, so the wait checks that it exists before
        // asking whether it is enabled.
        assertTrue(BrowseRun.idleUntil(() -> store.findViewById(R.id.rl_shop_coupon) != null
                && store.findViewById(R.id.rl_shop_coupon).isEnabled(), 5000));

        store.findViewById(R.id.rl_shop_coupon).performClick();
        CartHandler cart = server.handler(CartHandler.class);
        // The first claim is proven by the server's coupon list, which must gain an entry whose
        // bonusNum is "ST601-8".
        assertTrue(BrowseRun.idleUntil(() -> cart.coupons().stream().anyMatch(c -> "ST601-8".equals(c.getString("bonusNum"))), 3000));
        long tapAgain = System.currentTimeMillis() + 400; // a tap within 350 ms of the last is dropped
        // The result is not asserted, because this wait only burns wall-clock time until the
        // deadline is 50 ms past the tap guard; the 1000 ms limit stops it if the clock stalls.
        BrowseRun.idleUntil(() -> System.currentTimeMillis() > tapAgain, 1000);
        store.findViewById(R.id.rl_shop_coupon).performClick();
        // A second claim on an offer with no receives left disables the coupon view.
        assertTrue(BrowseRun.idleUntil(() -> !store.findViewById(R.id.rl_shop_coupon).isEnabled(), 3000));
        // A count of exactly one shows that the second click added no duplicate coupon.
        assertEquals(1, cart.coupons().stream().filter(c -> "ST601-8".equals(c.getString("bonusNum"))).count());
    }

    /**
     * A link naming a tab and a goods opens that tab, and the goods comes first on its first page
     * (the server lists it second); a page holds two goods.
     */
    @Test
    public void storeLinkOpensTheNamedTabWithTheGoodsFirst() {
        BrowseRun.server();
        ActivityMain main = BrowseRun.openMain();
        DeepLinkManager.processDeepLink4AppInner(main, "shopapp://storefront?storeid=601&goodsid=6012&tabCode=all");
        Intent[] next = new Intent[1];
        assertTrue(BrowseRun.idleUntil(() -> (next[0] = BrowseRun.nextScreen(main)) != null, 3000));
        ActivityStoreFront store = BrowseRun.open(ActivityStoreFront.class, next[0]).get();
        androidx.viewpager.widget.ViewPager pager = store.findViewById(R.id.vp_store);
        // Index 1 is the tab named by tabCode=all; the home tab sits at index 0.
        assertTrue(BrowseRun.idleUntil(() -> pager.getAdapter() != null && pager.getCurrentItem() == 1, 5000));
        androidx.recyclerview.widget.RecyclerView[] goods = new androidx.recyclerview.widget.RecyclerView[1];
        // shownGoodsList returns null until a page's list is laid out and visible, and two
        // children match a page of two goods.
        assertTrue(BrowseRun.idleUntil(() -> (goods[0] = shownGoodsList(pager)) != null
                && goods[0].getChildCount() == 2, 5000));
        // The linked goods 6012 must head the page even though the server lists it second.
        assertTrue(HomeTabTest.hasText(goods[0].getChildAt(0), "Linen mini dress"));
        assertTrue(HomeTabTest.hasText(goods[0].getChildAt(1), "Palm print maxi dress"));
    }

    /** The all-goods list of the shown tab, once laid out. */
    private static androidx.recyclerview.widget.RecyclerView shownGoodsList(android.view.ViewGroup pager) {
        // ViewPager keeps its neighbouring pages attached as children, so each child is searched,
        // and isShown, which also checks every ancestor's visibility, picks the visible page.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View list = pager.getChildAt(i).findViewById(R.id.rv_store_goods);
            if (list != null && list.isShown()) {
                return (androidx.recyclerview.widget.RecyclerView) list;
            }
        }
        // Null means no visible page holds the list yet, which the caller's poll treats as not
        // ready.
        return null;
    }
}
