/*
 * Drives the flash sale screen under Robolectric. A deep link fired from the main screen yields an
 * Intent, and the test launches that screen itself. It then waits for the running session's goods,
 * finds the time tab tagged 1 by walking the view tree with timeTab, and clicks it to bring up the
 * coming session's goods. Each wait polls BrowseRun.idleUntil with a millisecond limit and asserts
 * that the condition came true.
 */
package com.selritix.jollychic.ui.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.other.func.deeplink.DeepLinkManager;
import com.selritix.jollychic.ui.sale.flashsale.ActivityFlashSaleContainer;
import com.selritix.jollychic.ui.sale.home.container.ActivityMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * F1: the flashsale link opens the flash sale on the running session with its goods; tapping the
 * coming session's tab shows that session's goods.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class FlashSaleTest {

    @Test
    public void flashSaleShowsTheRunningSessionThenTheComingOne() {
        BrowseRun.server();
        ActivityMain main = BrowseRun.openMain();
        DeepLinkManager.processDeepLink4AppInner(main, "shopapp://flashsale");
        // The one-slot array lets the lambda, which may only capture effectively final locals,
        // hand the started Intent back out.
        Intent[] next = new Intent[1];
        assertTrue(BrowseRun.idleUntil(() -> (next[0] = BrowseRun.nextScreen(main)) != null, 3000));
        assertEquals(ActivityFlashSaleContainer.class.getName(), next[0].getComponent().getClassName());

        ActivityFlashSaleContainer page = BrowseRun.open(ActivityFlashSaleContainer.class, next[0]).get();
        View root = page.getWindow().getDecorView();
        assertTrue(BrowseRun.idleUntil(() -> HomeTabTest.hasText(root, "Trail running shoe"), 5000));

        View[] tab = new View[1];
        assertTrue(BrowseRun.idleUntil(() -> (tab[0] = timeTab(root, 1)) != null, 3000));
        tab[0].performClick();
        assertTrue(BrowseRun.idleUntil(() -> HomeTabTest.hasText(root, "Sequin party dress"), 5000));
    }

    /** The time tab at position (its key_item_tag), once laid out. */
    private static View timeTab(View view, int position) {
        // Integer.valueOf(position).equals(...) is false for a missing tag or a tag of another
        // type, so only a tab tagged with exactly this int matches.
        if (view.getId() == R.id.rl_flash_tab && Integer.valueOf(position).equals(view.getTag(R.id.key_item_tag))) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = timeTab(group.getChildAt(i), position);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
