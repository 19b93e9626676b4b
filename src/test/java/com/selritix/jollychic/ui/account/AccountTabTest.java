/*
 * Opens the account tab, index 4 of the bottom bar, after a launcher start. One test is signed in
 * through a direct log-in request; the other has the stored user cleared. Signed in, it waits for
 * the user name and order count the server holds for account 1001. Signed out, it checks the
 * log-in label and that tapping it opens ActivityLogin.
 */
package com.selritix.jollychic.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.ui.account.login.ActivityLogin;
import com.selritix.jollychic.ui.sale.home.container.ActivityMain;
import com.selritix.jollychic.ui.widget.bottom.BottomNavigationBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;

/** E4: the account tab shows the signed-in user and the orders waiting for payment; signed out it leads to log-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTabTest {

    @Test
    public void showsTheUserAndTheOrderCounts() {
        StandInServer server = AccountRun.server();
        ActivityMain main = AccountRun.start();
        // Signing in before the tab opens means the tab's panel request is made as this user.
        AccountRun.signIn(server, "amal@example.com", "secret12");
        View page = openAccountTab(main);

        // the name the stand-in holds for the user (another test may have changed it)
        String alias = AccountRun.accounts(server).account(1001).getString("alias");
        assertTrue(AccountRun.idleUntil(() -> text(page, R.id.tv_account_user_name).equals(alias), 5000));
        // the stand-in keeps one unpaid order: the first order icon counts it
        RecyclerView icons = page.findViewById(R.id.rv_account_order);
        // All five order icons must be laid out before the first one's count is read, and the
        // count is compared as the text "1" the view shows.
        assertTrue(AccountRun.idleUntil(() -> icons.getChildCount() == 5
                && "1".equals(text(icons.getChildAt(0), R.id.tv_order_num)), 5000));
        assertTrue(server.calls().contains("/personal/panel.do"));
    }

    @Test
    public void signedOutTheUserNameLeadsToLogIn() {
        AccountRun.server();
        UserSecurityManager.getInstance().clearAllInfo();
        ActivityMain main = AccountRun.start();
        View page = openAccountTab(main);

        assertTrue(AccountRun.idleUntil(() -> page.findViewById(R.id.tv_account_user_name) != null, 5000));
        assertEquals(main.getString(R.string.login_register), text(page, R.id.tv_account_user_name));
        page.findViewById(R.id.tv_account_user_name).performClick();
        // openNext checks the main activity's started screens and then the application's, so the
        // log-in page is found whichever of them the navigator used.
        assertTrue(AccountRun.openNext(main) instanceof ActivityLogin);
    }

    private static View openAccountTab(ActivityMain main) {
        BottomNavigationBar bar = main.findViewById(R.id.bnb_home_nav_bar);
        bar.selectTab(4);
        // The fragment and its view appear only after the tab switch is processed; if neither is
        // there after 3 seconds, the getView() call below throws.
        AccountRun.idleUntil(() -> main.getCurrentFragment() != null && main.getCurrentFragment().getView() != null, 3000);
        return main.getCurrentFragment().getView();
    }

    private static String text(View root, int id) {
        View v = root.findViewById(id);
        // A missing or non-text view reads as an empty string, so idleUntil conditions keep
        // polling instead of throwing.
        return v instanceof TextView ? ((TextView) v).getText().toString() : "";
    }
}
