/*
 * Asks the main navigator for the order list while signed out and expects the log-in page to open
 * instead. After an e-mail sign-in the log-in page finishes. Its result is handed back to main by
 * hand, and the next activity main starts must be the order list.
 */
package com.selritix.jollychic.ui.account;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.ui.account.login.ActivityLogin;
import com.selritix.jollychic.ui.account.order.list.ActivityMyOrder;
import com.selritix.jollychic.ui.account.order.list.model.OrderListViewParams;
import com.selritix.jollychic.ui.sale.home.container.ActivityMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A page that needs a signed-in user, asked for while signed out, opens the log-in page; once signed
 * in, the page that asked goes on to it (ViewRedirectionTrigger).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginRedirectTest {

    @Test
    public void signingInGoesOnToTheInterceptedPage() {
        // Called only so that the server is set up; its return value is not needed here.
        AccountRun.server();
        UserSecurityManager.getInstance().clearAllInfo();
        ActivityMain main = AccountRun.start();
        OrderListViewParams params = new OrderListViewParams.Builder(0).build();
        ActivityLogin login = AccountRun.follow(main,
                view -> view.getNavi().go("/app/ui/account/order/list/ActivityMyOrder", params));

        View page = login.findViewById(R.id.rtl_register_login).findViewById(R.id.le_login_email);
        AccountRun.type(page, R.id.cib_login_email, "amal@example.com");
        AccountRun.type(page, R.id.cib_login_psw, "secret12");
        page.findViewById(R.id.btn_login_register).performClick();
        // Waiting until the page is finishing makes sure its result is set before it is read.
        assertTrue(AccountRun.idleUntil(login::isFinishing, 8000));

        // Robolectric does not deliver the result by itself; without receiveResult main would
        // never learn of the sign-in and would not go on to the order list.
        shadowOf(main).receiveResult(login.getIntent(), shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        Activity next = AccountRun.openNext(main, 5000);
        // String.valueOf(next) is the failure message, naming whatever activity opened instead, or
        // null.
        assertTrue(String.valueOf(next), next instanceof ActivityMyOrder);
    }
}
