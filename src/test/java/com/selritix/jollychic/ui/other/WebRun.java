package com.selritix.jollychic.ui.other;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.base.entity.model.params.DefaultParamsModel;
import com.selritix.jollychic.base.common.arouter.navigator.ActivityNavigator;
import com.selritix.jollychic.ui.sale.home.container.ActivityMain;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/** Helpers of the web-part tests: open a page by its route, idle the app, fetch a page. */
final class WebRun {

    private WebRun() {
    }

    /** The main screen, as the launcher opens it. */
    static ActivityMain openMain() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityMain.class)
                .putExtra("view_params_model", new DefaultParamsModel());
        return Robolectric.buildActivity(ActivityMain.class, intent).setup().get();
    }

    /** Navigates to the route as the app does and opens the activity the router started. */
    static <T extends Activity> T openRoute(String path, BaseViewParamsModel params, Class<T> type) {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what opened before (e.g. by the main screen) is not this route's page
        }
        ActivityNavigator.buildPostcard(path).withParcelable("view_params_model", params)
                .navigation(RuntimeEnvironment.getApplication());
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 5000);
        Intent started = next[0];
        if (started == null || started.getComponent() == null
                || !type.getName().equals(started.getComponent().getClassName())) {
            throw new AssertionError("route " + path + " started " + started);
        }
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /** Idles the main looper until the condition holds or timeoutMs passed; returns the condition. */
    static boolean idleUntil(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** The body of a GET of url (what the web view would load). */
    static String get(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }
}
