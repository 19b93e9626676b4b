/*
 * Fills in the identity asked for order 9002 and checks three submissions in turn. The page opens
 * by route with the order id and first shows the name the server holds. A nine-digit ID is refused
 * on the page with no request sent. A ten-digit ID with a past date is sent but refused, so the
 * page stays open and the server stores nothing. The same ID with a future date is stored, and the
 * page sets result code 20112. The fields keep their values between attempts, so each step builds
 * on the one before.
 */
package com.selritix.jollychic.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.account.identity.ActivityIdentityInfo;
import com.selritix.jollychic.ui.account.identity.entity.IdentityInfoViewParams;
import com.selritix.jollychic.ui.widget.identity.RelativeLayoutIdentityItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;

/** E6: the identity asked for a high-value order is filled in and kept by the server; a short ID number or an expired ID is refused. */
@RunWith(RobolectricTestRunner.class)
public class IdentityInfoTest {

    @Test
    public void identityIsSavedForTheOrder() {
        StandInServer server = AccountRun.server();
        AccountRun.signIn(server, "amal@example.com", "secret12");
        ActivityIdentityInfo page = AccountRun.follow(AccountRun.start(),
                view -> view.getNavi().go("/app/ui/account/identity/ActivityIdentityInfo", new IdentityInfoViewParams("9002")));
        // Waits for the name loaded from the server before comparing it.
        assertTrue(AccountRun.idleUntil(() -> ((TextView) page.findViewById(R.id.tv_first_last_name)).getText().length() > 0, 5000));
        assertEquals("Sara Ali", ((TextView) page.findViewById(R.id.tv_first_last_name)).getText().toString());

        ((RelativeLayoutIdentityItem) page.findViewById(R.id.rl_identity_name)).setValueText("سارة علي");
        ((RelativeLayoutIdentityItem) page.findViewById(R.id.rl_identity_id_no)).setValueText("123456789");
        ((RelativeLayoutIdentityItem) page.findViewById(R.id.rl_identity_date)).setValueText("2031-06-30");
        page.findViewById(R.id.btn_submit).performClick();
        // nine digits do not fit the Saudi ID rule: nothing is sent
        AccountRun.idleUntil(() -> false, 500);
        // Checked before any valid submission, because a later request to the same path would also
        // land in calls().
        assertFalse(server.calls().contains("/address/editHighValueInfo.do"));

        // an ID that has expired is refused by the server: the page stays, nothing is kept
        ((RelativeLayoutIdentityItem) page.findViewById(R.id.rl_identity_id_no)).setValueText("1234567890");
        ((RelativeLayoutIdentityItem) page.findViewById(R.id.rl_identity_date)).setValueText("2020-06-30");
        page.findViewById(R.id.btn_submit).performClick();
        assertTrue(AccountRun.idleUntil(() -> server.calls().contains("/address/editHighValueInfo.do"), 5000));
        // The same fixed wait lets the refusal response be handled before the page's state is
        // checked.
        AccountRun.idleUntil(() -> false, 500);
        assertFalse(page.isFinishing());
        // Null shows that the refused request stored nothing for order 9002.
        assertNull(AccountRun.accounts(server).identity("9002"));

        ((RelativeLayoutIdentityItem) page.findViewById(R.id.rl_identity_date)).setValueText("2031-06-30");
        // Only the date changed; the name and the ten-digit ID stay from the previous attempt.
        page.findViewById(R.id.btn_submit).performClick();
        // The result code is the test's sign that the page accepted the server's answer.
        assertTrue(AccountRun.idleUntil(() -> shadowOf(page).getResultCode() == 20112, 5000));
        JSONObject identity = AccountRun.accounts(server).identity("9002");
        assertEquals("1234567890", identity.getString("idNumber"));
        assertEquals("سارة علي", identity.getString("name"));
    }
}
