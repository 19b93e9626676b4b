/*
 * Fires a preview deep link that names an edition from the main screen, checks that the resulting
 * Intent targets ActivityHomePreview, launches it, and waits for that edition's text to appear in
 * its window.
 */
package com.selritix.jollychic.ui.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.selritix.jollychic.ui.other.func.deeplink.DeepLinkManager;
import com.selritix.jollychic.ui.sale.home.container.ActivityMain;
import com.selritix.jollychic.ui.sale.home.preview.ActivityHomePreview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** B2: an operator's preview link shows the edition it names laid out as the home page. */
@RunWith(RobolectricTestRunner.class)
public class HomePreviewTest {

    @Test
    public void previewLinkShowsTheNamedEditionAsHome() {
        BrowseRun.server();
        ActivityMain main = BrowseRun.openMain();
        DeepLinkManager.processDeepLink4AppInner(main, "shopapp://homepreview?editionid=201");
        Intent[] next = new Intent[1];
        assertTrue(BrowseRun.idleUntil(() -> (next[0] = BrowseRun.nextScreen(main)) != null, 3000));
        assertEquals(ActivityHomePreview.class.getName(), next[0].getComponent().getClassName());

        ActivityHomePreview page = BrowseRun.open(ActivityHomePreview.class, next[0]).get();
        // The whole decor view is searched, so the text may sit anywhere in the preview window.
        assertTrue(BrowseRun.idleUntil(() -> HomeTabTest.hasText(page.getWindow().getDecorView(), "Up to half price"), 5000));
    }
}
