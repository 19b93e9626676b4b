/*
 * Checks that signing in merges the account's bag into the bag filled as a guest. The cart handler
 * is seeded with a guest bag holding one dress, and an account bag holding that dress plus two
 * shirts. The user then signs in on the log-in page. Afterwards the bag must hold two entries,
 * with the dress at 1 + 1 = 2, and the account bag must be empty. The badge on tab 3 of the bottom
 * bar must show the total quantity, 2 dresses + 2 shirts = 4.
 */
package com.selritix.jollychic.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.ui.account.login.LoginUiHelper;
import com.selritix.jollychic.ui.sale.home.container.ActivityMain;
import com.selritix.jollychic.ui.widget.bottom.BottomNavigationBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;
import stubs.server.handlers.CartHandler;

/** E1 with D1: the bag's sync after a log-in joins the goods the user's account keeps to the bag filled as a guest. */
@RunWith(RobolectricTestRunner.class)
public class LoginBagSyncTest {

    @Test
    public void logInJoinsTheAccountsBagToTheGuestsBag() {
        StandInServer server = AccountRun.server();
        CartHandler cart = server.handler(CartHandler.class);
        // Signing out and emptying the bag first keep the merged counts exact whatever earlier
        // tests left behind.
        UserSecurityManager.getInstance().clearAllInfo();
        cart.bag().clear();
        cart.addToBag(1001, 500101, "Floral summer dress", "Red S", 120.0, 89.0, 1);
        cart.addToUserBag(1001, 1001, 500101, "Floral summer dress", "Red S", 120.0, 89.0, 1);
        cart.addToUserBag(1001, 1002, 500201, "Linen shirt", "M", 80.0, 60.0, 2);

        ActivityMain main = AccountRun.start();
        View page = AccountRun.follow(main, view -> LoginUiHelper.navigateToLogin(view.getNavi()))
                .findViewById(R.id.rtl_register_login).findViewById(R.id.le_login_email);
        AccountRun.type(page, R.id.cib_login_email, "amal@example.com");
        AccountRun.type(page, R.id.cib_login_psw, "secret12");
        page.findViewById(R.id.btn_login_register).performClick();

        // Two entries rather than three shows that the dress, present in both bags, was joined
        // into one line.
        assertTrue(AccountRun.idleUntil(() -> cart.bag().size() == 2, 8000));
        assertEquals(2, cart.bag().get(0).getIntValue("goodsNumber"));
        assertTrue(cart.userBag(1001).isEmpty());

        BottomNavigationBar bar = main.findViewById(R.id.bnb_home_nav_bar);
        bar.selectTab(3);
        TextView badge = bar.getTabList().get(3).getNumView();
        // The badge text is polled, because it may be set only after further work following the
        // tab change.
        assertTrue(AccountRun.idleUntil(() -> "4".contentEquals(badge.getText()), 8000));
    }
}
