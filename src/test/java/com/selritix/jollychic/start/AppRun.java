package com.selritix.jollychic.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.server.StandInServer;

/**
 * Runs the app under Robolectric against the stand-in server: the main looper is idled while the
 * app's worker threads (Volley, use cases) answer.
 */
public final class AppRun {

    private AppRun() {
    }

    /** The stand-in server the app's hosts point at. */
    static StandInServer server() {
        return StandInServer.forApp();
    }

    /** Idles the main looper until the condition holds or timeoutMs passed; returns the condition. */
    public static boolean idleUntil(BooleanSupplier condition, long timeoutMs) {
        // lets delayed main-thread messages (timers of the app) come due
        return idleUntil(condition, timeoutMs, Duration.ofMillis(100));
    }

    /**
     * Idles the main looper until the condition holds or timeoutMs passed, moving its clock by
     * clockStep each 20 ms of real time (zero: the clock stays still); returns the condition.
     */
    public static boolean idleUntil(BooleanSupplier condition, long timeoutMs, Duration clockStep) {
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
            shadowOf(Looper.getMainLooper()).idleFor(clockStep);
        }
    }

    /** The next screen the activity started (skipping intents with no screen, as permission requests), or null. */
    public static Intent nextScreen(Activity activity) {
        Intent next;
        do {
            next = shadowOf(activity).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    /** Opens the main screen as the launcher does: with its (default) page parameters. */
    static com.selritix.jollychic.ui.sale.home.container.ActivityMain openMain() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                com.selritix.jollychic.ui.sale.home.container.ActivityMain.class)
                .putExtra("view_params_model", new com.selritix.jollychic.base.base.entity.model.params.DefaultParamsModel());
        return open(com.selritix.jollychic.ui.sale.home.container.ActivityMain.class, intent).get();
    }

    /** Creates, starts and resumes the activity of the intent (or of the class). */
    static <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        ActivityController<T> controller = intent == null ? Robolectric.buildActivity(type)
                : Robolectric.buildActivity(type, intent);
        return controller.setup();
    }
}
