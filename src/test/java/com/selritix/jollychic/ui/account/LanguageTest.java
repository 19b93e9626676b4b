/*
 * Switches the app language from settings and checks that the switch took effect. After opening
 * settings and then the language page, the test waits for the list to hold the two languages. It
 * clicks the second row and invokes the toolbar's save item. Success shows as language id 1 in
 * LanguageManager. The @After method sets the id back to 0 so later tests run with it.
 */
package com.selritix.jollychic.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.language.LanguageManager;
import com.selritix.jollychic.ui.other.setting.language.ActivityLanguage;
import com.selritix.jollychic.ui.other.setting.settinglist.ActivitySettings;
import com.selritix.jollychic.ui.other.setting.settinglist.entity.SettingViewParams;
import com.selritix.jollychic.ui.sale.home.container.ActivityMain;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;

/** G2: the language page lists the server's languages and switches the app to the one saved. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    /**
     * Runs even when the test fails, because LanguageManager is a process-wide singleton and the
     * id would otherwise carry into later tests.
     */
    @After
    public void backToEnglish() {
        LanguageManager.getInstance().setAppLanguageID(0);
    }

    @Test
    public void savingArabicSwitchesTheAppLanguage() {
        StandInServer server = AccountRun.server();
        ActivityMain main = AccountRun.start();
        ActivitySettings settings = AccountRun.follow(main, view -> view.getNavi()
                .go("/app/ui/other/setting/settinglist/ActivitySettings", new SettingViewParams(null)));
        ActivityLanguage language = AccountRun.follow(settings, view -> settings.findViewById(R.id.tv_language).performClick());

        ListView list = language.findViewById(R.id.lv_language);
        // Checks for a null adapter first, because the list has no adapter until its rows are
        // loaded.
        assertTrue(AccountRun.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2, 5000));
        // performItemClick needs a row view. getView builds the view for position 1 from the
        // adapter, and 1 is passed as both position and id.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        ((Toolbar) language.findViewById(R.id.m_base_tb_title_container)).getMenu()
                .performIdentifierAction(R.id.menu_save, 0);

        // Polled rather than asserted at once, because the id may change only after queued work
        // runs.
        assertTrue(AccountRun.idleUntil(() -> LanguageManager.getInstance().getAppLanguageID() == 1, 5000));
        assertTrue(server.calls().contains("/other/getSupportLanguage.do"));
        assertEquals(1, LanguageManager.getInstance().getAppLanguageID());
    }
}
