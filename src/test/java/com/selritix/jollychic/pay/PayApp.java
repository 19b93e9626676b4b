package com.selritix.jollychic.pay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.manager.token.UserSecurityModel;
import com.selritix.jollychic.ui.activity.ActivityLoading;
import com.selritix.jollychic.ui.sale.home.container.ActivityMain;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.pay.PayServer;
import stubs.server.StandInServer;
import stubs.server.handlers.PayHandler;

/**
 * Runs the app against the stand-in shopping server (and the cashier/wallet SDK's stand-in):
 * opens the main screen, follows the routes the app takes, and idles the main looper while the
 * app's worker threads answer.
 */
public class PayApp extends ExternalResource {

    public StandInServer server;
    public PayHandler shop;
    public PayServer sdk;
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private static int testsRun;
    private int callsBefore;

    @Override
    protected void before() throws Throwable {
        // The fake clock starts afresh for each test; moving it on keeps time going forward from
        // one test to the next, as the app's double-tap guard expects of a real clock.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofHours(++testsRun));
        sleep(400); // nor may a tap of the last test count as a double tap (real clock)
        server = StandInServer.forApp();
        shop = server.handler(PayHandler.class);
        shop.reset();
        callsBefore = server.calls().size();
        sdk = PayServer.start();
        System.setProperty("pay.cashier.url", sdk.url());
        System.setProperty("pay.wallet.url", sdk.url());
        System.setProperty("pay.icon.url", sdk.url());
    }

    @Override
    protected void after() {
        for (ActivityController<?> c : opened) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the app
            }
        }
        System.clearProperty("pay.cashier.url");
        System.clearProperty("pay.wallet.url");
        System.clearProperty("pay.icon.url");
        sdk.stop();
    }

    /**
     * The program's start: the launcher passes its gates and starts the main screen; the app's
     * routes are followed from it.
     */
    public Activity start() {
        UserConfig.getInstance().setWelcomeShowedVersion("51").commit();
        ActivityLoading launcher = open(ActivityLoading.class, null);
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(launcher).getNextStartedActivity()) != null);
        if (!ActivityMain.class.getName().equals(next[0].getComponent().getClassName())) {
            throw new AssertionError("the launcher started " + next[0].getComponent());
        }
        // the account's session, as a sign-in leaves it (the pay pages need a signed-in user)
        UserSecurityManager.getInstance().changeUserSecurity(new UserSecurityModel("7", "token-7", "h5-7", "new-7"));
        return launcher;
    }

    public <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = intent == null ? Robolectric.buildActivity(type) : Robolectric.buildActivity(type, intent);
        opened.add(c);
        T activity = c.setup().get();
        idle();
        return activity;
    }

    /** Goes to the route as the app does (its navigator) and opens the screen it started. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T go(Activity from, String route, BaseViewParamsModel params, Class<T> type) {
        ((IBaseView<?, ?, ?>) from).getNavi().go(route, params);
        return follow(from, type);
    }

    /** Opens the screen that the activity started last, which must be of the given type. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        if (!type.getName().equals(next[0].getComponent().getClassName())) {
            throw new AssertionError("started " + next[0].getComponent().getClassName() + ", not " + type.getName());
        }
        return open(type, next[0]);
    }

    /** The paths the app asked the shopping server in this test (the server serves the whole run). */
    public List<String> calls() {
        List<String> all = server.calls();
        return all.subList(callsBefore, all.size());
    }

    /** The text of the last message the app showed (its toast). */
    public static String lastToast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        android.widget.TextView text = toast.getView().findViewById(com.selritix.jollychic.R.id.tv_msg);
        return text.getText().toString();
    }

    /** Waits in real time (the app's double-tap guard reads the real clock). */
    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper (letting its timers come due) until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
    }
}
