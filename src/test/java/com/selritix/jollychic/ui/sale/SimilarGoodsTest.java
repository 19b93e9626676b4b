package com.selritix.jollychic.ui.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.other.func.deeplink.DeepLinkManager;
import com.selritix.jollychic.ui.sale.home.container.ActivityMain;
import com.selritix.jollychic.ui.sale.similar.ActivitySimilarGoods;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * B9: a similar-goods link opens the page with the goods on top and the stand-in's goods of its
 * category below it; a goods no longer sold is answered with a message.
 */
@RunWith(RobolectricTestRunner.class)
public class SimilarGoodsTest {

    @Test
    public void similarGoodsLinkListsTheGoodsOfItsCategory() {
        BrowseRun.server();
        ActivityMain main = BrowseRun.openMain();
        DeepLinkManager.processDeepLink4AppInner(main, "shopapp://similargoods?goodsid=5001&trace=push");
        Intent[] next = new Intent[1];
        assertTrue(BrowseRun.idleUntil(() -> (next[0] = BrowseRun.nextScreen(main)) != null, 3000));
        assertEquals(ActivitySimilarGoods.class.getName(), next[0].getComponent().getClassName());

        ActivitySimilarGoods page = BrowseRun.open(ActivitySimilarGoods.class, next[0]).get();
        RecyclerView list = page.findViewById(R.id.rv_similar_goods);
        // the header (goods 5001) and the three other dresses
        assertTrue(BrowseRun.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4, 5000));
        assertTrue(BrowseRun.idleUntil(() -> HomeTabTest.hasText(list, "Floral maxi dress"), 3000));
    }

    /** A goods the server no longer sells: its answer is shown instead of a list. */
    @Test
    public void unknownGoodsShowsTheServersAnswer() {
        BrowseRun.server();
        ActivityMain main = BrowseRun.openMain();
        DeepLinkManager.processDeepLink4AppInner(main, "shopapp://similargoods?goodsid=9999&trace=push");
        Intent[] next = new Intent[1];
        assertTrue(BrowseRun.idleUntil(() -> (next[0] = BrowseRun.nextScreen(main)) != null, 3000));
        ActivitySimilarGoods page = BrowseRun.open(ActivitySimilarGoods.class, next[0]).get();
        assertTrue(BrowseRun.idleUntil(() -> ShadowToast.getLatestToast() != null
                && HomeTabTest.hasText(ShadowToast.getLatestToast().getView(), "This goods is no longer sold"), 5000));
        RecyclerView list = page.findViewById(R.id.rv_similar_goods);
        assertTrue(list.getAdapter() == null || list.getAdapter().getItemCount() == 0);
    }
}
