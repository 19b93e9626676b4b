/*
 * Walks from the main screen through the settings and the about list to the about page, with the
 * environment switched off and debug on. There it long-presses the logo, picks the spinner's
 * second host and confirms the dialog. It then checks that UserConfig holds that host and that
 * AppHost.app2 builds URLs on it. The @After step restores the flags and blanks the stored host,
 * so later tests in the process are unaffected.
 */
package com.selritix.jollychic.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.base.net.http.AppHost;
import com.selritix.jollychic.base.tool.ToolAppExt;
import com.selritix.jollychic.ui.other.setting.about.ActivityAboutJollyChic;
import com.selritix.jollychic.ui.other.setting.about.about.ActivityAbout;
import com.selritix.jollychic.ui.other.setting.settinglist.ActivitySettings;
import com.selritix.jollychic.ui.other.setting.settinglist.entity.SettingViewParams;
import com.selritix.jollychic.ui.sale.home.container.ActivityMain;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * G4: settings → About → About: in a developer build (environment switched off for release
 * checks, debug on) a long press on the logo offers the app2 hosts; the one chosen is written and
 * the app's requests then go to it.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @After
    public void releaseBuildAgain() {
        ToolAppExt.getEnvHome().setEnabled(true).setDebug(false);
        UserConfig.getInstance().setDevApp2Host("").commit();
    }

    @Test
    public void developerHostSwitchWritesTheHostTheAppUses() {
        AccountRun.server();
        ActivityMain main = AccountRun.start();
        // The flags change only after start(), so the launcher and main screen run as usual and
        // only the screens opened from here see the developer build.
        ToolAppExt.getEnvHome().setEnabled(false).setDebug(true);
        ActivitySettings settings = AccountRun.follow(main, view -> view.getNavi()
                .go("/app/ui/other/setting/settinglist/ActivitySettings", new SettingViewParams(null)));
        ActivityAboutJollyChic aboutList = AccountRun.follow(settings, view -> settings.findViewById(R.id.tv_about).performClick());
        RecyclerView rows = aboutList.findViewById(R.id.rv_help);
        // The about list fills its rows asynchronously; the first of the three is clicked below to
        // open ActivityAbout.
        AccountRun.idleUntil(() -> rows.getChildCount() == 3, 2000);
        ActivityAbout about = AccountRun.follow(aboutList, view -> rows.getChildAt(0).performClick());

        about.findViewById(R.id.iv_logo).performLongClick();
        Spinner hosts = about.findViewById(R.id.spinner_hosts);
        assertEquals(View.VISIBLE, hosts.getVisibility());
        // The host text is read before selecting, so the later checks compare against exactly the
        // entry at index 1.
        String host = hosts.getAdapter().getItem(1).toString();
        hosts.setSelection(1);
        // Selecting a host does not write it: a confirmation dialog appears first, and the host is
        // checked only after its positive button.
        AccountRun.idleUntil(() -> AccountRun.dialog(about) != null, 2000);
        AccountRun.dialog(about).getView().findViewById(R.id.tv_dialog_positive).performClick();

        assertTrue(AccountRun.idleUntil(() -> host.equals(UserConfig.getInstance().getDevApp2Host()), 5000));
        assertTrue(AppHost.app2("/user/getUserInfo.do").startsWith(host));
    }
}
