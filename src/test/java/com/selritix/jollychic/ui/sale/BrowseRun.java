package com.selritix.jollychic.ui.sale;

import android.app.Activity;
import android.content.Intent;

import com.selritix.jollychic.base.base.entity.model.params.DefaultParamsModel;
import com.selritix.jollychic.ui.sale.home.container.ActivityMain;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import stubs.server.StandInServer;

/**
 * Runs the browse screens under Robolectric against the stand-in server: the app's hosts point
 * at the server of the run, and the main looper is idled while the app's worker threads answer.
 */
final class BrowseRun {

    private BrowseRun() {
    }

    /** The stand-in server of this run. */
    static StandInServer server() {
        return StandInServer.forApp();
    }

    /** Idles the main looper until the condition holds or timeoutMs passed; returns the condition. */
    static boolean idleUntil(BooleanSupplier condition, long timeoutMs) {
        return com.selritix.jollychic.start.AppRun.idleUntil(condition, timeoutMs);
    }

    /** Opens the main screen as the launcher does. */
    static ActivityMain openMain() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityMain.class)
                .putExtra("view_params_model", new DefaultParamsModel());
        return open(ActivityMain.class, intent).get();
    }

    /** The next screen the activity started (skipping permission requests), or null. */
    static Intent nextScreen(Activity activity) {
        return com.selritix.jollychic.start.AppRun.nextScreen(activity);
    }

    /** Creates, starts and resumes the activity of the intent. */
    static <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup();
    }
}
