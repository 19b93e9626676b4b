package com.selritix.jollychic.ui.sale;

import static org.junit.Assert.assertTrue;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.sale.home.container.ActivityMain;
import com.selritix.jollychic.ui.sale.home.helper.HomePageHelper;
import com.selritix.jollychic.ui.sale.home.test.FragmentHomeNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;

/**
 * B1: the home experiment page (route /app/ui/sale/home/test/FragmentHomeNew), opened in the main
 * screen's home slot the way the main screen opens its home path, lays out the home edition.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeExperimentTest {

    @Test
    public void homeExperimentShowsTheHomeEdition() {
        StandInServer server = BrowseRun.server();
        ActivityMain main = BrowseRun.openMain();
        BrowseRun.idleUntil(() -> false, 200);
        androidx.fragment.app.Fragment page = new HomePageHelper().openFragment(main.getNavi(),
                "/app/ui/sale/home/test/FragmentHomeNew", main.getViewParams());
        main.getSupportFragmentManager().beginTransaction().replace(R.id.fl_home_container, page).commitNow();

        assertTrue(page instanceof FragmentHomeNew);
        assertTrue(BrowseRun.idleUntil(() -> HomeTabTest.hasText(page.getView(), "Summer picks"), 5000));
        assertTrue(server.calls().contains("/edtion/getNativeEdtion.do"));
    }
}
