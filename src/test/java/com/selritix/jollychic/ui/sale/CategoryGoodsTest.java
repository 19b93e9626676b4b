/*
 * Checks the category deep link and the fast-delivery filter. The link's started intent must
 * target ActivityCategoryContainer. After the page opens, the test waits for three tabs and for
 * the first tab's list to show the two maxi dresses. It then clicks the switch and waits for the
 * list to narrow to the one fast-delivery item. The list is found lazily because the tab's page
 * builds it later.
 */
package com.selritix.jollychic.ui.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.other.func.deeplink.DeepLinkManager;
import com.selritix.jollychic.ui.sale.category.newlist.ActivityCategoryContainer;
import com.selritix.jollychic.ui.sale.home.container.ActivityMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * B5: a category link opens the category page with the category and its siblings as tabs, the
 * first tab listing the stand-in's goods of the category; the fast-delivery switch filters them.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryGoodsTest {

    @Test
    public void categoryLinkListsItsGoodsAndTheFastSwitchFiltersThem() {
        BrowseRun.server();
        ActivityMain main = BrowseRun.openMain();
        // Category id 1011 in the path; title as a query parameter.
        DeepLinkManager.processDeepLink4AppInner(main, "shopapp://category/1011?title=Maxi");
        Intent[] next = new Intent[1];
        assertTrue(BrowseRun.idleUntil(() -> (next[0] = BrowseRun.nextScreen(main)) != null, 3000));
        assertEquals(ActivityCategoryContainer.class.getName(), next[0].getComponent().getClassName());

        ActivityCategoryContainer page = BrowseRun.open(ActivityCategoryContainer.class, next[0]).get();
        com.google.android.material.tabs.TabLayout tabs = page.findViewById(R.id.tl_category);
        // Three tabs: the linked category and its siblings.
        assertTrue(BrowseRun.idleUntil(() -> tabs.getTabCount() == 3, 5000));
        RecyclerView[] list = new RecyclerView[1];
        // the two maxi dresses
        assertTrue(BrowseRun.idleUntil(() -> (list[0] = page.findViewById(R.id.rv_category_good_list)) != null
                && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == 2, 5000));
        assertTrue(BrowseRun.idleUntil(() -> HomeTabTest.hasText(list[0], "Floral maxi dress"), 3000));

        View fast = page.findViewById(R.id.sc_fbj);
        // Waits until the switch is visible before clicking, since a click on a hidden view would
        // test nothing.
        assertTrue(BrowseRun.idleUntil(fast::isShown, 3000));
        fast.performClick();
        // only the linen dress is sent fast
        assertTrue(BrowseRun.idleUntil(() -> list[0].getAdapter().getItemCount() == 1
                && HomeTabTest.hasText(list[0], "Linen maxi dress"), 5000));
    }
}
