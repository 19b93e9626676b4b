/*
 * Follows the e-mail password reset from the log-in page. Stored sign-in is cleared so the log-in
 * page opens. Its e-mail tab's forgot-password link shows a single-choice dialog; the test picks
 * the option at child index 1 and confirms, which opens the reset page. The address is typed and
 * sent, and the test waits for the server's reset-mail list to contain it.
 */
package com.selritix.jollychic.ui.account;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.ui.account.login.ActivityLogin;
import com.selritix.jollychic.ui.account.login.LoginUiHelper;
import com.selritix.jollychic.ui.account.login.password.forgot.ActivityForgetPassword;
import com.selritix.jollychic.ui.sale.home.container.ActivityMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;

/** E3: "forgot password" on the log-in page, reset by e-mail: the server sends the reset mail. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    @Test
    public void emailResetSendsTheResetMail() {
        StandInServer server = AccountRun.server();
        // Clearing stored credentials first keeps an earlier test's sign-in from changing which
        // page opens.
        UserSecurityManager.getInstance().clearAllInfo();
        ActivityMain main = AccountRun.start();
        ActivityLogin login = AccountRun.follow(main, view -> LoginUiHelper.navigateToLogin(view.getNavi()));
        View page = login.findViewById(R.id.rtl_register_login).findViewById(R.id.le_login_email);
        page.findViewById(R.id.tv_forget_password).performClick();
        // The dialog is shown after the click has been handled, so reading it at once could give
        // null.
        AccountRun.idleUntil(() -> AccountRun.dialog(login) != null, 2000);
        View dialog = AccountRun.dialog(login).getView();
        ((ViewGroup) dialog.findViewById(R.id.ll_dialog_single_choice_with_btn_content)).getChildAt(1).performClick();

        // Confirming the dialog, after the choice at child index 1 was clicked, is what starts the
        // reset page that follow returns.
        ActivityForgetPassword forgot = AccountRun.follow(login,
                view -> dialog.findViewById(R.id.tv_dialog_single_choice_with_btn_positive).performClick());
        // The input is looked up from the window's root view rather than from a sub-view of the
        // page.
        AccountRun.type(forgot.getWindow().getDecorView(), R.id.cib_forgot_psw_email, "amal@example.com");
        forgot.findViewById(R.id.btn_send_email).performClick();

        assertTrue(AccountRun.idleUntil(() -> AccountRun.accounts(server).resetMails().contains("amal@example.com"), 5000));
    }
}
