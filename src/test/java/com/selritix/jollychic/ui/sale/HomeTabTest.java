package com.selritix.jollychic.ui.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selritix.android.libs.common.tool.AppUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.entity.model.params.DefaultParamsModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.ActivityShoppingBagContainer;
import com.selritix.jollychic.ui.account.cart.shoppingbag.entity.CartViewParams;
import com.selritix.jollychic.ui.sale.boutique.FragmentBoutique;
import com.selritix.jollychic.ui.sale.home.FragmentHome;
import com.selritix.jollychic.ui.sale.home.HomeContract;
import com.selritix.jollychic.ui.sale.home.dialog.FragmentDialogAppUpdate;
import com.selritix.jollychic.ui.sale.home.container.ActivityMain;
import com.selritix.jollychic.ui.widget.bottom.BottomNavigationBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.server.StandInServer;
import stubs.server.handlers.CartHandler;
import stubs.server.handlers.StartHandler;

/**
 * B1 and B7: the home tab and the New (boutique) tab lay out the modules of their edition pages
 * from the stand-in (text titles, split lines, an image banner, a slide of goods); home offers a retry when the
 * server cannot be reached; a discounted goods in the bag shows in home's bottom layer; the update
 * check offers an update only when a newer version is out.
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

    /** A discounted goods in the bag shows in home's bottom layer, whose tap opens the bag at that line. */
    @Test
    public void homeBottomLayerOpensTheBagAtADiscountedGoods() {
        StandInServer server = BrowseRun.server();
        CartHandler cart = server.handler(CartHandler.class);
        cart.bag().clear();
        cart.addToBag(1001, 500101, "Floral summer dress", "Red S", 120.0, 89.0, 1);
        try {
            ActivityController<ActivityMain> controller = BrowseRun.open(ActivityMain.class,
                    new Intent(RuntimeEnvironment.getApplication(), ActivityMain.class)
                            .putExtra("view_params_model", new DefaultParamsModel()));
            ActivityMain main = controller.get();
            assertTrue(BrowseRun.idleUntil(() -> main.getCurrentFragment() instanceof FragmentHome
                    && ((HomeContract.SubPresenter) ((FragmentHome) main.getCurrentFragment()).getPre().getSub())
                    .getBottomSuspendBean() != null, 5000));
            FragmentHome home = (FragmentHome) main.getCurrentFragment();
            assertFalse(home.popAdView().isShown());
            controller.pause().resume(); // home shows the layer when it comes back to the front
            assertTrue(home.popAdView().isShown());
            assertEquals("Floral summer dress in your bag is now 89.00 SAR", home.onDelayedHide().getText().toString());

            home.popAdView().performClick();
            Intent[] bag = new Intent[1];
            assertTrue(BrowseRun.idleUntil(() -> (bag[0] = BrowseRun.nextScreen(main)) != null, 3000));
            assertEquals(ActivityShoppingBagContainer.class.getName(), bag[0].getComponent().getClassName());
            assertEquals("500101", ((CartViewParams) bag[0].getParcelableExtra("view_params_model")).getPositionedCartId());
        } finally {
            cart.bag().clear();
        }
    }

    /** The update check: a newer version out brings up the update dialog; the app's own version none (home asks for its advert instead). */
    @Test
    public void homeOffersAnUpdateOnlyWhenANewerVersionIsOut() {
        StandInServer server = BrowseRun.server();
        StartHandler start = server.handler(StartHandler.class);
        String own = AppUtils.getVersionName(RuntimeEnvironment.getApplication());
        try {
            start.latestVersion("99.0");
            ActivityMain main = BrowseRun.openMain();
            assertTrue(BrowseRun.idleUntil(() -> updateDialog(main) != null, 5000));

            start.latestVersion(own);
            int before = server.calls().size();
            ActivityMain again = BrowseRun.openMain();
            assertTrue(BrowseRun.idleUntil(() -> {
                java.util.List<String> calls = server.calls().subList(before, server.calls().size());
                int check = calls.indexOf("/other/getVersionUpgrade.do");
                return check >= 0 && calls.subList(check, calls.size()).contains("/goods/homeAdInfo.do");
            }, 5000));
            assertNull(updateDialog(again));
        } finally {
            start.latestVersion(own);
        }
    }

    private static FragmentDialogAppUpdate updateDialog(ActivityMain main) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentDialogAppUpdate) {
                return (FragmentDialogAppUpdate) f;
            }
        }
        return null;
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
