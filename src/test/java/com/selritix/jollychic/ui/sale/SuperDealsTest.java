/*
 * Robolectric tests of the super-deals screen that a deep link opens. In that screen, a ViewPager
 * holds one FragmentSecKillList per time group, and each fragment's RecyclerView lists that
 * group's deals. openSuperDeals routes the link from the main screen and opens ActivitySecKill
 * with the resulting intent. remindButton searches the view tree for the remind button of a named
 * deal. signIn logs in against the server over HTTP and stores the returned tokens in
 * UserSecurityManager; StoreFrontTest also uses it. Reminders are checked both on the server
 * through PromoHandler and in ActivitySecKillReminderList, and signOut clears the tokens after
 * every test.
 */
package com.selritix.jollychic.ui.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.account.login.ActivityLogin;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.manager.token.UserSecurityModel;
import com.selritix.jollychic.ui.other.func.deeplink.DeepLinkManager;
import com.selritix.jollychic.ui.sale.home.container.ActivityMain;
import com.selritix.jollychic.ui.sale.seckill.ActivitySecKill;
import com.selritix.jollychic.ui.sale.seckill.FragmentSecKillList;
import com.selritix.jollychic.ui.sale.seckill.adapter.AdapterSecKillViewPage;
import com.selritix.jollychic.ui.sale.seckill.model.SecKillGoodsModel;
import com.selritix.jollychic.ui.sale.seckill.reminderlist.ActivitySecKillReminderList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;
import stubs.server.handlers.PromoHandler;

/**
 * F3: the super-deals link opens the time groups with the running one's deals; a signed-in user
 * asks to be reminded of a deal that has not started, and it stands in the reminder list.
 */
@RunWith(RobolectricTestRunner.class)
public class SuperDealsTest {

    @After
    public void signOut() {
        // Tokens set by signIn live in a singleton, so they are cleared here to keep later tests
        // from starting signed in.
        UserSecurityManager.getInstance().clearAllInfo();
    }

    @Test
    public void superDealsShowTheRunningGroupAndTakeAReminder() {
        StandInServer server = BrowseRun.server();
        // Signing in before the page opens lets the later remind click be accepted instead of
        // redirected to login.
        signIn(server);
        ActivitySecKill page = openSuperDeals("shopapp://superdeals");
        ViewPager pager = page.findViewById(R.id.vp_sec_kill);
        Intent[] next = new Intent[1];
        // three groups; the running one (the second) is shown with its three deals
        assertTrue(BrowseRun.idleUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3, 5000));
        // Without a groupcode in the link, the pager opens on the running group, which is index 1.
        assertEquals(1, pager.getCurrentItem());
        // The fragment is fetched through the page adapter so that its rvSecKillGoods field can be
        // read directly.
        FragmentSecKillList running = (FragmentSecKillList) ((AdapterSecKillViewPage) pager.getAdapter()).getItem(1);
        assertTrue(BrowseRun.idleUntil(() -> running.rvSecKillGoods.getAdapter().getItemCount() == 4, 5000));
        assertTrue(HomeTabTest.hasText(running.rvSecKillGoods, "Floral maxi dress"));
        // "Only 3 left" is stock text that the row shows for a running deal.
        assertTrue(HomeTabTest.hasText(running.rvSecKillGoods, "Only 3 left"));

        // the evening group has not started: its deals take reminders
        pager.setCurrentItem(2);
        // The evening group is at index 2, the one selected just before.
        FragmentSecKillList evening = (FragmentSecKillList) ((AdapterSecKillViewPage) pager.getAdapter()).getItem(2);
        View[] remind = new View[1];
        // The button only exists once its row is bound, so the search is repeated until it returns
        // non-null or 5000 ms pass.
        assertTrue(BrowseRun.idleUntil(() -> (remind[0] = remindButton(evening.rvSecKillGoods, "Sequin party dress")) != null, 5000));
        remind[0].performClick();
        PromoHandler promo = server.handler(PromoHandler.class);
        // The click must reach the server, whose PromoHandler then reports promo 5 as followed.
        assertTrue(BrowseRun.idleUntil(() -> promo.isFollowed(5), 3000));

        Toolbar toolbar = page.findViewById(R.id.m_base_tb_title_container);
        // The menu action is fired by its id on the toolbar menu, so no menu view has to be laid
        // out or clicked.
        toolbar.getMenu().performIdentifierAction(R.id.menu_reminder, 0);
        assertTrue(BrowseRun.idleUntil(() -> (next[0] = BrowseRun.nextScreen(page)) != null, 3000));
        assertEquals(ActivitySecKillReminderList.class.getName(), next[0].getComponent().getClassName());
        ActivitySecKillReminderList list = BrowseRun.open(ActivitySecKillReminderList.class, next[0]).get();
        View rv = list.findViewById(R.id.rv_reminder_list);
        // The new reminder must appear in the list, and "Silk blouse", which got no reminder, must
        // be absent.
        assertTrue(BrowseRun.idleUntil(() -> HomeTabTest.hasText(rv, "Sequin party dress"), 5000));
        assertFalse(HomeTabTest.hasText(rv, "Silk blouse"));
    }

    /**
     * A link naming a group opens on that group; a signed-out user who asks for a reminder is sent
     * to sign in, and no reminder is set.
     */
    @Test
    public void groupLinkOpensItsGroupAndSignedOutRemindAsksToSignIn() {
        StandInServer server = BrowseRun.server();
        // The tokens are cleared at the start as well, so this test runs signed out whatever ran
        // before.
        UserSecurityManager.getInstance().clearAllInfo();
        ActivitySecKill page = openSuperDeals("shopapp://superdeals?groupcode=SD-EVENING");
        ViewPager pager = page.findViewById(R.id.vp_sec_kill);
        assertTrue(BrowseRun.idleUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3, 5000));
        // groupcode=SD-EVENING selects index 2 instead of the running group at index 1.
        assertEquals(2, pager.getCurrentItem());
        FragmentSecKillList evening = (FragmentSecKillList) ((AdapterSecKillViewPage) pager.getAdapter()).getItem(2);
        View[] remind = new View[1];
        assertTrue(BrowseRun.idleUntil(() -> (remind[0] = remindButton(evening.rvSecKillGoods, "Oxford casual shirt")) != null, 5000));
        remind[0].performClick();
        Intent[] next = new Intent[1];
        assertTrue(BrowseRun.idleUntil(() -> (next[0] = BrowseRun.nextScreen(page)) != null, 3000));
        // A signed-out remind click opens ActivityLogin rather than setting a reminder.
        assertEquals(ActivityLogin.class.getName(), next[0].getComponent().getClassName());
        // The server must not record promo 6 as followed.
        assertFalse(server.handler(PromoHandler.class).isFollowed(6));
    }

    /** Opens the super-deals page from the home screen by the link, as a banner does. */
    private static ActivitySecKill openSuperDeals(String link) {
        ActivityMain main = BrowseRun.openMain();
        DeepLinkManager.processDeepLink4AppInner(main, link);
        Intent[] next = new Intent[1];
        assertTrue(BrowseRun.idleUntil(() -> (next[0] = BrowseRun.nextScreen(main)) != null, 3000));
        // This fails the test at once if the link routed anywhere but ActivitySecKill.
        assertEquals(ActivitySecKill.class.getName(), next[0].getComponent().getClassName());
        return BrowseRun.open(ActivitySecKill.class, next[0]).get();
    }

    /** The remind button of the named deal in the list, once it is laid out. */
    private static View remindButton(View view, String goodsName) {
        // Every row's button shares the tv_remind id, so the SecKillGoodsModel tag's goods name is
        // what tells the rows apart.
        if (view.getId() == R.id.tv_remind && view.getTag() instanceof SecKillGoodsModel
                && goodsName.equals(((SecKillGoodsModel) view.getTag()).getGoodsName())) {
            return view;
        }
        // The search is depth-first over the children in order and returns the first match.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = remindButton(((ViewGroup) view).getChildAt(i), goodsName);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null means no bound row for that name yet; the callers poll until it appears.
        return null;
    }

    /** Signs the seed's user in at the stand-in and hands the app its tokens, as the login does. */
    static void signIn(StandInServer server) {
        try {
            // Output is enabled on the connection, so HttpURLConnection sends the form body as a
            // POST to the login path on the server's address.
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.url() + "/user/loginNew.do").openConnection();
            c.setDoOutput(true);
            c.getOutputStream().write("userName=amal@example.com&loginType=0&password=secret12".getBytes());
            // The whole reply is read and parsed as a JSON object.
            JSONObject answer = JSON.parseObject(new String(c.getInputStream().readAllBytes()));
            // A missing userToken means the login failed, and the test stops here.
            assertNotNull(answer.getString("userToken"));
            // The four answer fields are passed in the order userId, userToken, token, tokenNew.
            UserSecurityManager.getInstance().changeUserSecurity(new UserSecurityModel(answer.getString("userId"),
                    answer.getString("userToken"), answer.getString("token"), answer.getString("tokenNew")));
        } catch (java.io.IOException e) {
            // The IO failure is wrapped in an unchecked exception, so callers need no throws
            // clause and the test still fails.
            throw new IllegalStateException(e);
        }
    }
}
