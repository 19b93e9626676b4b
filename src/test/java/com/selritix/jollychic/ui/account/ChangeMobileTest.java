/*
 * Signs in as account 1002 through a direct log-in request, opens the settings, and changes the
 * phone in two verify steps. The code for the current number opens the change page; the code for
 * the new number, under country number 966, rewrites the account. It checks the phone and country
 * number stored on the server and confirms the closing dialog. It then writes the old phone back
 * into the same account object, so other tests find it unchanged.
 */
package com.selritix.jollychic.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.account.profile.myinfo.phone.ActivityChangeMobile;
import com.selritix.jollychic.ui.account.profile.myinfo.verify.ActivityVerifyCode;
import com.selritix.jollychic.ui.other.setting.settinglist.ActivitySettings;
import com.selritix.jollychic.ui.other.setting.settinglist.entity.SettingViewParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;
import stubs.server.handlers.AccountHandler;

/** E5: the mobile is changed from the settings: the code sent to the current phone, then the new number with its code. */
@RunWith(RobolectricTestRunner.class)
public class ChangeMobileTest {

    @Test
    public void changesTheMobileAfterVerifyingTheCurrentOne() {
        StandInServer server = AccountRun.server();
        AccountHandler accounts = AccountRun.accounts(server);
        // Sign-in comes before start(), so the launcher and the settings already run as this user.
        AccountRun.signIn(server, "badr@example.com", "secret34");
        ActivitySettings settings = AccountRun.follow(AccountRun.start(), view -> view.getNavi().go(
                "/app/ui/other/setting/settinglist/ActivitySettings", new SettingViewParams(null)));
        TextView phone = settings.findViewById(R.id.tv_phone_number);
        // The settings show country number and phone joined, 971 and 551234567 giving
        // 971551234567; waiting for it also means the user's info has loaded before the row is
        // tapped.
        assertTrue(AccountRun.idleUntil(() -> phone.getText().toString().contains("971551234567"), 5000));

        ActivityVerifyCode current = AccountRun.follow(settings, view -> settings.findViewById(R.id.rl_phone).performClick());
        enterSentCode(current, accounts, "971", "551234567");
        // After the first code the verify page starts the change page itself, so openNext waits
        // for it instead of follow.
        ActivityChangeMobile change = (ActivityChangeMobile) AccountRun.openNext(current, 5000);
        AccountRun.idleUntil(() -> ((TextView) change.findViewById(R.id.tv_login_country_code)).getText().toString().contains("966"), 5000);
        AccountRun.type(change.getWindow().getDecorView(), R.id.cib_phone_number, "509998877");

        ActivityVerifyCode bind = AccountRun.follow(change, view -> change.findViewById(R.id.tv_login_comm_btn).performClick());
        enterSentCode(bind, accounts, "966", "509998877");
        JSONObject badr = accounts.account(1002);
        // The poll only reads the same object, so it passes only if the server writes the new
        // phone into the record it returned.
        assertTrue(AccountRun.idleUntil(() -> "509998877".equals(badr.getString("phone")), 5000));
        assertEquals("966", badr.getString("countryNumber"));
        assertTrue(AccountRun.idleUntil(() -> AccountRun.dialog(bind) != null, 5000));
        AccountRun.dialog(bind).getView().findViewById(R.id.tv_dialog_positive).performClick();
        // The dialog's positive button ends the verify page; isFinishing confirms the flow
        // completed.
        assertTrue(AccountRun.idleUntil(bind::isFinishing, 3000));
        // Putting the old values straight into the account object restores the number and its 971
        // prefix for other tests in the same run.
        badr.put("countryNumber", "971");
        badr.put("phone", "551234567");
    }

    /** Waits for the code sent to the number (no other test sends one there) and types it in. */
    private static void enterSentCode(ActivityVerifyCode verify, AccountHandler accounts, String countryNumber, String number) {
        assertTrue(AccountRun.idleUntil(() -> accounts.smsCode(countryNumber, number) != null, 5000));
        ((EditText) verify.findViewById(R.id.input_phone_psw_verify_code)).setText(accounts.smsCode(countryNumber, number));
    }
}
