package com.selritix.jollychic.ui.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.goods.detail.ActivityGoodsDetailContainer;
import com.selritix.jollychic.ui.other.func.deeplink.DeepLinkManager;
import com.selritix.jollychic.ui.sale.home.container.ActivityMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** C1: the goods link opens the detail page, which shows the stand-in's goods below its gallery. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GoodsTestApp.class)
public class GoodsDetailTest {

    @Test
    public void goodsLinkShowsTheGoods() {
        GoodsRun.server();
        ActivityMain main = GoodsRun.openMain();
        DeepLinkManager.processDeepLink4AppInner(main, "shopapp://goods/1001");
        Intent[] next = new Intent[1];
        assertTrue(GoodsRun.idleUntil(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null
                && next[0].getComponent() != null, 3000));
        assertEquals(ActivityGoodsDetailContainer.class.getName(), next[0].getComponent().getClassName());

        ActivityGoodsDetailContainer page = Robolectric.buildActivity(ActivityGoodsDetailContainer.class, next[0]).setup().get();
        RecyclerView list = page.findViewById(R.id.rv_goods_detail);
        // the gallery fills the first screen; the goods' name is on the main-info item below the theme row
        assertTrue(GoodsRun.idleUntil(() -> {
            list.scrollToPosition(2);
            return GoodsRun.find(list, TextView.class, v -> "Floral summer dress".contentEquals(v.getText())) != null;
        }, 5000));
    }
}
