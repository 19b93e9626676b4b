/*
 * Checks that going to a path with no route, through the main screen's navigator, starts the
 * path-error activity and hands it the unknown path in the KEY_ACTIVITY_INTERCEPTOR_VIEW_PATH
 * extra.
 */
package com.selritix.jollychic.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.selritix.jollychic.base.base.activity.error.ActivityPathError;
import com.selritix.jollychic.ui.sale.home.container.ActivityMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A5: a route no page answers opens the path-error page, which is told the path. */
@RunWith(RobolectricTestRunner.class)
public class RouteErrorTest {

    @Test
    public void unknownRouteOpensPathErrorPage() {
        AppRun.server();
        ActivityMain main = AppRun.openMain();
        // Opening the main screen leaves earlier starts on the application shadow; clearing them
        // makes the next started activity the one this navigation causes.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        main.getNavi().go("/app/no/such/ActivityNowhere");
        AppRun.idleUntil(() -> false, 100);

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivityPathError.class.getName(), next.getComponent().getClassName());
        assertEquals("/app/no/such/ActivityNowhere",
                next.getStringExtra("KEY_ACTIVITY_INTERCEPTOR_VIEW_PATH"));
    }
}
