package com.selritix.jollychic.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.entity.model.params.DefaultParamsModel;
import com.selritix.jollychic.ui.sale.home.container.ActivityMain;
import com.selritix.jollychic.ui.widget.bottom.BottomNavigationBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StandInServer;
import stubs.server.handlers.CartHandler;

/**
 * D1: the bag tab shows what the bag holds; raising a line's quantity changes the stand-in's bag.
 */
@RunWith(RobolectricTestRunner.class)
public class ShoppingBagTest {

    @Test
    public void bagTabShowsTheLinesAndEditsTheirQuantity() {
        StandInServer server = CartRun.server();
        CartHandler cart = CartRun.cart(server);
        // Quantity 1, so one tap on add should make it 2.
        cart.addToBag(1001, 500101, "Floral summer dress", "Red S", 120.0, 89.0, 1);

        ActivityMain main = CartRun.open(ActivityMain.class, new Intent(RuntimeEnvironment.getApplication(), ActivityMain.class)
                .putExtra("view_params_model", new DefaultParamsModel())).get();
        BottomNavigationBar bar = main.findViewById(R.id.bnb_home_nav_bar);
        // Tab index 3 is the bag, as in the other bag tests here.
        bar.selectTab(3);
        View root = main.getWindow().getDecorView();
        assertTrue(CartRun.idleUntil(() -> CartRun.findText(root, "Floral summer dress") != null, 8000));

        // The first v_add under the root, which with a single line is that line's control.
        View increase = root.findViewById(R.id.v_add);
        assertNotNull(increase);
        increase.performClick();
        assertTrue(CartRun.idleUntil(() -> cart.bag().get(0).getIntValue("goodsNumber") == 2, 8000));
        // Still one line: the quantity was raised in place rather than a second line added.
        assertEquals(1, cart.bag().size());
    }
}
