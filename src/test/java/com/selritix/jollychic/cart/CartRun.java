package com.selritix.jollychic.cart;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import stubs.server.StandInServer;
import stubs.server.handlers.CartHandler;

/**
 * Runs the app under Robolectric against the stand-in server for the bag, checkout, address,
 * coupon, wishlist and history tests: the main looper is idled while the app's worker threads
 * answer.
 */
final class CartRun {

    private CartRun() {
    }

    /** The stand-in server of this run, with the bag and its shared state emptied. */
    static StandInServer server() {
        StandInServer server = StandInServer.forApp();
        server.shared().clear();
        return server;
    }

    static CartHandler cart(StandInServer server) {
        return server.handler(CartHandler.class);
    }

    /** Idles the main looper until the condition holds or timeoutMs passed; returns the condition. */
    static boolean idleUntil(BooleanSupplier condition, long timeoutMs) {
        return com.selritix.jollychic.start.AppRun.idleUntil(condition, timeoutMs);
    }

    /** Creates, starts and resumes the activity of the intent. */
    static <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The main screen, opened as the launcher opens it. */
    static com.selritix.jollychic.ui.sale.home.container.ActivityMain openMain() {
        return open(com.selritix.jollychic.ui.sale.home.container.ActivityMain.class,
                new Intent(RuntimeEnvironment.getApplication(), com.selritix.jollychic.ui.sale.home.container.ActivityMain.class)
                        .putExtra("view_params_model", new com.selritix.jollychic.base.base.entity.model.params.DefaultParamsModel())).get();
    }

    /**
     * Goes to the route from the main screen with the app's navigator, as the program's screens
     * do, and opens the activity it starts.
     */
    static <T extends Activity> T route(String path, com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel params,
                                        Class<T> type) {
        com.selritix.jollychic.ui.sale.home.container.ActivityMain main = openMain();
        main.getNavi().go(path, params);
        Intent[] next = new Intent[1];
        if (!idleUntil(() -> (next[0] = nextStarted(main, type)) != null, 5000)) {
            throw new AssertionError("the route " + path + " opened no " + type.getSimpleName());
        }
        return open(type, next[0]).get();
    }

    /** The next activity the activity started that is of type, skipping others (e.g. permission requests); or null. */
    static Intent nextStarted(Activity activity, Class<? extends Activity> type) {
        Intent intent;
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    /** The first text view under root whose text holds text, or null. */
    static TextView findText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
