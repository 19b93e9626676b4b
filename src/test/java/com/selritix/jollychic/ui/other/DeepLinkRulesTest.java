/*
 * Robolectric tests of deep-link routing. DeepLinkCenter.findParser is asked directly which parser
 * a jollychic URI gets. ActivityVisitorCenter is started with http links to see which deep link
 * the server returns and UserConfig keeps. DeepLinkManager.processDeepLink4AppInner is fed links
 * to see which screen or browser intent follows. Steps that wait on the server poll through
 * OrdersRun.idleUntil, and asked counts generateDeepLink.do calls so the server is known to have
 * answered before the test checks that nothing was kept.
 */
package com.selritix.jollychic.ui.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.selritix.android.libs.common.tool.UrlBase64Utils;
import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.base.manager.MyActivityManager;
import com.selritix.jollychic.ui.account.order.OrdersRun;
import com.selritix.jollychic.ui.other.func.deeplink.DeepLinkManager;
import com.selritix.jollychic.ui.other.func.deeplink.center.DeepLinkCenter;
import com.selritix.jollychic.ui.other.func.deeplink.center.parser.DefaultParser;
import com.selritix.jollychic.ui.other.func.deeplink.center.parser.GoodsDetailParser;
import com.selritix.jollychic.ui.other.func.deeplink.center.parser.HomeCartParser;
import com.selritix.jollychic.ui.other.func.other.ActivityVisitorCenter;
import com.selritix.jollychic.ui.sale.home.container.ActivityMain;
import com.selritix.jollychic.ui.sale.other.ActivityAdUpdaterReminder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StandInServer;

/**
 * Rules the deep links rest on: how a parser is chosen, how an http link becomes a deep link, and
 * where links to no page of the app lead.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkRulesTest {

    @Test
    public void theLinksAuthorityChoosesTheParser() {
        DeepLinkCenter center = new DeepLinkCenter();
        // The parser is chosen by the URI's authority, so goods and cart each get their own parser
        // whatever path follows.
        assertEquals(GoodsDetailParser.class, center.findParser(Uri.parse("jollychic://goods/12")).getClass());
        assertEquals(HomeCartParser.class, center.findParser(Uri.parse("jollychic://cart")).getClass());
        // a page the registry does not name: the default parser
        assertEquals(DefaultParser.class, center.findParser(Uri.parse("jollychic://nosuchpage/1")).getClass());
    }

    @Test
    public void anHttpLinkIsTurnedIntoTheServersDeepLinkAndKeptForTheMainScreen() {
        StandInServer server = OrdersRun.server();
        // finishAll closes any screen an earlier test left open, so the link below is handled with
        // no page of that test in the way.
        MyActivityManager.getInstance().finishAll();
        // The kept link is cleared first, so the wait below can only pass on a value written by
        // this open.
        UserConfig.getInstance().setAppLinkToDeepLink("").commit();

        open(server.url() + "/goods/77.html");
        assertTrue(OrdersRun.idleUntil(() -> "jollychic://goods/77".equals(UserConfig.getInstance().getAppLinkToDeepLink()), 10000));

        // a link of no page the server knows: nothing is kept
        UserConfig.getInstance().setAppLinkToDeepLink("").commit();
        // The call count is taken before the second open, so the wait knows when the server has
        // been asked exactly once more.
        long asked = asked(server);
        open(server.url() + "/no/such/page.html");
        assertTrue(OrdersRun.idleUntil(() -> asked(server) == asked + 1, 10000));
        // A further 300 ms after the server call lets any late write land before the kept link is
        // checked to still be empty.
        OrdersRun.idleUntil(() -> false, 300);
        assertEquals("", UserConfig.getInstance().getAppLinkToDeepLink());
    }

    @Test
    public void linksToNoPageOfTheAppGoToTheBrowserOrTheUpdateReminder() {
        OrdersRun.server();
        ActivityMain main = WebRun.openMain();

        // out-links open the browser, for http and https addresses only
        DeepLinkManager.processDeepLink4AppInner(main, "jollychic://javascriptbridge/outlink/" + UrlBase64Utils.base64Encode("https://shop.example/sale"));
        // UrlBase64Utils encodes the out-link's target, and the decoded https address must be the
        // data of the browser intent.
        assertEquals("https://shop.example/sale", browserOpened());
        DeepLinkManager.processDeepLink4AppInner(main, "jollychic://javascriptbridge/outlink/" + UrlBase64Utils.base64Encode("file:///data/shop.db"));
        // A file: address starts no ACTION_VIEW, so browserOpened returns null.
        assertNull(browserOpened());

        // a page this version does not know: the page that asks for an update
        DeepLinkManager.processDeepLink4AppInner(main, "jollychic://nosuchpage/1");
        Intent[] next = new Intent[1];
        // The reminder's intent is polled from the application's shadow of started activities.
        assertTrue(OrdersRun.idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 5000));
        assertEquals(ActivityAdUpdaterReminder.class.getName(), next[0].getComponent().getClassName());
        // Setting up the reminder with the captured intent shows it can start with what the link
        // produced.
        Robolectric.buildActivity(ActivityAdUpdaterReminder.class, next[0]).setup();
    }

    /** The address of the browser page started since the last call, or null. */
    private static String browserOpened() {
        String address = null;
        // Drains every intent started since the last call and keeps the data of the last
        // ACTION_VIEW, so one call never sees another's intents.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (Intent.ACTION_VIEW.equals(next.getAction())) {
                address = next.getDataString();
            }
        }
        return address;
    }

    private static long asked(StandInServer server) {
        // Counts only exact matches of the generateDeepLink.do path among the server's recorded
        // calls.
        return server.calls().stream().filter("/other/generateDeepLink.do"::equals).count();
    }

    private static void open(String link) {
        // The link arrives as an ACTION_VIEW intent on ActivityVisitorCenter, as a link opened
        // from outside the app would.
        Robolectric.buildActivity(ActivityVisitorCenter.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup();
    }
}
