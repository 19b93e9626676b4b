/*
 * Three profile changes go through the UI and are checked in the server's account records. Two
 * tests share openDisplayName, which signs in user 1001, selects tab 4, and waits for the user's
 * alias to show on the name view. From there it opens the info page and then the display-name
 * page. A new name must be saved as the alias. A name that user 1002 already holds must be refused
 * with an error on the input layout, leaving 1002's alias as it was. Binding an e-mail signs in
 * user 1002, types the new address and reads the mailed code from the server. Once the code is
 * typed, the page must return result 1044 with the new address stored. The refused-name test
 * resets user 1001's alias and the e-mail test resets 1002's address.
 */
package com.selritix.jollychic.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.account.profile.displayname.ActivityChangeDisplayName;
import com.selritix.jollychic.ui.account.profile.myinfo.ActivityMyInfo;
import com.selritix.jollychic.ui.account.profile.myinfo.email.ActivityChangeEmail;
import com.selritix.jollychic.ui.account.profile.myinfo.verify.ActivityVerifyCode;
import com.selritix.jollychic.ui.sale.home.container.ActivityMain;
import com.selritix.jollychic.ui.widget.bottom.BottomNavigationBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;

/**
 * E5: from the account tab the user opens their info and changes the display name; a name another user has is refused;
 * a new e-mail is bound with the code mailed to it.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void changesTheDisplayName() {
        StandInServer server = AccountRun.server();
        ActivityChangeDisplayName change = openDisplayName(server);

        ((EditText) change.findViewById(R.id.et_display_name)).setText("Amal.K");
        change.findViewById(R.id.tv_save).performClick();
        // Only the server record is polled; what the page shows afterwards is not checked.
        assertTrue(AccountRun.idleUntil(() -> "Amal.K".equals(AccountRun.accounts(server).account(1001).getString("alias")), 5000));
    }

    @Test
    public void aNameAnotherUserHasIsRefused() {
        StandInServer server = AccountRun.server();
        ActivityChangeDisplayName change = openDisplayName(server);

        ((EditText) change.findViewById(R.id.et_display_name)).setText("Badr");
        change.findViewById(R.id.tv_save).performClick();
        TextInputLayout til = change.findViewById(R.id.til_change_display_name);
        // The error is set only after the server answers, so the test waits for it to be non-null
        // before reading its text.
        assertTrue(AccountRun.idleUntil(() -> til.getError() != null, 5000));
        assertEquals("This display name is taken.", til.getError().toString());
        // User 1002 still has the name, so the refusal changed no record.
        assertEquals("Badr", AccountRun.accounts(server).account(1002).getString("alias"));
        // the stand-in keeps its state for the whole run: later tests find the user as seeded
        AccountRun.accounts(server).account(1001).put("alias", "Amal");
    }

    @Test
    public void bindsANewEmailWithTheMailedCode() {
        StandInServer server = AccountRun.server();
        AccountRun.signIn(server, "badr@example.com", "secret34");
        ActivityChangeEmail change = AccountRun.follow(AccountRun.start(),
                view -> view.getNavi().go("/app/ui/account/profile/myinfo/email/ActivityChangeEmail"));
        AccountRun.type(change.getWindow().getDecorView(), R.id.cib_change_email, "badr.new@example.com");
        ActivityVerifyCode verify = AccountRun.follow(change, view -> change.findViewById(R.id.btn_change_email_confirm).performClick());

        // Read right after the confirm click, so the server must already hold the code by the time
        // follow returns.
        String code = AccountRun.accounts(server).bindMailCode(1002, "badr.new@example.com");
        ((EditText) verify.findViewById(R.id.input_phone_psw_verify_code)).setText(code);
        // Nothing is clicked after typing, so typing the code alone is expected to submit it.
        assertTrue(AccountRun.idleUntil(() -> shadowOf(verify).getResultCode() == 1044, 5000));
        assertEquals("badr.new@example.com", AccountRun.accounts(server).account(1002).getString("email"));
        // Puts user 1002's seeded address back so later tests find it.
        AccountRun.accounts(server).account(1002).put("email", "badr@example.com");
    }

    /** Signs in, opens the account tab, the user's info from the name, and the display name page from there. */
    private static ActivityChangeDisplayName openDisplayName(StandInServer server) {
        ActivityMain main = AccountRun.start();
        AccountRun.signIn(server, "amal@example.com", "secret12");
        // The alias is read from the server record, so the waits below compare against whatever
        // earlier tests left rather than a fixed name.
        String alias = AccountRun.accounts(server).account(1001).getString("alias");
        ((BottomNavigationBar) main.findViewById(R.id.bnb_home_nav_bar)).selectTab(4);
        View[] name = new View[1];
        // Waits until the view exists and shows the alias, which shows that the tab has loaded
        // this user's profile.
        assertTrue(AccountRun.idleUntil(() -> (name[0] = main.findViewById(R.id.tv_account_user_name)) != null
                && alias.contentEquals(((TextView) name[0]).getText()), 5000));

        ActivityMyInfo info = AccountRun.follow(main, view -> name[0].performClick());
        TextView shown = info.findViewById(R.id.tv_display_name_value);
        assertTrue(AccountRun.idleUntil(() -> alias.contentEquals(shown.getText()), 5000));
        // Opening the display-name page from the info page mirrors the path a user takes.
        return AccountRun.follow(info, view -> info.findViewById(R.id.rl_display_name).performClick());
    }
}
