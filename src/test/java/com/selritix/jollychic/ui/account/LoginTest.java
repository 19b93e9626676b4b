/*
 * Tests two sign-in paths. The e-mail test types credentials on the e-mail tab and waits for
 * UserSecurityManager to report user 1001. The phone test enters a number on the registration tab,
 * which opens the code page. It reads the code back from the account handler, types it and
 * confirms a dialog. The code page's result 1037 is then handed to the log-in page by hand. After
 * that, the account stored under country code plus number must be the signed-in one.
 */
package com.selritix.jollychic.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.ui.account.login.ActivityLogin;
import com.selritix.jollychic.ui.account.login.LoginUiHelper;
import com.selritix.jollychic.ui.account.profile.myinfo.verify.ActivityVerifyCode;
import com.selritix.jollychic.ui.sale.home.container.ActivityMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;
import stubs.server.handlers.AccountHandler;

/** E1: log in with e-mail and password on the log-in page the program opens; register with a phone and its SMS code. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void emailLogInSignsTheUserIn() {
        StandInServer server = AccountRun.server();
        // Clears stored sign-in so that the log-in page, not an existing session, is what opens.
        UserSecurityManager.getInstance().clearAllInfo();
        ActivityMain main = AccountRun.start();
        ActivityLogin login = AccountRun.follow(main, view -> LoginUiHelper.navigateToLogin(view.getNavi()));

        View page = login.findViewById(R.id.rtl_register_login).findViewById(R.id.le_login_email);
        AccountRun.type(page, R.id.cib_login_email, "amal@example.com");
        AccountRun.type(page, R.id.cib_login_psw, "secret12");
        page.findViewById(R.id.btn_login_register).performClick();

        // isLogin becomes true only after the response has been handled, so it is polled.
        assertTrue(AccountRun.idleUntil(() -> UserSecurityManager.getInstance().isLogin(), 8000));
        assertTrue(server.calls().contains("/user/loginNew.do"));
        assertEquals("1001", UserSecurityManager.getInstance().getUserId());
    }

    @Test
    public void phoneRegistrationWithTheSmsCodeSignsTheNewUserIn() {
        StandInServer server = AccountRun.server();
        UserSecurityManager.getInstance().clearAllInfo();
        ActivityLogin login = AccountRun.follow(AccountRun.start(), view -> LoginUiHelper.navigateToLogin(view.getNavi()));
        View page = login.findViewById(R.id.rtl_register_login).findViewById(R.id.lp_register_phone);
        // The result of this wait is not asserted, so if the country code loads slowly the test
        // goes on with whatever code is shown.
        AccountRun.idleUntil(() -> ((TextView) page.findViewById(R.id.tv_login_country_code)).getText().toString().contains("966"), 5000);
        AccountRun.type(page, R.id.cib_phone_number, "507654321");
        ActivityVerifyCode verify = AccountRun.follow(login, view -> page.findViewById(R.id.btn_phone_next).performClick());

        AccountHandler accounts = AccountRun.accounts(server);
        // A code exists only after the page has asked the server to send one, hence the wait.
        assertTrue(AccountRun.idleUntil(() -> accounts.smsCode("966", "507654321") != null, 5000));
        ((EditText) verify.findViewById(R.id.input_phone_psw_verify_code)).setText(accounts.smsCode("966", "507654321"));
        // Typing the code is what leads to the confirmation dialog.
        assertTrue(AccountRun.idleUntil(() -> AccountRun.dialog(verify) != null, 5000));
        AccountRun.dialog(verify).getView().findViewById(R.id.tv_dialog_positive).performClick();

        // Asserted straight after the click, so the code page must set its result within that
        // click.
        assertEquals(1037, shadowOf(verify).getResultCode());
        shadowOf(login).receiveResult(verify.getIntent(), 1037, shadowOf(verify).getResultIntent());
        assertTrue(AccountRun.idleUntil(() -> UserSecurityManager.getInstance().isLogin(), 5000));
        // The record is keyed "966" followed by the typed number, so this shows that registration
        // created it and that the session belongs to it.
        assertEquals(accounts.account("966507654321").getString("userId"), UserSecurityManager.getInstance().getUserId());
    }
}
