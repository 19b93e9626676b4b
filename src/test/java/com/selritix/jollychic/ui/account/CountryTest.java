/*
 * Drives a change of shipping country through the UI under Robolectric and checks it on the server
 * and on screen. The test signs user 1001 in, opens settings through the main activity's
 * navigator, and clicks the country row to open the country list. It then clicks the row showing
 * the wanted name. Robolectric does not deliver the list's result on its own, so the test hands it
 * to settings by hand. Settings must then call the server's country change, store country id 1877
 * in the account record and show the country's name.
 */
package com.selritix.jollychic.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.other.setting.country.ActivityCountryList;
import com.selritix.jollychic.ui.other.setting.settinglist.ActivitySettings;
import com.selritix.jollychic.ui.other.setting.settinglist.entity.SettingViewParams;
import com.selritix.jollychic.ui.sale.home.container.ActivityMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import stubs.server.StandInServer;

/** G3: from the settings the user picks another shipping country; the server keeps it and the settings show it. */
@RunWith(RobolectricTestRunner.class)
public class CountryTest {

    @Test
    public void picksAnotherCountry() {
        StandInServer server = AccountRun.server();
        ActivityMain main = AccountRun.start();
        AccountRun.signIn(server, "amal@example.com", "secret12");
        ActivitySettings settings = AccountRun.follow(main, view -> view.getNavi()
                .go("/app/ui/other/setting/settinglist/ActivitySettings", new SettingViewParams(null)));
        ActivityCountryList list = AccountRun.follow(settings, view -> settings.findViewById(R.id.rl_country).performClick());

        RecyclerView rows = list.findViewById(R.id.rv_country);
        View[] row = new View[1];
        // Rows load after the list opens, so the search is retried until a matching row is
        // attached. The one-slot array lets the lambda hand the row out, since a lambda can only
        // capture effectively final locals.
        assertTrue(AccountRun.idleUntil(() -> (row[0] = rowWithText(rows, "United Arab Emirates")) != null, 5000));
        row[0].performClick();
        // Waiting until the list is finishing makes sure its result code and intent are set before
        // they are read below.
        AccountRun.idleUntil(list::isFinishing, 2000);

        ShadowActivity shadowList = shadowOf(list);
        // receiveResult feeds the list's result into settings' onActivityResult. Without it, no
        // change call would ever reach the server.
        shadowOf(settings).receiveResult(list.getIntent(), shadowList.getResultCode(), shadowList.getResultIntent());
        assertTrue(AccountRun.idleUntil(() -> server.calls().contains("/user/changeCountry.do"), 5000));
        try {
            // The call assertion above only shows that a request was made; this shows that the
            // record now holds the chosen country's id.
            assertTrue(AccountRun.idleUntil(() -> AccountRun.accounts(server).account(1001).getIntValue("countryId") == 1877, 5000));
            assertEquals("United Arab Emirates", ((TextView) settings.findViewById(R.id.tv_country)).getText().toString());
        } finally { // the stand-in outlives this test: the user is taken back to the seeded country
            AccountRun.accounts(server).account(1001).put("countryId", 1876);
        }
    }

    /**
     * Only the RecyclerView's attached children are searched, so a row that has not been laid out
     * is not found and null comes back.
     */
    private static View rowWithText(ViewGroup rows, String text) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (contains(rows.getChildAt(i), text)) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Depth-first search. A TextView matches only on its exact full text, a ViewGroup matches if
     * any descendant does, and any other view never matches.
     */
    private static boolean contains(View view, String text) {
        if (view instanceof TextView) {
            return text.contentEquals(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (contains(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
