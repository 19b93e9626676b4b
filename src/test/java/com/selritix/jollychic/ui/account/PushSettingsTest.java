/*
 * Drives the app under Robolectric from the main screen through the settings page into the
 * notification settings. There it turns off the switch in the second notification row and checks
 * that the server's stored push settings for this device change. The device token set on
 * UserConfig and the key passed to AccountHandler.pushSettings are the same literal, which ties
 * what the app sends to what the check reads.
 */
package com.selritix.jollychic.ui.account;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.ui.account.notification.ActivityNotificationSettings;
import com.selritix.jollychic.ui.other.setting.settinglist.ActivitySettings;
import com.selritix.jollychic.ui.other.setting.settinglist.entity.SettingViewParams;
import com.selritix.jollychic.ui.sale.home.container.ActivityMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;
import stubs.server.handlers.AccountHandler;

/** E20: the push settings of this device are listed and a switch turned off is saved on the server. */
@RunWith(RobolectricTestRunner.class)
public class PushSettingsTest {

    @Test
    public void switchingOffPromotionsSavesIt() {
        StandInServer server = AccountRun.server();
        ActivityMain main = AccountRun.start();
        // The token is committed before any page opens. promotions() looks the settings up under
        // this same string, so changing one literal without the other would point the final check
        // at another device's list.
        UserConfig.getInstance().setFcmToken("device-push-test").commit();
        ActivitySettings settings = AccountRun.follow(main, view -> view.getNavi()
                .go("/app/ui/other/setting/settinglist/ActivitySettings", new SettingViewParams(null)));
        ActivityNotificationSettings push = AccountRun.follow(settings,
                view -> settings.findViewById(R.id.tv_notification).performClick());

        RecyclerView rows = push.findViewById(R.id.rv_notification);
        // Waits for at least two laid-out rows because row index 1 is tapped next. With fewer rows
        // getChildAt(1) would return null and the tap would throw.
        assertTrue(AccountRun.idleUntil(() -> rows.getChildCount() >= 2, 5000));
        // The second row's switch. Its server entry is read back as index 1 of the device's
        // settings array in promotions().
        rows.getChildAt(1).findViewById(R.id.sc_item_notification).performClick();

        AccountHandler accounts = AccountRun.accounts(server);
        // The switch change reaches the server asynchronously, so the check polls for up to 5000
        // ms until switchFlag reads 0 instead of checking once.
        assertTrue(AccountRun.idleUntil(() -> promotions(accounts).getIntValue("switchFlag") == 0, 5000));
    }

    /**
     * Re-reads the handler's array on every poll, so a write made after the tap is seen. Index 1
     * matches the row tapped on screen.
     */
    private static JSONObject promotions(AccountHandler accounts) {
        return accounts.pushSettings("device-push-test").getJSONObject(1);
    }
}
