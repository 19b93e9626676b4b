/*
 * Checks the brand deep link end to end. After the main screen opens, the link is processed and
 * BrowseRun.nextScreen is polled for the intent it started. The test checks that the intent
 * targets ActivityBrandGoods, opens that activity, and waits until its goods list holds the
 * server's three goods for brand 7, one of them shown by name.
 */
package com.selritix.jollychic.ui.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.other.func.deeplink.DeepLinkManager;
import com.selritix.jollychic.ui.sale.category.brand.ActivityBrandGoods;
import com.selritix.jollychic.ui.sale.home.container.ActivityMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** B6: a brand link opens the brand's page listing the stand-in's goods of that brand. */
@RunWith(RobolectricTestRunner.class)
public class BrandGoodsTest {

    @Test
    public void brandLinkListsTheBrandsGoods() {
        // Gets the run's server before the main screen opens and starts sending requests.
        BrowseRun.server();
        ActivityMain main = BrowseRun.openMain();
        // Brand id 7 is the path segment; title is passed as a query parameter.
        DeepLinkManager.processDeepLink4AppInner(main, "shopapp://brand/7?title=Acme");
        Intent[] next = new Intent[1];
        // nextScreen skips permission requests, so only the screen the link started counts.
        assertTrue(BrowseRun.idleUntil(() -> (next[0] = BrowseRun.nextScreen(main)) != null, 3000));
        assertEquals(ActivityBrandGoods.class.getName(), next[0].getComponent().getClassName());

        ActivityBrandGoods page = BrowseRun.open(ActivityBrandGoods.class, next[0]).get();
        RecyclerView list = page.findViewById(R.id.rv_category_good_list);
        // brand 7: a maxi dress, a mini dress and a shirt
        assertTrue(BrowseRun.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3, 5000));
        // hasText searches the list's views, so this waits until the rows are bound as well as
        // counted.
        assertTrue(BrowseRun.idleUntil(() -> HomeTabTest.hasText(list, "Floral maxi dress"), 3000));
    }
}
