package com.selritix.jollychic.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.ui.activity.ActivityLoading;
import com.selritix.jollychic.ui.sale.home.container.ActivityMain;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.server.StandInServer;

/** A1: the launcher passes its gates (logo, server properties, start-up advert) and opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    private StandInServer server;

    @Before
    public void returningUser() {
        server = AppRun.server();
        // a user who has seen the welcome: the launcher goes on to the main screen
        UserConfig.getInstance().setWelcomeShowedVersion("51").commit();
    }

    @After
    public void serverBack() {
        server.up();
    }

    @Test
    public void reachesMainWithTheServersProperties() {
        Intent next = launch();

        assertEquals(ActivityMain.class.getName(), next.getComponent().getClassName());
        assertTrue(server.calls().contains("/other/getProperties.do"));
        assertTrue(server.calls().contains("/goods/homeAdInfo.do"));
        // the server's properties are the app's settings from now on
        assertEquals("SAR", ServerConfigPrefs.getInstance().getCurrency());
        assertEquals("SA", ServerConfigPrefs.getInstance().getCountryCode());
    }

    @Test
    public void serverDownStillOpensMain() {
        server.down();
        int callsBefore = server.calls().size();
        Intent next = launch();

        // the properties and advert requests fail to connect: the launcher takes their error
        // path (properties counted as returned, advert as finished) and opens the main screen
        assertEquals(ActivityMain.class.getName(), next.getComponent().getClassName());
        assertEquals(callsBefore, server.calls().size());
    }

    private Intent launch() {
        ActivityController<ActivityLoading> loading = AppRun.open(ActivityLoading.class, null);
        Intent[] next = new Intent[1];
        assertTrue("the launcher opened no screen",
                AppRun.idleUntil(() -> (next[0] = shadowOf(loading.get()).getNextStartedActivity()) != null, 15000));
        return next[0];
    }
}
