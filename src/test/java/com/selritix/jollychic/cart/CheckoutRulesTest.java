package com.selritix.jollychic.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.entity.model.params.DefaultParamsModel;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.manager.token.UserSecurityModel;
import com.selritix.jollychic.ui.account.checkout.ActivityCheckOutNew;
import com.selritix.jollychic.ui.sale.home.container.ActivityMain;
import com.selritix.jollychic.ui.widget.bottom.BottomNavigationBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StandInServer;
import stubs.server.handlers.CartHandler;

/**
 * Checkout's invalid-goods branch: goods that ran short between checkout and placing the order are
 * refused by the server; the page lists them in the invalid-goods dialog, no order is made and the
 * bag keeps its lines.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutRulesTest {

    @Test
    public void goodsThatRanShortAreNotOrdered() {
        StandInServer server = CartRun.server();
        CartHandler cart = CartRun.cart(server);
        cart.addToBag(9901, 990101, "Linen shirt", "White L", 80.0, 0.0, 2);
        UserSecurityManager.getInstance().changeUserSecurity(new UserSecurityModel("7", "token-7", "h5-7", "new-7"));

        ActivityMain main = CartRun.open(ActivityMain.class, new Intent(RuntimeEnvironment.getApplication(), ActivityMain.class)
                .putExtra("view_params_model", new DefaultParamsModel())).get();
        ((BottomNavigationBar) main.findViewById(R.id.bnb_home_nav_bar)).selectTab(3);
        View bag = main.getWindow().getDecorView();
        assertTrue(CartRun.idleUntil(() -> CartRun.findText(bag, "Linen shirt") != null, 8000));
        bag.findViewById(R.id.tv_shopping_bag_checkout).performClick();
        Intent[] next = new Intent[1];
        // Checkout is found among the activities the main screen started, skipping any other
        // starts.
        assertTrue(CartRun.idleUntil(() -> (next[0] = CartRun.nextStarted(main, ActivityCheckOutNew.class)) != null, 8000));
        ActivityCheckOutNew checkout = CartRun.open(ActivityCheckOutNew.class, next[0]).get();
        View page = checkout.getWindow().getDecorView();
        // The address text showing marks checkout as loaded, before the stock is changed.
        assertTrue(CartRun.idleUntil(() -> CartRun.findText(page, "King Fahd Road 12") != null, 8000));

        // Stock drops to 1, below the 2 in the bag, only after checkout has loaded, so only
        // placing the order meets the shortage.
        cart.bag().get(0).put("stockNum", 1);
        page.findViewById(R.id.tv_submit).performClick();
        androidx.fragment.app.DialogFragment[] shown = new androidx.fragment.app.DialogFragment[1];
        // The fragments are scanned on each pass until the invalid-goods dialog has a view that
        // lists the shirt.
        assertTrue(CartRun.idleUntil(() -> {
            for (androidx.fragment.app.Fragment f : checkout.getSupportFragmentManager().getFragments()) {
                if (f instanceof com.selritix.jollychic.ui.account.checkout.FragmentDialogInvalidGoods && f.getView() != null) {
                    shown[0] = (androidx.fragment.app.DialogFragment) f;
                }
            }
            return shown[0] != null && CartRun.findText(shown[0].getView(), "Linen shirt") != null;
        }, 8000));
        assertTrue(CartRun.findText(shown[0].getView(), "Some goods can't be ordered") != null);
        assertTrue(cart.orders().isEmpty());
        assertEquals(2, cart.bag().get(0).getIntValue("goodsNumber"));
    }
}
