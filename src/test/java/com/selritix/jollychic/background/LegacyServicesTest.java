package com.selritix.jollychic.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.common.config.UserConfig;
import com.selritix.jollychic.common.service.GCMIntentService;
import com.selritix.jollychic.common.service.JollyChicService;
import com.selritix.jollychic.data.entity.serial.gcm.BaseGcmReciverEntity;
import com.selritix.jollychic.ui.activity.MainFragmentActivity;
import com.selritix.jollychic.ui.other.func.other.ActivityVisitorCenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubs.server.StandInServer;
import stubs.server.handlers.StartHandler;

/** The older background services: the GCM push (K2) and the main screen's service (K3). */
@RunWith(RobolectricTestRunner.class)
public class LegacyServicesTest {

    /** A GCM message as the host hands it over ("gcm", payload under "jolly"); the notifications then shown. */
    private static List<Notification> gcmPush(JSONObject push) {
        // The action and the "message_type" of "gcm" are what the service expects from the host;
        // the payload goes in as a JSON string under "jolly".
        Intent delivered = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("message_type", "gcm").putExtra("jolly", push.toJSONString());
        // startCommand takes the flags (0) and the start id (1), as the system would pass them on
        // a first start.
        GCMIntentService service = Robolectric.buildService(GCMIntentService.class, delivered).create().startCommand(0, 1).get();
        // The service posts from its worker, so this waits for it to stop itself; reading the
        // notifications before that could find none.
        BackgroundJobsTest.idleUntil(() -> shadowOf(service).isStoppedBySelf());
        // Runs anything the service handed to the main thread before the notification manager is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /**
     * Only the type, gotoType and shown text vary between the tests; the id, title and deep link
     * are fixed, and the title is what the assertions expect.
     */
    private static JSONObject gcmMessage(int type, int gotoType, String showText) {
        JSONObject push = new JSONObject();
        push.put("id", "9");
        push.put("type", type);
        push.put("gotoType", gotoType);
        push.put("title", "Flash sale");
        push.put("showText", showText);
        push.put("deepLink", "jollychic://flashsale");
        return push;
    }

    @Test
    public void k2_gcmPushShowsItsNotification() {
        StandInServer.forApp();
        // In the background an ordinary push is shown; the foreground case is covered in the next
        // test.
        BackgroundJobsTest.appInForeground(false);
        // Type 500 with gotoType 0 and non-empty text is accepted, so exactly one notification is
        // expected.
        List<Notification> shown = gcmPush(gcmMessage(500, 0, "Starts in an hour"));

        assertEquals(1, shown.size());
        assertEquals("Flash sale", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Starts in an hour", shown.get(0).extras.getString(Notification.EXTRA_TEXT));
        // getSavedIntent reads the intent behind the notification's PendingIntent, which is what a
        // tap would launch.
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(ActivityVisitorCenter.class.getName(), tap.getComponent().getClassName());
        assertEquals("jollychic://flashsale",
                ((BaseGcmReciverEntity) tap.getSerializableExtra("key_received_data_from_notification_gcm")).getDeepLink());
    }

    @Test
    public void gcmPushesOfUnknownTypeOrWithoutTextAreDroppedAndInTheForegroundOnlyForcedOnesShow() {
        StandInServer.forApp();
        BackgroundJobsTest.appInForeground(false);
        // An unknown type (999 for both type and gotoType) is dropped even in the background.
        assertEquals(0, gcmPush(gcmMessage(999, 999, "Starts in an hour")).size());
        // A known type with empty text is dropped as well.
        assertEquals(0, gcmPush(gcmMessage(500, 0, "")).size());
        BackgroundJobsTest.appInForeground(true);
        // The same message that K2 shows is dropped once the app is in the foreground.
        assertEquals(0, gcmPush(gcmMessage(500, 0, "Starts in an hour")).size());
        // a flash sale that leads to its goods is forced
        assertEquals(1, gcmPush(gcmMessage(5, 4, "Starts in an hour")).size());
    }

    @Test
    public void k3_mainScreenServiceKeepsThePayMethodsAndBindsTheTimeZone() {
        StandInServer server = StandInServer.forApp();
        Application app = RuntimeEnvironment.getApplication();
        SettingsManager settings = SettingsManager.getSettingsManager(app);
        // A logged-in user is set so that the service has a user to bind the time zone and fetch
        // pay methods for.
        settings.setUserId("1001");
        settings.setUserToken("token-1001");
        // the server's config turns the H5 pay mode on: the pay methods are then fetched
        java.util.HashMap<String, String> config = new java.util.HashMap<>();
        config.put("cfg_pay_type_h5_android", "1");
        settings.initServerConfig(config);
        // The bind state is set before the screen opens, so the isBindTimeZone wait below passes
        // only once the service has done the bind.
        UserConfig.getInstance(app).setBindTimeZone(false, true);

        // Robolectric records startService but does not create the service, so the test reads the
        // intent and runs JollyChicService itself.
        MainFragmentActivity activity = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals(JollyChicService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(JollyChicService.class, started).create().startCommand(0, 1);

        // Both results arrive asynchronously; "paypal" in the stored pay ids shows that the
        // fetched list was saved.
        BackgroundJobsTest.idleUntil(() -> UserConfig.getInstance(app).isBindTimeZone()
                && settings.getCfgPayId() != null && settings.getCfgPayId().contains("paypal"));
        assertNotNull(server.handler(StartHandler.class).device().get("timeZone"));
        List<JSONObject> payments = JSON.parseArray(settings.getCfgPayId(), JSONObject.class);
        assertEquals(3, payments.size());
        assertTrue(payments.stream().anyMatch(p -> "cod".equals(p.getString("payName"))));
        // Clears the user set at the start so the settings do not carry it further; this runs only
        // if every assertion above passed.
        settings.setUserId(null);
        settings.setUserToken(null);
    }
}
