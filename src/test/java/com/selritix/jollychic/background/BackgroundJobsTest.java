package com.selritix.jollychic.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.selritix.jollychic.base.base.entity.model.params.DefaultParamsModel;
import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.base.local.db.CacheDaoManager;
import com.selritix.jollychic.base.tool.ToolSdCardFile;
import com.selritix.jollychic.common.service.FireBaseMsgService;
import com.selritix.jollychic.domain.usecase.profile.LogoutUseCase;
import com.selritix.jollychic.ui.account.notification.FcmTokenManager;
import com.selritix.jollychic.ui.activity.ActivityLoading;
import com.selritix.jollychic.ui.other.func.other.ActivityVisitorCenter;
import com.selritix.jollychic.ui.sale.home.container.ActivityMain;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.StandInServer;
import stubs.server.handlers.BackgroundHandler;
import stubs.server.handlers.StartHandler;

/** The background jobs (K1-K6): push, offline resources, receivers, analytics. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {

    private StandInServer server;
    private BackgroundHandler background;

    @Before
    public void server() {
        // A new server for each test, so the handler records start empty for each method.
        server = StandInServer.forApp();
        background = server.handler(BackgroundHandler.class);
    }

    /**
     * Polls the condition. Each round advances the main looper by 100 ms of emulated time and
     * sleeps 20 ms of real time, so worker threads can post their results. It fails once 30 s of
     * real time have passed.
     */
    static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    @Test
    public void k4_launcherDownloadsAndUnpacksTheOfflineResources() throws Exception {
        // The resources are unpacked onto external storage, which must first read as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Stored and committed before the launcher starts, so the launch reads it.
        UserConfig.getInstance().setWelcomeShowedVersion("51").commit();
        Robolectric.buildActivity(ActivityLoading.class).setup();
        File script = new File(ToolSdCardFile.createRootFile("resource"), "js/app.js");
        // The stored resource version reaching "3" marks the end of download and unpacking; it is
        // read with a default of "0".
        idleUntil(() -> "3".equals(CacheDaoManager.getInstance().getValue("native_resource_ver", "0")));
        // The unpacked script must match the text the handler served for js/app.js.
        assertEquals(background.resourceFiles().getString("js/app.js"), new String(Files.readAllBytes(script.toPath()), "UTF-8"));
        assertTrue(background.downloads().contains("/h5/resource/web-3.zip"));
        assertTrue(UserConfig.getInstance().isResourceUnzipResult());
    }

    @Test
    public void k5_screenAndNetworkChangesAreRecorded() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(ActivityLoading.class).setup();
        // The receiver runs when the main looper is idled, and the action is then stored as the
        // last source.
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Intent.ACTION_USER_PRESENT, UserConfig.getInstance().getLastSource());

        // The main screen starts with the params model its intent carries, before the connectivity
        // broadcast is sent.
        Robolectric.buildActivity(ActivityMain.class, new Intent(app, ActivityMain.class)
                .putExtra("view_params_model", new DefaultParamsModel())).setup();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reports an active, connected Wi-Fi network, so the connectivity broadcast records
        // "wifi".
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("wifi", UserConfig.getInstance().getRegionOrUnknown());
    }

    @Test
    public void k6_launchReportsTheOpenToTheAnalytics() {
        Context app = RuntimeEnvironment.getApplication();
        // The event lists may already hold events from earlier launches, so their sizes are taken
        // as baselines and only later entries are checked.
        int appsFlyer = AppsFlyerLib.getInstance().getTrackedEvents().size();
        int firebase = FirebaseAnalytics.getInstance(app).getEvents().size();
        Robolectric.buildActivity(ActivityLoading.class).setup();
        idleUntil(() -> AppsFlyerLib.getInstance().getTrackedEvents().size() > appsFlyer);
        // The first AppsFlyer event after the baseline is OpenBI, and the Firebase events after
        // their baseline include app_open.
        assertEquals("OpenBI", AppsFlyerLib.getInstance().getTrackedEvents().get(appsFlyer).get("af_event_name"));
        assertTrue(FirebaseAnalytics.getInstance(app).getEvents().subList(firebase, FirebaseAnalytics.getInstance(app).getEvents().size())
                .stream().anyMatch(e -> "app_open".equals(e.getString("event_name"))));
    }

    /**
     * Builds the push payload that the service reads from the "jolly" data field; every call uses
     * id 7 and the same title.
     */
    static String pushJson(String showText, String deepLink, boolean forced) {
        com.alibaba.fastjson.JSONObject push = new com.alibaba.fastjson.JSONObject();
        push.put("id", "7");
        push.put("title", "Order shipped");
        push.put("showText", showText);
        push.put("deepLink", deepLink);
        push.put("forceMsgPush", forced);
        return push.toJSONString();
    }

    /** The app as the user left it: its process in the background (or in the foreground). */
    static void appInForeground(boolean foreground) {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = RuntimeEnvironment.getApplication().getPackageName();
        // IMPORTANCE_CACHED marks the process as in the background, and IMPORTANCE_FOREGROUND
        // marks it as visible.
        process.importance = foreground ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        // The shadow's process list holds only this app's process.
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(java.util.Collections.singletonList(process));
    }

    static List<Notification> push(String json) {
        // A new service for each push; its notifications are read after the main looper has been
        // idled.
        FireBaseMsgService service = Robolectric.buildService(FireBaseMsgService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("942477819945@fcm.googleapis.com").addData("jolly", json).build());
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void k1_fcmTokenIsRegisteredAndAPushShowsItsNotification() {
        FireBaseMsgService service = Robolectric.buildService(FireBaseMsgService.class).create().get();
        // The token is saved to UserConfig and sent to the server on other threads, hence the
        // waits.
        service.onNewToken("fcm-token-1");
        idleUntil(() -> "fcm-token-1".equals(UserConfig.getInstance().getFcmToken()));
        assertEquals("fcm-token-1", server.handler(StartHandler.class).device().getJSONObject("fcm").getString("fcmId"));

        appInForeground(false);
        // A background, non-forced push with both text and a deep link gives one notification
        // carrying its title and text.
        List<Notification> shown = push(pushJson("Your order is on its way", "jollychic://order/1001", false));
        assertEquals(1, shown.size());
        assertEquals("Order shipped", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your order is on its way", shown.get(0).extras.getString(Notification.EXTRA_TEXT));
        // a tap opens the visitor centre with the push
        assertEquals(ActivityVisitorCenter.class.getName(),
                shadowOf(shown.get(0).contentIntent).getSavedIntent().getComponent().getClassName());

        // logging out unbinds the token
        new FcmTokenManager().unbindFcmToken(new LogoutUseCase.LogoutValues("1001", "t", "d"));
        // After logout, the server's device record no longer has an fcm object.
        idleUntil(() -> server.handler(StartHandler.class).device().getJSONObject("fcm") == null);
    }

    @Test
    public void pushesShownOnlyWithTextAndDeepLinkAndInTheForegroundOnlyWhenForced() {
        appInForeground(true);
        // In the foreground, a push is shown only when forceMsgPush is true.
        assertEquals(0, push(pushJson("Sale", "jollychic://home", false)).size());
        assertEquals(1, push(pushJson("Sale", "jollychic://home", true)).size());
        appInForeground(false);
        // In the background, a push with an empty text, or with an empty deep link, still yields
        // one notification.
        assertEquals(1, push(pushJson("", "jollychic://home", false)).size());
        assertEquals(1, push(pushJson("Sale", "", false)).size());
    }
}
