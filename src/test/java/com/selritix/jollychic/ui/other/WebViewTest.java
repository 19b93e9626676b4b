package com.selritix.jollychic.ui.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.other.func.webview.simple.ActivityWebViewDefault;
import com.selritix.jollychic.ui.other.func.webview.simple.WebView4DisplayVHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.server.StandInServer;

/**
 * H1: an H5 page opens in the app's web view from its route, the stand-in serves the page on the
 * H5 host, and the page's calls through the JS bridge reach the app.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewTest {

    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.forApp();
    }

    @Test
    public void termsPageLoadsAndItsBridgeCallsReachTheApp() throws Exception {
        WebRun.openMain();
        ActivityWebViewDefault page = WebRun.openRoute(ActivityWebViewDefault.TARGET,
                new WebView4DisplayVHelper().getTermConditionModel(RuntimeEnvironment.getApplication()),
                ActivityWebViewDefault.class);
        WebView webView = page.getWebView();
        ShadowWebView shadow = shadowOf(webView);
        String loaded = shadow.getLastLoadedUrl();
        assertNotNull(loaded);
        assertTrue(loaded, loaded.startsWith(server.url() + "/help/termsAndConditions.do?"));

        // what the web view gets from the H5 host
        String html = WebRun.get(loaded);
        assertTrue(html.contains("<h1>Terms and conditions</h1>"));

        // the page's script runs its bridge calls: the title changes, and the app answers the
        // user-info request through the page's callback
        Object bridge = shadow.getJavascriptInterface("jolychicTheme");
        Method call = bridge.getClass().getMethod("setWebViewJavascriptBridge", String.class);
        call.setAccessible(true);
        for (String message : bridgeCalls(html)) {
            call.invoke(bridge, message);
        }
        WebRun.idleUntil(() -> shadowOf(webView).getLastLoadedUrl().startsWith("javascript:"), 2000);

        TextView title = page.findViewById(R.id.m_base_tv_title_center);
        assertEquals("Terms and conditions", title.getText().toString());
        assertTrue(shadow.getLastLoadedUrl(), shadow.getLastLoadedUrl().startsWith("javascript:getWebViewJavascriptBridge.onUserInfo("));
    }

    /** The messages the page's script hands to the bridge, in order. */
    static List<String> bridgeCalls(String html) {
        List<String> calls = new ArrayList<>();
        Matcher m = Pattern.compile("bridge\\('([^']*)'\\);").matcher(html);
        while (m.find()) {
            calls.add(m.group(1));
        }
        return calls;
    }
}
