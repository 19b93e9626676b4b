package com.selritix.jollychic.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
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
 * D2: checking out the bag opens the checkout page with the default address; placing the order
 * makes an order of the bag's lines in the stand-in and empties the bag.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    @Test
    public void checkoutFromTheBagPlacesAnOrder() {
        StandInServer server = CartRun.server();
        CartHandler cart = CartRun.cart(server);
        cart.addToBag(1001, 500104, "Floral summer dress", "Blue M", 120.0, 99.0, 2);
        // Signed in before the main activity opens, so every page it starts already sees this
        // user.
        UserSecurityManager.getInstance().changeUserSecurity(new UserSecurityModel("7", "token-7", "h5-7", "new-7"));

        ActivityMain main = CartRun.open(ActivityMain.class, new Intent(RuntimeEnvironment.getApplication(), ActivityMain.class)
                .putExtra("view_params_model", new DefaultParamsModel())).get();
        ((BottomNavigationBar) main.findViewById(R.id.bnb_home_nav_bar)).selectTab(3);
        View bag = main.getWindow().getDecorView();
        // Checkout is only tapped once the seeded line's name is on screen.
        assertTrue(CartRun.idleUntil(() -> CartRun.findText(bag, "Floral summer dress") != null, 8000));

        bag.findViewById(R.id.tv_shopping_bag_checkout).performClick();
        // A one-slot array lets the lambda hand back the intent, because a local captured by a
        // lambda must be effectively final.
        Intent[] next = new Intent[1];
        // Robolectric records started activities instead of launching them, so the checkout page
        // is opened by hand from the captured intent.
        assertTrue(CartRun.idleUntil(() -> (next[0] = CartRun.nextStarted(main, ActivityCheckOutNew.class)) != null, 8000));

        ActivityCheckOutNew checkout = CartRun.open(ActivityCheckOutNew.class, next[0]).get();
        View page = checkout.getWindow().getDecorView();
        assertTrue(CartRun.idleUntil(() -> CartRun.findText(page, "King Fahd Road 12") != null, 8000));

        page.findViewById(R.id.tv_submit).performClick();
        assertTrue(CartRun.idleUntil(() -> !cart.orders().isEmpty(), 8000));
        JSONObject order = cart.orders().get(0);
        assertEquals(2, order.getJSONArray("goods").getJSONObject(0).getIntValue("goodsNumber"));
        // Two at the 99.0 sale price, not the 120.0 list price: 2 × 99.0 = 198.0.
        assertEquals(198.0, order.getDoubleValue("orderAmount"), 0.001);
        assertEquals(301, order.getIntValue("addressId"));
        assertTrue(cart.bag().isEmpty());
    }
}
