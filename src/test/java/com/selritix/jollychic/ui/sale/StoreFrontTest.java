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
import stubs.server.handlers.StoreHandler;

/**
 * F5: the storefront link opens the store: its header and the recommended goods of its home tab;
 * a signed-in user follows it.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreFrontTest {

    @After
    public void signOut() {
        UserSecurityManager.getInstance().clearAllInfo();
    }

    @Test
    public void storeFrontShowsItsGoodsAndIsFollowed() {
        StandInServer server = BrowseRun.server();
        SuperDealsTest.signIn(server);
        ActivityMain main = BrowseRun.openMain();
        DeepLinkManager.processDeepLink4AppInner(main, "shopapp://storefront?storeid=601");
        Intent[] next = new Intent[1];
        assertTrue(BrowseRun.idleUntil(() -> (next[0] = BrowseRun.nextScreen(main)) != null, 3000));
        assertEquals(ActivityStoreFront.class.getName(), next[0].getComponent().getClassName());

        ActivityStoreFront store = BrowseRun.open(ActivityStoreFront.class, next[0]).get();
        TextView follow = store.findViewById(R.id.tv_store_follow);
        assertTrue(BrowseRun.idleUntil(() -> HomeTabTest.hasText(store.findViewById(R.id.vp_store),
                "Palm print maxi dress"), 5000));
        assertEquals("Palm Street Boutique", ((TextView) store.findViewById(R.id.tv_store_name)).getText().toString());
        assertEquals(store.getString(R.string.follow), follow.getText().toString());

        follow.performClick();
        StoreHandler stores = server.handler(StoreHandler.class);
        assertTrue(BrowseRun.idleUntil(() -> stores.isFollowing(601)
                && store.getString(R.string.following).contentEquals(follow.getText()), 3000));
        assertEquals(store.getString(R.string.follow_num, "121"),
                ((TextView) store.findViewById(R.id.tv_followers)).getText().toString());
    }
}
