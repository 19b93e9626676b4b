package com.velsavik.pay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import java.util.function.BooleanSupplier;

import stubs.pay.PayServer;

/**
 * Starts the cashier/wallet stand-in for a test and points the SDK's server addresses at it.
 */
public class PayRule extends ExternalResource {
    public PayServer server;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Opens an activity as the system would; it is destroyed again after the test. */
    public <T extends Activity> T open(Class<T> type, Intent intent, int theme) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        if (theme != 0) {
            c.get().setTheme(theme);
        }
        opened.add(c);
        T activity = c.setup().get();
        waitFor(() -> true);
        return activity;
    }

    private static int testsRun;

    @Override
    protected void before() throws Throwable {
        // Each test starts the fake clock afresh; moving it on keeps time going forward from one
        // test to the next, as the SDK's tap guards expect of a real clock.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofHours(++testsRun));
        server = PayServer.start();
        System.setProperty("pay.cashier.url", server.url());
        System.setProperty("pay.wallet.url", server.url());
        System.setProperty("pay.icon.url", server.url());
    }

    @Override
    protected void after() {
        // Leaving destroys the screens, which ends the SDK sessions as it does in the app.
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
        System.clearProperty("pay.cashier.url");
        System.clearProperty("pay.wallet.url");
        System.clearProperty("pay.icon.url");
        server.stop();
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        waitFor(condition, () -> "");
    }

    public static void waitFor(BooleanSupplier condition, java.util.function.Supplier<String> state) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting " + state.get());
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
