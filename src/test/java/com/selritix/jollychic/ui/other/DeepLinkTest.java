package com.selritix.jollychic.ui.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.fastjson.JSONObject;

import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.base.manager.MyActivityManager;
import com.selritix.jollychic.data.entity.account.notification.gcm.BaseGcmReciverEntity;
import com.selritix.jollychic.ui.account.order.OrdersRun;
import com.selritix.jollychic.ui.account.order.detail.ActivityOrderDetail;
import com.selritix.jollychic.ui.account.order.detail.model.OrderDetailViewParams;
import com.selritix.jollychic.ui.activity.ActivityLoading;
import com.selritix.jollychic.ui.other.func.other.ActivityVisitorCenter;
import com.selritix.jollychic.ui.sale.home.container.ActivityMain;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import stubs.server.StandInServer;
import stubs.server.handlers.AccountHandler;

/**
 * H2: a link or a push message opens the app through the visitor centre; the launcher and the main
 * screen pass it to the deep-link registry, whose parser names the screen and its parameters.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Test
    public void orderLinkOpensTheOrderItNames() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("jollychic://order/3001"));
        // the system hands the app's links to the visitor centre
        assertEquals(ActivityVisitorCenter.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        OrderDetailViewParams params = openedOrder(link);
        assertEquals("3001", params.getOrderId());
    }

    @Test
    public void pushMessageOpensItsLinkAndIsMarkedRead() {
        BaseGcmReciverEntity push = new BaseGcmReciverEntity();
        push.setId("1");
        push.setDeepLink("jollychic://order/3002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityVisitorCenter.class)
                .putExtra("key_received_data_from_notification_gcm", push);

        JSONObject message = StandInServer.forApp().handler(AccountHandler.class).messages().getJSONObject(0);
        assertEquals("1", message.getString("id"));
        message.put("status", 0); // unread (the stand-in's state is shared by the whole run)

        assertEquals("3002", openedOrder(intent).getOrderId());
        // the message box holds it as read
        assertTrue(OrdersRun.idleUntil(() -> message.getIntValue("status") == 1, 5000));
        message.put("status", 0);
    }

    /** Opens the app through the visitor centre with the intent; the order page it reaches. */
    private OrderDetailViewParams openedOrder(Intent intent) {
        OrdersRun.server();
        UserConfig.getInstance().setWelcomeShowedVersion("51").commit();
        // the app is not running: no page of an earlier test is open
        MyActivityManager.getInstance().finishAll();

        Activity visitor = open(Robolectric.buildActivity(ActivityVisitorCenter.class, intent));
        Intent loading = next(visitor, ActivityLoading.class);
        Activity launcher = open(Robolectric.buildActivity(ActivityLoading.class, loading));
        Intent main = next(launcher, ActivityMain.class);
        open(Robolectric.buildActivity(ActivityMain.class, main));

        Intent page = next(RuntimeEnvironment.getApplication(), ActivityOrderDetail.class);
        OrderDetailViewParams params = page.getParcelableExtra("view_params_model");
        assertNotNull(params);
        return params;
    }

    @After
    public void closePages() {
        for (ActivityController<?> page : opened) {
            if (!page.get().isDestroyed()) {
                page.pause().stop().destroy();
            }
        }
    }

    private <T extends Activity> T open(ActivityController<T> page) {
        opened.add(page);
        return page.setup().get();
    }

    /** The next screen started from context, which must be of the given type. */
    private static Intent next(android.content.Context context, Class<?> type) {
        Intent[] next = new Intent[1];
        assertTrue("nothing started after " + context, OrdersRun.idleUntil(() -> {
            Intent started = context instanceof Activity ? shadowOf((Activity) context).getNextStartedActivity()
                    : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null && started.getComponent() != null) {
                next[0] = started;
            }
            return next[0] != null && type.getName().equals(next[0].getComponent().getClassName());
        }, 15000));
        return next[0];
    }
}
