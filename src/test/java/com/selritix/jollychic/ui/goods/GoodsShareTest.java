/*
 * A Robolectric test of sharing a goods. It registers a com.whatsapp package and its ACTION_SEND
 * resolver in the shadow package manager and asks ShareResultHandler to share goods 1001. It then
 * clicks the share dialog's channel tagged 3 and checks the intent that goes out. channel finds
 * the FragmentDialogShare on the main screen through GoodsRun.fragment and walks its views for the
 * tag. It answers null until the dialog exists, which is why the test polls before clicking.
 */
package com.selritix.jollychic.ui.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.goods.share.FragmentDialogShare;
import com.selritix.jollychic.ui.goods.share.ShareResultHandler;
import com.selritix.jollychic.ui.sale.home.container.ActivityMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;

/** C3: sharing a goods asks the stand-in for its link and hands it to the picked app (WhatsApp). */
@RunWith(RobolectricTestRunner.class)
@Config(application = GoodsTestApp.class)
public class GoodsShareTest {

    @Test
    public void shareHandsTheGoodsLinkToWhatsApp() {
        // The expected link is built from the server's own url, so the assertion holds whatever
        // address the server was given.
        String link = GoodsRun.server().url() + "/goods/1001.html";
        ActivityMain main = GoodsRun.openMain();
        // Done before shareGoods, so the package and its resolver already exist when the share
        // flow runs.
        installWhatsApp(shadowOf(main.getPackageManager()));

        new ShareResultHandler(main).shareGoods(1, "1001");
        assertTrue(GoodsRun.idleUntil(() -> channel(main, 3) != null, 5000));
        channel(main, 3).performClick();

        // getNextStartedActivity removes and returns the next intent main started, here the one
        // sent by the channel click.
        Intent sent = shadowOf(main).getNextStartedActivity();
        assertNotNull("nothing was handed to WhatsApp", sent);
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals(link, sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    private static View channel(ActivityMain main, int id) {
        FragmentDialogShare dialog = GoodsRun.fragment(main, FragmentDialogShare.class);
        return dialog == null ? null : GoodsRun.find(dialog.getView(), View.class,
                v -> Integer.valueOf(id).equals(v.getTag(R.id.key_item_tag)));
    }

    private static void installWhatsApp(ShadowPackageManager pm) {
        PackageInfo app = new PackageInfo();
        app.packageName = "com.whatsapp";
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = "com.whatsapp";
        pm.installPackage(app);
        ResolveInfo send = new ResolveInfo();
        send.activityInfo = new ActivityInfo();
        send.activityInfo.packageName = "com.whatsapp";
        send.activityInfo.name = "com.whatsapp.ContactPicker";
        // The resolver is registered for an ACTION_SEND of type text/plain set to the com.whatsapp
        // package, with ContactPicker as the activity that answers it.
        pm.addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage("com.whatsapp"), send);
    }
}
