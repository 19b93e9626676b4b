/*
 * Checks that the home banner opens the campaign page. It waits for the current home fragment to
 * build its view and contain the banner, then clicks it. It then checks that the started intent
 * targets ActivityNativeEdtion. Finally it opens that page and waits for its module text,
 * confirming the page itself requested getNativeEdtion.do from the server.
 */
package com.selritix.jollychic.ui.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.sale.home.container.ActivityMain;
import com.selritix.jollychic.ui.sale.tetris.ActivityNativeEdtion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;

/** B3: the home page's banner opens its campaign (edition) page through its deep link. */
@RunWith(RobolectricTestRunner.class)
public class CampaignPageTest {

    @Test
    public void homeBannerOpensTheCampaignPageWithItsModules() {
        StandInServer server = BrowseRun.server();
        ActivityMain main = BrowseRun.openMain();
        View[] banner = new View[1];
        // The home fragment's view is built after the main screen resumes, so both it and the
        // banner are looked up inside the poll.
        assertTrue(BrowseRun.idleUntil(() -> main.getCurrentFragment().getView() != null
                && (banner[0] = main.getCurrentFragment().getView().findViewById(R.id.native_edtion_ad)) != null, 5000));
        banner[0].performClick();

        Intent[] next = new Intent[1];
        assertTrue(BrowseRun.idleUntil(() -> (next[0] = BrowseRun.nextScreen(main)) != null, 3000));
        assertEquals(ActivityNativeEdtion.class.getName(), next[0].getComponent().getClassName());
        // Records how many calls the server had seen, so only requests made after the page opens
        // are checked.
        int before = server.calls().size();
        ActivityNativeEdtion page = BrowseRun.open(ActivityNativeEdtion.class, next[0]).get();
        assertTrue(BrowseRun.idleUntil(() -> HomeTabTest.hasText(page.getWindow().getDecorView(), "Up to half price"), 5000));
        // subList keeps the check to this page's own requests, not any made by the home screen.
        assertTrue(server.calls().subList(before, server.calls().size()).contains("/edtion/getNativeEdtion.do"));
    }
}
