package com.selritix.jollychic.cart;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.selritix.jollychic.base.base.entity.model.params.DefaultParamsModel;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.manager.token.UserSecurityModel;
import com.selritix.jollychic.ui.account.wishlist.ActivityWishContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;
import stubs.server.handlers.CartHandler;

/**
 * E12: the wishlist (by its route) shows the goods the signed-in user keeps in the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WishlistTest {

    @Test
    public void showsTheWishedGoods() {
        StandInServer server = CartRun.server();
        CartHandler cart = CartRun.cart(server);
        UserSecurityManager.getInstance().changeUserSecurity(new UserSecurityModel("7", "token-7", "h5-7", "new-7"));

        ActivityWishContainer wish = CartRun.route("/app/ui/account/wishlist/ActivityWishContainer",
                new DefaultParamsModel(), ActivityWishContainer.class);
        View page = wish.getWindow().getDecorView();
        assertTrue(CartRun.idleUntil(() -> CartRun.findText(page, "Woven straw hat") != null, 8000));
        assertTrue(CartRun.findText(page, "Pleated midi skirt") != null);
    }
}
