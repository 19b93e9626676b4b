package com.selritix.jollychic.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.selritix.jollychic.ui.activity.ActivityLoading;
import com.selritix.jollychic.ui.sale.home.container.ActivityMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import stubs.server.StandInServer;

/** A1: the launcher passes its gates and opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherReachesMain() {
        StandInServer server = AppRun.server();
        com.selritix.jollychic.base.common.config.user.UserConfig.getInstance().setWelcomeShowedVersion("51").commit();
        ActivityController<ActivityLoading> loading = AppRun.open(ActivityLoading.class, null);
        ShadowApplication app = shadowOf(loading.get().getApplication());
        Intent[] next = new Intent[1];
        boolean started = AppRun.idleUntil(() -> (next[0] = shadowOf(loading.get()).peekNextStartedActivity()) != null, 10000);
        System.out.println("calls: " + server.calls());
        assertTrue("no screen started", started);
        assertNotNull(next[0]);
        assertEquals(ActivityMain.class.getName(), next[0].getComponent().getClassName());
    }
}
