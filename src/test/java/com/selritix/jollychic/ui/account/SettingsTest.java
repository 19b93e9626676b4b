/*
 * Covers two flows of a signed-in user on the settings page, each starting from its own server and
 * app start through AccountRun. In the first, the page's contact fields show the account's email
 * and phone, and log-out goes through a confirm dialog to the server and then ends the local
 * session. In the second, the server's token is expired before the page opens, and the app must
 * drop the session and open the login page.
 */
package com.selritix.jollychic.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.ui.account.login.ActivityLogin;
import com.selritix.jollychic.ui.other.setting.settinglist.ActivitySettings;
import com.selritix.jollychic.ui.other.setting.settinglist.entity.SettingViewParams;
import com.selritix.jollychic.ui.sale.home.container.ActivityMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;

/** G1: the settings list of a signed-in user, log-out, and the token-expired answer. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Route handed to the navigator in both tests, so both open the same settings page with empty
     * view params.
     */
    private static final String SETTINGS = "/app/ui/other/setting/settinglist/ActivitySettings";

    @Test
    public void showsTheUsersContactsAndLogsOut() {
        StandInServer server = AccountRun.server();
        ActivityMain main = AccountRun.start();
        AccountRun.signIn(server, "amal@example.com", "secret12");
        ActivitySettings settings = AccountRun.follow(main, view -> view.getNavi().go(SETTINGS, new SettingViewParams(null)));

        TextView email = settings.findViewById(R.id.tv_email_text);
        // The email is filled from a server answer after the page opens, so it is polled. The
        // phone is read once, only after the email has appeared.
        assertTrue(AccountRun.idleUntil(() -> "amal@example.com".contentEquals(email.getText()), 5000));
        assertEquals("966501234567", ((TextView) settings.findViewById(R.id.tv_phone_number)).getText().toString());

        settings.findViewById(R.id.tv_logout).performClick();
        // Its result is not asserted. If the dialog never appears, the next line fails on a null
        // dialog instead.
        AccountRun.idleUntil(() -> AccountRun.dialog(settings) != null, 2000);
        AccountRun.dialog(settings).getView().findViewById(R.id.tv_dialog_positive).performClick();
        // Log-out is checked in order: the server must first record the /user/logout.do call, and
        // only then must the local login state be cleared.
        assertTrue(AccountRun.idleUntil(() -> server.calls().contains("/user/logout.do"), 5000));
        assertTrue(AccountRun.idleUntil(() -> !UserSecurityManager.getInstance().isLogin(), 5000));
    }

    @Test
    public void expiredTokenTakesTheUserBackToLogIn() {
        StandInServer server = AccountRun.server();
        ActivityMain main = AccountRun.start();
        AccountRun.signIn(server, "amal@example.com", "secret12");
        // Expires the token after sign-in but before the settings page exists, so the page's first
        // request meets the expired-token answer.
        AccountRun.accounts(server).expireToken(1001);

        ActivitySettings settings = AccountRun.follow(main, view -> view.getNavi().go(SETTINGS, new SettingViewParams(null)));
        // The next page the settings page starts must be the login page, and by then the local
        // session must already be gone.
        assertTrue(AccountRun.openNext(settings, 5000) instanceof ActivityLogin);
        assertFalse(UserSecurityManager.getInstance().isLogin());
    }
}
