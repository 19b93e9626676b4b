package com.selritix.jollychic.ui.sale;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.sale.boutique.FragmentBoutique;
import com.selritix.jollychic.ui.sale.home.FragmentHome;
import com.selritix.jollychic.ui.sale.home.container.ActivityMain;
import com.selritix.jollychic.ui.widget.bottom.BottomNavigationBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;

/**
 * B1 and B7: the home tab and the New (boutique) tab lay out the modules of their edition pages
 * from the stand-in (text titles, split lines, an image banner, a slide of goods); home offers a retry when the
 * server cannot be reached.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    @Test
    public void homeTabShowsTheModulesOfTheHomeEdition() {
        StandInServer server = BrowseRun.server();
        ActivityMain main = BrowseRun.openMain();
        assertTrue(BrowseRun.idleUntil(() -> server.calls().contains("/edtion/getNativeEdtion.do"), 5000));
        assertTrue(main.getCurrentFragment() instanceof FragmentHome);

        View page = main.getCurrentFragment().getView();
        assertTrue(BrowseRun.idleUntil(() -> itemCount(page) == 6, 5000));
        assertTrue(BrowseRun.idleUntil(() -> hasText(page, "Summer picks") && hasText(page, "Top sellers")
                && hasText(page, "Floral maxi dress"), 3000));
    }

    @Test
    public void newTabShowsTheModulesOfTheBoutiqueEdition() {
        BrowseRun.server();
        ActivityMain main = BrowseRun.openMain();
        BrowseRun.idleUntil(() -> false, 200);
        ((BottomNavigationBar) main.findViewById(R.id.bnb_home_nav_bar)).selectTab(2);
        assertTrue(BrowseRun.idleUntil(() -> main.getCurrentFragment() instanceof FragmentBoutique
                && itemCount(main.getCurrentFragment().getView()) == 3, 5000));
        assertTrue(BrowseRun.idleUntil(() -> hasText(main.getCurrentFragment().getView(), "New this week"), 3000));
    }

    /** Home asked while the server is down offers a retry, which loads home once it is back. */
    @Test
    public void homeOffersARetryWhenTheServerIsDown() {
        StandInServer server = BrowseRun.server();
        server.down();
        ActivityMain main;
        View[] retry = new View[1];
        try {
            main = BrowseRun.openMain();
            assertTrue(BrowseRun.idleUntil(() -> (retry[0] = main.getWindow().getDecorView()
                    .findViewById(R.id.action_request)) != null && retry[0].isShown(), 8000));
        } finally {
            server.up();
        }
        retry[0].performClick();
        assertTrue(BrowseRun.idleUntil(() -> itemCount(main.getCurrentFragment().getView()) == 6, 5000));
    }

    /** Rows of the edition list in this page, or -1 while it has none. */
    private static int itemCount(View page) {
        RecyclerView list = page == null ? null : page.findViewById(R.id.rv_native_edtion);
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
