/*
 * Checks that H5 pages open in the app's web view activities against StandInServer, from a route
 * or a deep link, and that bridge calls reach the app. The web view runs under Robolectric, so
 * each test reads the address it last loaded and invokes the bridge object's methods by reflection
 * with the messages a page would send. The app answers by loading a "javascript:" URL, so the
 * tests poll getLastLoadedUrl with WebRun.idleUntil. Page bodies are fetched with a real HTTP GET
 * from the server's url().
 */
package com.selritix.jollychic.ui.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.selritix.android.libs.common.tool.UrlBase64Utils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.webview.model.WebViewParams;
import com.selritix.jollychic.ui.account.order.aftersale.refund.pickup.FragmentPickupTimeDialog;
import com.selritix.jollychic.ui.account.order.OrdersRun;
import com.selritix.jollychic.ui.other.func.deeplink.DeepLinkManager;
import com.selritix.jollychic.ui.other.func.webview.ActivityWebView;
import com.selritix.jollychic.ui.other.func.webview.livechat.ActivityWebView4LiveChat;
import com.selritix.jollychic.ui.other.func.webview.simple.ActivityWebViewDefault;
import com.selritix.jollychic.ui.other.func.webview.simple.WebView4DisplayVHelper;
import com.selritix.jollychic.ui.sale.home.container.ActivityMain;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.server.StandInServer;
import stubs.server.handlers.WebHandler;

/**
 * H1: an H5 page opens in the app's web view from its route, the stand-in serves the page on the
 * H5 host, and the page's calls through the JS bridge reach the app.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewTest {

    /**
     * Obtained before each test. Its url() is the base for both the pages the tests open and the
     * addresses they expect.
     */
    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.forApp();
    }

    @Test
    public void termsPageLoadsAndItsBridgeCallsReachTheApp() throws Exception {
        WebRun.openMain();
        // openRoute discards activities that were already started, then fails unless the route
        // starts ActivityWebViewDefault.
        ActivityWebViewDefault page = WebRun.openRoute(ActivityWebViewDefault.TARGET,
                new WebView4DisplayVHelper().getTermConditionModel(RuntimeEnvironment.getApplication()),
                ActivityWebViewDefault.class);
        WebView webView = page.getWebView();
        ShadowWebView shadow = shadowOf(webView);
        String loaded = shadow.getLastLoadedUrl();
        assertNotNull(loaded);
        // Only the base and path are fixed; the trailing "?" allows whatever query the app
        // appends.
        assertTrue(loaded, loaded.startsWith(server.url() + "/help/termsAndConditions.do?"));

        // what the web view gets from the H5 host
        String html = WebRun.get(loaded);
        // The body comes from the server over HTTP, not from the web view itself.
        assertTrue(html.contains("<h1>Terms and conditions</h1>"));

        // the page's script runs its bridge calls: the title changes, and the app answers the
        // user-info request through the page's callback
        Object bridge = shadow.getJavascriptInterface("jolychicTheme");
        // getMethod finds only public methods. setAccessible lets invoke succeed even when the
        // bridge's class itself is not public.
        Method call = bridge.getClass().getMethod("setWebViewJavascriptBridge", String.class);
        call.setAccessible(true);
        // Replays the page's messages in the order bridgeCalls found them in the HTML.
        for (String message : bridgeCalls(html)) {
            call.invoke(bridge, message);
        }
        // The app's answer is a "javascript:" URL loaded into the web view; this waits up to 2000
        // ms for one to appear.
        WebRun.idleUntil(() -> shadowOf(webView).getLastLoadedUrl().startsWith("javascript:"), 2000);

        TextView title = page.findViewById(R.id.m_base_tv_title_center);
        assertEquals("Terms and conditions", title.getText().toString());
        // The user-info answer goes to the page's onUserInfo callback.
        assertTrue(shadow.getLastLoadedUrl(), shadow.getLastLoadedUrl().startsWith("javascript:getWebViewJavascriptBridge.onUserInfo("));
    }

    @Test
    public void liveChatLinkOpensTheChatPageWhichGetsTheServersChatAddress() throws Exception {
        OrdersRun.server();
        ActivityMain main = WebRun.openMain();
        String page = server.url() + "/help/faq.do?title=Chat";
        DeepLinkManager.processDeepLink4AppInner(main, "jollychic://livechat/" + UrlBase64Utils.base64Encode(page));
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes each intent it returns, so intents for other screens are
        // dropped while polling. The first chat intent is kept in next[0].
        assertTrue(WebRun.idleUntil(() -> {
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null && started.getComponent() != null
                    && ActivityWebView4LiveChat.class.getName().equals(started.getComponent().getClassName())) {
                next[0] = started;
            }
            return next[0] != null;
        }, 5000));
        Intent started = next[0];
        ActivityWebView4LiveChat chat = Robolectric.buildActivity(ActivityWebView4LiveChat.class, started).setup().get();
        ShadowWebView shadow = shadowOf(chat.getWebView());
        assertTrue(shadow.getLastLoadedUrl(), shadow.getLastLoadedUrl().startsWith(server.url() + "/help/faq.do?"));

        // the page asks the app for the chat address through its bridge
        Object bridge = shadow.getJavascriptInterface("jollychicTheme");
        Method ask = bridge.getClass().getMethod("getLivechatUrl");
        ask.setAccessible(true);
        // getLivechatUrl takes no arguments; its answer comes back asynchronously as a loaded URL.
        ask.invoke(bridge);
        // The exact address is the server's chat page with group=order, passed to
        // window.jolly_livechat.getLivechatUrl.
        assertTrue(WebRun.idleUntil(() -> ("javascript:window.jolly_livechat.getLivechatUrl('" + server.url()
                + "/livechat/chat.html?group=order')").equals(shadow.getLastLoadedUrl()), 5000));
    }

    @Test
    public void webviewDeepLinkOpensThePageInTheAppsWebView() throws Exception {
        ActivityMain main = WebRun.openMain();
        String page = server.url() + "/help/returnPolicy.do?title=Returns";
        // Same encoding as the live-chat link, under the webview host; the link should open the
        // plain ActivityWebView.
        DeepLinkManager.processDeepLink4AppInner(main, "jollychic://webview/" + UrlBase64Utils.base64Encode(page));
        Intent[] next = new Intent[1];
        assertTrue(WebRun.idleUntil(() -> {
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null && started.getComponent() != null
                    && ActivityWebView.class.getName().equals(started.getComponent().getClassName())) {
                next[0] = started;
            }
            return next[0] != null;
        }, 5000));
        ActivityWebView web = Robolectric.buildActivity(ActivityWebView.class, next[0]).setup().get();
        String loaded = shadowOf(web.getWebView()).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(server.url() + "/help/returnPolicy.do?"));
        // Checks that the loaded address actually serves the return-policy page.
        assertTrue(WebRun.get(loaded).contains("<h1>Return policy</h1>"));
    }

    @Test
    public void pickupTimeBridgeCallShowsTheServersSlotsAndHandsThePickedOneBack() throws Exception {
        WebRun.openMain();
        // A web page is needed only to host the bridge; this test never loads the page's content.
        ActivityWebView web = WebRun.openRoute(ActivityWebView.TARGET,
                new WebViewParams.Builder(server.url() + "/help/returnPolicy.do").build(), ActivityWebView.class);
        ShadowWebView shadow = shadowOf(web.getWebView());
        Object bridge = shadow.getJavascriptInterface("jolychicTheme");
        Method call = bridge.getClass().getMethod("setWebViewJavascriptBridge", String.class);
        call.setAccessible(true);
        // The message is query-string shaped: showpickuptime=1 asks for the picker, cityId=11 is
        // sent along, and callback=onPickup names the page function that receives the choice.
        call.invoke(bridge, "showpickuptime=1&cityId=11&callback=onPickup");

        FragmentPickupTimeDialog[] dialog = new FragmentPickupTimeDialog[1];
        // Polls the fragment list until the picker exists and has built its view; the array lets
        // the lambda hand the dialog out.
        assertTrue(WebRun.idleUntil(() -> (dialog[0] = (FragmentPickupTimeDialog) web.getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof FragmentPickupTimeDialog)
                .findFirst().orElse(null)) != null && dialog[0].getView() != null, 5000));
        // Confirms without touching the wheels, so the initial selection is what gets handed back.
        dialog[0].getView().findViewById(R.id.tv_dialog_positive).performClick();
        WebRun.idleUntil(() -> shadow.getLastLoadedUrl().startsWith("javascript:"), 2000);

        // the first date and period the stand-in offers, handed to the page's callback
        Map.Entry<String, List<String>> first = server.handler(WebHandler.class).pickupTimes().entrySet().iterator().next();
        // The answer is a JSON object with date and timeRange passed to onPickup. It should match
        // the first period of the first date in the server's pickupTimes map, in the map's
        // iteration order.
        assertEquals("javascript:getWebViewJavascriptBridge.onPickup('{\"date\":\"" + first.getKey()
                + "\",\"timeRange\":\"" + first.getValue().get(0) + "\"}')", shadow.getLastLoadedUrl());
    }

    /** The messages the page's script hands to the bridge, in order. */
    static List<String> bridgeCalls(String html) {
        // Returns an empty list when the HTML has no bridge calls.
        List<String> calls = new ArrayList<>();
        // Captures the single-quoted argument of each "bridge('...');" call. For example,
        // "bridge('a=1');" yields "a=1". An argument containing a single quote is not matched.
        Matcher m = Pattern.compile("bridge\\('([^']*)'\\);").matcher(html);
        while (m.find()) {
            calls.add(m.group(1));
        }
        return calls;
    }
}
