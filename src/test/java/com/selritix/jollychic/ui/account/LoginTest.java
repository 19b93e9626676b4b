package com.selritix.jollychic.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.ui.account.login.ActivityLogin;
import com.selritix.jollychic.ui.account.login.LoginUiHelper;
import com.selritix.jollychic.ui.sale.home.container.ActivityMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;

/** E1: log in with e-mail and password on the log-in page the program opens. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void emailLogInSignsTheUserIn() {
        StandInServer server = AccountRun.server();
        UserSecurityManager.getInstance().clearAllInfo();
        ActivityMain main = AccountRun.start();
        ActivityLogin login = AccountRun.follow(main, view -> LoginUiHelper.navigateToLogin(view.getNavi()));

        View page = login.findViewById(R.id.rtl_register_login).findViewById(R.id.le_login_email);
        AccountRun.type(page, R.id.cib_login_email, "amal@example.com");
        AccountRun.type(page, R.id.cib_login_psw, "secret12");
        page.findViewById(R.id.btn_login_register).performClick();

        assertTrue(AccountRun.idleUntil(() -> UserSecurityManager.getInstance().isLogin(), 8000));
        assertTrue(server.calls().contains("/user/loginNew.do"));
        assertEquals("1001", UserSecurityManager.getInstance().getUserId());
    }
}
