/*
 * Starts signed out, follows the navigator to the log-in page, and feeds its sub-presenter a
 * social log-in whose account has no phone, which opens the bind page. In the first test a free
 * number leads to the verify page. There the SMS code the server recorded is typed in and the
 * dialog confirmed. The activity results are then passed back by hand, and the server's new
 * account must match the stored user id. In the second test a number already held stops at the
 * phone check, with no new screen and no phone on the social account.
 */
package com.selritix.jollychic.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.ui.account.login.ActivityLogin;
import com.selritix.jollychic.ui.account.login.LoginContract;
import com.selritix.jollychic.ui.account.login.LoginUiHelper;
import com.selritix.jollychic.ui.account.login.bind.ActivityBindMobile;
import com.selritix.jollychic.ui.account.login.model.SocialLoginParamModel;
import com.selritix.jollychic.ui.account.profile.myinfo.verify.ActivityVerifyCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;
import stubs.server.handlers.AccountHandler;

/**
 * E2: a social log-in whose account has no phone goes on to bind one: number, SMS code, and back
 * to the log-in page signed in; a number another account has is refused at the phone check.
 */
@RunWith(RobolectricTestRunner.class)
public class BindMobileTest {

    @Test
    public void socialLogInBindsAMobileWithTheSmsCode() {
        StandInServer server = AccountRun.server();
        AccountHandler accounts = AccountRun.accounts(server);
        UserSecurityManager.getInstance().clearAllInfo();
        // clearAllInfo() comes before start(), so the app starts with no user, and LoginUiHelper
        // opens the log-in page the way the program does.
        ActivityLogin login = AccountRun.follow(AccountRun.start(), view -> LoginUiHelper.navigateToLogin(view.getNavi()));
        ActivityBindMobile bind = socialLogIn(login, "fb-bind-1");
        AccountRun.type(bind.getWindow().getDecorView(), R.id.cib_phone_number, "509876543");
        ActivityVerifyCode verify = AccountRun.follow(bind, view -> bind.findViewById(R.id.btn_login_comm_btn).performClick());

        // The code exists only once the bind request has reached the server, so the test waits for
        // it before typing; smsCode takes the country number and the local number separately.
        assertTrue(AccountRun.idleUntil(() -> accounts.smsCode("966", "509876543") != null, 5000));
        ((EditText) verify.findViewById(R.id.input_phone_psw_verify_code)).setText(accounts.smsCode("966", "509876543"));
        assertTrue(AccountRun.idleUntil(() -> AccountRun.dialog(verify) != null, 5000));
        AccountRun.dialog(verify).getView().findViewById(R.id.tv_dialog_positive).performClick();

        // These activities were built one by one, so no result reaches a caller on its own. The
        // verify page's result goes to the bind page, then the bind page's result to the log-in
        // page, in the order they were opened.
        assertEquals(1003, shadowOf(verify).getResultCode());
        shadowOf(bind).receiveResult(verify.getIntent(), 1003, shadowOf(verify).getResultIntent());
        shadowOf(login).receiveResult(bind.getIntent(), shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        // After binding, the account is filed under the full number, the country number followed
        // by the local one: "966" + "509876543" gives "966509876543".
        JSONObject account = accounts.account("966509876543");
        assertEquals("social-2-fb-bind-1", account.getString("email"));
        // The log-in page signs the user in only after it has received the bind result above, so
        // this waits for it.
        assertTrue(AccountRun.idleUntil(() -> UserSecurityManager.getInstance().isLogin(), 5000));
        assertEquals(account.getString("userId"), UserSecurityManager.getInstance().getUserId());
    }

    @Test
    public void aNumberAnotherAccountHasIsRefused() {
        StandInServer server = AccountRun.server();
        UserSecurityManager.getInstance().clearAllInfo();
        ActivityLogin login = AccountRun.follow(AccountRun.start(), view -> LoginUiHelper.navigateToLogin(view.getNavi()));
        ActivityBindMobile bind = socialLogIn(login, "fb-bind-2");
        AccountRun.type(bind.getWindow().getDecorView(), R.id.cib_phone_number, "501234567");
        bind.findViewById(R.id.btn_login_comm_btn).performClick();

        assertTrue(AccountRun.idleUntil(() -> server.calls().contains("/user/phoneExists.do"), 5000));
        // A 500 ms look for a started screen must find none: the refused number keeps the user on
        // the bind page.
        assertNull(AccountRun.openNext(bind, 500));
        // The social account, filed under the same key form as the email above, must still have no
        // phone.
        assertNull(AccountRun.accounts(server).account("social-2-fb-bind-2").getString("phone"));
    }

    /** The social service's answer, as the sign-in helper hands it on: the server asks a phone-less account to bind one. */
    private static ActivityBindMobile socialLogIn(ActivityLogin login, String socialId) {
        SocialLoginParamModel social = new SocialLoginParamModel();
        social.setSocialAcountId(socialId);
        social.setLoginType(2);
        ActivityBindMobile bind = AccountRun.follow(login,
                view -> ((LoginContract.SubPresenter) login.getPre().getSub()).requestSocialLogin(social));
        assertNotNull(bind);
        // Waits until the country code field shows 966, so the number typed afterwards goes with
        // that code.
        AccountRun.idleUntil(() -> ((TextView) bind.findViewById(R.id.tv_login_country_code)).getText().toString().contains("966"), 5000);
        return bind;
    }
}
