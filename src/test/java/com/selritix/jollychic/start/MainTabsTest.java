package com.selritix.jollychic.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.account.cart.shoppingbag.FragmentShoppingBag;
import com.selritix.jollychic.ui.account.profile.FragmentMyAccount;
import com.selritix.jollychic.ui.sale.boutique.FragmentBoutique;
import com.selritix.jollychic.ui.sale.home.FragmentHome;
import com.selritix.jollychic.ui.sale.homecategory.FragmentHomeCategories;
import com.selritix.jollychic.ui.sale.home.container.ActivityMain;
import com.selritix.jollychic.ui.widget.bottom.BottomNavigationBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;

/**
 * A3: the main screen's tab bar switches tabs; it opens on the home page and each tab opens its
 * page.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @Test
    public void eachTabOpensItsPage() {
        StandInServer server = AppRun.server();
        ActivityMain main = AppRun.openMain();
        AppRun.idleUntil(() -> false, 200);
        BottomNavigationBar bar = main.findViewById(R.id.bnb_home_nav_bar);
        assertEquals(5, bar.getTabList().size());

        // the home page opens first and asks the server for the home edition
        assertTrue(AppRun.idleUntil(() -> server.calls().contains("/edtion/getNativeEdtion.do"), 5000));
        assertTrue(shown(main) instanceof FragmentHome);

        // the category page is in the build
        bar.selectTab(1);
        AppRun.idleUntil(() -> false, 100);
        assertTrue(shown(main) instanceof FragmentHomeCategories);

        // the New (boutique) page is in the build: it opens with the boutique edition
        int editionCalls = count(server, "/edtion/getNativeEdtion.do");
        bar.selectTab(2);
        assertTrue(AppRun.idleUntil(() -> count(server, "/edtion/getNativeEdtion.do") > editionCalls, 5000));
        assertTrue(shown(main) instanceof FragmentBoutique);

        // the Account page is in the build
        bar.selectTab(4);
        AppRun.idleUntil(() -> false, 100);
        assertTrue(shown(main) instanceof FragmentMyAccount);

        // the cart page is in the build: it opens and asks the server for the cart
        bar.selectTab(3);
        assertTrue(AppRun.idleUntil(() -> server.calls().contains("/v3/cart/getGoodsFromCartNew.do"), 5000));
        assertTrue(shown(main) instanceof FragmentShoppingBag);
        assertEquals(3, bar.getCurrentSelectedPosition());
    }

    private static int count(StandInServer server, String path) {
        return java.util.Collections.frequency(server.calls(), path);
    }

    private static Fragment shown(ActivityMain main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fl_home_container) == null
                ? null : main.getCurrentFragment();
    }
}
