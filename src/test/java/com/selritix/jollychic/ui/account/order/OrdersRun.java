package com.selritix.jollychic.ui.account.order;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import stubs.server.StandInServer;

/**
 * Runs the order, review and live screens under Robolectric against the stand-in server: pages
 * are opened by their routes as the app opens them, and the main looper is idled while the app's
 * worker threads answer.
 */
public final class OrdersRun {

    private OrdersRun() {
    }

    /** The stand-in server of this run. */
    public static StandInServer server() {
        // the order pages are for a signed-in shopper
        com.selritix.jollychic.base.manager.token.UserSecurityManager.getInstance().changeUserSecurity(
                new com.selritix.jollychic.base.manager.token.UserSecurityModel("7001", "token-7001", "h5-7001", "new-7001"));
        StandInServer server = StandInServer.forApp();
        // lets the app's start-up work (price formats, exchange rates) finish
        idleUntil(() -> false, 500);
        return server;
    }

    /** Idles the main looper until the condition holds or timeoutMs passed; returns the condition. */
    public static boolean idleUntil(BooleanSupplier condition, long timeoutMs) {
        return com.selritix.jollychic.start.AppRun.idleUntil(condition, timeoutMs);
    }

    /** Goes to the page of the route with its page parameters through the router, and opens it. */
    public static <T extends Activity> T openRoute(String path, Parcelable params) {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build(path).withParcelable("view_params_model", params).navigation(app);
        Intent[] next = new Intent[1];
        // the router's interceptors run on its own threads before the page is started
        idleUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, 5000);
        return openIntent(next[0]);
    }

    /** Opens the page that the page from started next (through the router's threads). */
    public static <T extends Activity> T next(Activity from) {
        Intent[] next = new Intent[1];
        if (!idleUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null, 5000)) {
            throw new AssertionError("no page was started from " + from);
        }
        return openIntent(next[0]);
    }

    /** Opens the page an intent names (e.g. one a page started). */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T openIntent(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The first shown view with this id under root (recycler rows included), or null. */
    public static View shown(View root, int id) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root.getId() == id) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = shown(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
